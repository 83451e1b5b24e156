package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;

/**
 * MFloos remittance cancellation screen. It adds nothing to the base setup, so it works only
 * through its layout's bindings to MFloosCancelRemittanceViewModel.
 */
public class CancelMfloosRemittanceFragment
        extends BaseBindingFragment
{
    MFloosCancelRemittanceViewModel viewModel;

    public CancelMfloosRemittanceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment CancelMfloosRemittanceFragment.
     */
    public static CancelMfloosRemittanceFragment newInstance(Bundle args)
    {
        CancelMfloosRemittanceFragment fragment = new CancelMfloosRemittanceFragment();
        // A null bundle leaves the fragment without arguments.
        if (args != null)
        {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getBindingVariable()
    {
        // binding variable id of the view model
        return 83;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_cancel_mfloos_remittance;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public MFloosCancelRemittanceViewModel injectDependencies()
    {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
}

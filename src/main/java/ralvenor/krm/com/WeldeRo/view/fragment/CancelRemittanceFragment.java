package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.CancelExpressRemittanceViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;

/**
 * Remittance cancellation screen. It adds nothing to the base setup, so it works only through its
 * layout's bindings to CancelExpressRemittanceViewModel.
 */
public class CancelRemittanceFragment
        extends BaseBindingFragment
{
    CancelExpressRemittanceViewModel viewModel;

    public CancelRemittanceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment CancelRemittanceFragment.
     */
    public static CancelRemittanceFragment newInstance(Bundle args)
    {
        CancelRemittanceFragment fragment = new CancelRemittanceFragment();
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
        return R.layout.fragment_cancel_remittance;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public CancelExpressRemittanceViewModel injectDependencies()
    {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
}

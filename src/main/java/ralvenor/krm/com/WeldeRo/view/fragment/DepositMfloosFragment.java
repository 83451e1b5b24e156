package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.DepositMfloosViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.AccountTransferBinding;

/**
 * MFloos deposit screen. Its account spinner reports selections to DepositMfloosViewModel.
 */
public class DepositMfloosFragment
        extends BaseBindingFragment
{
    DepositMfloosViewModel viewModel;

    public DepositMfloosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment DepositMfloosFragment.
     */
    public static DepositMfloosFragment newInstance(Bundle args)
    {
        DepositMfloosFragment fragment = new DepositMfloosFragment();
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
        return R.layout.fragment_deposit_mfloos;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public DepositMfloosViewModel injectDependencies()
    {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The base call binds the view model before the spinner listener is attached.
        super.onViewCreated(view, savedInstanceState);
        ((AccountTransferBinding) getBinding())
                .spinner
                .setOnItemSelectedListener(injectDependencies().spinnerListener);
    }
}

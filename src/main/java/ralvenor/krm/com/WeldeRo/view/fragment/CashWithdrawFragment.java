package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.AccountFormBindingImpl;

/**
 * Cash withdrawal screen backed by CashWithdrawalViewModel through viewModel.
 */
public class CashWithdrawFragment
        extends BaseBindingFragment
{
    CashWithdrawalViewModel viewModel;

    public CashWithdrawFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment CashWithdrawFragment.
     */
    public static CashWithdrawFragment newInstance(Bundle args)
    {
        CashWithdrawFragment fragment = new CashWithdrawFragment();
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
        return R.layout.fragment_cash_withdraw;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public CashWithdrawalViewModel injectDependencies()
    {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The cast requires fragment_cash_withdraw's generated binding to be
        // AccountFormBindingImpl, or it throws here.
        super.onViewCreated(view, savedInstanceState);
        ((AccountFormBindingImpl) getBinding()).accountSpinner.setOnItemSelectedListener(injectDependencies().spinnerListener);
    }
}

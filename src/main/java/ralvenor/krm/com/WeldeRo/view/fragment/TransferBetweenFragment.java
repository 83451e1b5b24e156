/*
 * Screen backed by a TransferViewModel in viewModel whose two account spinners feed
 * spinnerListener and accountSelectedListener. When the login model holds more than one account,
 * onViewCreated preselects the second account in spinnerSecond. It also stores that account's
 * number as the deposit model's target account, so the second spinner and the deposit model start
 * on the same account.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.TransferViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.AccountFormBinding;

public class TransferBetweenFragment
        extends BaseBindingFragment
{

    TransferViewModel viewModel;

    public TransferBetweenFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment TransferBetweenFragment.
     */
    public static TransferBetweenFragment newInstance(Bundle args)
    {
        TransferBetweenFragment fragment = new TransferBetweenFragment();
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
        return R.layout.fragment_transfer_between_fragment;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public TransferViewModel injectDependencies()
    {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // super binds the view model first. The casts require the layout's binding class to be
        // AccountFormBinding.
        super.onViewCreated(view, savedInstanceState);
        ((AccountFormBinding) getBinding()).spinnerFirst.setOnItemSelectedListener(injectDependencies().spinnerListener);
        ((AccountFormBinding) getBinding()).spinnerSecond.setOnItemSelectedListener(injectDependencies().accountSelectedListener);
        // With accounts [A, B, C], spinnerSecond shows B and toAccount becomes B's number. With a
        // single account neither is set, since index 1 would not exist.
        if(injectDependencies().getLoginModel().getAccountsModels().size() > 1) {
            ((AccountFormBinding) getBinding())
                    .spinnerSecond
                    .setSelectedIndex(1);

            injectDependencies()
                    .getDepositModel()
                    .setToAccount(
                            injectDependencies()
                                    .getLoginModel()
                                    .getAccountsModels()
                                    .get(1)
                                    .getAccountNo());
        }
    }
}

package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BeneficiaryViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.TransferFormBinding;

/**
 * Screen for transfers to a bank account, backed by BeneficiaryViewModel through viewModel.
 */
public class TransferToBankAccountFragment
        extends BaseBindingFragment
{
    BeneficiaryViewModel viewModel;

    public TransferToBankAccountFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment TransferToBankAccountFragment.
     */
    public static TransferToBankAccountFragment newInstance(Bundle args)
    {
        TransferToBankAccountFragment fragment = new TransferToBankAccountFragment();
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
        return R.layout.fragment_transfer_to_bank_account;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public BeneficiaryViewModel injectDependencies()
    {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The base call binds the view model first. The spinner listener is then attached to the
        // inflated TransferFormBinding.
        super.onViewCreated(view, savedInstanceState);
        ((TransferFormBinding) getBinding()).spinner.setOnItemSelectedListener(injectDependencies().spinnerListener);
    }
}

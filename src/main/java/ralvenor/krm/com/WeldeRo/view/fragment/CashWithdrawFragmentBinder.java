/*
 * Stores a CashWithdrawalViewModel in the fragment's viewModel field, which its getViewModel and
 * injectDependencies return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel;

public final class CashWithdrawFragmentBinder {
    public static void setViewModel(CashWithdrawFragment fragment, CashWithdrawalViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

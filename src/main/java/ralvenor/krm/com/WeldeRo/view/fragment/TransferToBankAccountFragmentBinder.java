/*
 * Assigns a BeneficiaryViewModel to the fragment's viewModel field, returned by its getViewModel
 * and injectDependencies.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BeneficiaryViewModel;

public final class TransferToBankAccountFragmentBinder {
    public static void setViewModel(TransferToBankAccountFragment fragment, BeneficiaryViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

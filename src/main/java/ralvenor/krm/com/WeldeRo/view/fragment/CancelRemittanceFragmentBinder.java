/*
 * Assigns a CancelExpressRemittanceViewModel to the fragment's viewModel field, returned by its
 * getViewModel and injectDependencies.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.CancelExpressRemittanceViewModel;

public final class CancelRemittanceFragmentBinder {
    public static void setViewModel(CancelRemittanceFragment fragment, CancelExpressRemittanceViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

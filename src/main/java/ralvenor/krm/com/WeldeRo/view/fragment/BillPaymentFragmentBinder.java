/*
 * Assigns a BillPaymentViewModel to the fragment's viewModel field, which injectDependencies and
 * getViewModel return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BillPaymentViewModel;

public final class BillPaymentFragmentBinder {
    public static void setViewModel(BillPaymentFragment fragment, BillPaymentViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

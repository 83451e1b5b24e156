/*
 * Assigns an MFloosCancelRemittanceViewModel to the fragment's viewModel field, which must happen
 * before the base onCreate reads getViewModel.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel;

public final class CancelMfloosRemittanceFragmentBinder {
    public static void setViewModel(CancelMfloosRemittanceFragment fragment, MFloosCancelRemittanceViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

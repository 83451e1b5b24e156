/*
 * Stores a TransferViewModel in the fragment's viewModel field, which its getViewModel and
 * injectDependencies return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.TransferViewModel;

public final class TransferBetweenFragmentBinder {
    public static void setViewModel(TransferBetweenFragment fragment, TransferViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

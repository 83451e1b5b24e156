/*
 * Stores a HasebViewModel in the QrScanFragment's viewModel field, which its injectDependencies
 * returns.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.HasebViewModel;

public final class QrScanFragmentBinder {
    public static void setViewModel(QrScanFragment fragment, HasebViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

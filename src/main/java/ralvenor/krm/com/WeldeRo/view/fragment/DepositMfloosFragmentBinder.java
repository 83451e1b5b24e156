/*
 * Stores a DepositMfloosViewModel in the fragment's viewModel field, which its getViewModel and
 * injectDependencies return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.DepositMfloosViewModel;

public final class DepositMfloosFragmentBinder {
    public static void setViewModel(DepositMfloosFragment fragment, DepositMfloosViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

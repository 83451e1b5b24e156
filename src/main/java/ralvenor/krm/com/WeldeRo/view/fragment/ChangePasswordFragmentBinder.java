/*
 * Stores a ChangePasswordViewModel in the fragment's viewModel field, the value its getViewModel
 * and injectDependencies return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.ChangePasswordViewModel;

public final class ChangePasswordFragmentBinder {
    public static void setViewModel(ChangePasswordFragment fragment, ChangePasswordViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

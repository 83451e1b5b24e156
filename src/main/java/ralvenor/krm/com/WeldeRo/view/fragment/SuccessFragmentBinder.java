/*
 * Stores a MessageViewModel in the SuccessFragment's viewModel field, which its injectDependencies
 * returns.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;

public final class SuccessFragmentBinder {
    public static void setViewModel(SuccessFragment fragment, MessageViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

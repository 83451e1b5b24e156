/*
 * Assigns a SendToANameViewModel to the viewModel field of the given SendToNameFragment, reaching
 * it through package access.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;

public final class FragmentViewModelSetter {
    public static void setViewModel(SendToNameFragment fragment, SendToANameViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

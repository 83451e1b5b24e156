/*
 * Stores a SettingsViewModel in the fragment's viewModel field, the value its getViewModel and
 * injectDependencies return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.SettingsViewModel;

public final class SettingMenuFragmentBinder {
    public static void setViewModel(SettingMenuFragment fragment, SettingsViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

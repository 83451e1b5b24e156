/*
 * Builds a new SettingsViewModel around a DataStore and a SettingMenuFragment; the method is
 * package-private, so only this package reaches it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SettingsViewModel;

public class SettingsViewModelModule {
    SettingsViewModel createSettingsViewModel(DataStore dataStore, SettingMenuFragment view) {
        return new SettingsViewModel(dataStore, view);
    }
}

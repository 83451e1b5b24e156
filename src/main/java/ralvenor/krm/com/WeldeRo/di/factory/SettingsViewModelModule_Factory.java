/*
 * Supplies SettingsViewModel instances: get obtains a DataStore and a SettingMenuFragment through
 * the stored providers and returns a new view model built by the module. provideSettingsViewModel
 * performs the same build for callers that already hold both values.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SettingsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsViewModelModule_Factory implements Factory<SettingsViewModel> {
  private SettingsViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<SettingMenuFragment> viewProvider;

  public SettingsViewModelModule_Factory(SettingsViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<SettingMenuFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static SettingsViewModel provideSettingsViewModel(SettingsViewModelModule module, DataStore dataStore,
      SettingMenuFragment view) {
    return Preconditions.checkNotNull(module.createSettingsViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsViewModel get() {
    // No instance is kept between calls, so each injection site receives its own
    // SettingsViewModel; a null from the module throws instead.
    return Preconditions.checkNotNull(module.createSettingsViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

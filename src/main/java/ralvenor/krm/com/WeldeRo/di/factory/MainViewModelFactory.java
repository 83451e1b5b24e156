/*
 * Supplies a MainViewModel to Dagger. get resolves a DataStore, a PreferencesHelper and a
 * MainActivity from their providers and passes them, with the stored MainModule, to the static
 * provideViewModel. That method calls createViewModel and rejects a null result; it is public, so
 * it can also build the view model from ready instances.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Module whose createViewModel builds each result.
   */
  private MainModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<MainActivity> activityProvider;

  public MainViewModelFactory(MainModule module, Provider<DataStore> dataStoreProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainViewModel get() {
    // All three providers are read anew on each call, in argument order, before the module runs.
    return provideViewModel(module, dataStoreProvider.get(), preferencesHelperProvider.get(), activityProvider.get());
  }

  public static MainViewModel provideViewModel(MainModule instance, DataStore dataStore, PreferencesHelper preferencesHelper, MainActivity activity) {
    // Throws NullPointerException with this message when the module returns null, so injection
    // fails at once.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, preferencesHelper, activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

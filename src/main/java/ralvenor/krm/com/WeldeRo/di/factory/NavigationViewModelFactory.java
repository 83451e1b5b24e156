/*
 * Supplies a NavigationViewModel to Dagger. get resolves a DataStore, a PreferencesHelper and a
 * NavigationActivity from three providers and passes them, with the stored NavigationModule, to
 * the static provideViewModel. That method calls createViewModel and turns a null result into an
 * exception; as a public static method it can also build the view model from instances a caller
 * already holds.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.NavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationViewModelFactory implements Factory<NavigationViewModel> {
  /**
   * Module whose createViewModel builds every result of get.
   */
  private NavigationModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<NavigationActivity> activityProvider;

  public NavigationViewModelFactory(NavigationModule module, Provider<DataStore> dataStoreProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NavigationActivity> activityProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationViewModel get() {
    // The providers are queried afresh on every call, in the order DataStore, PreferencesHelper,
    // activity, before the module is invoked.
    return provideViewModel(module, dataStoreProvider.get(), preferencesHelperProvider.get(), activityProvider.get());
  }

  public static NavigationViewModel provideViewModel(NavigationModule instance, DataStore dataStore, PreferencesHelper preferencesHelper, NavigationActivity activity) {
    // Throws NullPointerException with this message when the module returns null, so a null view
    // model is never injected.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, preferencesHelper, activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

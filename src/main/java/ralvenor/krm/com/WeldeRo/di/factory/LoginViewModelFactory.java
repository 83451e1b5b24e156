/*
 * Supplies a LoginViewModel to Dagger. get resolves a DataStore, a PreferencesHelper and a
 * LoginActivity from three providers and hands them, with the stored LoginModule, to the static
 * provideViewModel. That method calls createViewModel and rejects a null result; being public and
 * static, it can also build the view model from instances already at hand.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Module whose createViewModel builds each result.
   */
  private LoginModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<LoginActivity> activityProvider;

  public LoginViewModelFactory(LoginModule module, Provider<DataStore> dataStoreProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in the order DataStore, PreferencesHelper, activity on every call, before
    // the module runs.
    return provideViewModel(module, dataStoreProvider.get(), preferencesHelperProvider.get(), activityProvider.get());
  }

  public static LoginViewModel provideViewModel(LoginModule instance, DataStore dataStore, PreferencesHelper preferencesHelper, LoginActivity activity) {
    // Throws NullPointerException with this message when the module returns null, so a null never
    // reaches the injected field.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, preferencesHelper, activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

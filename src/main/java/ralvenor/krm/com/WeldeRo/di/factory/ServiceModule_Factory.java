/*
 * Supplies the PreferencesHelper binding by fetching a SharedPreferencesHelper from its provider
 * and passing it to AppModule.providePreferencesHelper on every get call.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.data.prefs.SharedPreferencesHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_Factory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public ServiceModule_Factory(AppModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  /**
   * Static shortcut for the constructor with identical arguments.
   */
  public static ServiceModule_Factory create(AppModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new ServiceModule_Factory(module, sharedPreferencesHelperProvider);
  }

  @Override
  public PreferencesHelper get() {
    // A null from the module is turned into a NullPointerException with this message, so code
    // injecting PreferencesHelper can assume a non-null value.
    return Preconditions.checkNotNull(module.providePreferencesHelper(sharedPreferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a Config by handing a DefaultConfig, pulled from its provider on every get call, to
 * AppModule.provideDataManager.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.Config;
import ralvenor.krm.com.WeldeRo.data.DefaultConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_Factory implements Factory<Config> {
  private final AppModule module;

  private final Provider<DefaultConfig> defaultConfigProvider;

  public ApiModule_Factory(AppModule module, Provider<DefaultConfig> defaultConfigProvider) {
    this.module = module;
    this.defaultConfigProvider = defaultConfigProvider;
  }

  public static ApiModule_Factory create(AppModule module, Provider<DefaultConfig> defaultConfigProvider) {
    return new ApiModule_Factory(module, defaultConfigProvider);
  }

  @Override
  public Config get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a Config consumer never receives null.
    return Preconditions.checkNotNull(module.provideDataManager(defaultConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

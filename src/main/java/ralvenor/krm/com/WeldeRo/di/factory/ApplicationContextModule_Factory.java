/*
 * Supplies a Context by passing the Application from its provider to AppModule.provideContext each
 * time get is called.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextModule_Factory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationContextModule_Factory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationContextModule_Factory create(AppModule module, Provider<Application> applicationProvider) {
    return new ApplicationContextModule_Factory(module, applicationProvider);
  }

  @Override
  public Context get() {
    // The Application is fetched before the module runs. If provideContext returns null,
    // checkNotNull throws a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a Gson instance by delegating to AppModule.provideGson on each get call, with no
 * dependencies of its own; a null from the module triggers a NullPointerException.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_Factory implements Factory<Gson> {
  private final AppModule module;

  public GsonModule_Factory(AppModule module) {
    this.module = module;
  }

  public static GsonModule_Factory create(AppModule module) {
    return new GsonModule_Factory(module);
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

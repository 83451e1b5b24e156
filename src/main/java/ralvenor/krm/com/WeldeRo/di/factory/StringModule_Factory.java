/*
 * Supplies a String binding taken from AppModule.providePreferenceName on each get call; the
 * factory has no other dependencies, and a null name throws NullPointerException.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringModule_Factory implements Factory<String> {
  private final AppModule module;

  public StringModule_Factory(AppModule module) {
    this.module = module;
  }

  public static StringModule_Factory create(AppModule module) {
    return new StringModule_Factory(module);
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

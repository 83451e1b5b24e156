/*
 * Builds a SharedPreferencesHelper for Dagger by taking a Context and a file name from two
 * providers each time get is called.
 */
package ralvenor.krm.com.WeldeRo.data.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesHelperFactory implements Factory<SharedPreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SharedPreferencesHelperFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    // Both providers are read at call time, not in the constructor, and every call constructs a
    // new helper instance.
    return new SharedPreferencesHelper(contextProvider.get(), nameProvider.get());
  }

  /**
   * Static shortcut that gives the same result as the constructor.
   */
  public static SharedPreferencesHelperFactory create(Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPreferencesHelperFactory(contextProvider, nameProvider);
  }
}

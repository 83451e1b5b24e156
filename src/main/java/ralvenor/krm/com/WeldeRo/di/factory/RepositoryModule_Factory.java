/*
 * Supplies the DataStore binding: get fetches a DefaultDataStore from its provider and lets
 * AppModule.provideApiHelper return it as a DataStore.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.DefaultDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModule_Factory implements Factory<DataStore> {
  private final AppModule module;

  private final Provider<DefaultDataStore> defaultDataStoreProvider;

  public RepositoryModule_Factory(AppModule module,
      Provider<DefaultDataStore> defaultDataStoreProvider) {
    this.module = module;
    this.defaultDataStoreProvider = defaultDataStoreProvider;
  }

  /**
   * Static shortcut that simply calls the constructor with the same two arguments.
   */
  public static RepositoryModule_Factory create(AppModule module,
      Provider<DefaultDataStore> defaultDataStoreProvider) {
    return new RepositoryModule_Factory(module, defaultDataStoreProvider);
  }

  @Override
  public DataStore get() {
    // The module decides what is returned for the given DefaultDataStore. A null result throws
    // NullPointerException with this message instead of reaching DataStore consumers.
    return Preconditions.checkNotNull(module.provideApiHelper(defaultDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

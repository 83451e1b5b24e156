/*
 * Delivers DepositMfloosViewModel objects: get pulls a DataStore and a DepositMfloosFragment from
 * the providers and passes them to createDepositMfloosViewModel, so each call returns a new
 * instance. The static provideDepositMfloosViewModel does the same for resolved arguments, and
 * both paths reject a null module result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.DepositMfloosViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositMfloosViewModelModule_Factory implements Factory<DepositMfloosViewModel> {
  private DepositMfloosViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<DepositMfloosFragment> viewProvider;

  public DepositMfloosViewModelModule_Factory(DepositMfloosViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<DepositMfloosFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static DepositMfloosViewModel provideDepositMfloosViewModel(DepositMfloosViewModelModule module, DataStore dataStore,
      DepositMfloosFragment view) {
    return Preconditions.checkNotNull(module.createDepositMfloosViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepositMfloosViewModel get() {
    // Whether two calls share the same DataStore depends on the provider passed in, since this
    // class keeps no instance of its own.
    return Preconditions.checkNotNull(module.createDepositMfloosViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

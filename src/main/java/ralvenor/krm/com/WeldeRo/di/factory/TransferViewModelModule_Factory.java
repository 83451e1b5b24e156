/*
 * Supplies TransferViewModel instances: get fetches a DataStore and a TransferBetweenFragment from
 * the providers and returns a freshly built view model from the module. provideTransferViewModel
 * performs the same build on explicit arguments, and both paths throw NullPointerException rather
 * than return null.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.TransferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransferViewModelModule_Factory implements Factory<TransferViewModel> {
  private TransferViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<TransferBetweenFragment> viewProvider;

  public TransferViewModelModule_Factory(TransferViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<TransferBetweenFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static TransferViewModel provideTransferViewModel(TransferViewModelModule module, DataStore dataStore,
      TransferBetweenFragment view) {
    return Preconditions.checkNotNull(module.createTransferViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransferViewModel get() {
    // Both providers are consulted anew on every call, DataStore first, so the view model always
    // reflects what they return at that moment.
    return Preconditions.checkNotNull(module.createTransferViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

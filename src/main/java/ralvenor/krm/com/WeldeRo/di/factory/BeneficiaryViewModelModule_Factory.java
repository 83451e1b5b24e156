/*
 * Adapts BeneficiaryViewModelModule to Dagger's Factory interface. get pulls a DataStore and a
 * TransferToBankAccountFragment from the stored providers and passes them to
 * createBeneficiaryViewModel, which constructs a new view model on every call, so nothing is
 * cached here. The static provideBeneficiaryViewModel runs the same module call on values the
 * caller already holds, bypassing the providers.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.BeneficiaryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BeneficiaryViewModelModule_Factory implements Factory<BeneficiaryViewModel> {
  private BeneficiaryViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<TransferToBankAccountFragment> viewProvider;

  public BeneficiaryViewModelModule_Factory(BeneficiaryViewModelModule module, Provider<DataStore> dataStoreProvider,
      Provider<TransferToBankAccountFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static BeneficiaryViewModelModule_Factory create(BeneficiaryViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<TransferToBankAccountFragment> viewProvider) {
    return new BeneficiaryViewModelModule_Factory(module, dataStoreProvider, viewProvider);
  }

  /**
   * Shares the null guard with get, so both paths fail the same way if the module ever returns
   * null.
   */
  public static BeneficiaryViewModel provideBeneficiaryViewModel(BeneficiaryViewModelModule module, DataStore dataStore,
      TransferToBankAccountFragment view) {
    return Preconditions.checkNotNull(module.createBeneficiaryViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BeneficiaryViewModel get() {
    // Java evaluates the arguments left to right, so the DataStore provider is asked before the
    // fragment provider.
    return Preconditions.checkNotNull(module.createBeneficiaryViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

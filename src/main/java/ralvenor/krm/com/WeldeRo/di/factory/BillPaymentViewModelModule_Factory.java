/*
 * Wraps BillPaymentViewModelModule as a Factory for BillPaymentViewModel. Each get resolves a
 * DataStore and a BillPaymentFragment through the providers and hands them to
 * createBillPaymentViewModel, yielding a distinct instance per call. provideBillPaymentViewModel
 * offers the same construction for already-resolved arguments.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.BillPaymentViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillPaymentViewModelModule_Factory implements Factory<BillPaymentViewModel> {
  private BillPaymentViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<BillPaymentFragment> viewProvider;

  public BillPaymentViewModelModule_Factory(BillPaymentViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<BillPaymentFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Equivalent to the public constructor; it only adds a static entry point taking the same three
   * arguments.
   */
  public static BillPaymentViewModelModule_Factory create(BillPaymentViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<BillPaymentFragment> viewProvider) {
    return new BillPaymentViewModelModule_Factory(module, dataStoreProvider, viewProvider);
  }

  public static BillPaymentViewModel provideBillPaymentViewModel(BillPaymentViewModelModule module, DataStore dataStore,
      BillPaymentFragment view) {
    return Preconditions.checkNotNull(module.createBillPaymentViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BillPaymentViewModel get() {
    // A null from the module becomes a NullPointerException carrying this message, so injected
    // fields never hold null.
    return Preconditions.checkNotNull(module.createBillPaymentViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces CancelExpressRemittanceViewModel objects by feeding a DataStore and a
 * CancelRemittanceFragment, each fetched from its provider at get time, into the module's create
 * method. There is no static create here, so instances are built through the constructor. The
 * static provideCancelExpressRemittanceViewModel covers callers that already hold both arguments.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelRemittanceFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.CancelExpressRemittanceViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancelExpressRemittanceViewModelModule_Factory implements Factory<CancelExpressRemittanceViewModel> {
  private CancelExpressRemittanceViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<CancelRemittanceFragment> viewProvider;

  public CancelExpressRemittanceViewModelModule_Factory(CancelExpressRemittanceViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<CancelRemittanceFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static CancelExpressRemittanceViewModel provideCancelExpressRemittanceViewModel(CancelExpressRemittanceViewModelModule module,
      DataStore dataStore, CancelRemittanceFragment view) {
    return Preconditions.checkNotNull(module.createCancelExpressRemittanceViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CancelExpressRemittanceViewModel get() {
    // Every call builds a new view model, since the module method always uses new; providers are
    // queried in argument order, DataStore first.
    return Preconditions.checkNotNull(module.createCancelExpressRemittanceViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

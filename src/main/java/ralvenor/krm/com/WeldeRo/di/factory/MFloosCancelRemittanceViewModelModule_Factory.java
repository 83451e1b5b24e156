/*
 * Supplies MFloosCancelRemittanceViewModel instances for injection. get resolves a DataStore and a
 * CancelMfloosRemittanceFragment from the constructor-supplied providers, in that order, and
 * passes them to the module, which returns a new view model each time.
 * provideMFloosCancelRemittanceViewModel repeats the construction for callers holding both values.
 * In either path, a null from the module raises NullPointerException with the shared message.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MFloosCancelRemittanceViewModelModule_Factory implements Factory<MFloosCancelRemittanceViewModel> {
  private MFloosCancelRemittanceViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<CancelMfloosRemittanceFragment> viewProvider;

  /**
   * This constructor is the way to build this factory, as the class declares no static create
   * method.
   */
  public MFloosCancelRemittanceViewModelModule_Factory(MFloosCancelRemittanceViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<CancelMfloosRemittanceFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static MFloosCancelRemittanceViewModel provideMFloosCancelRemittanceViewModel(MFloosCancelRemittanceViewModelModule module,
      DataStore dataStore, CancelMfloosRemittanceFragment view) {
    return Preconditions.checkNotNull(module.createMFloosCancelRemittanceViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MFloosCancelRemittanceViewModel get() {
    return Preconditions.checkNotNull(module.createMFloosCancelRemittanceViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

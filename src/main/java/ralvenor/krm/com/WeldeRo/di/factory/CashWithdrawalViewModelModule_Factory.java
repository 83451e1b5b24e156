/*
 * Turns CashWithdrawalViewModelModule into a Factory: get fetches a DataStore and a
 * CashWithdrawFragment from the providers supplied to the constructor and returns a fresh
 * CashWithdrawalViewModel built by the module. The static provideCashWithdrawalViewModel performs
 * the same construction on explicit arguments.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CashWithdrawalViewModelModule_Factory implements Factory<CashWithdrawalViewModel> {
  private CashWithdrawalViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<CashWithdrawFragment> viewProvider;

  public CashWithdrawalViewModelModule_Factory(CashWithdrawalViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<CashWithdrawFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static CashWithdrawalViewModel provideCashWithdrawalViewModel(CashWithdrawalViewModelModule module, DataStore dataStore,
      CashWithdrawFragment view) {
    // Throws NullPointerException with this message if the module yields null, the same guard get
    // applies.
    return Preconditions.checkNotNull(module.createCashWithdrawalViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CashWithdrawalViewModel get() {
    // Nothing is cached between calls, so two injections receive two separate view models.
    return Preconditions.checkNotNull(module.createCashWithdrawalViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

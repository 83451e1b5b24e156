/*
 * Returns a newly constructed CashWithdrawalViewModel tied to the given DataStore and
 * CashWithdrawFragment; package-private, so reachable only from this package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel;

public class CashWithdrawalViewModelModule {
    CashWithdrawalViewModel createCashWithdrawalViewModel(DataStore dataStore, CashWithdrawFragment view) {
        return new CashWithdrawalViewModel(dataStore, view);
    }
}

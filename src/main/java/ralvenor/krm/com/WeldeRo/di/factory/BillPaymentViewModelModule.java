/*
 * Creates a fresh BillPaymentViewModel from a DataStore and the BillPaymentFragment it serves;
 * callable only from within this package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.BillPaymentViewModel;

public class BillPaymentViewModelModule {
    BillPaymentViewModel createBillPaymentViewModel(DataStore dataStore, BillPaymentFragment view) {
        return new BillPaymentViewModel(dataStore, view);
    }
}

/*
 * Builds a new CancelExpressRemittanceViewModel around a DataStore and a CancelRemittanceFragment;
 * package-private, so only code in this package, such as its factory, can invoke it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelRemittanceFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.CancelExpressRemittanceViewModel;

public class CancelExpressRemittanceViewModelModule {
    CancelExpressRemittanceViewModel createCancelExpressRemittanceViewModel(DataStore dataStore, CancelRemittanceFragment cancelRemittanceFragment) {
        return new CancelExpressRemittanceViewModel(dataStore, cancelRemittanceFragment);
    }
}

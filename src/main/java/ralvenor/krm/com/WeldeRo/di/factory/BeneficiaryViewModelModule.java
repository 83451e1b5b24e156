/*
 * Builds a new BeneficiaryViewModel bound to the given DataStore and
 * TransferToBankAccountFragment; the method is package-private, so only code in this package, such
 * as its factory, can call it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.BeneficiaryViewModel;

public class BeneficiaryViewModelModule {
    BeneficiaryViewModel createBeneficiaryViewModel(DataStore dataStore, TransferToBankAccountFragment view) {
        return new BeneficiaryViewModel(dataStore, view);
    }
}

/*
 * Constructs a fresh DepositMfloosViewModel from a DataStore and a DepositMfloosFragment;
 * package-private, so only classes in this package can call it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.DepositMfloosViewModel;

public class DepositMfloosViewModelModule {
    DepositMfloosViewModel createDepositMfloosViewModel(DataStore dataStore, DepositMfloosFragment view) {
        return new DepositMfloosViewModel(dataStore, view);
    }
}

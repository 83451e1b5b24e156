/*
 * Wraps construction of a ChangePasswordViewModel around a DataStore and the
 * ChangePasswordFragment it serves; as a package-private method it is reachable only from this
 * package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.ChangePasswordViewModel;

public class ChangePasswordViewModelModule {
    ChangePasswordViewModel createChangePasswordViewModel(DataStore dataStore, ChangePasswordFragment changePasswordFragment) {
        return new ChangePasswordViewModel(dataStore, changePasswordFragment);
    }
}

/*
 * Builds a LoginViewModel by passing a DataStore, a PreferencesHelper and a LoginActivity straight
 * to its constructor; LoginViewModelFactory calls this and rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;

public class LoginModule {

    LoginViewModel createViewModel(DataStore dataStore,
                              PreferencesHelper preferencesHelper,
                              LoginActivity activity){
        return new LoginViewModel(dataStore,preferencesHelper, activity);
    }
}

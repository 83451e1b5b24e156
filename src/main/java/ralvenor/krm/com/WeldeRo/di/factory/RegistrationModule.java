/*
 * Builds a RegistrationViewModel from a DataStore and a RegistrationActivity;
 * RegistrationViewModelFactory calls this and rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.RegistrationActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel;

public class RegistrationModule {

    RegistrationViewModel createViewModel(DataStore dataStore,
                                          RegistrationActivity activity){
        return new RegistrationViewModel(dataStore,activity);
    }
}

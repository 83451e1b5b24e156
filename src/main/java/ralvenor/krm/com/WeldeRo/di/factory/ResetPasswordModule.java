/*
 * Builds a ResetPasswordViewModel from a DataStore and a ResetPasswordActivity;
 * ResetPasswordViewModelFactory calls this and rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel;

public class ResetPasswordModule {

    ResetPasswordViewModel createViewModel(DataStore dataStore,
                                          ResetPasswordActivity activity){
        return new ResetPasswordViewModel(dataStore,activity);
    }
}

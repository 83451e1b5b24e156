/*
 * Returns a new ForgotPasswordViewModel built from a DataStore and a ForgotPasswordActivity;
 * unlike the other modules here, whose views are fragments, its view is an activity.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;

public class ForgotPasswordViewModelModule {
    ForgotPasswordViewModel createForgotPasswordViewModel(DataStore dataStore, ForgotPasswordActivity view) {
        return new ForgotPasswordViewModel(dataStore, view);
    }

}

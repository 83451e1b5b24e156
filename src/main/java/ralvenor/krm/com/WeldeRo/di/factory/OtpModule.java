/*
 * Builds an OtpViewModel from a DataStore and an OtpActivity; OtpViewModelFactory calls this and
 * rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.OtpViewModel;

public class OtpModule {

    OtpViewModel createViewModel(DataStore dataStore,
                                   OtpActivity activity){
        return new OtpViewModel(dataStore,activity);
    }
}

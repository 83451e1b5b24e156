/*
 * Builds an InquireRemittanceViewModel from a DataStore and a RemittanceStatusFragment;
 * ScreenViewModelFactory calls this and rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.InquireRemittanceViewModel;

public class ScreenModule {

    InquireRemittanceViewModel createViewModel(DataStore dataStore,
                                               RemittanceStatusFragment fragment){
        return new InquireRemittanceViewModel(dataStore, fragment);
    }
}

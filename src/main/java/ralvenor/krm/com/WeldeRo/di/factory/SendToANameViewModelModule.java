/*
 * Builds a new SendToANameViewModel from a DataStore and a SendToNameFragment; the parameter named
 * sendToNameViewModel is that fragment, despite its name.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToNameFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;

public class SendToANameViewModelModule {
    SendToANameViewModel createSendToANameViewModel(DataStore dataStore, SendToNameFragment sendToNameViewModel) {
        return new SendToANameViewModel(dataStore, sendToNameViewModel);
    }
}

/*
 * Returns a new SendMfloosRemittanceViewModel tied to a DataStore and a SendMfloosFragment;
 * package-private, so only this package, including its factory, can reach it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SendMfloosRemittanceViewModel;

public class SendMfloosRemittanceViewModelModule {
    SendMfloosRemittanceViewModel createSendMfloosRemittanceViewModel(DataStore dataStore, SendMfloosFragment sendMfloosFragment) {
        return new SendMfloosRemittanceViewModel(dataStore, sendMfloosFragment);
    }
}

/*
 * Creates a new SendToMomaizViewModel for a DataStore and a SendToMomaizFragment; package-private,
 * so only this package can call it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToMomaizViewModel;

public class SendToMomaizViewModelModule {
    SendToMomaizViewModel createSendToMomaizViewModel(DataStore dataStore, SendToMomaizFragment view) {
        return new SendToMomaizViewModel(dataStore, view);
    }
}

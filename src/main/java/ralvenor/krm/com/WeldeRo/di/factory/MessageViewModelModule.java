/*
 * Creates a new MessageViewModel for the given DataStore and SuccessFragment; callable only within
 * this package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;

public class MessageViewModelModule {
    MessageViewModel createMessageViewModel(DataStore dataStore, SuccessFragment view) {
        return new MessageViewModel(dataStore, view);
    }
}

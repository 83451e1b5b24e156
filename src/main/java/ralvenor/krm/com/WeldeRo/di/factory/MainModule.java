/*
 * Builds a MainViewModel by passing a DataStore, a PreferencesHelper and a MainActivity to its
 * constructor; MainViewModelFactory calls this and rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;

public class MainModule {

    MainViewModel createViewModel(DataStore dataStore,
                              PreferencesHelper preferencesHelper,
                              MainActivity activity){
        return new MainViewModel(dataStore,preferencesHelper,activity);
    }
}

/*
 * Builds a NavigationViewModel by handing a DataStore, a PreferencesHelper and a
 * NavigationActivity to its constructor; NavigationViewModelFactory calls this method and rejects
 * a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.NavigationViewModel;

public class NavigationModule {

    NavigationViewModel createViewModel(DataStore dataStore,
                                        PreferencesHelper preferencesHelper,
                                        NavigationActivity activity){
        return new NavigationViewModel(dataStore,preferencesHelper,activity);
    }
}

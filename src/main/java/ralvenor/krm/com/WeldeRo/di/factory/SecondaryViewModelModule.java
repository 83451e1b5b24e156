/*
 * Creates a new LocationViewModel on each call from a data store and a location fragment, through
 * a package-private method reachable only within this package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.LocationViewModel;

public class SecondaryViewModelModule {
    LocationViewModel createViewModel(DataStore dataStore, LocationFragment view) {
        return new LocationViewModel(dataStore, view);
    }
}

/*
 * Creates a new HasebViewModel on each call from a data store and a QR-scan fragment, through a
 * package-private method reachable only within this package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.HasebViewModel;

public class PrimaryViewModelModule {

    HasebViewModel createViewModel(DataStore dataStore, QrScanFragment view) {
        return new HasebViewModel(dataStore, view);
    }
}

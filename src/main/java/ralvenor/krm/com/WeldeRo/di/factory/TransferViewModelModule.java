/*
 * Creates a new TransferViewModel for a DataStore and a TransferBetweenFragment; package-private,
 * so only this package calls it.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.TransferViewModel;

public class TransferViewModelModule {
    TransferViewModel createTransferViewModel(DataStore dataStore, TransferBetweenFragment view) {
        return new TransferViewModel(dataStore, view);
    }
}

/*
 * Builds a new MFloosCancelRemittanceViewModel from a DataStore and a
 * CancelMfloosRemittanceFragment; the parameter called cancelExpressRemittanceViewModel is that
 * fragment, not a view model.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel;

public class MFloosCancelRemittanceViewModelModule {
    MFloosCancelRemittanceViewModel createMFloosCancelRemittanceViewModel(DataStore dataStore, CancelMfloosRemittanceFragment cancelExpressRemittanceViewModel) {
        return new MFloosCancelRemittanceViewModel(dataStore, cancelExpressRemittanceViewModel);
    }
}

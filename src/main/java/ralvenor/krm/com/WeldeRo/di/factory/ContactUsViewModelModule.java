/*
 * Creates a new ContactUsViewModel around a DataStore and a ContactUsFragment; the package-private
 * method limits callers to this package.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.ContactUsViewModel;

public class ContactUsViewModelModule {
    ContactUsViewModel createContactUsViewModel(DataStore dataStore, ContactUsFragment view) {
        return new ContactUsViewModel(dataStore, view);
    }
}

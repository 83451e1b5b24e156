/*
 * Adapts ContactUsViewModelModule to Factory<ContactUsViewModel>: the constructor stores the
 * module and two providers, and get resolves both providers and asks the module for a fresh view
 * model. The static provideContactUsViewModel skips the providers when the caller already has the
 * DataStore and fragment.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.ContactUsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactUsViewModelModule_Factory implements Factory<ContactUsViewModel> {
  private ContactUsViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<ContactUsFragment> viewProvider;

  public ContactUsViewModelModule_Factory(ContactUsViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<ContactUsFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static ContactUsViewModel provideContactUsViewModel(ContactUsViewModelModule module, DataStore dataStore,
      ContactUsFragment view) {
    // The module's result passes through checkNotNull, which throws a NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(module.createContactUsViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactUsViewModel get() {
    return Preconditions.checkNotNull(module.createContactUsViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

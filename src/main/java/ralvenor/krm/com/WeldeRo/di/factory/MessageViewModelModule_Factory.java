/*
 * Supplies MessageViewModel objects bound to a SuccessFragment: get takes a DataStore and the
 * fragment from the providers and returns the module's freshly built view model.
 * provideMessageViewModel does the same when the caller passes the values directly.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageViewModelModule_Factory implements Factory<MessageViewModel> {
  private MessageViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<SuccessFragment> viewProvider;

  public MessageViewModelModule_Factory(MessageViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<SuccessFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static MessageViewModel provideMessageViewModel(MessageViewModelModule module, DataStore dataStore,
      SuccessFragment view) {
    return Preconditions.checkNotNull(module.createMessageViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageViewModel get() {
    // Each call queries both providers again, so a provider that returns a new fragment each time
    // yields a view model bound to that new fragment.
    return Preconditions.checkNotNull(module.createMessageViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts SendToANameViewModelModule to Factory<SendToANameViewModel>: get pulls a DataStore and a
 * SendToNameFragment from the providers and has the module build a fresh view model from them.
 * provideSendToANameViewModel covers the case where both values are already resolved. The factory
 * itself is created through its constructor.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToNameFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendToANameViewModelModule_Factory implements Factory<SendToANameViewModel> {
  private SendToANameViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<SendToNameFragment> viewProvider;

  public SendToANameViewModelModule_Factory(SendToANameViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<SendToNameFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static SendToANameViewModel provideSendToANameViewModel(SendToANameViewModelModule module, DataStore dataStore,
      SendToNameFragment view) {
    // Rejects a null module result with NullPointerException and this message, exactly as get
    // does.
    return Preconditions.checkNotNull(module.createSendToANameViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendToANameViewModel get() {
    return Preconditions.checkNotNull(module.createSendToANameViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

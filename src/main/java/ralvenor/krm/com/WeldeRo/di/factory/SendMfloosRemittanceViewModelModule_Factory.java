/*
 * Supplies SendMfloosRemittanceViewModel instances: get resolves a DataStore and a
 * SendMfloosFragment from the providers and passes them to the module, returning a new view model
 * per call. The class declares no constructor, so the static create method is how a usable factory
 * is assembled.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SendMfloosRemittanceViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendMfloosRemittanceViewModelModule_Factory implements Factory<SendMfloosRemittanceViewModel> {
  private SendMfloosRemittanceViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<SendMfloosFragment> viewProvider;

  /**
   * Builds the instance with the implicit no-argument constructor and then sets each field. get
   * depends on all three fields being set: a factory made with new alone would throw
   * NullPointerException when it dereferences module.
   */
  public static SendMfloosRemittanceViewModelModule_Factory create(SendMfloosRemittanceViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<SendMfloosFragment> viewProvider) {
    SendMfloosRemittanceViewModelModule_Factory factory = new SendMfloosRemittanceViewModelModule_Factory();
    factory.module = module;
    factory.dataStoreProvider = dataStoreProvider;
    factory.viewProvider = viewProvider;
    return factory;
  }

  public static SendMfloosRemittanceViewModel provideSendMfloosRemittanceViewModel(SendMfloosRemittanceViewModelModule module,
      DataStore dataStore, SendMfloosFragment view) {
    return Preconditions.checkNotNull(module.createSendMfloosRemittanceViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendMfloosRemittanceViewModel get() {
    return Preconditions.checkNotNull(module.createSendMfloosRemittanceViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

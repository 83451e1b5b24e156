/*
 * Provides SendToMomaizViewModel objects: the constructor keeps the module plus providers for a
 * DataStore and a SendToMomaizFragment, and get resolves both and returns the module's new view
 * model. The static provideSendToMomaizViewModel does the same on explicit arguments.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToMomaizViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendToMomaizViewModelModule_Factory implements Factory<SendToMomaizViewModel> {
  private SendToMomaizViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<SendToMomaizFragment> viewProvider;

  public SendToMomaizViewModelModule_Factory(SendToMomaizViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<SendToMomaizFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static SendToMomaizViewModel provideSendToMomaizViewModel(SendToMomaizViewModelModule module, DataStore dataStore,
      SendToMomaizFragment view) {
    return Preconditions.checkNotNull(module.createSendToMomaizViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendToMomaizViewModel get() {
    // The DataStore provider is called first, then the fragment provider; if either throws, the
    // module is never invoked.
    return Preconditions.checkNotNull(module.createSendToMomaizViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

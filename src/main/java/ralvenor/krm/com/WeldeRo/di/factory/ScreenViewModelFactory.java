/*
 * Supplies an InquireRemittanceViewModel to Dagger for a RemittanceStatusFragment. get resolves a
 * DataStore and the fragment from providers and hands them, with the stored ScreenModule, to the
 * static provideViewModel. That method calls createViewModel and rejects a null result; being
 * public, it can also build from ready instances.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.InquireRemittanceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenViewModelFactory implements Factory<InquireRemittanceViewModel> {
  /**
   * Module whose createViewModel builds every result.
   */
  private ScreenModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<RemittanceStatusFragment> fragmentProvider;

  public ScreenViewModelFactory(ScreenModule module, Provider<DataStore> dataStoreProvider,
      Provider<RemittanceStatusFragment> fragmentProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InquireRemittanceViewModel get() {
    // Both providers are queried on each call, DataStore first, before the module runs.
    return provideViewModel(module, dataStoreProvider.get(), fragmentProvider.get());
  }

  public static InquireRemittanceViewModel provideViewModel(ScreenModule instance, DataStore dataStore, RemittanceStatusFragment fragment) {
    // Throws NullPointerException with this message when the module returns null, so a null never
    // reaches the fragment.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, fragment), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

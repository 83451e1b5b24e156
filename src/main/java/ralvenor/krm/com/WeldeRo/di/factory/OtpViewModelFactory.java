/*
 * Supplies an OtpViewModel to Dagger. get resolves a DataStore and an OtpActivity from providers
 * and hands them, with the stored OtpModule, to the static provideViewModel. That method calls
 * createViewModel and rejects a null result.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.OtpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OtpViewModelFactory implements Factory<OtpViewModel> {
  /**
   * Module whose createViewModel builds each result.
   */
  private OtpModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<OtpActivity> activityProvider;

  public OtpViewModelFactory(OtpModule module, Provider<DataStore> dataStoreProvider,
      Provider<OtpActivity> activityProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public OtpViewModel get() {
    // Both providers are read anew on every call before the module runs.
    return provideViewModel(module, dataStoreProvider.get(), activityProvider.get());
  }

  public static OtpViewModel provideViewModel(OtpModule instance, DataStore dataStore, OtpActivity activity) {
    // Throws NullPointerException with this message when the module returns null, so injection
    // fails at once.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

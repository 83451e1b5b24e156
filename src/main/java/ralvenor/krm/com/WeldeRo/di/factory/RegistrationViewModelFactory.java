/*
 * Supplies a RegistrationViewModel to Dagger. get resolves a DataStore and a RegistrationActivity
 * from providers and passes them, with the stored RegistrationModule, to the static
 * provideViewModel. That method calls createViewModel and rejects a null result; being public, it
 * can also build the view model from ready instances.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.RegistrationActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationViewModelFactory implements Factory<RegistrationViewModel> {
  /**
   * Module whose createViewModel builds every result.
   */
  private RegistrationModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<RegistrationActivity> activityProvider;

  public RegistrationViewModelFactory(RegistrationModule module,
      Provider<DataStore> dataStoreProvider, Provider<RegistrationActivity> activityProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Both providers are queried on each call, DataStore first, before the module runs.
    return provideViewModel(module, dataStoreProvider.get(), activityProvider.get());
  }

  public static RegistrationViewModel provideViewModel(RegistrationModule instance, DataStore dataStore, RegistrationActivity activity) {
    // Throws NullPointerException with this message when the module returns null, so a null never
    // reaches the activity.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ResetPasswordViewModel to Dagger. get resolves a DataStore and a
 * ResetPasswordActivity from providers and passes them, with the stored ResetPasswordModule, to
 * the static provideViewModel. That method calls createViewModel and rejects a null result; being
 * public, it can also build the view model from ready instances.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements Factory<ResetPasswordViewModel> {
  /**
   * Module whose createViewModel builds every result.
   */
  private ResetPasswordModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<ResetPasswordActivity> activityProvider;

  public ResetPasswordViewModelFactory(ResetPasswordModule module, Provider<DataStore> dataStoreProvider, Provider<ResetPasswordActivity> activityProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Both providers are queried on each call, DataStore first, before the module runs.
    return provideViewModel(module, dataStoreProvider.get(), activityProvider.get());
  }

  public static ResetPasswordViewModel provideViewModel(ResetPasswordModule instance, DataStore dataStore, ResetPasswordActivity activity) {
    // Throws NullPointerException with this message when the module returns null, so a null never
    // reaches the activity.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Serves ChangePasswordViewModel instances by resolving a DataStore and a ChangePasswordFragment
 * from the providers at get time and passing them to the module, which creates a new view model
 * each call. provideChangePasswordViewModel gives the same result for arguments already in hand.
 * The class is built through its constructor, since it declares no create method.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.ChangePasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangePasswordViewModelModule_Factory implements Factory<ChangePasswordViewModel> {
  private ChangePasswordViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<ChangePasswordFragment> viewProvider;

  public ChangePasswordViewModelModule_Factory(ChangePasswordViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<ChangePasswordFragment> viewProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.viewProvider = viewProvider;
  }

  public static ChangePasswordViewModel provideChangePasswordViewModel(ChangePasswordViewModelModule module, DataStore dataStore,
      ChangePasswordFragment view) {
    return Preconditions.checkNotNull(module.createChangePasswordViewModel(dataStore, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangePasswordViewModel get() {
    // checkNotNull returns the value unchanged when it is non-null and throws otherwise.
    return Preconditions.checkNotNull(module.createChangePasswordViewModel(dataStoreProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

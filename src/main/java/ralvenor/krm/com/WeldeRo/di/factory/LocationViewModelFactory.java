/*
 * Supplies a LocationViewModel to Dagger. get pulls a DataStore and a LocationFragment from
 * providers and passes them, with the stored module, to the static provideViewModel. That method
 * calls SecondaryViewModelModule.createViewModel and rejects a null result; being static and
 * public, it also lets a caller build the view model from ready instances.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.LocationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationViewModelFactory implements Factory<LocationViewModel> {
  /**
   * Module whose createViewModel builds every result of get.
   */
  private SecondaryViewModelModule module;

  private Provider<DataStore> dataStoreProvider;

  private Provider<LocationFragment> fragmentProvider;

  public LocationViewModelFactory(SecondaryViewModelModule module,
      Provider<DataStore> dataStoreProvider, Provider<LocationFragment> fragmentProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LocationViewModel get() {
    // Both providers are queried anew on each call, in argument order, before the module runs.
    return provideViewModel(module, dataStoreProvider.get(), fragmentProvider.get());
  }

  public static LocationViewModel provideViewModel(SecondaryViewModelModule instance, DataStore dataStore, LocationFragment fragment) {
    // Throws NullPointerException with this message when the module returns null, so injection
    // fails at once rather than storing a null.
    return Preconditions.checkNotNull(
        instance.createViewModel(dataStore, fragment), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

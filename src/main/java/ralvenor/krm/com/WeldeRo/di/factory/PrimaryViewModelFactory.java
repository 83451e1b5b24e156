/*
 * Supplies HasebViewModel instances for injection by passing a data store and a QrScanFragment to
 * PrimaryViewModelModule.createViewModel, and refuses a null result on both the static path and
 * the provider path.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.HasebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimaryViewModelFactory implements Factory<HasebViewModel> {

    private PrimaryViewModelModule module;
    private Provider<DataStore> repositoryProvider;
    private Provider<QrScanFragment> viewProvider;

    public PrimaryViewModelFactory(PrimaryViewModelModule module,
            Provider<DataStore> repositoryProvider, Provider<QrScanFragment> viewProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Does the same creation as get(), but the caller supplies the module and both dependencies
     * directly.
     */
    public static HasebViewModel provideViewModel(PrimaryViewModelModule instance, DataStore repository, QrScanFragment view) {
        return Preconditions.checkNotNull(instance.createViewModel(repository, view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HasebViewModel get() {
        // Resolves both providers on every call, so each get() yields a separate view model from
        // the module.
        return Preconditions.checkNotNull(module.createViewModel(repositoryProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}

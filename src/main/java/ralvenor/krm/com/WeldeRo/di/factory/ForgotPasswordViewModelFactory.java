/*
 * Supplies ForgotPasswordViewModel instances for dependency injection by handing a data store and
 * the forgot-password activity to the module's creation method. The provider-based get() path and
 * the static path both reject a null result from the module.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {

    private ForgotPasswordViewModelModule module;
    private Provider<DataStore> repositoryProvider;
    private Provider<ForgotPasswordActivity> activityProvider;

    public ForgotPasswordViewModelFactory(ForgotPasswordViewModelModule module,
            Provider<DataStore> repositoryProvider,
            Provider<ForgotPasswordActivity> activityProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Static path for callers that already hold the module and both dependencies, so no providers
     * are consulted.
     */
    public static ForgotPasswordViewModel provideViewModel(ForgotPasswordViewModelModule instance, DataStore repository, ForgotPasswordActivity act) {
        return Preconditions.checkNotNull(instance.createForgotPasswordViewModel(repository, act), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ForgotPasswordViewModel get() {
        // Each call pulls fresh values from both providers and asks the module for a new view
        // model; a null from the module throws NullPointerException carrying the given message.
        return Preconditions.checkNotNull(module.createForgotPasswordViewModel(repositoryProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}

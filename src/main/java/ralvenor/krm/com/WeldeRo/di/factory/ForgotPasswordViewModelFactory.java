package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;

import dagger.a.c_2;
import dagger.a.f;

/**
 * Builds a ForgotPasswordViewModel from the module, asking the repository and activity providers
 * for their values on every get() call.
 */
public final class ForgotPasswordViewModelFactory implements c_2 {

    private ForgotPasswordViewModelModule module;
    private javax.a.a_2<DataStore> repositoryProvider;
    private javax.a.a_2<ForgotPasswordActivity> activityProvider;

    /**
     * Static form of get() for callers that already hold the module and both arguments; no
     * provider is consulted.
     */
    public static ForgotPasswordViewModel provideViewModel(ForgotPasswordViewModelModule instance, DataStore repository, ForgotPasswordActivity act) {
        return f.a(instance.createForgotPasswordViewModel(repository, act), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ForgotPasswordViewModel get() {
        return f.a(module.createForgotPasswordViewModel(repositoryProvider.c(), activityProvider.c()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object c() {
        return get();
    }
}

package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.HasebViewModel;

import dagger.a.c_2;
import dagger.a.f;

/**
 * Same shape as ForgotPasswordViewModelFactory, but produces a HasebViewModel for a QrScanFragment
 * view.
 */
public final class PrimaryViewModelFactory implements c_2 {

    private PrimaryViewModelModule module;
    private javax.a.a_2<DataStore> repositoryProvider;
    private javax.a.a_2<QrScanFragment> viewProvider;

    public static HasebViewModel provideViewModel(PrimaryViewModelModule instance, DataStore repository, QrScanFragment view) {
        return f.a(instance.createViewModel(repository, view), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Both providers are asked on every call, and each call goes through the module again.
     */
    public HasebViewModel get() {
        return f.a(module.createViewModel(repositoryProvider.c(), viewProvider.c()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object c() {
        return get();
    }
}

/*
 * Declares the Dagger Android injector subcomponent and builder that injects dependencies into a
 * QrScanFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;

import dagger.android.AndroidInjector;

public abstract class QrScanFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<QrScanFragment> {
        abstract class Builder extends AndroidInjector.Builder<QrScanFragment> {}
    }
}

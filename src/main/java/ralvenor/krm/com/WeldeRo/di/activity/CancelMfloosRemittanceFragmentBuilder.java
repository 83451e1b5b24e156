/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a CancelMfloosRemittanceFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragment;

import dagger.android.AndroidInjector;

public abstract class CancelMfloosRemittanceFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<CancelMfloosRemittanceFragment> {
        abstract class Builder extends AndroidInjector.Builder<CancelMfloosRemittanceFragment> {}
    }
}

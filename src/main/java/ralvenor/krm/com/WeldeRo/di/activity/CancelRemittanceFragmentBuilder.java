/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a CancelRemittanceFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.CancelRemittanceFragment;

import dagger.android.AndroidInjector;

public abstract class CancelRemittanceFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<CancelRemittanceFragment> {
        abstract class Builder extends AndroidInjector.Builder<CancelRemittanceFragment> {}
    }
}

/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a RemittanceStatusFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragment;

import dagger.android.AndroidInjector;

public abstract class RemittanceStatusFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<RemittanceStatusFragment> {
        abstract class Builder extends AndroidInjector.Builder<RemittanceStatusFragment> {}
    }
}

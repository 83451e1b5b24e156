/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a SuccessFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;

import dagger.android.AndroidInjector;

public abstract class SuccessFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<SuccessFragment> {
        abstract class Builder extends AndroidInjector.Builder<SuccessFragment> {}
    }
}

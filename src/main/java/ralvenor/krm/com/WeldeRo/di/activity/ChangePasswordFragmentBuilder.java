/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a ChangePasswordFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ChangePasswordFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<ChangePasswordFragment> {
        abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {}
    }
}

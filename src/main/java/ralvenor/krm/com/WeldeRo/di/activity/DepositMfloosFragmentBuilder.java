/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a DepositMfloosFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragment;

import dagger.android.AndroidInjector;

public abstract class DepositMfloosFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<DepositMfloosFragment> {
        abstract class Builder extends AndroidInjector.Builder<DepositMfloosFragment> {}
    }
}

/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a TransferBetweenFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;

import dagger.android.AndroidInjector;

public abstract class TransferBetweenFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<TransferBetweenFragment> {
        abstract class Builder extends AndroidInjector.Builder<TransferBetweenFragment> {}
    }
}

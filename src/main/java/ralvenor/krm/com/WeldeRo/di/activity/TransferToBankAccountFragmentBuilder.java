/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a TransferToBankAccountFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;

import dagger.android.AndroidInjector;

public abstract class TransferToBankAccountFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<TransferToBankAccountFragment> {
        abstract class Builder extends AndroidInjector.Builder<TransferToBankAccountFragment> {}
    }
}

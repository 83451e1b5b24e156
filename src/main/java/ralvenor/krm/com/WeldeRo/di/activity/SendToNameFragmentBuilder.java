/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a SendToNameFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.SendToNameFragment;

import dagger.android.AndroidInjector;

public abstract class SendToNameFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<SendToNameFragment> {
        abstract class Builder extends AndroidInjector.Builder<SendToNameFragment> {}
    }
}

/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a SendToMomaizFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;

import dagger.android.AndroidInjector;

public abstract class SendToMomaizFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<SendToMomaizFragment> {
        abstract class Builder extends AndroidInjector.Builder<SendToMomaizFragment> {}
    }
}

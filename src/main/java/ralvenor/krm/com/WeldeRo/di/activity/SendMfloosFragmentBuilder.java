/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a SendMfloosFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragment;

import dagger.android.AndroidInjector;

public abstract class SendMfloosFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<SendMfloosFragment> {
        abstract class Builder extends AndroidInjector.Builder<SendMfloosFragment> {}
    }
}

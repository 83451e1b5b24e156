/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a ContactUsFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;

import dagger.android.AndroidInjector;

public abstract class ContactUsFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<ContactUsFragment> {
        abstract class Builder extends AndroidInjector.Builder<ContactUsFragment> {}
    }
}

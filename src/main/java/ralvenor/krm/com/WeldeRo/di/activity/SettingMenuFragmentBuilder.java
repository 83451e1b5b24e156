/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a SettingMenuFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;

import dagger.android.AndroidInjector;

public abstract class SettingMenuFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<SettingMenuFragment> {
        abstract class Builder extends AndroidInjector.Builder<SettingMenuFragment> {}
    }
}

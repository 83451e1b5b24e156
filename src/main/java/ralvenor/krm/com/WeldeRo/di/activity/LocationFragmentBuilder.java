/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a LocationFragment.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;

import dagger.android.AndroidInjector;

public abstract class LocationFragmentBuilder {

    public interface Subcomponent extends AndroidInjector<LocationFragment> {
        abstract class Builder extends AndroidInjector.Builder<LocationFragment> {}
    }
}

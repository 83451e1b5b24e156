/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a MainActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityBuilder {

    public interface Subcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}

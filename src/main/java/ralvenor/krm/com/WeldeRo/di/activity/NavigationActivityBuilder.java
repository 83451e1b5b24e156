/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a NavigationActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;

import dagger.android.AndroidInjector;

public abstract class NavigationActivityBuilder {

    public interface Subcomponent extends AndroidInjector<NavigationActivity> {
        abstract class Builder extends AndroidInjector.Builder<NavigationActivity> {
        }
    }
}

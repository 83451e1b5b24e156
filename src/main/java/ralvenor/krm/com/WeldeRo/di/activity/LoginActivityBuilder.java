/*
 * Declares the Dagger Android injector subcomponent, and its builder, that injects dependencies
 * into a LoginActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityBuilder {

    public interface Subcomponent extends AndroidInjector<LoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}

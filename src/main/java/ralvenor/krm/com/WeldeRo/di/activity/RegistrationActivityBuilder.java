/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a RegistrationActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.RegistrationActivity;

import dagger.android.AndroidInjector;

public abstract class RegistrationActivityBuilder {

    public interface Subcomponent extends AndroidInjector<RegistrationActivity> {
        abstract class Builder extends AndroidInjector.Builder<RegistrationActivity> {
        }
    }
}

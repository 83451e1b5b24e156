/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a ForgotPasswordActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ForgotPasswordActivityBuilder {

    public interface Subcomponent extends AndroidInjector<ForgotPasswordActivity> {
        abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> {
        }
    }
}

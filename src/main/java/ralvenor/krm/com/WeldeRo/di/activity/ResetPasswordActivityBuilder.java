/*
 * Declares the Dagger Android injector subcomponent, together with its builder, that injects
 * dependencies into a ResetPasswordActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ResetPasswordActivityBuilder {

    public interface Subcomponent extends AndroidInjector<ResetPasswordActivity> {
        abstract class Builder extends AndroidInjector.Builder<ResetPasswordActivity> {
        }
    }
}

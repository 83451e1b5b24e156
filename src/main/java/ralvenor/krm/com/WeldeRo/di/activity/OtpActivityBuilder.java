/*
 * Declares the Dagger Android injector subcomponent and builder that injects dependencies into an
 * OtpActivity.
 */
package ralvenor.krm.com.WeldeRo.di.activity;

import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;

import dagger.android.AndroidInjector;

public abstract class OtpActivityBuilder {

    public interface Subcomponent extends AndroidInjector<OtpActivity> {
        abstract class Builder extends AndroidInjector.Builder<OtpActivity> {
        }
    }
}

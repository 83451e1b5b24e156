/*
 * Top-level component contract: the Builder receives the Application, then build yields a
 * component that injects MfloosApplication.
 */
package ralvenor.krm.com.WeldeRo.di.component;

import ralvenor.krm.com.WeldeRo.MfloosApplication;

import android.app.Application;

public interface ApplicationComponent {
    void inject(MfloosApplication mfloosApplication);

    interface Builder {
        Builder application(Application application);
        ApplicationComponent build();
    }
}

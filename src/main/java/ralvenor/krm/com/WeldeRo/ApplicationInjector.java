package ralvenor.krm.com.WeldeRo;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected members of {@link MfloosApplication}.
 */
public final class ApplicationInjector {

    /**
     * @param instance app to be injected
     * @param injector activity injector to set
     */
    public static void setActivityInjector(MfloosApplication instance, DispatchingAndroidInjector<Activity> injector) {
        // Writes the package-private field directly, since the application exposes no setter of
        // its own.
        instance.activityInjector = injector;
    }

    /**
     * @param instance app that contains a fragment injector
     * @param injector fragment injector to set
     * @see #setActivityInjector(MfloosApplication, DispatchingAndroidInjector)
     */
    public static void setFragmentInjector(MfloosApplication instance, DispatchingAndroidInjector<Fragment> injector) {
        // Same direct field write as setActivityInjector, for the support fragment injector.
        instance.fragmentInjector = injector;
    }
}

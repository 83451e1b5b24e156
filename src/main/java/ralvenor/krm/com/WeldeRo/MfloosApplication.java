/*
 * Application subclass that sets up Dagger Android injection and app-wide locale handling.
 * onCreate builds the generated component and injects this instance, which fills the activity and
 * fragment injectors that activityInjector and supportFragmentInjector hand out.
 * attachBaseContext, getApplicationContext and onConfigurationChanged each pass through the
 * localization delegate, so the chosen locale applies to the app context.
 */
package ralvenor.krm.com.WeldeRo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import ralvenor.krm.com.WeldeRo.di.component.DaggerAppComponent;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MfloosApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * Set by the inject call in onCreate or by ApplicationInjector's setters; null until one of
     * them runs.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Localization delegate of this application to handle the locale change
     * of this application
     */
    LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate(this);

    public DispatchingAndroidInjector<Activity> getActivityInjector() {
        return activityInjector;
    }
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed on the raw base context before the delegate wraps it and before
        // super sees it.
        MultiDex.install(base);
        super.attachBaseContext(localizationDelegate.attachBaseContext(base));
    }

    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so any injector request before this line gets null.
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Notify the localization delegate that the configuration has changed, so it can update the locale

        localizationDelegate.onConfigurationChanged(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return getActivityInjector();
    }
}

package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for com.akexorcist:localization's application delegate (not served): applies the
 * language chosen in a LocalizationActivity to the application's contexts.
 */
public class LocalizationApplicationDelegate {
    private final Application application;

    public LocalizationApplicationDelegate(Application application) {
        this.application = application;
    }

    public Context attachBaseContext(Context base) {
        return LanguageSetting.apply(base);
    }

    public Context getApplicationContext(Context applicationContext) {
        return LanguageSetting.apply(applicationContext);
    }

    public void onConfigurationChanged(Context context) {
        LanguageSetting.apply(context);
    }
}

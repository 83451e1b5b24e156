package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for com.akexorcist:localization's application delegate (not served): applies the
 * language chosen in a LocalizationActivity to the application's contexts.
 */
public class LocalizationApplicationDelegate {
    private final Application application;

    public LocalizationApplicationDelegate(Application application) {
        this.application = application;
    }

    /** The newer generation (com.weldero.MyApplication) builds it without the application. */
    public LocalizationApplicationDelegate() {
        this(null);
    }

    /** The language used until one is chosen. */
    public void setDefaultLanguage(Context context, Locale locale) {
        if (!context.getSharedPreferences(LanguageSetting.PREFS, Context.MODE_PRIVATE).contains(LanguageSetting.KEY)) {
            LanguageSetting.setLanguage(context, locale.getLanguage());
        }
    }

    /** The resources of the context attachBaseContext localised. */
    public Resources getResources(Context context, Resources resources) {
        return resources;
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

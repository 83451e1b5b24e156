package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for part of com.akexorcist:localization (not served): keeps the chosen language in the
 * app's preferences and applies it to the default locale and to a context's resources.
 */
public final class LanguageSetting {
    static final String PREFS = "localization";
    static final String KEY = "language";

    private LanguageSetting() {
    }

    /** The chosen language, or the default locale's language when none was chosen. */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply();
    }

    /** Applies the chosen language, if any, and hands back the same context. */
    public static Context apply(Context context) {
        if (!context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(KEY)) {
            return context;
        }
        Locale locale = new Locale(getLanguage(context));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}

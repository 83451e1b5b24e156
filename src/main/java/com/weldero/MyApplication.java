package com.weldero;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import ralvenor.krm.com.WeldeRo.MfloosApplication;

import java.util.Locale;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import androidx.multidex.MultiDex;

public final class MyApplication extends MfloosApplication {

    private final LocalizationApplicationDelegate localeHelper = new LocalizationApplicationDelegate();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeHelper.onConfigurationChanged(this);
    }

    /**
     * MultiDex.install and setDefaultLanguage both run on base first. Then the superclass receives
     * whatever attachBaseContext returns for base, not base itself.
     */
    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(base);
        localeHelper.setDefaultLanguage(base, Locale.ENGLISH);
        super.attachBaseContext(localeHelper.attachBaseContext(base));

    }
    @Override
    public Context getApplicationContext() {
        // Every caller of getApplicationContext gets the context after the delegate has
        // processed it, never the raw one.
        return localeHelper.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        // This passes getBaseContext, which is the context chosen in attachBaseContext, together
        // with the superclass resources.
        return localeHelper.getResources(getBaseContext(), super.getResources());
    }
}

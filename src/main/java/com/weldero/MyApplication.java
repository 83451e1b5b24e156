package com.weldero;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.BaseApplication;

import java.util.Locale;

import o1.d_2;

import r0.a_2;

public final class MyApplication extends BaseApplication {

    private final d_2 localeHelper = new d_2();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeHelper.d(this);
    }

    /**
     * a_2.l and localeHelper.e both run on base first. Then the superclass receives whatever
     * localeHelper.a returns for base, not base itself.
     */
    @Override
    protected void attachBaseContext(Context base) {
        a_2.l(base);
        localeHelper.e(base, Locale.ENGLISH);
        super.attachBaseContext(localeHelper.a(base));

    }
    @Override
    public Context getApplicationContext() {
        // Every caller of getApplicationContext gets the context after localeHelper.b has
        // processed it, never the raw one.
        return localeHelper.b(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        // This passes getBaseContext, which is the context chosen in attachBaseContext, together
        // with the superclass resources.
        return localeHelper.c(getBaseContext(), super.getResources());
    }
}

package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;

/**
 * Stand-in for com.akexorcist:localization's activity (not served): a support AppCompatActivity
 * shown in the chosen language; setLanguage switches the locale and recreates the screen, and a
 * screen resumed after a switch elsewhere recreates itself too.
 */
public abstract class LocalizationActivity extends AppCompatActivity {
    private String language;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.apply(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        language = LanguageSetting.getLanguage(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!language.equals(LanguageSetting.getLanguage(this))) {
            recreate();
        }
    }

    public void setLanguage(String language) {
        if (!language.equals(LanguageSetting.getLanguage(this))) {
            LanguageSetting.setLanguage(this, language);
            LanguageSetting.apply(getApplication());
            recreate();
        }
    }
}

/*
 * Supplies application-wide bindings: the Application as Context, default implementations behind
 * the Config, PreferencesHelper and DataStore interfaces, a fixed name string and a configured
 * Gson.
 */
package ralvenor.krm.com.WeldeRo.di.factory;

import ralvenor.krm.com.WeldeRo.data.Config;
import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.DefaultConfig;
import ralvenor.krm.com.WeldeRo.data.DefaultDataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.data.prefs.SharedPreferencesHelper;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppModule {

    /**
     * Hands out the Application itself, so this Context lives as long as the process and holds no
     * activity.
     */
    Context provideContext(Application application) {
        return application;
    }


    /**
     * Binds Config to the DefaultConfig instance passed in.
     */
    Config provideDataManager(DefaultConfig defaultConfig) {
        return defaultConfig;
    }

    PreferencesHelper providePreferencesHelper(SharedPreferencesHelper sharedPreferencesHelper) {
        return sharedPreferencesHelper;
    }

    /**
     * Returns the same constant string on every call.
     */
    String providePreferenceName() {
        return "mindorks_pref";
    }

    Gson provideGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * Binds DataStore to the DefaultDataStore instance passed in.
     */
    DataStore provideApiHelper(DefaultDataStore defaultDataStore) {
        return defaultDataStore;
    }

}

/*
 * Data store that only keeps the context, preferences helper, config and Gson passed to its
 * constructor. DataStore and Config declare no methods, so it does nothing beyond holding them.
 */
package ralvenor.krm.com.WeldeRo.data;

import android.content.Context;

import com.google.gson.Gson;

import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;

public class DefaultDataStore implements DataStore {


    private final Context context;
    private final PreferencesHelper cache;
    private final Config config;
    private final Gson gson;

    public DefaultDataStore(Context context,
                            PreferencesHelper preferencesHelper,
                            Config config,
                            Gson gson) {
        this.context = context;
        this.cache = preferencesHelper;
        this.config = config;
        this.gson = gson;
    }

}

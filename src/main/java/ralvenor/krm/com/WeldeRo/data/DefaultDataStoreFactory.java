/*
 * Dagger-style factory for DefaultDataStore, built from four providers. The constructor and create
 * only store the providers, and nothing is resolved until get. get asks each provider for a value
 * and passes the results to a new DefaultDataStore in this order: context, preferences helper,
 * config, Gson. No store is cached, so each get call returns a new instance.
 */
package ralvenor.krm.com.WeldeRo.data;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import dagger.internal.Factory;

public final class DefaultDataStoreFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesHelper> cacheProvider;
    private final Provider<Config> configProvider;
    private final Provider<Gson> gsonProvider;

    public DefaultDataStoreFactory(Provider<Context> contextProvider,
                                   Provider<PreferencesHelper> cacheProvider,
                                   Provider<Config> configProvider,
                                   Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Unlike ConfigModule.create, this builds a new factory on every call.
     */
    public static DefaultDataStoreFactory create(Provider<Context> contextProvider,
                                                                          Provider<PreferencesHelper> cacheProvider,
                                                                          Provider<Config> configProvider,
                                                                          Provider<Gson> gsonProvider) {
        return new DefaultDataStoreFactory(contextProvider,
                cacheProvider,
                configProvider,
                gsonProvider);
    }

    // Creates a new DefaultDataStore from the provided dependencies.
    @Override
    public DefaultDataStore get() {
        // Providers are read at call time, so each get sees whatever they return at that moment.
        return new DefaultDataStore(contextProvider.get(),
                cacheProvider.get(),
                configProvider.get(),
                        gsonProvider.get());
    }
}

/*
 * Shared singleton factory whose get returns a new DefaultConfig on every call through
 * provideConfig, caching nothing.
 */
package ralvenor.krm.com.WeldeRo.data;

import dagger.internal.Factory;

public final class ConfigModule implements Factory {

    private static final ConfigModule INSTANCE = new ConfigModule();

    public static ConfigModule create() {
        return INSTANCE;
    }

    // Creates a new config on every call
    public DefaultConfig provideConfig() {
        return new DefaultConfig();
    }

    @Override
    public Object get() {
        return provideConfig();
    }
}

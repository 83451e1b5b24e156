package config;

/** The build's settings: this build is the production one, not the bank's test (UAT) one. */
public final class AppConfig {

    public static final Boolean UAT_MODE = Boolean.FALSE;

    private AppConfig() {
    }
}

/*
 * Declares the settings contract: a language code, an agent-mode flag, and free strings stored
 * under caller-chosen keys.
 */
package ralvenor.krm.com.WeldeRo.data.prefs;

public interface PreferencesHelper {

    void setLanguage(String lang);
    void setString(String value,String key);
    void setAgentMode(boolean isAgentMode);

    boolean isAgentMode();
    String getLanguage();
    String getString(String key);
}

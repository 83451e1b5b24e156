/*
 * Implements PreferencesHelper over one private Android SharedPreferences file named at
 * construction. Every setter opens an editor and calls apply(), which updates memory at once and
 * writes to disk in the background. Every getter reads with a fixed default, so no setter has to
 * run first.
 */
package ralvenor.krm.com.WeldeRo.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper implements PreferencesHelper {

    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context, String preferenceFileName) {
        preferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);

    }

    @Override
    public void setLanguage(String lang) {
        // Stored under the same file as setString keys, so setString(x, "language") overwrites
        // this value.
        preferences.edit().putString("language", lang).apply();
    }

    @Override
    public void setString(String val, String key) {
        // The parameters are value first, then key, the reverse of putString; swapping them at a
        // call site stores under the wrong key.
        preferences.edit().putString(key,val).apply();
    }

    @Override
    public void setAgentMode(boolean isAgentMode) {
        preferences.edit().putBoolean("isAgentMode", isAgentMode).apply();
    }

    @Override
    public boolean isAgentMode() {
        // Yields false until setAgentMode has stored a value.
        return preferences.getBoolean("isAgentMode",false);
    }

    @Override
    public String getString(String key) {
        // Returns null for any key never written, so callers must check before use.
        return preferences.getString(key,null);
    }

    @Override
    public String getLanguage() {
        // Falls back to "en" when no language has been stored.
        return preferences.getString("language", "en");
    }
}

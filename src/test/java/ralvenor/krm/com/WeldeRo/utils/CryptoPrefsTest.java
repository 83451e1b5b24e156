/*
 * Checks CryptoPrefs through separate instances that share one preferences file and key. A value
 * put by one instance is read back by another, and the raw file shows neither the plain key nor
 * the plain value. After a null put, a later get returns the empty string.
 */
package ralvenor.krm.com.WeldeRo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fingerprint login keeps the user's credentials through CryptoPrefs. */
@RunWith(RobolectricTestRunner.class)
public class CryptoPrefsTest {

    @Test
    public void credentialsAreStoredEncryptedAndReadBackByAnotherInstance() {
        Context context = RuntimeEnvironment.getApplication();
        new CryptoPrefs(context, "cred", "secret", true).put("password", "Pa55word");

        assertEquals("Pa55word", new CryptoPrefs(context, "cred", "secret", true).get("password"));
        String stored = context.getSharedPreferences("cred", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored.contains("Pa55word") || stored.contains("password"));

        new CryptoPrefs(context, "cred", "secret", true).put("password", null);
        // After the null put, get returns the empty string rather than null.
        assertEquals("", new CryptoPrefs(context, "cred", "secret", true).get("password"));
    }
}

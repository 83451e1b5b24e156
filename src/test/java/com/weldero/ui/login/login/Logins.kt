package com.weldero.ui.login.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.biometric.BiometricPrompt
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.bank.TestBank

/** The newer login screen as a user drives it, for the tests of the screens after it (the bank stand-in runs). */
object Logins {

    /** A LoginActivity started as the launcher's login would be; starts that nobody took are dropped. */
    fun screen(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        while (shadowOf(app).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** Types the user code and password, with "Remember me" as given, and taps login. */
    fun login(user: String, password: String, remember: Boolean = false): LoginActivity = screen().apply {
        binding.userNameInput.setText(user)
        binding.passwordInput.setText(password)
        binding.rememberCheckBox.isChecked = remember
        binding.loginButton.performClick()
    }

    /** A fingerprint the biometric prompt accepted. */
    fun fingerprintOk(activity: LoginActivity) = activity.onAuthenticationSucceeded(
        BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            as BiometricPrompt.AuthenticationResult)

    /** The screen the activity opened; Robolectric's copy of each start among the starts for a result is dropped. */
    fun Activity.started(): Intent {
        TestBank.await { shadowOf(this).peekNextStartedActivity() != null }
        while (shadowOf(this).nextStartedActivityForResult != null) Unit
        return shadowOf(this).nextStartedActivity
    }
}

/*
 * Drives the login screens end to end in Robolectric against a local bank server that each test
 * starts before it runs and stops after it ends. Tests type into the screens through the Logins
 * helpers and wait with TestBank.await for answers that arrive asynchronously. Each step reads the
 * next screen from the intent the activity started, and dialogText reads and closes dialogs one at
 * a time. Server-side state carries across the steps of a test: a device bound by OTP or
 * bindDevice, the last OTP issued and a password reset all change what the next login does.
 */
package com.weldero.ui.login.login

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.WeldeRo.R
import com.google.gson.JsonParser
import com.weldero.di.Injector
import com.weldero.ui.login.login.Logins.fingerprintOk
import com.weldero.ui.login.login.Logins.login
import com.weldero.ui.login.login.Logins.started
import com.weldero.ui.dashboard.DashboardActivity
import com.weldero.ui.forgetpassword.ForgotPasswordActivity
import com.weldero.ui.otp.OtpActivity
import com.weldero.utils.NavigationActivity
import device.DeviceIdentity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.bank.BankServer
import stubs.bank.TestBank
import java.io.File
import java.nio.file.Path

/** Login, OTP and forgot password of the newer generation against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    private lateinit var bank: BankServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        bank = TestBank.start()
    }

    @After
    fun stop() = bank.stop()

    /**
     * setup() creates, starts and resumes the activity. By default the intent only names the
     * activity class, while otp passes the intent a login started so that its extras reach the
     * screen.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The message of the alert now showing, which is then closed. */
    private fun dialogText(): String {
        // Waits until the newest dialog is a showing AlertDialog. Because the dialog is dismissed
        // after it is read, the next call waits for a new one instead of rereading this message.
        TestBank.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
    }

    private fun otp(intent: Intent, code: String): OtpActivity = open(OtpActivity::class.java, intent).apply {
        findViewById<EditText>(R.id.otpInput)!!.setText(code)
        findViewById<View>(R.id.submitButton)!!.performClick()
    }

    @Test
    fun slidersWrongPasswordNewDeviceThroughOtpThenPasswordAndFingerprintLogins() {
        val first = login("100200", "Wrong@111")
        // The slider's first child is a ViewPager; the test waits until its adapter holds two
        // pages before checking the failed login.
        TestBank.await { (first.binding.sliderView.getChildAt(0) as ViewPager).adapter?.count == 2 }
        assertEquals("Wrong user code or password", dialogText())
        // A fingerprint accepted before any remembered login does not log in; the screen answers
        // with the fingerprintregsiter message instead.
        fingerprintOk(first)
        assertEquals(app.getString(R.string.fingerprintregsiter), dialogText())

        // The right password on a device the server has not bound leads to the OTP screen, with
        // the OTP target and the user code passed as extras.
        val toOtp = login("100200", "Pass@1234").started()
        assertEquals(OtpActivity::class.java.name, toOtp.component!!.className)
        assertEquals("OTP_UPDATE_DEVICE", toOtp.getStringExtra("OTP_TARGET"))
        assertEquals("100200", toOtp.getStringExtra("LOGIN_USERNAME"))
        // A wrong code shows a toast and starts nothing; the same intent is then reused with the
        // code the server last issued for this user.
        val wrong = otp(toOtp, "000000")
        TestBank.await { ShadowToast.getLatestToast() != null }
        assertNull(shadowOf(wrong).nextStartedActivity)
        val right = otp(toOtp, bank.lastOtp("100200"))
        assertEquals(DashboardActivity::class.java.name, right.started().component!!.className)
        // After the OTP the session is stored: user id 100200, account id 100200, account number
        // 1001001 and the logged-in flag.
        val kept = Injector.of(app).preferences
        assertEquals(listOf("100200", "100200", "1001001", true), listOf(kept.userId, kept.userAccount.id,
            kept.userAccount.accountNumber, kept.isLoggedIn))

        // Fingerprint login stays off until a login with Remember me checked succeeds. After that,
        // a fresh screen accepts a fingerprint alone and reaches the dashboard.
        assertFalse(kept.isFingerprintEnabled)
        assertEquals(DashboardActivity::class.java.name, login("100200", "Pass@1234", true).started().component!!.className)
        assertTrue(kept.isFingerprintEnabled)
        val byFinger = Logins.screen()
        fingerprintOk(byFinger)
        assertEquals(DashboardActivity::class.java.name, byFinger.started().component!!.className)

        // another phone of the same model is a new device
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "another phone")
        // The device id now differs from the one bound by the OTP, so the same user and password
        // lead back to the OTP screen.
        assertEquals(OtpActivity::class.java.name, login("100200", "Pass@1234").started().component!!.className)
    }

    @Test
    fun mustChangePasswordAndFastHasebLogin() {
        // User 100300 holds a temporary password, so login opens the navigation host on the
        // change-password fragment and passes the typed password on as LOGIN_PASSWORD.
        val change = login("100300", "Temp@5678").started()
        assertEquals(NavigationActivity::class.java.name, change.component!!.className)
        assertTrue(change.getStringExtra("menuItem")!!.contains("ChangePasswordFragment"))
        assertEquals("Temp@5678", change.getStringExtra("LOGIN_PASSWORD"))

        // the user of the last login may log in fast to Haseb: by user code and password, then, once
        // a login was remembered, by fingerprint
        bank.bindDevice("100200", DeviceIdentity.uniqueId(app))
        // Binding the device first lets this login go straight through, which makes 100200 the
        // user of the last login.
        login("100200", "Pass@1234").started()
        val screen = Logins.screen()
        screen.binding.fingerprintButton.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        val edits = mutableListOf<EditText>()
        // Walks the dialog's view tree depth first, so the edit texts are collected in layout
        // order: the first takes the user code and the second the password.
        fun collect(v: View) { if (v is EditText) edits += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(confirm.window!!.decorView)
        edits[0].setText("100200")
        edits[1].setText("Pass@1234")
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A fast Haseb login opens the navigation host on HasebFragment with isDirectCall set to
        // true.
        fun assertHaseb(haseb: Intent) {
            assertEquals(NavigationActivity::class.java.name, haseb.component!!.className)
            assertTrue(haseb.getStringExtra("menuItem")!!.contains("HasebFragment"))
            assertTrue(haseb.getBooleanExtra("isDirectCall", false))
        }
        assertHaseb(screen.started())
        // Logging in with Remember me checked enables fingerprint login, so after the button is
        // tapped an accepted fingerprint opens Haseb without the user code and password being
        // typed again.
        login("100200", "Pass@1234", true).started()
        val byFinger = Logins.screen()
        byFinger.binding.fingerprintButton.performClick()
        fingerprintOk(byFinger)
        assertHaseb(byFinger.started())
    }

    @Test
    fun forgotPasswordFormErrorThenResetThroughOtp() {
        val form = open(ForgotPasswordActivity::class.java)
        // Four digits are too short for a phone number: the field's error shows
        // msg_phone_len_wrong and no screen starts.
        form.binding.phoneInput.setText("7771")
        form.binding.submitButton.performClick()
        assertEquals(app.getString(R.string.msg_phone_len_wrong), form.binding.phoneError.error)
        assertNull(shadowOf(form).nextStartedActivity)

        form.binding.userNameInput.setText("100200")
        form.binding.phoneInput.setText("777123456")
        form.binding.accountInput.setText("1001001")
        form.binding.passwordInput.setText("New@9876")
        form.binding.confirmPasswordInput.setText("New@9876")
        form.binding.submitButton.performClick()
        // A complete form opens the OTP screen for a password reset. The request travels as JSON
        // in OTP_REQUEST, and the test checks its userName.
        val toOtp = form.started()
        assertEquals("OTP_RESET_PASS", toOtp.getStringExtra("OTP_TARGET"))
        assertEquals("100200", JsonParser.parseString(toOtp.getStringExtra("OTP_REQUEST")).asJsonObject["userName"].asString)
        // The right code returns to LoginActivity. Once the device is bound, the new password
        // alone reaches the dashboard, which shows that the server accepted the reset.
        assertEquals(LoginActivity::class.java.name, otp(toOtp, bank.lastOtp("100200")).started().component!!.className)
        bank.bindDevice("100200", DeviceIdentity.uniqueId(app))
        assertEquals(DashboardActivity::class.java.name, login("100200", "New@9876").started().component!!.className)
    }

    @Test
    fun updateRequiredDialogOpensThePlayStore() {
        // The default server is stopped and replaced by one that serves a copy of its data file
        // with appSettings.android.updateRequired set to true.
        bank.stop()
        val data = JsonParser.parseString(File(BankServer.DEFAULT_DATA).readText()).asJsonObject
        data["appSettings"].asJsonObject["android"].asJsonObject.addProperty("updateRequired", true)
        val file = File.createTempFile("bank", ".json").apply { writeText(data.toString()); deleteOnExit() }
        bank = BankServer(Path.of(file.path)).also { it.start(0) }
        // These properties point the app at the replacement server's address and public key before
        // any screen contacts it.
        System.setProperty("weldero.server", bank.baseUrl())
        System.setProperty("weldero.serverKey", bank.publicKey())

        val screen = Logins.screen()
        // The login screen shows the update dialog by itself at start. Its positive button starts
        // an intent whose data is the market details URI of the app's package.
        assertTrue(dialogText().startsWith("A new version of the app is out"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("market://details?id=com.WeldeRo", screen.started().data.toString())
    }

    @Test
    fun infoDialogThenNotificationsOffGateLeadsToSettingsWithoutLogin() {
        val screen = Logins.screen()
        screen.binding.infoButton.performClick()
        assertEquals(app.getString(R.string.login_info_text), dialogText())

        // Notifications are switched off even though Logins.screen granted the notification
        // permission, so the login tap meets a gate dialog instead of sending a request.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val states = mutableListOf<LoginViewModel.UiState>()
        LoginActivity.getViewModelOf(screen).state.observeForever { states += it }
        // observeForever delivers the current state as soon as it is registered; clearing the list
        // here keeps only the states that follow the tap.
        states.clear()
        screen.binding.userNameInput.setText("100200")
        screen.binding.passwordInput.setText("Pass@1234")
        screen.binding.loginButton.performClick()
        val gate = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.notifications_error), gate.findViewById<TextView>(android.R.id.message)!!.text.toString())
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val settings = screen.started()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // No loading state means the login request never began.
        assertFalse(LoginViewModel.UiState.IsLoading(true) in states)
    }
}

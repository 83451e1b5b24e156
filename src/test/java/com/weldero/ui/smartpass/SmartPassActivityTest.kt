/*
 * Sets and then turns off a PIN pass on SmartPassActivity after user 100200 logs in on a bound
 * device. It checks the screen's validation first, then what the preferences and the database hold
 * once the server answers.
 */
package com.weldero.ui.smartpass

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.WeldeRo.R
import com.weldero.core.utility.SecurityUtils
import com.weldero.di.Injector
import com.weldero.data.local.database.AppDatabase
import com.weldero.ui.login.login.Logins
import com.weldero.ui.login.login.Logins.started
import device.DeviceIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.bank.TestBank

/** The PIN pass is checked on the screen, set and turned off with the bank's answers. */
@RunWith(RobolectricTestRunner::class)
class SmartPassActivityTest {

    private val server = TestBank.start()
    private val injector get() = Injector.of(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aShortPinIsRejectedThenAPinIsSetAndTurnedOff() {
        server.bindDevice("100200", DeviceIdentity.uniqueId(RuntimeEnvironment.getApplication()))
        Logins.login("100200", "Pass@1234").started()
        val controller = Robolectric.buildActivity(SmartPassActivity::class.java).setup()
        val binding = controller.get().binding
        fun submit(pin: String, confirm: String) {
            binding.pinEditText.setText(pin)
            binding.confirmPinEditText.setText(confirm)
            binding.submitButton.performClick()
        }
        // Rereads the stored response on each call, so the waits below see updates.
        val stored = { injector.preferences.resetPasswordResponse() }

        // A two-digit PIN fails the length check and mismatched entries fail the match check.
        // Neither reaches the server, so pinStatus stays null.
        submit("12", "12")
        assertEquals(controller.get().getString(R.string.pinpass_length), binding.pinInputLayout.error)
        submit("1234", "1243")
        assertEquals(controller.get().getString(R.string.pinpass_not_match), binding.confirmPinInputLayout.error)
        assertNull(stored().pinStatus)

        submit("1234", "1234")
        TestBank.await { stored().pinStatus == "1" }
        // The PIN is stored in the form SecurityUtils.encrypt produces, and this assertion needs
        // encrypt to give the same output for the same input.
        assertEquals(SecurityUtils.encrypt("1234"), stored().pinPass)
        assertEquals(true, injector.preferences.isPinPassEnabled)
        // The login response in the database gets the new status too; the query runs on the IO
        // dispatcher, off the main thread.
        TestBank.await { runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).activityModelDao().getLoginResponse()
        }?.pinStatus == "1" }

        // Once confirmed, the hint button turns the pass off: the status becomes "0", no PIN is
        // stored and the enabled flag is cleared.
        binding.hintButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBank.await { stored().pinStatus == "0" }
        assertNull(stored().pinPass)
        assertEquals(false, injector.preferences.isPinPassEnabled)
    }
}

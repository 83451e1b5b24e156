/*
 * Tests the notifications list and the push service against the app's stored notifications, after
 * user 100200 has logged in on a bound device. The list test saves messages for two users, then
 * opens the screen and checks filtering, order, marking as read and a confirmed delete, all read
 * back through notificationUseCase. The push test gives the service a message and a token and
 * checks what it stores, shows and broadcasts. It then logs in as another user to check that the
 * list follows the current login.
 */
package com.weldero.ui.notification

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.WeldeRo.R
import com.google.firebase.messaging.RemoteMessage
import com.weldero.core.model.other.Notification
import com.weldero.core.utility.DeviceUtils
import com.weldero.di.Injector
import com.weldero.ui.login.login.Logins
import com.weldero.ui.login.login.Logins.started
import device.DeviceIdentity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.bank.BankServer
import stubs.bank.TestBank

/** The notifications screen and the push service, on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val injector = Injector.of(app)
    private lateinit var bank: BankServer
    /**
     * Blocks until the use case returns every stored notification of the given user, so the
     * assertions see the current rows.
     */
    private fun stored(user: String) = runBlocking { injector.notificationUseCase.getAll(user) }

    @Before
    fun start() {
        bank = TestBank.start()
        bank.bindDevice("100200", DeviceIdentity.uniqueId(app))
        // This login makes 100200 the signed-in user, whose notifications the screen and the push
        // service store and read.
        Logins.login("100200", "Pass@1234").started()
    }

    @After
    fun stop() = bank.stop()

    @Test
    fun theUsersNotificationsAreListedNewestFirstMarkedReadAndOneIsDeletedAfterConfirming() {
        runBlocking {
            for ((text, user) in listOf("first" to "100200", "second" to "100200", "other's" to "100300")) {
                // Each message is saved with isRead "0"; two belong to 100200 and one belongs to
                // 100300.
                injector.notificationUseCase.save(Notification(text, text, "0", user))
            }
        }
        val list = Robolectric.buildActivity(NotificationActivity::class.java).setup().get().binding.recyclerView
        // Opening the screen lists only the signed-in user's two messages and marks both as read;
        // the wait covers both conditions because neither is done synchronously.
        TestBank.await { list.adapter!!.itemCount == 2 && stored("100200").all { it.isRead == "1" } }
        // A RecyclerView binds no rows until it is measured and laid out, so without these calls
        // the view holder lookup below would find nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The newest message comes first: "second", saved after "first", sits at position 0.
        assertEquals("second", row.findViewById<TextView>(R.id.notificationMessage)!!.text.toString())

        row.findViewById<View>(R.id.deleteButton)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBank.await { list.adapter!!.itemCount == 1 }
        // Deleting after the confirmation removes only that row; the other user's message stays
        // stored and unread.
        assertEquals(listOf("first"), stored("100200").map { it.message })
        assertEquals("0", stored("100300").single().isRead)
    }

    @Test
    fun aPushMessageIsStoredForTheSignedInUserShownAndBroadcastWithItsTypeAndANewTokenIsKept() {
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent }
        }, IntentFilter("notification"))
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Your transfer arrived")
            putString("Type", "WARNING")
        })

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The message is handled for the signed-in user: it is stored unread, shown as a single
        // system notification whose tap opens NotificationActivity, and broadcast locally with its
        // text and Type.
        service.onMessageReceived(message)
        // The new token replaces the one DeviceUtils returns.
        service.onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", DeviceUtils.getDeviceToken(app))

        assertEquals(listOf("Your transfer arrived" to "0"), stored("100200").map { it.message to it.isRead })
        val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your transfer arrived", shadowOf(shown).contentText)
        assertEquals(NotificationActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        // LocalBroadcastManager delivers through the main looper, so the receiver sees the intent
        // only after the looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Your transfer arrived" to "WARNING", received.single().let { it.getStringExtra("message") to it.getStringExtra("type") })

        // another user who logs in next sees only their own messages
        runBlocking { injector.notificationUseCase.save(Notification("Mona's", "Mona's", "0", "100300")) }
        Logins.login("100300", "Temp@5678").started()
        val list = Robolectric.buildActivity(NotificationActivity::class.java).setup().get().binding.recyclerView
        // Only the message saved for 100300 appears; the push message stored for 100200 is not
        // listed.
        TestBank.await { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Mona's", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.notificationMessage)!!.text.toString())
    }
}

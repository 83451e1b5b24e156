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
import com.weldero.domain.model.UserAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.bank.TestBank

/** N13 notifications screen and N15 push service, on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val injector = Injector.of(app)
    private fun stored(user: String) = runBlocking { injector.notificationUseCase.getAll(user) }

    @Test
    fun theUsersNotificationsAreListedNewestFirstMarkedReadAndOneIsDeletedAfterConfirming() {
        injector.preferences.userAccount = UserAccount(id = "71")
        runBlocking {
            for ((text, user) in listOf("first" to "71", "second" to "71", "other's" to "81")) {
                injector.notificationUseCase.save(Notification(text, text, "0", user))
            }
        }
        val list = Robolectric.buildActivity(NotificationActivity::class.java).setup().get().binding.recyclerView
        TestBank.await { list.adapter!!.itemCount == 2 && stored("71").all { it.isRead == "1" } }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("second", row.findViewById<TextView>(R.id.notificationMessage)!!.text.toString())

        row.findViewById<View>(R.id.deleteButton)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBank.await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("first"), stored("71").map { it.message })
        assertEquals("0", stored("81").single().isRead)
    }

    @Test
    fun aPushMessageIsStoredForTheSignedInUserShownAndBroadcastWithItsTypeAndANewTokenIsKept() {
        injector.preferences.userAccount = UserAccount(id = "91")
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
        service.onMessageReceived(message)
        service.onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", DeviceUtils.getDeviceToken(app))

        assertEquals(listOf("Your transfer arrived" to "0"), stored("91").map { it.message to it.isRead })
        val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your transfer arrived", shadowOf(shown).contentText)
        assertEquals(NotificationActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Your transfer arrived" to "WARNING", received.single().let { it.getStringExtra("message") to it.getStringExtra("type") })
    }
}

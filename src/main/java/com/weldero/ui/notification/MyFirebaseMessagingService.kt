/*
 * Receives Firebase Cloud Messaging pushes and, when a message carries a notification payload,
 * shows a system notification, saves the text for the signed-in user through NotificationUseCase,
 * and broadcasts it locally with a type read from the data field "Type". Messages with only a data
 * payload are ignored. Dependencies are injected in onCreate, so they are set before any message
 * callback. Refreshed tokens are passed to DeviceUtils.
 */
package com.weldero.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.WeldeRo.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldero.core.utility.DeviceUtils
import com.weldero.di.Injector
import dagger.hilt.android.AndroidEntryPoint
import com.weldero.data.local.PreferencesHelper
import javax.inject.Inject
import com.weldero.utils.PendingIntentHelper
import kotlinx.coroutines.runBlocking
import com.weldero.domain.usecase.NotificationUseCase
import com.weldero.core.model.other.Notification as NotificationModel

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val senderId = "YOUR_SENDER_ID"
    @Inject
    lateinit var useCase: NotificationUseCase
    @Inject
    lateinit var preferencesHelpers: PreferencesHelper

    override fun onCreate() {
        super.onCreate()
        Injector.of(this).inject(this)
    }

    /**
     * Sends an in-process broadcast with the action "notification", carrying the text and the
     * MessageType as its enum name.
     */
    private fun broadcastMessage(message: String, messageType: MessageType) {
        val intent = Intent("notification")
        intent.putExtra("message", message)
        intent.putExtra("type", messageType.name)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun showNotification(message: String) {

        val intent = Intent(this, NotificationActivity::class.java)
        // A tap opens NotificationActivity, and CLEAR_TOP clears the activities above an existing
        // instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntentHelper.pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT)
        )

        val channelId = "Kuraimi Jawal"

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel whose id already exists does not reset its importance or sound,
            // so this can run on every message.
            notificationManager.createNotificationChannel(channel)
        }

        // Every message uses the fixed id 0, so each new notification replaces the previous one
        // instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle FCM messages here.
        // Check if message contains a notification payload.

        remoteMessage.notification?.let {
            val message = it.body
            showNotification(message!!)

            // runBlocking makes the save finish on this callback's thread before the broadcast is
            // sent.
            runBlocking {
                // Stores the text, the receive time in milliseconds as a string, "0", and the id
                // of the stored user account.
                val model = NotificationModel(
                    message,
                    System.currentTimeMillis().toString(),
                    "0",
                    preferencesHelpers.userAccount.id.toString()
                )
                useCase.save(model)
            }

            // A missing or unrecognised Type, including null, falls back to SUCCESS; for example,
            // "INFO" gives SUCCESS.
            val messageType = when(remoteMessage.data["Type"]) {
                "WARNING" -> MessageType.WARNING
                "ERROR" -> MessageType.ERROR
                else -> MessageType.SUCCESS
            }

            broadcastMessage(message, messageType)
        }
    }

    override fun onNewToken(mToken: String) {
        super.onNewToken(mToken)
        // Hands each refreshed registration token to DeviceUtils together with this service as
        // context.
        DeviceUtils.updateToken(mToken, this)
    }
}

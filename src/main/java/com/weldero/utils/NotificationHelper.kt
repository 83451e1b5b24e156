/*
 * Posts a reminder notification on the "reminders" channel; the notification closes when tapped.
 */
package com.weldero.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.WeldeRo.R

/** Shows a reminder as a system notification, each reminder under its own id. */
object NotificationHelper {

    private const val CHANNEL_ID = "reminders"

    @JvmStatic
    fun show(title: String, body: String, context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android O on. Creating a channel that already exists leaves it
        // unchanged, so this runs on every call without altering the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.reminders), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .build()
        // The id comes from the title and body, so a reminder with the same texts replaces the
        // earlier one instead of adding a second.
        manager.notify((title + body).hashCode(), notification)
    }
}

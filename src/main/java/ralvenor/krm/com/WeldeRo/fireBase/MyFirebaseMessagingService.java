/*
 * Handles incoming push messages. A notification body is shown as a system notification, saved to
 * the local notification database and then rebroadcast inside the app. Data payloads are only
 * logged. New registration tokens are stored through AppUtils.saveId.
 */
package ralvenor.krm.com.WeldeRo.fireBase;

import ralvenor.krm.com.WeldeRo.data.NotificationDatabase;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.NotificationActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.WeldeRo.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * One instance is shared by every received message; onMessageReceived opens and closes it
     * around each single insert.
     */
    NotificationDatabase helper = new NotificationDatabase(this);

    private void showNotification(String messageBody) {
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_ONE_SHOT, the tap intent can be sent only once, and
        // CLEAR_TOP clears activities above an existing NotificationActivity instead of stacking
        // another copy.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "Sample Wallet")
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification is shown only if its channel exists, so this channel id
        // must match the id given to the builder above; creating a channel that already exists has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Sample Wallet", "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());

    }

    private void broadcastNotification(String messageBody) {
        // Receivers must register for the action "notification" and read the body from the
        // "message" extra.
        Intent intent = new Intent("notification");
        intent.putExtra("message", messageBody);
        LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(intent);
    }



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FCM_SENDER_ID", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FCM_SENDER_ID", "Message data payload: " + remoteMessage.getData());


        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FCM_SENDER_ID", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // A message without a notification part is never shown, stored or broadcast; only its
            // data is logged above.
            showNotification(remoteMessage.getNotification().getBody());
            helper.open();
            helper.insertNotification(remoteMessage.getNotification().getBody());
            helper.close();
            broadcastNotification(remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token value goes to AppUtils, and the log line records only that a token arrived,
        // not the token itself.
        AppUtils.saveId(token, this);
        Log.e("TOKEN", "New token received");
    }
}

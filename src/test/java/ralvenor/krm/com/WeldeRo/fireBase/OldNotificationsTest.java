/*
 * Drives the old notification flows in Robolectric. Pushes are fed straight into
 * MyFirebaseMessagingService, and the NotificationActivity list reads from NotificationDatabase.
 * The token callback, OnClearFromRecentService's sign-out on task removal, and "smsResponse"
 * broadcasts that open dialogs are covered too. The sign-in state is only the "isLogin" flag in
 * the "MyPref" preferences, which signIn sets before a screen that reads it is built. Pushes,
 * deletions and broadcasts each idle the main looper afterwards, so work posted to the main thread
 * is done before the assertions look.
 */
package ralvenor.krm.com.WeldeRo.fireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.WeldeRo.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import ralvenor.krm.com.WeldeRo.MfloosApplication;
import ralvenor.krm.com.WeldeRo.data.NotificationDatabase;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NotificationActivity;

/** Old generation: notification screen, push and token services, task removal, SMS replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MfloosApplication.class)
public class OldNotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void signIn(boolean in) {
        // commit writes the flag synchronously; NotificationActivity reads it when built and
        // either shows the list or sends the user to login.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("isLogin", in).commit();
    }

    /** Delivers each body as a push to the old push service. */
    private void push(String... bodies) {
        // setupService runs the service through its lifecycle, and this one instance receives
        // every body in order, so the last body is the newest push.
        MyFirebaseMessagingService push = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String body : bodies) {
            Bundle data = new Bundle();
            // These keys follow Firebase's notification-message layout, so the RemoteMessage
            // carries a notification whose body is the given text.
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.body", body);
            push.onMessageReceived(new RemoteMessage(data));
        }
        // Runs the work the service posted to the main thread before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Deletes the list's first row through its delete button and the confirmation; returns its text. */
    private String deleteFirstRow(ListView list) {
        // The adapter builds row 0 with no recycled view; the list shows the newest push first, as
        // the tests below rely on.
        View row = list.getAdapter().getView(0, null, list);
        String text = ((TextView) row.findViewById(R.id.notificationText)).getText().toString();
        // The delete icon only opens a confirmation; the deletion happens through that
        // AlertDialog's positive button.
        row.findViewById(R.id.delimage).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushIsShownStoredAndBanneredThenListedClearedAndDeleted() {
        // An activity is kept open because the service adds its in-app banner as the last child of
        // that activity's content view, as checked below.
        ForgotPasswordActivity open = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        push("Transfer 111 done", "Deposit 222 done");

        // The posted notification must be on the "Sample Wallet" channel and carry the latest
        // body.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Sample Wallet", shown.getChannelId());
        assertEquals("Deposit 222 done", shadowOf(shown).getContentText());
        ViewGroup content = open.findViewById(android.R.id.content);
        TextView banner = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Deposit 222 done", banner.getText().toString());

        signIn(true);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Opening the list clears the notifications already posted in the system tray.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        ListView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getCount());
        // With the newest row first, the deleted row is the second push, so only the first push
        // remains in both the adapter and the database.
        assertEquals("Deposit 222 done", deleteFirstRow(list));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("[Transfer 111 done]", new NotificationDatabase(app).getNotifications().toString());
    }

    /** Deleting a push whose number has a leading zero deletes that push alone, not the one without the zero. */
    @Test
    public void deletingAPushWithALeadingZeroLeavesTheOtherNumber() {
        // Pushed second, the body with the leading zero becomes the first row and is the one
        // deleted.
        push("Ref 123 done", "Ref 0123 done");
        signIn(true);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("Ref 0123 done", deleteFirstRow(screen.findViewById(R.id.recycler_view)));
        assertEquals("[Ref 123 done]", new NotificationDatabase(app).getNotifications().toString());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // With the flag false, NotificationActivity starts LoginActivity instead of showing the
        // list.
        signIn(false);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenIsSavedAndTaskRemovalSignsOut() {
        // onNewToken is called directly, and AppUtils.getPushToken must then return exactly the
        // token it was given.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", AppUtils.getPushToken(app));

        signIn(true);
        // startCommand(0, 1) delivers a start with no flags and start id 1, so the service is
        // running before the task is removed.
        ServiceController<OnClearFromRecentService> service =
                Robolectric.buildService(OnClearFromRecentService.class).create().startCommand(0, 1);
        // Removing the task makes the service stop itself. The flag is read after destroy with a
        // default of true, so only a false actually written passes.
        service.get().onTaskRemoved(new Intent());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isLogin", true));
    }

    @Test
    public void smsRepliesShowTheirDialogs() {
        // A resumed activity is in place before the broadcasts, and setPackage limits each
        // broadcast to this app's receivers.
        ForgotPasswordActivity open = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        app.sendBroadcast(new Intent("smsResponse").setPackage(app.getPackageName()).putExtra("smsResponse", "BLKSMS"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first reply must bring a SweetAlertDialog, or the cast fails the test.
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(open.getString(R.string.requsetappservic), error.getContentText());

        app.sendBroadcast(new Intent("smsResponse").setPackage(app.getPackageName()).putExtra("smsResponse", "KRMCHK#a#217246#b#Pay 5 YERC"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second reply brings a different dialog, found through its commission view, whose
        // text includes the quoted line followed by the continue prompt.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.commsionView);
        assertTrue(message.getText().toString().contains("\nPay 5 YER\n Would like to continue?"));
    }
}

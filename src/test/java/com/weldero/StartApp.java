/*
 * Runs the app from its launcher activity under Robolectric against a TestBank server and prints
 * the visible texts of each screen. start walks at most five screens: it builds each activity from
 * the previous intent, idles the main looper, prints the texts and asks answerAndWait for the next
 * intent. answerAndWait clicks OK on a showing alert dialog, grants any requested permissions,
 * then polls for the next started activity; texts gathers text recursively from the view tree. The
 * server is stopped in finally even when a screen throws.
 */
package com.weldero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.TestBank;

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not a test: starts the bank stand-in
 * and the app's launcher activity in Robolectric, accepts what the screens ask (dialogs, permissions)
 * and prints each screen it reaches with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BankServer bank = TestBank.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            FirebaseApp.initializeApp(app); // what Firebase's init provider does; Robolectric starts no provider
            // The package's launcher intent gives the first screen; a null intent ends the loop at
            // once.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The walk stops after five screens or when no next screen starts within the wait,
            // whichever comes first.
            for (int screens = 0; next != null && screens < 5; screens++) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Idling the main looper runs the work the screen posted during setup, so the
                // printed texts and any dialog reflect it.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("screen: " + screen.getClass().getName() + " " + texts(screen.getWindow().getDecorView()));
                next = answerAndWait(app, screen);
            }
        } finally {
            bank.stop();
        }
    }

    /** Accepts the screen's dialog and permission request, then waits up to 5 s for the next screen. */
    private static Intent answerAndWait(Application app, Activity screen) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return an earlier screen's dialog, so it is only answered while it
        // is still showing.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()) + " -> OK");
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("permissions: " + String.join(", ", asked.requestedPermissions) + " -> granted");
            // The grant makes later permission checks pass. The callback then delivers the result
            // the screen waits for, one PERMISSION_GRANTED per requested permission.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Polls 200 times with 25 ms sleeps, about 5 seconds, idling the looper each time so
        // results posted to it can start the next activity; null means none started.
        for (int i = 0; i < 200; i++) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only non-empty, shown TextViews contribute, as "[text]"; buttons and input fields
            // are TextViews too.
            return text.length() > 0 && view.isShown() ? "[" + text + "]" : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

/*
 * Runs SplashActivity from launch to the login screen, using a geocoder shadow that reports
 * whatever country code the test sets. Each test accepts the app's own location prompt, then
 * either grants location with a fixed GPS fix or denies the permission request, and waits for the
 * delayed start of LoginActivity. Afterwards it reads the stored country flag and latitude back
 * from preferences. The last test closes the splash during its delay and checks that no login
 * screen follows.
 */
package com.weldero.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.WeldeRo.R;
import com.weldero.MyApplication;
import com.weldero.data.local.PreferencesHelper;
import com.weldero.ui.login.login.LoginActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.TestBank;

/** The program starts at SplashActivity, asks for the location, checks the country and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashActivityTest.CountryGeocoder.class)
public class SplashActivityTest {

    /** The platform geocoder, answering with the country the test sets. */
    @Implements(Geocoder.class)
    public static class CountryGeocoder {
        /**
         * Static, so a test sets it before the splash starts; it keeps its value between tests
         * unless a test overwrites it, which each test here does.
         */
        static String countryCode;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setCountryCode(countryCode);
            return Collections.singletonList(address);
        }
    }

    private BankServer bank;
    private Application app;

    @Before
    public void setUp() throws Exception {
        bank = TestBank.start();
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app); // what Firebase's init provider does; Robolectric starts no provider
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /**
     * A new helper on each call reads the values stored at that moment.
     */
    private PreferencesHelper prefs() {
        return new PreferencesHelper(app);
    }

    private ActivityController<SplashActivity> startAndAcceptPrompt() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the main looper lets the splash show its prompt. The prompt flag must be unset
        // before the positive button is tapped and set after it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(prefs().isLocationPromptShown());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().isLocationPromptShown());
        return splash;
    }

    /** Waits out the splash delay and opens the screen it started, as Android would. */
    private LoginActivity loginStartedAfterDelay() throws InterruptedException {
        Intent next = null;
        // Polls every 25 ms for up to 200 rounds, about five seconds, and skips intents without a
        // component such as the permission request, so next ends up holding the first screen
        // started.
        for (int i = 0; i < 200 && (next == null || next.getComponent() == null); i++) {
            Thread.sleep(25);
            next = shadowOf(app).getNextStartedActivity(); // the permission request comes first when asked
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next activity by itself, so the login screen is built
        // from that intent and its version label is checked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("V1.6.339", ((TextView) login.findViewById(R.id.versionText)).getText().toString());
        return login;
    }

    @Test
    public void grantedLocationInYemenSetsTheFlagAndOpensLogin() throws Exception {
        assertTrue(app instanceof MyApplication);
        // Location is granted with a last-known GPS fix at 15.35, 44.2 and the geocoder answers
        // YE, so the flag is set and the latitude is stored as the string "15.35".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(15.35);
        here.setLongitude(44.2);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CountryGeocoder.countryCode = "YE";

        startAndAcceptPrompt();
        loginStartedAfterDelay();

        assertTrue(prefs().isYemen());
        assertEquals("15.35", app.getSharedPreferences("weldero_prefs", Context.MODE_PRIVATE).getString("latitude", null));
    }

    @Test
    public void refusedLocationOpensLoginWithoutTheFlag() throws Exception {
        CountryGeocoder.countryCode = "YE";
        SplashActivity splash = startAndAcceptPrompt().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Both requested permissions are denied, so the flag stays unset even though the geocoder
        // would answer YE, and the stored latitude is "0.0".
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        loginStartedAfterDelay();

        assertFalse(prefs().isYemen());
        assertEquals("0.0", app.getSharedPreferences("weldero_prefs", Context.MODE_PRIVATE).getString("latitude", null));
    }

    /** A splash closed before its delay ends opens no login screen afterwards. */
    @Test
    public void splashDestroyedBeforeTheDelayOpensNoLogin() throws Exception {
        CountryGeocoder.countryCode = "YE";
        ActivityController<SplashActivity> controller = startAndAcceptPrompt();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The splash is paused, stopped and destroyed before its delay ends; the 3.5 second sleep
        // then gives any pending start time to happen.
        controller.pause().stop().destroy();
        Thread.sleep(3500);

        // Drains every started intent and fails if any of them opens LoginActivity.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertFalse("the closed splash opened the login screen", next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}

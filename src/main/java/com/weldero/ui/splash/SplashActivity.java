/*
 * Runs the launch screen: it asks for location access, reads the last known device location,
 * records whether that location geocodes to the country id "YEM", and then opens LoginActivity. A
 * dialog explains the request until the user accepts it once. Every path ends in navigateToLogin,
 * which plays the binding's animation and, three seconds later, saves the coordinates, starts
 * login and finishes this activity. A denied permission, a missing location or any exception falls
 * back to (0, 0). preferencesHelpers must be assigned before onCreate runs, because onCreate and
 * the later steps read it through getPreferencesHelpers.
 */
package com.weldero.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.WeldeRo.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.weldero.locationcheck.GeocodeListBuilder;
import com.weldero.ui.login.login.LoginActivity;
import com.weldero.utils.LocationHelper;

import com.WeldeRo.databinding.ActivitySplashBinding;

import com.weldero.utils.DialogHelper;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.weldero.utils.PermissionManager;

import com.weldero.data.local.PreferencesHelper;

import kotlin.collections.CollectionsKt;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends SplashBaseActivity {
    private ActivitySplashBinding binding;
    public PreferencesHelper preferencesHelpers;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Holds the one pending hop to LoginActivity; each navigateToLogin call replaces it, and
     * onDestroy cancels it.
     */
    private Timer navigationTimer;

    private final void requestLocationPermissions() {
        // Fine and coarse location are requested together and the callback gets a single boolean,
        // so both branches below end in navigateToLogin.
        PermissionManager.INSTANCE.requestPermissions(this, CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}), true, new Function1<Boolean, Unit>() {

            // Continue with the device location when granted, otherwise with (0, 0).
            public final void invoke(boolean granted) {
                if (granted) {
                    SplashActivity.this.fetchLastLocation();
                } else {
                    SplashActivity.this.navigateToLogin(0.0d, 0.0d);
                }
            }

            @Override
            public Unit invoke(Boolean bool) {
                // The boxed overload that Function1 requires; it unboxes and delegates to the
                // primitive version above.
                invoke(bool.booleanValue());
                return Unit.INSTANCE;
            }
        });
    }

    private final void checkCountryByLocation(double latitude, double longitude) {
        // Any exception here, including equals on a null countryId, reaches the catch in
        // fetchLastLocation, which then navigates with (0, 0).
        String countryId = GeocodeListBuilder.getCountryId(this, latitude, longitude);
        // The flag is rewritten on every launch that finds a location, so it becomes false again
        // when the country id differs from "YEM".
        getPreferencesHelpers().setIsYemen(countryId.equals("YEM"));
        navigateToLogin(latitude, longitude);
    }

    private final void fetchLastLocation() {
        // unit stays null only when there is no last location, which selects the (0, 0) fallback
        // below.
        Unit unit;
        try {
            Location location = LocationHelper.INSTANCE.getLastLocation(getApplicationContext());
            if (location != null) {
                checkCountryByLocation(location.getLatitude(), location.getLongitude());
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                navigateToLogin(0.0d, 0.0d);
            }
        } catch (Throwable unused) {
            navigateToLogin(0.0d, 0.0d);
        }
    }

    private final void navigateToLogin(final double latitude, final double longitude) {
        ActivitySplashBinding activitySplashBinding = this.binding;
        if (activitySplashBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment is
            // never reached; onCreate sets binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySplashBinding = null;
        }
        activitySplashBinding.animationView.playAnimation();
        // Store the location and open the login screen after a short delay.
        if (this.navigationTimer != null) {
            this.navigationTimer.cancel();
        }
        this.navigationTimer = new Timer();
        this.navigationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread after 3000 ms; coordinates are stored as decimal
                // strings, e.g. 0.0 becomes "0.0".
                SplashActivity.this.getPreferencesHelpers().saveLocation(String.valueOf(latitude), String.valueOf(longitude));
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                SplashActivity.this.finish();
            }
        }, 3000L);
    }

    public final PreferencesHelper getPreferencesHelpers() {
        PreferencesHelper preferencesHelper = this.preferencesHelpers;
        if (preferencesHelper != null) {
            return preferencesHelper;
        }
        // The call above always throws, so null is never returned.
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelpers");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding activitySplashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activitySplashBinding, "inflate(layoutInflater)");
        this.binding = activitySplashBinding;
        if (activitySplashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySplashBinding = null;
        }
        setContentView(activitySplashBinding.getRoot());
        getScreenController().setEnabled(false);
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
        Intrinsics.checkNotNullExpressionValue(locationClient, "getFusedLocationProviderClient(this)");
        this.fusedLocationClient = locationClient;
        // Once the dialog has been accepted, later launches skip it and go straight to the
        // permission request.
        if (!getPreferencesHelpers().isLocationPromptShown()) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String string = getString(R.string.location_req);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.location_req)");
            dialogHelper.showLocationDialog(this, string, 0, R.drawable.ic_location_req, new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    onLocationPromptAccepted();
                    return Unit.INSTANCE;
                }

                public final void onLocationPromptAccepted() {
                    SplashActivity.this.getPreferencesHelpers().setLocationPromptShown(true);
                    SplashActivity.this.requestLocationPermissions();
                }
            });
        } else {
            requestLocationPermissions();
        }
        // Sits outside both branches, so it runs on every onCreate whatever the dialog or
        // permission outcome.
        LocationHelper.INSTANCE.initialize(getApplicationContext(), getPreferencesHelpers());
    }

    @Override
    protected void onDestroy() {
        // Stops a pending navigation from starting LoginActivity after this activity is destroyed.
        if (this.navigationTimer != null) {
            this.navigationTimer.cancel();
            this.navigationTimer = null;
        }
        super.onDestroy();
    }
}

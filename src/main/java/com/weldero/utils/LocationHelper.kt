package com.weldero.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.weldero.data.local.PreferencesHelper

/** The device's location from the platform's location service. */
object LocationHelper {

    /** The newest last known location of any provider, or null when there is none or no permission. */
    @SuppressLint("MissingPermission")
    fun getLastLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull {
            try { manager.getLastKnownLocation(it) } catch (e: SecurityException) { null }
        }.maxByOrNull { it.time }
    }

    /** Keeps the location in [preferences] up to date with the locations other apps obtain, when permitted. */
    @SuppressLint("MissingPermission")
    fun initialize(context: Context, preferences: PreferencesHelper) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60_000L, 0f, LocationListener {
                preferences.saveLocation(it.latitude.toString(), it.longitude.toString())
            }, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // no location permission: nothing to keep
        }
    }
}

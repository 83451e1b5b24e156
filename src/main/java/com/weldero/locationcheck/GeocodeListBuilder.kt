package com.weldero.locationcheck

import android.content.Context
import android.location.Geocoder
import java.io.IOException
import java.util.Locale

/** The country of a point, from the platform's geocoder. */
object GeocodeListBuilder {

    /** ISO 3166 alpha-3 code of the country at the point ("YEM"), or null when the geocoder knows none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getCountryId(context: Context, latitude: Double, longitude: Double): String? {
        val code = try {
            Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }?.firstOrNull()?.countryCode ?: return null
        return Locale("", code).isO3Country
    }
}

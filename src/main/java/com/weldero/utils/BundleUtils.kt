/*
 * Gson writes a value as JSON under a key; reading parses it back to the given type, and gives
 * null when the bundle or the key is absent.
 */
package com.weldero.utils

import android.os.Bundle
import com.google.gson.Gson
import java.lang.reflect.Type

/** Objects passed to fragments as JSON arguments. */
object BundleUtils {

    fun putSerialized(bundle: Bundle, key: String, value: Any?) {
        bundle.putString(key, Gson().toJson(value))
    }

    fun <T> getSerialized(bundle: Bundle?, key: String, type: Type): T? =
        bundle?.getString(key)?.let { Gson().fromJson<T>(it, type) }
}

package com.weldero.utils

import android.content.Intent
import com.google.gson.Gson

/** Puts an object into an intent as JSON, which the started screen reads back with Gson. */
object IntentHelper {

    fun put(intent: Intent, key: String, value: Any?) {
        intent.putExtra(key, Gson().toJson(value))
    }

    fun putExtra(intent: Intent, key: String, value: Any) = put(intent, key, value)
}

package com.weldero.utils

import android.app.PendingIntent
import android.os.Build

/** The flags of the app's pending intents: the given ones, made immutable where Android asks for it. */
object PendingIntentHelper {

    @JvmStatic
    fun pendingIntentFlags(flags: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
}

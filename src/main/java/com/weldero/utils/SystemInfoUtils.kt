package com.weldero.utils

import android.content.Context
import android.os.Build

/** The build flavour and the platform's SDK level, sent with each login. */
object SystemInfoUtils {

    @JvmStatic
    fun getSystemInfo(context: Context): Pair<String, String> = Pair("prod", Build.VERSION.SDK_INT.toString())
}

package com.weldero.utils

import android.content.Context
import com.WeldeRo.R

/** Messages the view models show when the server's answer gives none. */
class ErrorMessages(context: Context) {
    val generalError: String = context.getString(R.string.sorryTryGain)
}

package com.weldero.utils

import android.util.Base64
import ralvenor.krm.com.WeldeRo.utils.AppUtils

/** QR references: encode is Base64 of the UTF-8 text, encrypt seals it with the bank server's key. */
object ReferenceCipher {

    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun encrypt(value: String): String = AppUtils.encryptForServer(value)
}

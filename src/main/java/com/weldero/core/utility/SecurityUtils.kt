package com.weldero.core.utility

import java.security.MessageDigest

/** How secrets are kept on the device: the PIN pass is stored only as its SHA-256 digest (hex). */
object SecurityUtils {

    @JvmStatic
    fun encrypt(text: String): String? =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

package com.weldero.core.utility

/** How secrets are kept on the device: the PIN pass is stored only as its SHA-256 digest (hex). */
object SecurityUtils {

    @JvmStatic
    fun encrypt(text: String): String? = DeviceUtils.Hasher.digest(text)
}

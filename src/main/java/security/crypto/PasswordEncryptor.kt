package security.crypto

import security.SecureCodec

/** The form a new password is kept in on the device: the stored credential's encoding (SecureCodec). */
object PasswordEncryptor {

    @JvmStatic
    fun encrypt(password: String): String = SecureCodec.encode(password)
}

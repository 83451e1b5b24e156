package security

import android.util.Base64

/**
 * The reversible encoding of the login password in LoginRequest.smsContext and in the stored
 * credential: Base64 of its UTF-8 bytes, which the server decodes.
 */
object SecureCodec {

    @JvmStatic
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String): String = String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
}

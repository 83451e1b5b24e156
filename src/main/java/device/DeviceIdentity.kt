package device

import android.os.Build
import com.weldero.core.utility.DeviceUtils

/** The id the server binds a customer's device by (ClientInfo.uid): a hash of the device's build. */
object DeviceIdentity {

    @JvmStatic
    fun uniqueId(): String = DeviceUtils.Hasher.digest(
        listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.HARDWARE, Build.FINGERPRINT)
            .joinToString("|")
    ).take(32)
}

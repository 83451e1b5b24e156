package device

import android.content.Context
import android.os.Build
import com.weldero.core.utility.DeviceUtils

/**
 * The id the server binds a customer's device by (ClientInfo.uid): a hash of the device's Android id
 * and build, so two phones of one model get different ids.
 */
object DeviceIdentity {

    @JvmStatic
    fun uniqueId(context: Context): String = DeviceUtils.Hasher.digest(
        listOf(DeviceUtils.getDeviceId(context), Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.HARDWARE, Build.FINGERPRINT)
            .joinToString("|")
    ).take(32)
}

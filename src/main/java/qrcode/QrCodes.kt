package qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Draws a text as a QR code. */
object QrCodes {
    fun bitmap(text: String, size: Int = 400): Bitmap = BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, size, size)
}

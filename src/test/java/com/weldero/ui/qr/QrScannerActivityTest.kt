/*
 * Checks that picking a picture from the gallery makes the scanner decode the QR code in it and
 * finish with the decoded text as its result. The test draws the code with ZXing, saves it as a
 * PNG and answers the activity's pick request with the file's Uri.
 */
package com.weldero.ui.qr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A QR code in a picked image is read and returned as QR_SCANNER_RESULT. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerActivityTest {

    @Test
    fun aQrCodeInAPickedImageIsReturned() {
        val activity = Robolectric.buildActivity(QrScannerActivity::class.java).setup().get()
        val matrix = QRCodeWriter().encode("ACC:3001002003|YER", BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // Copies the 200 by 200 bit matrix into pixels, black for set bits. Native graphics mode
        // is what lets the bitmap hold and compress real pixels.
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File(activity.cacheDir, "qr.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        activity.findViewById<android.view.View>(com.WeldeRo.R.id.galleryButton)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick request is answered with the PNG file's Uri, as a gallery would answer it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("ACC:3001002003|YER", shadowOf(activity).resultIntent.getStringExtra("QR_SCANNER_RESULT"))
    }
}

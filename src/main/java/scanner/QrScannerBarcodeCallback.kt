package scanner

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.weldero.ui.qr.QrScannerActivity

/** Hands the camera's decoded barcode to the scanner screen, which returns it. */
class QrScannerBarcodeCallback(private val activity: QrScannerActivity) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) = QrScannerActivity.dispatchBarcodeResult(activity, result)
}

/*
 * Hosts a camera barcode scanner and an image picker that both end the screen with the same
 * result. The camera path uses a CaptureManager and a single-shot decode on barcodeView, and the
 * activity forwards its lifecycle calls to the manager. The gallery path depends on the Android
 * version. On TIRAMISU and later it launches GetContent directly. Earlier versions first request
 * storage permission, and a grant opens an ACTION_GET_CONTENT picker. A picked image goes through
 * QrImageDecoder, and decoded text returns as the "QR_SCANNER_RESULT" extra with RESULT_OK.
 */
package com.weldero.ui.qr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.WeldeRo.R;
import com.journeyapps.barcodescanner.CaptureManager;

import com.WeldeRo.databinding.ActivityQrScannerBinding;

import com.weldero.utils.DialogHelper;

import kotlin.jvm.internal.Lambda;

import com.journeyapps.barcodescanner.BarcodeCallback;

import com.weldero.utils.PermissionManager;

import qrcode.QrImageDecoder;

import scanner.QrScannerBarcodeCallback;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class QrScannerActivity extends AppCompatActivity {
    private ActivityQrScannerBinding binding;
    private CaptureManager captureManager;

    /**
     * Built in a field initializer, so it already exists when onCreate hands it to decodeSingle.
     */
    private final BarcodeCallback barcodeCallback = new QrScannerBarcodeCallback(this);

    private final ActivityResultLauncher<String> mediaPickerLauncher;
    private final ActivityResultLauncher<Intent> documentPickerLauncher;

    /**
     * Both launchers are registered in the constructor because registerForActivityResult must run
     * before the activity reaches STARTED, or it throws.
     */
    public QrScannerActivity() {
        super();
        documentPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            onDocumentPicked(this, result);
        });
        mediaPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), uri -> {
            onMediaPicked(this, uri);
        } );
    }

    /**
     * Public static entry point that lets code outside this class forward a camera scan result to
     * the private handler.
     */
    public static void dispatchBarcodeResult(QrScannerActivity activity, com.journeyapps.barcodescanner.BarcodeResult result) {
        handleBarcodeResult(activity, result);
    }

    /**
     * GetContent delivers a null Uri when the user backs out, so cancelling just returns to the
     * scanner with no message.
     */
    private static final void onMediaPicked(QrScannerActivity this$0, Uri uri) {
        if (uri != null) {
            this$0.decodeQrFromUri(uri);
        }
    }

    /**
     * Uses the same extra key as the camera path, so the caller reads one key whatever the source.
     */
    private final void returnResult(String qrData) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("QR_SCANNER_RESULT", qrData);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Pausing first stops the camera and further decoding. Finishing is posted to the view's
     * queue, so it runs after the current scan callback has returned.
     */
    private static final void handleBarcodeResult(QrScannerActivity this$0, com.journeyapps.barcodescanner.BarcodeResult result) {
        this$0.binding.barcodeView.pause();
        this$0.binding.barcodeView.post(() -> {
            finishWithBarcode(result, this$0);
        });
    }

    private static final void finishWithBarcode(com.journeyapps.barcodescanner.BarcodeResult result, QrScannerActivity this$0) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("QR_SCANNER_RESULT", result.getText());
        this$0.setResult(RESULT_OK, resultIntent);
        this$0.finish(); // 結束 Activity
    }

    /**
     * A cancelled picker, meaning any code other than RESULT_OK, is ignored silently. Only an OK
     * result without a Uri shows the retry message.
     */
    private static final void onDocumentPicked(QrScannerActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            Uri imageUri = data != null ? data.getData() : null;
            if (imageUri != null) {
                activity.decodeQrFromUri(imageUri);
            } else {
                DialogHelper.showMessage(activity, activity.getString(R.string.sorryTryGain));
            }
        }
    }

    private static final void onBackClicked(QrScannerActivity this$0, View it) {
        this$0.finish();
    }

    private static final void onGalleryClicked(QrScannerActivity this$0, View it) {
        this$0.openGallery();
    }

    /**
     * From API 33 no storage permission is requested. Below that, the permission result decides,
     * inside PermissionResultCallback, whether the document picker opens.
     */
    private final void openGallery() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            mediaPickerLauncher.launch("image/*");
        } else {
            PermissionManager.requestPermissions(this, CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE"), false, new PermissionResultCallback());
        }
    }

    /**
     * A null result, an empty string or any thrown Throwable all give the same sorryTryGain
     * message. The activity stays open, so the user can pick again or scan with the camera.
     */
    private final void decodeQrFromUri(Uri uri) {
        try {
            String qrData = QrImageDecoder.INSTANCE.decodeFromUri(this, uri);
            if (!(qrData == null || qrData.length() == 0)) {
                returnResult(qrData);
            } else {
                DialogHelper.showMessage(this, getString(R.string.sorryTryGain));
            }
        } catch (Throwable e) {
            DialogHelper.showMessage(this, getString(R.string.sorryTryGain));
        }

    }

    /**
     * Adapts the permission result to a one-argument Kotlin function. invoke unboxes the Boolean,
     * and a denial does nothing further.
     */
    private final class PermissionResultCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        PermissionResultCallback() {
            super(1);
        }

        public final void onStoragePermissionResult(boolean isGranted) {
            if (isGranted) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                documentPickerLauncher.launch(intent);
            }

        }

        public Object invoke(Object isGranted) {
            onStoragePermissionResult(((Boolean) isGranted).booleanValue());
            return Unit.INSTANCE;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the CaptureManager is built, because the manager is given
        // binding.barcodeView.
        binding = ActivityQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        captureManager = new CaptureManager(this, binding.barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        binding.barcodeView.decodeSingle(barcodeCallback);
        binding.backButton.setOnClickListener(view -> onBackClicked(this, view));
        binding.galleryButton.setOnClickListener(view -> onGalleryClicked(this, view));
    }

    /**
     * Each lifecycle callback is passed to the CaptureManager so the camera is paused, resumed and
     * released along with the activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    public static final ActivityResultLauncher getDocumentPickerLauncher(QrScannerActivity this$0) {
        return this$0.documentPickerLauncher;
    }
}

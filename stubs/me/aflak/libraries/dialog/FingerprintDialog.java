package me.aflak.libraries.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import me.aflak.libraries.callback.FingerprintDialogSecureCallback;

/**
 * Stand-in for the fingerprint dialog library (me.aflak.libraries, not served): a dialog that asks
 * the platform's fingerprint manager to authenticate. It keeps no key, so it never reports a newly
 * enrolled fingerprint.
 */
@SuppressWarnings("deprecation")
public class FingerprintDialog {
    private final Context context;
    private int titleResId;
    private int messageResId;
    private FingerprintDialogSecureCallback callback;

    private FingerprintDialog(Context context) {
        this.context = context;
    }

    /** True only when the host has a fingerprint reader with enrolled fingerprints. */
    public static boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        try {
            FingerprintManager manager = context.getSystemService(FingerprintManager.class);
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static FingerprintDialog initialize(Context context) {
        return new FingerprintDialog(context);
    }

    public FingerprintDialog title(int resId) {
        titleResId = resId;
        return this;
    }

    public FingerprintDialog message(int resId) {
        messageResId = resId;
        return this;
    }

    /**
     * keyName is ignored in this stub. It makes no keystore key and passes no crypto object to
     * authenticate, so a success only shows that an enrolled finger matched. The library's secure
     * callback, by contrast, uses a key under this name.
     */
    public FingerprintDialog callback(FingerprintDialogSecureCallback callback, String keyName) {
        this.callback = callback;
        return this;
    }

    public void show() {
        final CancellationSignal signal = new CancellationSignal();
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Closed by the user or by an error rather than by a success.
                if (!signal.isCanceled()) {
                    signal.cancel();
                    callback.onAuthenticationCancel();
                }
            }
        });
        dialog.show();
        context.getSystemService(FingerprintManager.class).authenticate(null, signal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        signal.cancel();
                        dialog.dismiss();
                        callback.onAuthenticationSucceeded();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        dialog.dismiss();
                    }
                }, null);
    }
}

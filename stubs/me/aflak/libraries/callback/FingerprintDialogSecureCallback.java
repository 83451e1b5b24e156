package me.aflak.libraries.callback;

import me.aflak.libraries.utils.FingerprintToken;

/** Stand-in for the fingerprint dialog library (me.aflak.libraries, not served): the dialog's outcome. */
public interface FingerprintDialogSecureCallback {
    void onAuthenticationSucceeded();

    void onAuthenticationCancel();

    void onNewFingerprintEnrolled(FingerprintToken token);
}

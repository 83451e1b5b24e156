package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass SDK (vendor jar, not served; fingerprint hardware is a device):
 * there is no sensor, so identifying is refused as the SDK refuses it on unsupported devices.
 */
public class SpassFingerprint {
    public static final int STATUS_AUTHENTIFICATION_SUCCESS = 0;
    public static final int STATUS_TIMEOUT_FAILED = 1;
    public static final int STATUS_USER_CANCELLED = 2;
    public static final int STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE = 3;
    public static final int STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS = 4;

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public void startIdentify(IdentifyListener listener) {
        throw new IllegalStateException("no fingerprint sensor");
    }

    public int getIdentifiedFingerprintIndex() {
        throw new IllegalStateException("no fingerprint sensor");
    }
}

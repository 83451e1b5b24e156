package com.infodialog.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for an unidentified info dialog library (com.infodialog.lib.dialog, no artifact): a
 * plain title-and-message dialog with an OK button.
 */
public final class InfoDialog {
    private InfoDialog() {
    }

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
            setPositiveButton(android.R.string.ok, null);
        }
    }
}

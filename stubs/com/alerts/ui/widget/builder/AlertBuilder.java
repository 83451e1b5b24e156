package com.alerts.ui.widget.builder;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for an unidentified alert library (com.alerts.ui.widget.builder, no artifact): a plain
 * message dialog with an OK button.
 */
public class AlertBuilder extends AlertDialog.Builder {

    public AlertBuilder(Context context) {
        super(context);
        setPositiveButton(android.R.string.ok, null);
    }
}

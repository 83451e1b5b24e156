package me.aflak.libraries.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import me.aflak.libraries.callback.PasswordCallback;
import me.aflak.libraries.utils.FingerprintToken;

/**
 * Stand-in for the fingerprint dialog library (me.aflak.libraries, not served): asks for the
 * password, lets the callback check it, and stays open after a wrong one.
 */
public class PasswordDialog {
    private final Context context;
    private int titleResId;
    private int messageResId;
    private int passwordType;
    private PasswordCallback callback;

    private PasswordDialog(Context context) {
        this.context = context;
    }

    /**
     * The token goes unused in this stub. In the library, the token ties the password dialog to
     * the fingerprint key that the password lets the app use again.
     */
    public static PasswordDialog initialize(Context context, FingerprintToken token) {
        return new PasswordDialog(context);
    }

    public PasswordDialog title(int resId) {
        titleResId = resId;
        return this;
    }

    public PasswordDialog message(int resId) {
        messageResId = resId;
        return this;
    }

    public PasswordDialog callback(PasswordCallback callback) {
        this.callback = callback;
        return this;
    }

    public PasswordDialog passwordType(int inputType) {
        passwordType = inputType;
        return this;
    }

    public void show() {
        final EditText password = new EditText(context);
        password.setInputType(passwordType);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setView(password)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onPasswordCancel();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback.onPasswordCheck(password.getText().toString())) {
                    dialog.dismiss();
                    callback.onPasswordSucceeded();
                } else {
                    password.setText("");
                }
            }
        });
    }
}

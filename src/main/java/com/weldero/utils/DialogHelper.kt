package com.weldero.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.WeldeRo.R

/** The newer screens' dialogs. */
object DialogHelper {

    /** Explains why the app asks for the location; [onAccept] runs when the user accepts. [title] 0: none. */
    @JvmStatic
    @JvmOverloads
    fun showLocationDialog(activity: Activity, message: String, title: Int = 0, icon: Int, onAccept: () -> Unit) {
        val builder = AlertDialog.Builder(activity).setMessage(message).setIcon(icon).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAccept() }
        if (title != 0) builder.setTitle(title)
        builder.show()
    }


    /**
     * The update-required dialog: its one button runs onUpdate (the Play Store); it can't be dismissed,
     * and it stays up after the button, as the old app version must not go on to the login.
     */
    @JvmStatic
    fun showUpdateDialog(activity: Activity, message: String, onUpdate: () -> Unit) {
        AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.update_app, null).show()
            .getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onUpdate() }
    }

    /** A message with OK; onDismiss runs when it closes. */
    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context, message: String?, cancelable: Boolean = true, onDismiss: (() -> Unit)? = null) {
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(R.string.button_ok, null)
            .setOnDismissListener { onDismiss?.invoke() }.show()
    }

    /**
     * A message with a confirm button (confirmText, else OK) that runs onConfirm and a cancel button
     * (cancelText, else Cancel) that runs onCancel.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context, message: String, iconRes: Int = 0, cancelText: String? = null, confirmText: String? = null,
        onConfirm: () -> Unit, onCancel: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(confirmText ?: context.getString(R.string.button_ok)) { _, _ -> onConfirm() }
            .setNegativeButton(cancelText ?: context.getString(R.string.btn__dlg_cancel)) { _, _ -> onCancel?.invoke() }
        if (iconRes != 0) builder.setIcon(iconRes)
        builder.show()
    }
}

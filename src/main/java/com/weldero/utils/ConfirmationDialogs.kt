/*
 * Builds an alert dialog with a title, an optional message and icon, and OK and Cancel buttons
 * that report to a ConfirmCallback.
 */
package com.weldero.utils

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.WeldeRo.R
import dialogs.ConfirmCallback
import dialogs.DialogType

/** Dialogs that ask the user to confirm, with the values the kind of dialog asks for. */
object ConfirmationDialogs {

    /** HASEB_CONFIRM_LOGIN asks for the user code and the password; OK hands both to the callback. */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        activity: Activity, context: Context, title: String, message: String? = null,
        kind: DialogType.Kind, iconRes: Int = 0, callback: ConfirmCallback
    ) {
        val fields = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Both fields are always created, but only HASEB_CONFIRM_LOGIN adds them to the dialog.
        // For any other kind they stay unseen and empty, so OK hands the callback two empty
        // strings.
        val first = EditText(context).apply { setHint(R.string.msg_EnterUserCode2); inputType = InputType.TYPE_CLASS_NUMBER }
        val second = EditText(context).apply {
            setHint(R.string.msg_EnterUserPass)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        if (kind == DialogType.Kind.HASEB_CONFIRM_LOGIN) {
            fields.addView(first)
            fields.addView(second)
        }
        // Values are trimmed before they reach the callback, so " 1234 " becomes "1234".
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(fields)
            .setPositiveButton(R.string.button_ok) { _, _ -> callback.onConfirm(first.text.toString().trim(), second.text.toString().trim()) }
            .setNegativeButton(R.string.btn__dlg_cancel) { _, _ -> callback.onCancel() }
        // 0 means no icon, since 0 is never a valid resource id.
        if (iconRes != 0) builder.setIcon(iconRes)
        builder.show()
    }
}

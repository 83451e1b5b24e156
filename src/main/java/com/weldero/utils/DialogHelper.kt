package com.weldero.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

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
}

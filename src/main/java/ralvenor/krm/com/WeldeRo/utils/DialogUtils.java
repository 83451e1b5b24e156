/*
 * Shows a yes-or-no question in a platform AlertDialog with the system's own OK and Cancel labels.
 */
package ralvenor.krm.com.WeldeRo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * Asks the user to confirm message; OK and Cancel call the given listeners.
     */
    public static void showConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        // show() builds and displays the dialog at once; a null listener is allowed, and either
        // button closes the dialog after its listener runs.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}

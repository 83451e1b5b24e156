package ralvenor.krm.com.WeldeRo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.WeldeRo.R;

public class DialogUtils {

    /**
     * Asks the user to confirm message; OK and Cancel call the given listeners.
     */
    public static void showConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, okListener)
                .setNegativeButton(R.string.btn__dlg_cancel, cancelListener)
                .show();
    }
}

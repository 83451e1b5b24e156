package popups

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.WeldeRo.R

/** The login screen's info dialog: what the app is and how to reach the bank. */
class ConfirmDialog @JvmOverloads constructor(private val host: Activity? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(host ?: requireActivity()).setTitle(R.string.app_name)
            .setMessage(R.string.login_info_text).setPositiveButton(R.string.button_ok, null).create()
}

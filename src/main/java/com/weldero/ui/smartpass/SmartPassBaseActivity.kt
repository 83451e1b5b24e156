package com.weldero.ui.smartpass

import androidx.appcompat.app.AlertDialog
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.WeldeRo.R
import com.weldero.di.InjectedActivity
import com.weldero.di.Injector

/** Base of the PIN-pass screen. */
abstract class SmartPassBaseActivity<B : ViewBinding> : InjectedActivity<B>() {

    abstract fun inflateBinding(): B

    abstract fun initViews()

    abstract fun observeViewModel()

    override fun newBinding(): B = inflateBinding()

    override fun onBound() {
        initViews()
        observeViewModel()
    }

    /** The injector, which holds the preferences (getDataManager().getPreferences()). */
    fun getDataManager(): Injector = Injector.of(this)

    private var progress: AlertDialog? = null

    /** Shows a progress dialog while a request is under way ([isLoading]) and closes it after. */
    fun handleLoadedState(isLoading: Boolean) {
        progress?.dismiss()
        progress = if (isLoading) AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show() else null
    }

    /** Asks the user to try again; [action] runs when they accept. */
    fun onActionRequired(action: () -> Unit) {
        AlertDialog.Builder(this).setMessage(R.string.sorryTryGain)
            .setPositiveButton(R.string.button_ok) { _, _ -> action() }
            .setNegativeButton(R.string.btn__dlg_cancel, null).show()
    }
}

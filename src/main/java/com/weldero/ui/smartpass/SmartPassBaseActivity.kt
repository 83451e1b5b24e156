package com.weldero.ui.smartpass

import androidx.appcompat.app.AlertDialog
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

    /** Asks the user to try again; [action] runs when they accept. */
    fun onActionRequired(action: () -> Unit) {
        AlertDialog.Builder(this).setMessage(R.string.sorryTryGain)
            .setPositiveButton(R.string.button_ok) { _, _ -> action() }
            .setNegativeButton(R.string.btn__dlg_cancel, null).show()
    }
}

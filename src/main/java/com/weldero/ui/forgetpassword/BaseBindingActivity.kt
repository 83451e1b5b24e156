/*
 * Connects InjectedActivity to the forgot-password screen: newBinding defers to inflateBinding,
 * and once the binding exists the listeners are set up before the view model is observed.
 */
package com.weldero.ui.forgetpassword

import androidx.viewbinding.ViewBinding
import com.weldero.data.local.PreferencesHelper
import com.weldero.di.InjectedActivity
import com.weldero.di.Injector

/** Base of the forgot-password screen. */
abstract class BaseBindingActivity<B : ViewBinding> : InjectedActivity<B>() {

    abstract fun inflateBinding(): B

    abstract fun observeViewModel()

    abstract fun setupListeners()

    override fun newBinding(): B = inflateBinding()

    override fun onBound() {
        setupListeners()
        observeViewModel()
    }

    fun getAppData(): PreferencesHelper = Injector.of(this).preferences
}

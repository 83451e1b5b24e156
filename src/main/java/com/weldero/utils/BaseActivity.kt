package com.weldero.utils

import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.weldero.di.InjectedActivity
import com.weldero.di.Injector

/**
 * Base of the newer generation's NavigationActivity, DashboardActivity and NotificationActivity.
 * Navigation names its steps inflateBinding/onViewsBound/setupScreen, the others
 * createBinding/initView/observeData; a screen overrides one of the two binding methods.
 */
abstract class BaseActivity<VB : ViewBinding> : InjectedActivity<VB>() {

    open fun createBinding(): VB = inflateBinding()

    open fun inflateBinding(): VB = createBinding()

    open fun onViewsBound() = Unit

    open fun setupScreen() = Unit

    open fun initView() = Unit

    open fun observeData() = Unit

    override fun newBinding(): VB = createBinding()

    override fun onBound() {
        onViewsBound()
        setupScreen()
        initView()
        observeData()
    }

    fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun session(): Session = Session(Injector.of(this).preferences)

    /** The signed-in user's session: the preferences (getSessionManager().getUser()). */
    fun getSessionManager() = com.weldero.di.Injector.of(this).preferences

    fun hideKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

package com.weldero.di

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * What the newer generation's base activities share: the screen is injected, its view models are
 * made by the injector's factory, its binding becomes the content view before its own setup, and
 * showError shows a message as a long toast.
 */
abstract class InjectedActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var binding: B

    protected abstract fun newBinding(): B

    /** The screen's setup steps, run once the binding is the content view. */
    protected abstract fun onBound()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        Injector.of(this).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.of(this).inject(this)
        super.onCreate(savedInstanceState)
        binding = newBinding()
        setContentView(binding.root)
        onBound()
    }

    open fun showError(error: String) = Toast.makeText(this, error, Toast.LENGTH_LONG).show()
}

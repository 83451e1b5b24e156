package com.weldero.ui.splash

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.weldero.di.Injector

/** Base of the splash screen: injects it and holds back presses while its screen controller is enabled. */
abstract class SplashBaseActivity : AppCompatActivity() {

    private val screenController = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = Unit
    }

    fun getScreenController(): OnBackPressedCallback = screenController

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.of(this).inject(this)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, screenController)
    }
}

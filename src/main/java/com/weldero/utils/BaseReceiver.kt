package com.weldero.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weldero.di.Injector

/** Base of the newer generation's receivers: sets their injected fields before they handle the intent. */
open class BaseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { Injector.of(it).inject(this) }
    }
}

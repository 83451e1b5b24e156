package com.weldero.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Runtime permissions: the callback gets true when all of them are granted. */
object PermissionManager {

    private val nextKey = AtomicInteger()

    /**
     * Permissions already granted answer at once; otherwise the system asks. With required, a
     * refusal of any of them answers false, else only a refusal of all of them does.
     */
    @JvmStatic
    @JvmOverloads
    fun requestPermissions(activity: Activity, permissions: List<String>, required: Boolean = false, onResult: (Boolean) -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onResult(true)
            return
        }
        (activity as ComponentActivity).activityResultRegistry
            .register("permissions" + nextKey.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onResult(if (required) result.values.all { it } else result.values.any { it })
            }
            .launch(permissions.toTypedArray())
    }
}

package com.weldero.utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for runtime permissions at any point of a screen's life and reports whether they were granted. */
object PermissionManager {

    private var requests = 0

    /**
     * [onResult] gets true when all [permissions] are granted, or with [requireAll] false when any is;
     * permissions already granted are not asked for again.
     */
    @JvmStatic
    @JvmOverloads
    fun requestPermissions(activity: ComponentActivity, permissions: List<String>, requireAll: Boolean = false, onResult: (Boolean) -> Unit) {
        val granted = { p: String -> ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED }
        if (permissions.all(granted)) return onResult(true)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("permissions#" + requests++,
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            onResult(if (requireAll) permissions.all { result[it] ?: granted(it) } else permissions.any { result[it] ?: granted(it) })
        }
        launcher.launch(permissions.toTypedArray())
    }
}

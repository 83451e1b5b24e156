package com.weldero.ui.dashboard

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.weldero.di.Injector
import com.weldero.utils.PictureResultListener

/**
 * The dashboard's base: the newer screens' base activity plus what the dashboard holds
 * (activityModel), a step run once the views are laid out, and the profile-picture picker.
 */
abstract class BaseActivity<VB : ViewBinding> : com.weldero.utils.BaseActivity<VB>() {

    val activityModel by lazy { DashboardScreen(Injector.of(this).preferences) }
    private var pictureListener: PictureResultListener? = null
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pictureListener?.onResult(it.toString()) }
    }

    fun runWhenReady(action: () -> Unit) {
        binding.root.post(action)
    }

    fun openImagePicker(listener: PictureResultListener) {
        pictureListener = listener
        picker.launch("image/*")
    }
}

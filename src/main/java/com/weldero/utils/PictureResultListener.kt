package com.weldero.utils

/** Told the picture the user picked (its content URI). */
interface PictureResultListener {
    fun onResult(result: String)
}

/*
 * Wraps the view model as a no-argument function whose call requests the haseb list again.
 */
package com.weldero.ui.mfloosservice.revamp.hasebList

class HasebQrRetryAction(private val viewModel: HasebQrViewModel) : (() -> Unit) {

    override operator fun invoke() {
        retry()
    }

    // Retries the operation
    fun retry() {
        viewModel.getHasebList()
    }
}

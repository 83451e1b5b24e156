package com.weldero.ui.settings

/** The settings screen's state: ShowError is the saved timeout, ShowFee a refusal's message. */
sealed class EcommerceUiState {
    object Idle : EcommerceUiState()
    data class Loading(val value: Boolean) : EcommerceUiState()
    data class ShowFee(val message: String) : EcommerceUiState()
    object ShowError : EcommerceUiState()
    object Retry : EcommerceUiState()
}

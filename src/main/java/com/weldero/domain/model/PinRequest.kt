package com.weldero.domain.model

/** The PIN pass to set for the logged-in customer. */
data class PinRequest(val pinPass: String)

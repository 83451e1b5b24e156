package com.weldero.domain.model

/** The server's settings for this app version: isRequired asks for an update, with its message. */
data class AppSettings(val isRequired: Boolean, val message: String?)

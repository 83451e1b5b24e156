package com.weldero.ui.notification

/** The kind of a push message, sent by name with the local "notification" broadcast. */
enum class MessageType { WARNING, ERROR, SUCCESS }

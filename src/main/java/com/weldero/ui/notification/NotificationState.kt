package com.weldero.ui.notification

import com.weldero.core.model.other.Notification

/** What the notifications screen shows: the view model sets it, NotificationActivity observes it. */
sealed class NotificationState {
    object Initial : NotificationState()
    class Loading(val value: Boolean) : NotificationState()
    class Error(val message: String) : NotificationState()
    class Message(val message: String) : NotificationState()
    class Loaded(val notifications: List<Notification>) : NotificationState()
    class ItemRemoved(val isSuccess: Boolean, val position: Int) : NotificationState()
}

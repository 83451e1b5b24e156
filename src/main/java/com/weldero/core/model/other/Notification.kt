package com.weldero.core.model.other

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A push message kept for the user it was received for; isRead is "0" until the user reads it. */
@Entity(indices = [Index(value = ["uniqueNumber"], unique = true)])
data class Notification(
    @ColumnInfo(name = "NtString") var message: String,
    var uniqueNumber: String,
    var isRead: String,
    @ColumnInfo(name = "userid") var userId: String,
    @PrimaryKey(autoGenerate = true) var id: Int = 0
) {
    /** NotificationActivity's name for isRead ("0" unread, "1" read). */
    var status: String
        get() = isRead
        set(value) { isRead = value }
}

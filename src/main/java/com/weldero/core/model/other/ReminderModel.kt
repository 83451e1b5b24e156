/*
 * Keeps a reminder as a Room row, with its time both as separate year, month, day, hour and minute
 * fields and as text.
 */
package com.weldero.core.model.other

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field has a default, and an id of 0 lets Room assign the next _id on insert.
 */
@Entity
data class ReminderModel(
    var notificationDescription: String = "",
    var title: String = "",
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var hours: Int = 0,
    var min: Int = 0,
    var date: String = "",
    var currentMiles: Long = 0,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Int = 0
) {
    /** AlarmReceiver's name for the reminder's text. */
    val body: String get() = notificationDescription
}

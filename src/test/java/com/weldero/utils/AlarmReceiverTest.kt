/*
 * Checks that AlarmReceiver, given an intent whose "data" extra is a reminder id, posts a
 * notification built from that reminder's stored row. The row is written straight into the app
 * database with raw SQL, onReceive is called directly, and the shadowed NotificationManager is
 * read back.
 */
package com.weldero.utils

import android.app.NotificationManager
import android.content.Intent
import com.weldero.data.local.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarm shows the stored reminder it names. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    @Test
    fun theAlarmShowsItsStoredReminder() {
        val app = RuntimeEnvironment.getApplication()
        AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(
            "INSERT INTO ReminderModel (notificationDescription, title, year, month, day, hours, min, date, currentMiles, _id)" +
                " VALUES ('Pay the electricity bill', 'Bills', 2026, 12, 17, 9, 0, '2026-12-17', 0, 5)"
        )

        // Id 5 matches the _id of the inserted row, whose title and description must become the
        // notification's title and text.
        AlarmReceiver().onReceive(app, Intent().putExtra("data", 5))

        // single() also fails the test if the receiver posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bills" to "Pay the electricity bill", shadowOf(shown).contentTitle to shadowOf(shown).contentText)
    }
}

/*
 * Checks NotificationUseCase against the Room DAO of the app's database. Rows are listed by the
 * fourth constructor argument in save order, listed rows can be updated and deleted, and a save
 * that repeats the second argument is dropped. Each test uses its own values in those positions,
 * so its listings do not depend on rows the other test saved.
 */
package com.weldero.domain.usecase

import com.weldero.core.model.other.Notification
import com.weldero.data.local.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Push messages are kept in the app's Room database and listed, marked read and deleted there. */
@RunWith(RobolectricTestRunner::class)
class NotificationUseCaseTest {

    private val useCase =
        NotificationUseCase(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).notificationDao())

    @Test
    fun aUsersNotificationsAreListedInOrderMarkedReadAndDeleted() = runBlocking {
        useCase.save(Notification("first", "1000", "0", "7"))
        useCase.save(Notification("other user", "1001", "0", "8"))
        useCase.save(Notification("second", "1002", "0", "7"))

        // The row saved for "8" is left out, so only the two messages for "7" come back.
        val listed = useCase.getAll("7")
        assertEquals(listOf("first", "second"), listed.map { it.message })

        useCase.update(listed[0].copy(isRead = "1"))
        useCase.delete(listed[1])

        assertEquals(listOf("first" to "1"), useCase.getAll("7").map { it.message to it.isRead })
    }

    @Test
    fun aMessageWithAStoredUniqueNumberIsKeptOnce() = runBlocking {
        useCase.save(Notification("sent", "2000", "0", "9"))
        // This repeats "2000" from the first save, so the first message is kept and not replaced.
        useCase.save(Notification("sent again", "2000", "0", "9"))

        assertEquals(listOf("sent"), useCase.getAll("9").map { it.message })
    }
}

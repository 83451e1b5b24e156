/*
 * Reads and updates single reminders through the reminder DAO, and moves each call onto the IO
 * dispatcher so callers on the main thread are not blocked.
 */
package com.weldero.domain.usecase

import com.weldero.core.model.other.ReminderModel
import com.weldero.data.local.dao.ReminderDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reminders kept on the device. */
class ReminderUseCase(private val dao: ReminderDao) {

    suspend fun getReminder(id: String): ReminderModel? =
        withContext(Dispatchers.IO) { dao.getReminder(id) }

    suspend fun update(reminder: ReminderModel) =
        withContext(Dispatchers.IO) { dao.update(reminder) }
}

package com.weldero.domain.usecase

import com.weldero.core.model.other.Notification
import com.weldero.data.local.dao.NotificationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The notifications kept on the device. */
class NotificationUseCase(private val dao: NotificationDao) {

    suspend fun save(notification: Notification) =
        withContext(Dispatchers.IO) { dao.insert(notification) }

    /** The user's notifications in the order they came; the screen shows them newest first. */
    suspend fun getAll(userId: String): List<Notification> =
        withContext(Dispatchers.IO) { dao.getAll(userId) }

    suspend fun update(notification: Notification) =
        withContext(Dispatchers.IO) { dao.update(notification) }

    suspend fun delete(notification: Notification) =
        withContext(Dispatchers.IO) { dao.delete(notification) }
}

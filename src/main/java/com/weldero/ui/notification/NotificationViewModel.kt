/*
 * Drives the notification list screen by running use-case calls in viewModelScope and publishing
 * NotificationState values through read-only LiveData. Each operation is wrapped in Loading(true)
 * and Loading(false). After that, a delete emits ItemRemoved with the caller's position, and a
 * load emits Loaded with the fetched data.
 */
package com.weldero.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.NotificationUseCase
import com.weldero.core.model.other.Notification as NotificationModel

class NotificationViewModel(private val loginUseCase: NotificationUseCase) : BaseViewModel() {

    private val uiState = MutableLiveData<NotificationState>(NotificationState.Initial)
    val state: LiveData<NotificationState> get() = uiState

    private fun emitLoading(isLoading: Boolean) {
        uiState.value = NotificationState.Loading(isLoading)
    }


    // Delete the notification & update the data in the UI
    fun deleteNotification(notification: NotificationModel, position: Int) {
        viewModelScope.launch {
            emitLoading(true)
            loginUseCase.delete(notification)
            emitLoading(false)
            // The position is passed back unchanged, so the UI can drop that row without reloading
            // the list.
            uiState.value = NotificationState.ItemRemoved(true, position)
        }
    }

    // Loads all notifications of the given user
    fun loadNotifications(username: String) {
        viewModelScope.launch {
            emitLoading(true)
            val data = loginUseCase.getAll(username)
            emitLoading(false)
            uiState.value = NotificationState.Loaded(data)
        }
    }

    // Updates the given notification
    fun updateNotification(requestData: NotificationModel) {
        viewModelScope.launch {
            emitLoading(true)
            loginUseCase.update(requestData)
            // No result state follows an update, so the last value observers receive is
            // Loading(false).
            emitLoading(false)
        }

    }
}

package com.weldero.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.NotificationUseCase
import z8.NotificationModel

/**
 * Wraps NotificationUseCase calls and reports progress and results through state.
 */
class NotificationViewModel(private val loginUseCase: NotificationUseCase) : BaseViewModel() {

    private val uiState = MutableLiveData<NotificationUiState>(NotificationUiState.Initial)
    val state: LiveData<NotificationUiState> get() = uiState

    private fun emitLoading(isLoading: Boolean) {
        uiState.value = NotificationUiState.Loading(isLoading)
    }


    // Delete the notification & update the data in the UI
    fun deleteNotifications(notification: NotificationModel, position: Int) {
        viewModelScope.launch {
            emitLoading(true)
            loginUseCase.delete(notification)
            emitLoading(false)
            // Position is passed back so the UI can drop the matching row; success is reported
            // whenever delete returns.
            uiState.value = NotificationUiState.DeleteResult(true, position)
        }
    }

    // Loads all notifications of the given user
    fun getAllNotifications(username: String) {
        viewModelScope.launch {
            emitLoading(true)
            val data = loginUseCase.getAll(username)
            emitLoading(false)
            uiState.value = NotificationUiState.NotificationsLoaded(data)
        }
    }

    // Updates the given notification
    fun updateNotification(requestData: NotificationModel) {
        viewModelScope.launch {
            emitLoading(true)
            loginUseCase.update(requestData)
            // No result state follows an update, so observers see only the Loading toggle.
            emitLoading(false)
        }

    }
}

/*
 * Loads and deletes reminders through ReminderUseCase and exposes progress and the resulting list
 * as BankingServicesUiState LiveData. Both public methods end by fetching the full list with
 * getAll, so after a delete the screen receives the refreshed list rather than removing one item
 * locally.
 */
package com.weldero.ui.otherservices.reminder.showreminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.ReminderUseCase
import z8.ReminderRequest

class ShowReminderViewModel(
    private val mUseCase: ReminderUseCase
) : BaseViewModel() {

    private val _state = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Idle)
    val state: LiveData<BankingServicesUiState> get() = _state

    private fun postLoading(value: Boolean) {
        _state.value = BankingServicesUiState.Loading(value)
    }

    fun deleteReminder(
        requestData: ReminderRequest
    ) {
        viewModelScope.launch {
            postLoading(true)
            mUseCase.delete(requestData)
            val list = mUseCase.getAll()
            postLoading(false)
            // postValue delivers later on the main thread, so observers see Loading(false) first
            // and then Success with the list.
            _state.postValue(BankingServicesUiState.Success(list))
        }
    }

    fun getAllReminders() {
        viewModelScope.launch {
            postLoading(true)
            val list = mUseCase.getAll()
            postLoading(false)
            _state.postValue(BankingServicesUiState.Success(list))
        }
    }

    private var selectedKey: String = ""
}

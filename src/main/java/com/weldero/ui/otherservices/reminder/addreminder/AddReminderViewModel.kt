/*
 * Runs reminder save and update through ReminderUseCase in viewModelScope coroutines, bracketing
 * each call with Loading(true) and Loading(false) on state. No result or error state is emitted,
 * so the loading flag turning off is the only completion signal.
 */
package com.weldero.ui.otherservices.reminder.addreminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.ReminderUseCase
import z8.ReminderRequest

class AddReminderViewModel(
    private val mUseCase: ReminderUseCase
) : BaseViewModel() {

    var request: ReminderRequest = ReminderRequest()

    private val _state = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)
    val state: LiveData<FinanceRequestState> get() = _state

    private fun postLoading(value: Boolean) {
        // Setting value directly needs the main thread, which holds here because viewModelScope
        // resumes these coroutines on the main dispatcher.
        _state.value = FinanceRequestState.Loading(value)
    }

    fun saveReminder(request: ReminderRequest) {
        viewModelScope.launch {
            postLoading(true)
            mUseCase.save(request)
            postLoading(false)
        }
    }

    fun updateReminder(request: ReminderRequest) {
        viewModelScope.launch {
            postLoading(true)
            mUseCase.update(request)
            postLoading(false)
        }
    }
}

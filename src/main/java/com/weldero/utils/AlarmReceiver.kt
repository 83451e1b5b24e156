/*
 * On each alarm broadcast, looks up the reminder whose id is the intent's "data" extra, which
 * defaults to 0. It shows that reminder as a notification and then updates it, blocking onReceive
 * until this finishes.
 */
package com.weldero.utils

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.runBlocking
import com.weldero.domain.usecase.ReminderUseCase

class AlarmReceiver : BaseReceiver() {
    /**
     * Must be assigned before onReceive runs, or lateinit access throws.
     */
    lateinit var mUseCase: ReminderUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        runBlocking {
            mUseCase.getReminder(intent!!.getIntExtra("data", 0).toString())?.let {
                NotificationHelper.show(it.title, it.body, context!!)
                mUseCase.update(it)
            }
        }
    }
}

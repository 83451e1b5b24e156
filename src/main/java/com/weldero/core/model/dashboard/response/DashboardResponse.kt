package com.weldero.core.model.dashboard.response

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldero.core.model.response.Account

/** The dashboard details last received for a user; id is the user's id. */
@Entity
data class DashboardResponse(
    @PrimaryKey @ColumnInfo(name = "_id") var id: Int,
    var customerDetails: String?,
    var accounts: List<Account>,
    var username: String?
) {
    /** The main account: the first one. */
    val accountDetails: Account? get() = accounts.firstOrNull()
}

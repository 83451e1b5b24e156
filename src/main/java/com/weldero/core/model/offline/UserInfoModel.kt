/*
 * Room table row with a momiazNo, password and loginResponse; id 0 lets Room assign the key.
 */
package com.weldero.core.model.offline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserInfoModel(
    var momiazNo: String? = null,
    var password: String? = null,
    var loginResponse: String? = null,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Int = 0
)

/*
 * Room type converters: Gson writes the accounts list as JSON text for its column, and a TypeToken
 * parses it back while keeping the Account element type.
 */
package com.weldero.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldero.core.model.response.Account

/** Stores the list columns as JSON text. */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromAccounts(accounts: List<Account>): String = gson.toJson(accounts)

    @TypeConverter
    fun toAccounts(json: String): List<Account> =
        gson.fromJson(json, object : TypeToken<List<Account>>() {}.type)
}

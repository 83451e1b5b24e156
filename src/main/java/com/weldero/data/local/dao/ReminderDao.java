/*
 * Room DAO that reads one ReminderModel by its _id and rewrites a stored one.
 */
package com.weldero.data.local.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.weldero.core.model.other.ReminderModel;

@Dao
public interface ReminderDao {

    /**
     * Gives null when no row matches the id.
     */
    @Query("SELECT * FROM ReminderModel WHERE _id = :id")
    ReminderModel getReminder(String id);

    @Update
    void update(ReminderModel reminder);
}

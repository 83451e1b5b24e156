package com.weldero.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.weldero.core.model.other.Notification;

import java.util.List;

@Dao
public interface NotificationDao {

    /** A notification whose uniqueNumber is already stored is not stored again. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Notification notification);

    @Update
    void update(Notification notification);

    @Delete
    void delete(Notification notification);

    /** The user's notifications in the order they came; the screen shows them newest first. */
    @Query("SELECT * FROM Notification WHERE userid = :userId ORDER BY id")
    List<Notification> getAll(String userId);
}

/*
 * Room DAO for one user's DashboardResponse row, found and replaced by its _id column.
 */
package com.weldero.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weldero.core.model.dashboard.response.DashboardResponse;

@Dao
public interface DashboardDao {

    /**
     * Gives null when no row has that _id.
     */
    @Query("SELECT * FROM DashboardResponse WHERE _id = :userId")
    DashboardResponse getDashboardDetails(String userId);

    /** Keeps a user's details, replacing the ones kept before. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(DashboardResponse details);
}

package com.weldero.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weldero.core.model.response.revamp.NewLoginResponse;

/** The login answer kept on the device for the next (fingerprint) login. */
@Dao
public interface ActivityModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(NewLoginResponse response);

    @Query("SELECT * FROM NewLoginResponse LIMIT 1")
    NewLoginResponse getLoginResponse();

    @Query("DELETE FROM NewLoginResponse")
    void clear();
}

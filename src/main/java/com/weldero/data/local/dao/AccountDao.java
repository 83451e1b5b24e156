package com.weldero.data.local.dao;

import androidx.room.Dao;

/**
 * Room DAO that declares no queries; AccountDaoImpl implements it.
 */
@Dao
public interface AccountDao {
}

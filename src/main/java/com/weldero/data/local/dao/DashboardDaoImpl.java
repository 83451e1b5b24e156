/*
 * Implements DashboardDao with hand-bound SQL against the Room database. getDashboardDetails runs
 * a keyed SELECT and turns the first row into a DashboardResponse. save writes all four columns
 * with INSERT OR REPLACE. Both directions send the accounts list through the one Converters
 * instance as JSON text, so reads and writes rely on the same converter.
 */
package com.weldero.data.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.weldero.core.model.dashboard.response.DashboardResponse;
import com.weldero.core.model.response.Account;
import com.weldero.data.local.database.Converters;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDaoImpl implements DashboardDao {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  public DashboardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DashboardResponse getDashboardDetails(final String userId) {
    final String _sql = "SELECT * FROM DashboardResponse WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and `_id = NULL` matches no row, so the method then returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room's check that this blocking query is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a renamed or missing column throws here instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDetails");
      final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final DashboardResponse _result;
      // Only the first row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCustomerDetails = _cursor.isNull(_cursorIndexOfCustomerDetails) ? null : _cursor.getString(_cursorIndexOfCustomerDetails);
        // The JSON text in the accounts column is parsed back into the list by
        // Converters.toAccounts.
        final List<Account> _tmpAccounts = __converters.toAccounts(_cursor.getString(_cursorIndexOfAccounts));
        final String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
        _result = new DashboardResponse(_tmpId,_tmpCustomerDetails,_tmpAccounts,_tmpUsername);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void save(final DashboardResponse details) {
    __db.assertNotSuspendingTransaction();
    // With OR REPLACE, a row with the same _id is removed and rewritten, so a second save for a
    // user overwrites the first. The accounts are written as JSON text made by fromAccounts.
    __db.getOpenHelper().getWritableDatabase().execSQL(
        "INSERT OR REPLACE INTO DashboardResponse (_id, customerDetails, accounts, username) VALUES (?, ?, ?, ?)",
        new Object[] {details.getId(), details.getCustomerDetails(), __converters.fromAccounts(details.getAccounts()),
            details.getUsername()});
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

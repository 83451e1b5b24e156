/*
 * Room access to the NewLoginResponse table, implementing ActivityModelDao. save writes a row
 * inside a transaction, replacing any row with the same id, and clear deletes every row in a
 * transaction. getLoginResponse reads one row back into a NewLoginResponse, or null when the table
 * is empty. The column list used for writing and the names used for reading must both match the
 * entity's twelve properties.
 */
package com.weldero.data.local.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.weldero.core.model.response.revamp.NewLoginResponse;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityModel implements ActivityModelDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its bind step, reused by every save.
  private final EntityInsertionAdapter<NewLoginResponse> __insertionAdapterOfNewLoginResponse;

  // Pooled DELETE statement, borrowed and returned by clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ActivityModel(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewLoginResponse = new EntityInsertionAdapter<NewLoginResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row whose id already exists is deleted and the new one inserted, so saving
        // twice with id 5 leaves one row.
        return "INSERT OR REPLACE INTO `NewLoginResponse` (`id`,`token`,`oldToken`,`tokenType`,`requiredAction`,`pinStatus`,`pinPass`,`sessionTime`,`password3DS`,`userName`,`message`,`reference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewLoginResponse value) {
        // Indices are 1-based and follow the column list above; id and sessionTime are primitives
        // bound directly, and nullable columns go through the helpers below.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getToken());
        bindText(stmt, 3, value.getOldToken());
        bindInteger(stmt, 4, value.getTokenType());
        bindInteger(stmt, 5, value.getRequiredAction());
        bindText(stmt, 6, value.getPinStatus());
        bindText(stmt, 7, value.getPinPass());
        stmt.bindLong(8, value.getSessionTime());
        bindText(stmt, 9, value.getPassword3DS());
        bindText(stmt, 10, value.getUserName());
        bindText(stmt, 11, value.getMessage());
        bindText(stmt, 12, value.getReference());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewLoginResponse";
        return _query;
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    // Binds SQL NULL for a null value instead of passing null to bindString.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      // Unboxed and widened to long, e.g. tokenType 3 binds as 3L.
      stmt.bindLong(index, value);
    }
  }

  @Override
  public void save(final NewLoginResponse response) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, the transaction is rolled back.
    __db.runInTransaction(() -> __insertionAdapterOfNewLoginResponse.insert(response));
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The finally block returns this statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public NewLoginResponse getLoginResponse() {
    final String _sql = "SELECT * FROM NewLoginResponse LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null: the cursor is used as is, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name and throw if a column is missing from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfOldToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oldToken");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      final int _cursorIndexOfRequiredAction = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredAction");
      final int _cursorIndexOfPinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pinStatus");
      final int _cursorIndexOfPinPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pinPass");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTime");
      final int _cursorIndexOfPassword3DS = CursorUtil.getColumnIndexOrThrow(_cursor, "password3DS");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final NewLoginResponse _result;
      // Only the first row is read; with no rows the result is null.
      if(_cursor.moveToFirst()) {
        // isNull checks keep NULL columns null, e.g. a NULL tokenType stays null instead of
        // getInt's 0; id and sessionTime are read directly, so a NULL there reads as 0.
        _result = new NewLoginResponse(_cursor.getInt(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken),
            _cursor.isNull(_cursorIndexOfOldToken) ? null : _cursor.getString(_cursorIndexOfOldToken),
            _cursor.isNull(_cursorIndexOfTokenType) ? null : _cursor.getInt(_cursorIndexOfTokenType),
            _cursor.isNull(_cursorIndexOfRequiredAction) ? null : _cursor.getInt(_cursorIndexOfRequiredAction),
            _cursor.isNull(_cursorIndexOfPinStatus) ? null : _cursor.getString(_cursorIndexOfPinStatus),
            _cursor.isNull(_cursorIndexOfPinPass) ? null : _cursor.getString(_cursorIndexOfPinPass),
            _cursor.getLong(_cursorIndexOfSessionTime),
            _cursor.isNull(_cursorIndexOfPassword3DS) ? null : _cursor.getString(_cursorIndexOfPassword3DS),
            _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName),
            _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage),
            _cursor.isNull(_cursorIndexOfReference) ? null : _cursor.getString(_cursorIndexOfReference));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters: every column maps to a plain SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

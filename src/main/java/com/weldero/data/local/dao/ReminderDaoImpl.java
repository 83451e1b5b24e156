/*
 * Implements ReminderDao over the Room database. getReminder maps the first row matching an _id
 * into a ReminderModel. update rewrites every column of the row whose _id equals the model's id.
 * The update statement is built once in the constructor and runs inside a transaction. Its eleven
 * bind positions follow the column order of its SQL text.
 */
package com.weldero.data.local.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.weldero.core.model.other.ReminderModel;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDaoImpl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ReminderModel> __updateAdapterOfReminderModel;

  public ReminderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfReminderModel = new EntityDeletionOrUpdateAdapter<ReminderModel>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 10 set the columns in this order, and parameter 11 picks the row. The
        // model's id fills both 10 and 11, so the row keeps its _id.
        return "UPDATE OR ABORT `ReminderModel` SET `notificationDescription` = ?,`title` = ?,`year` = ?,`month` = ?,`day` = ?,`hours` = ?,`min` = ?,`date` = ?,`currentMiles` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderModel value) {
        stmt.bindString(1, value.getNotificationDescription());
        stmt.bindString(2, value.getTitle());
        // The five date parts and currentMiles are bound as integers, while date is bound as text.
        stmt.bindLong(3, value.getYear());
        stmt.bindLong(4, value.getMonth());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getHours());
        stmt.bindLong(7, value.getMin());
        stmt.bindString(8, value.getDate());
        stmt.bindLong(9, value.getCurrentMiles());
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void update(final ReminderModel reminder) {
    __db.assertNotSuspendingTransaction();
    // A model whose id matches no stored row changes nothing, and update does not report how many
    // rows changed.
    __db.runInTransaction(() -> __updateAdapterOfReminderModel.handle(reminder));
  }

  @Override
  public ReminderModel getReminder(final String id) {
    final String _sql = "SELECT * FROM ReminderModel WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is then null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name before any value is read, so a missing column throws
      // here.
      final int _cursorIndexOfNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDescription");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCurrentMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMiles");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final ReminderModel _result;
      // Only the first matching row is used; with no match the result is null.
      if(_cursor.moveToFirst()) {
        // Arguments follow the constructor's order: the two texts, year to min as ints, the date
        // text, currentMiles as a long, and then the id.
        _result = new ReminderModel(_cursor.getString(_cursorIndexOfNotificationDescription),
            _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfYear),
            _cursor.getInt(_cursorIndexOfMonth), _cursor.getInt(_cursorIndexOfDay),
            _cursor.getInt(_cursorIndexOfHours), _cursor.getInt(_cursorIndexOfMin),
            _cursor.getString(_cursorIndexOfDate), _cursor.getLong(_cursorIndexOfCurrentMiles),
            _cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even when building the model throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

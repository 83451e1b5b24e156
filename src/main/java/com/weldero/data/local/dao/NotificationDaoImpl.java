/*
 * Implements NotificationDao over the Room database. Each of insert, update and delete uses a
 * statement adapter built once in the constructor and runs inside its own transaction. getAll runs
 * a per-user SELECT ordered by id and maps every row into a Notification. Each adapter binds the
 * entity's getters by position in the column order of its SQL text, so an adapter's SQL and its
 * bind calls must change together.
 */
package com.weldero.data.local.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.weldero.core.model.other.Notification;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR IGNORE, a row that breaks a uniqueness constraint is dropped without error,
    // and the stored row stays unchanged.
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0. Any other id, such as 7, is written as
        // given.
        return "INSERT OR IGNORE INTO `Notification` (`NtString`,`uniqueNumber`,`isRead`,`userid`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindString(1, value.getMessage());
        stmt.bindString(2, value.getUniqueNumber());
        // isRead is bound and later read back as text, not as a number or boolean.
        stmt.bindString(3, value.isRead());
        stmt.bindString(4, value.getUserId());
        stmt.bindLong(5, value.getId());
      }
    };
    // Delete matches on id alone; the other fields of the passed Notification play no part.
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT finds the row by id (parameter 6) and rewrites every column, id included,
    // from the passed object.
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Notification` SET `NtString` = ?,`uniqueNumber` = ?,`isRead` = ?,`userid` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindString(1, value.getMessage());
        stmt.bindString(2, value.getUniqueNumber());
        stmt.bindString(3, value.isRead());
        stmt.bindString(4, value.getUserId());
        stmt.bindLong(5, value.getId());
        // The same id fills both the SET and the WHERE, so an update never moves a row to another
        // id.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final Notification notification) {
    // Each write checks that it is not inside a suspending transaction, then runs as its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __insertionAdapterOfNotification.insert(notification));
  }

  @Override
  public void delete(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __deletionAdapterOfNotification.handle(notification));
  }

  @Override
  public void update(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __updateAdapterOfNotification.handle(notification));
  }

  @Override
  public List<Notification> getAll(final String userId) {
    final String _sql = "SELECT * FROM Notification WHERE userid = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the list comes back empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "NtString");
      final int _cursorIndexOfUniqueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNumber");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized by the row count, and an empty result gives an empty list, never null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      // Rows arrive in ascending id order because of the ORDER BY.
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpUniqueNumber = _cursor.getString(_cursorIndexOfUniqueNumber);
        final String _tmpIsRead = _cursor.getString(_cursorIndexOfIsRead);
        final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new Notification(_tmpMessage,_tmpUniqueNumber,_tmpIsRead,_tmpUserId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

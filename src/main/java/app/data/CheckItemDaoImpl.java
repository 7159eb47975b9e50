/*
 * Implements the check-item DAO on a RoomDatabase by pairing each operation with a SQL statement
 * and binding CheckItem fields to its parameters by position. The constructor builds the insertion
 * adapter, the update adapter and two shared delete statements once. Each write method then wraps
 * its statement in its own begin, commit and end transaction, so a batch is kept whole or not at
 * all. Reads go through observeAll, which gives the invalidation tracker a callable that re-runs
 * the select and maps each cursor row into a new CheckItem.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.freenote.model.CheckItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckItemDaoImpl implements CheckItemDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CheckItem> __insertionAdapterOfCheckItem;

  public final EntityDeletionOrUpdateAdapter<CheckItem> __updateAdapterOfCheckItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNoteId;

  public CheckItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckItem = new EntityInsertionAdapter<CheckItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database picks the key, and any other id
        // is stored as given. For example, id 0 gets a fresh key, while id 7 is kept, and if row 7
        // already exists OR IGNORE skips the row without an error.
        return "INSERT OR IGNORE INTO `check_item` (`id`,`noteId`,`content`,`position`,`is_check`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.noteId);
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.position);
        final int _tmp;
        // The boolean is stored as 1 or 0 in is_check.
        _tmp = value.isCheck ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfCheckItem = new EntityDeletionOrUpdateAdapter<CheckItem>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the value to set and as the WHERE key, so the row keeps its
        // key. An item whose id matches no row changes nothing.
        return "UPDATE OR ABORT `check_item` SET `id` = ?,`noteId` = ?,`content` = ?,`position` = ?,`is_check` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.noteId);
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.position);
        final int _tmp;
        _tmp = value.isCheck ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM check_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM check_item WHERE noteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // A Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Release comes after endTransaction in the finally block, so the shared statement is
      // returned for reuse even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final CheckItem checkItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckItem.insert(checkItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNoteId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNoteId.acquire();
    int _argIndex = 1;
    // Binds the note id before the transaction begins. Every row with that noteId is removed, and
    // an id with no rows deletes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNoteId.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<CheckItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction. A failure partway ends it without
      // setTransactionSuccessful, so none are kept. Rows skipped by OR IGNORE do not fail the
      // batch.
      __insertionAdapterOfCheckItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<CheckItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per item. An empty list commits an empty transaction.
      __updateAdapterOfCheckItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CheckItem>> observeAll() {
    final String _sql = "SELECT * from check_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever check_item is invalidated while it has active
    // observers. The false argument means the select is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_item"}, false, new Callable<List<CheckItem>>() {
      @Override
      public List<CheckItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          // Column indexes are looked up once by name, so the loop does not depend on column
          // order.
          final List<CheckItem> _result = new ArrayList<CheckItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckItem _item;
            _item = new CheckItem();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.content = null;
            } else {
              _item.content = _cursor.getString(_cursorIndexOfContent);
            }
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            // Any non-zero value reads as true: 1 or 2 gives true, and 0 gives false.
            _item.isCheck = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object goes back to Room's pool only when this callable is finalized, because
        // every re-run reuses it.
        _statement.release();
      }
    });
  }

  // The mapped fields are longs, an int, a String and a boolean, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Carries out ReminderDao against one RoomDatabase. Reminder objects map to six columns: noteId,
 * reminder_type and repetition_type as integers, start_time and end_time as nullable strings, and
 * dismissed as 0 or 1. Insert and update use adapters built once in the constructor, and the two
 * deletes use shared statements acquired and released around each call. getReminder reads
 * synchronously, and observeReminders returns LiveData that reruns whenever the reminder table
 * changes.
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

import com.elrelin.freenote.model.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ReminderDao. Writes follow the same assertNotSuspendingTransaction(),
 * beginTransaction(), setTransactionSuccessful() and finally-endTransaction() order as the other
 * DAOs.
 */
public final class ReminderDaoImpl implements ReminderDao {
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a reminder for a noteId that already has one overwrites
   * every column of the old row.
   */
  public final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  /**
   * Used by updateReminder. It matches the row by noteId, so an update cannot move a reminder to
   * another note.
   */
  public final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  /**
   * Deletes the single reminder of one noteId. __preparedStmtOfDeleteAllReminders is the one that
   * clears the whole table.
   */
  public final SharedSQLiteStatement __deletionAdapterOfReminder;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllReminders;

  public ReminderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reminder` (`noteId`,`reminder_type`,`start_time`,`end_time`,`repetition_type`,`dismissed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // Bind order must match the column list: 1 noteId, 2 reminder_type, 3 start_time, 4
        // end_time, 5 repetition_type, 6 dismissed.
        stmt.bindLong(1, value.noteId);
        stmt.bindLong(2, value.reminderType);
        if (value.startTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.endTime);
        }
        stmt.bindLong(5, value.repetitionType);
        final int _tmp;
        // SQLite has no boolean type, so dismissed is stored as 1 for true and 0 for false.
        _tmp = value.dismissed ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict undo just this statement and throw, instead of
        // replacing or ignoring rows.
        return "UPDATE OR ABORT `reminder` SET `noteId` = ?,`reminder_type` = ?,`start_time` = ?,`end_time` = ?,`repetition_type` = ?,`dismissed` = ? WHERE `noteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.noteId);
        stmt.bindLong(2, value.reminderType);
        if (value.startTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.endTime);
        }
        stmt.bindLong(5, value.repetitionType);
        final int _tmp;
        _tmp = value.dismissed ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The seventh value repeats noteId for the WHERE clause. Position 1 sets noteId to that
        // same value, so the key stays unchanged.
        stmt.bindLong(7, value.noteId);
      }
    };
    this.__deletionAdapterOfReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM reminder WHERE noteId = ?";
      }
    };
    this.__preparedStmtOfDeleteAllReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminder";
        return _query;
      }
    };
  }

  @Override
  public void insertReminder(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminder.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReminder(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the reminder and runs the update. If no row has that noteId, it affects zero
      // rows and raises no error.
      __updateAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReminders() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction() and released after endTransaction() in finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReminders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReminders.release(_stmt);
    }
  }

  @Override
  public void deleteReminder(final long id) {
    __db.assertNotSuspendingTransaction();
    // Deleting a noteId that has no reminder affects zero rows and is not an error.
    final SupportSQLiteStatement _stmt = __deletionAdapterOfReminder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletionAdapterOfReminder.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Reminder>> observeReminders() {
    // The query has no arguments. The pooled query is released only when the callable below is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from reminder", 0);
    // Any write to the reminder table through Room makes active observers receive a fresh,
    // complete list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reminder"}, false, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfRepetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "repetition_type");
          // Column indexes are resolved by name once per run, so a missing column throws here
          // before any row is read.
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Reminder _item;
            _item = new Reminder();
            _item.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            _item.reminderType = _cursor.getInt(_cursorIndexOfReminderType);
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item.startTime = null;
            } else {
              _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item.endTime = null;
            } else {
              _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.repetitionType = _cursor.getInt(_cursorIndexOfRepetitionType);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDismissed);
            // Any nonzero stored value reads back as true: 1 and 2 both give dismissed = true, and
            // 0 gives false.
            _item.dismissed = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Reminder getReminder(final long id) {
    // Unlike observeReminders, this query is released in this method's finally as soon as the read
    // ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from reminder WHERE noteId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same precondition check as the write methods. The query then runs at once on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // Stays null when no reminder matches, so a note without a reminder gives the caller null.
    Reminder _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfRepetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "repetition_type");
      final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
      // Only the first matching row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Reminder();
        _result.noteId = _cursor.getLong(_cursorIndexOfNoteId);
        _result.reminderType = _cursor.getInt(_cursorIndexOfReminderType);
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.startTime = null;
        } else {
          _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.endTime = null;
        } else {
          _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.repetitionType = _cursor.getInt(_cursorIndexOfRepetitionType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDismissed);
        _result.dismissed = _tmp != 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a long, int, boolean or String, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

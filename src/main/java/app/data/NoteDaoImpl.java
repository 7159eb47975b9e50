/*
 * Implements NoteDao on Room. Writes go through one insert adapter, one update adapter and ten
 * shared SQL statements. Reads turn rows of the note table into Note objects, either alone or
 * wrapped with their text content, check items, reminder and photos. Methods that return LiveData
 * give Room's invalidation tracker a table list and a Callable; Room re-runs the Callable when a
 * listed table changes, and the pooled query is released only in finalize(). Relation readers walk
 * the note cursor twice: the first pass collects note ids into LongSparseArray maps, the fetch
 * methods fill those maps with batched IN queries, and the second pass builds each result from the
 * maps.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor. Per-call state lives in pooled queries and
 * cursors that are local to each method, so no method leaves data behind for the next one.
 */
public final class NoteDaoImpl implements NoteDao {
  /**
   * The database every statement runs on. It also supplies beginTransaction,
   * setTransactionSuccessful and endTransaction, and the invalidation tracker that drives the
   * LiveData readers.
   */
  public final RoomDatabase db;

  /**
   * Writes a whole Note with INSERT OR IGNORE. insertNote is its only caller in this class, and
   * insertAndReturnId reports the resulting row id.
   */
  public final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  /**
   * Rewrites every column of the row whose id equals the Note's id. updateNote is its only caller,
   * through handle().
   */
  public final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  /**
   * Deletes every row of note, whatever its trash or archive flags. deleteAllNotes runs it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes the one row with a given id. It ignores is_trash, so it also removes notes that were
   * never moved to the trash.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Overwrites the password column for one id. A null argument is stored as SQL NULL.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  /**
   * Overwrites the color column for one id with the int passed to setColor.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateColor;

  /**
   * Sets is_archive for one id to the 1 or 0 that setArchived derives from its boolean.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateArchived;

  /**
   * Writes is_trash and deleted_time in one UPDATE, so moveToTrash changes both or neither.
   */
  public final SharedSQLiteStatement __preparedStmtOfMoveToTrash;

  /**
   * Changes is_trash alone and leaves deleted_time as it was. setTrashed runs it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateTrash;

  /**
   * Overwrites modified_time for one id with the string passed to setModifiedTime.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTime;

  /**
   * Puts is_trash back to the literal 0 for one id and leaves deleted_time untouched.
   */
  public final SharedSQLiteStatement __preparedStmtOfRestoreFromTrash;

  /**
   * Deletes every row whose is_trash is exactly 1. Rows holding any other value are kept.
   */
  public final SharedSQLiteStatement __preparedStmtOfEmptyTrash;

  /**
   * Creates every adapter and shared statement once, against the given database. Each one compiles
   * its SQL only when it is first acquired, and afterwards reuses that compiled statement for
   * callers that find it free.
   */
  public NoteDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    // Anonymous insertion adapter. createQuery() supplies the SQL and bind() fills its thirteen
    // placeholders from a Note.
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Note whose id is still 0 is inserted
        // without an explicit key and the database chooses one; any other id is written as given.
        // OR IGNORE makes a row that breaks a constraint, such as a duplicate key, be skipped
        // without an error. insertAndReturnId then gives -1 instead of a row id.
        return "INSERT OR IGNORE INTO `note` (`id`,`modified_time`,`created_time`,`title`,`color`,`password`,`is_text`,`is_archive`,`is_trash`,`in_calendar`,`deleted_time`,`path_image_background`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Note entity) {
        // Positions 1 to 13 must follow the column list in createQuery() exactly. Adding a column means
        // renumbering both this list and the statement text.
        statement.bindLong(1, entity.id);
        // Each nullable string needs this branch because bindString does not accept null. A null
        // field must be written with bindNull instead.
        if (entity.modifiedTime == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.modifiedTime);
        }
        if (entity.createdTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.createdTime);
        }
        if (entity.title == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.title);
        }
        // The int color is widened to long for binding. The readers narrow it back with getInt, so
        // a negative value such as -1 round-trips unchanged.
        statement.bindLong(5, entity.color);
        if (entity.password == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.password);
        }
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so the
        // mapping is lossless in both directions.
        final int _tmp = entity.isText ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isArchive ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isTrash ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.inCalendar ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // deleted_time, like the other time columns, is bound as a plain string. Its format is
        // whatever the caller supplied.
        if (entity.deletedTime == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.deletedTime);
        }
        if (entity.pathImageBackground == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.pathImageBackground);
        }
        // priority is the last placeholder. If a column is added after it, the statement text and
        // this list grow together.
        statement.bindLong(13, entity.priority);
      }
    };
    // Anonymous update adapter. Its fourteen placeholders are the thirteen SET values plus the id
    // used in the WHERE clause.
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the Note, so a field left at its default in the object
        // overwrites the stored value. OR ABORT makes a constraint failure throw and undo this
        // statement, and the exception skips setTransactionSuccessful in updateNote. A Note whose
        // id matches no row changes nothing.
        return "UPDATE OR ABORT `note` SET `id` = ?,`modified_time` = ?,`created_time` = ?,`title` = ?,`color` = ?,`password` = ?,`is_text` = ?,`is_archive` = ?,`is_trash` = ?,`in_calendar` = ?,`deleted_time` = ?,`path_image_background` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Note entity) {
        // Position 1 sets the new id and position 14 selects the row. Both take entity.id, so an
        // update through this adapter never moves a row to another key.
        statement.bindLong(1, entity.id);
        if (entity.modifiedTime == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.modifiedTime);
        }
        if (entity.createdTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.createdTime);
        }
        if (entity.title == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.title);
        }
        statement.bindLong(5, entity.color);
        if (entity.password == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.password);
        }
        // The same 1/0 mapping as the insert adapter, kept in step so that both writers store
        // flags the same way.
        final int _tmp = entity.isText ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isArchive ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isTrash ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.inCalendar ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        if (entity.deletedTime == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.deletedTime);
        }
        if (entity.pathImageBackground == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.pathImageBackground);
        }
        statement.bindLong(13, entity.priority);
        // The WHERE argument comes last because it follows all thirteen SET placeholders in the
        // statement text.
        statement.bindLong(14, entity.id);
      }
    };
    // Each statement below is created once together with the DAO. Every method calls acquire()
    // before its work and passes the same object to release() in its finally block, after
    // endTransaction().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of note goes, including archived and trashed ones.
        final String _query = "DELETE FROM note";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches at most the rows carrying this id. If no row does, the statement succeeds and
        // deletes nothing.
        final String _query = "DELETE FROM note WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new password and the second is the note id, in that order;
        // setPassword binds them at positions 1 and 2.
        final String _query = "UPDATE note SET password = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the color and placeholder 2 the id, matching the bind order in
        // setColor.
        final String _query = "UPDATE note SET color = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateArchived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_archive takes the 1 or 0 computed in setArchived. observeArchivedNotes tests this
        // column for 1.
        final String _query = "UPDATE note SET is_archive = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfMoveToTrash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in the order is_trash, deleted_time, id. moveToTrash binds them at 1,
        // 2 and 3.
        final String _query = "UPDATE note SET is_trash = ?, deleted_time = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTrash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, is_trash then id. deleted_time does not appear, so it keeps its
        // earlier value.
        final String _query = "UPDATE note SET is_trash = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModifiedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the time string and placeholder 2 the id. A null time clears the
        // column.
        final String _query = "UPDATE note SET modified_time = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreFromTrash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder, because the new is_trash value is the literal 0 in the SQL text.
        final String _query = "UPDATE note SET is_trash = 0 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfEmptyTrash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares with the literal 1. The not-trashed readers compare is_trash with 0, so the two
        // sets never overlap.
        final String _query = "DELETE FROM note WHERE is_trash = 1";
        return _query;
      }
    };
  }

  /**
   * Inserts one Note in its own transaction and returns the value of insertAndReturnId: the new
   * row id, or -1 when OR IGNORE skipped the row. For example, a Note with id 0 lets the database
   * choose the id and returns it, while a Note whose key already exists returns -1 and leaves the
   * stored row as it was.
   */
  @Override
  public long insertNote(final Note note) {
    // Room's guard, which throws if this blocking call is made from inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    // The transaction opens before the try block, so the endTransaction() in finally only ever
    // closes a transaction that really began.
    db.beginTransaction();
    try {
      // insertAndReturnId acquires the insertion statement, binds the Note through bind() and
      // releases the statement before returning.
      final long _result = __insertionAdapterOfNote.insertAndReturnId(note);
      // Reached only when the insert returned without throwing; db.endTransaction() in the finally block runs
      // either way.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful having run, ending the transaction rolls the insert back.
      db.endTransaction();
    }
  }

  /**
   * Rewrites all columns of the note with the same id, in one transaction. handle() returns the
   * number of rows changed, but that count is not passed on, so the method returns normally
   * whether zero or one row matched.
   */
  @Override
  public void updateNote(final Note note) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle() binds the Note through the update adapter's bind() and executes it. An OR ABORT
      // failure throws out of this line before the transaction is marked successful.
      __updateAdapterOfNote.handle(note);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Clears the whole note table in one transaction. The statement itself names only the note
   * table.
   */
  @Override
  public void deleteAllNotes() {
    db.assertNotSuspendingTransaction();
    // acquire() returns the shared compiled statement when no other caller holds it, and a fresh
    // one otherwise. Two callers running at once therefore never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete() returns the number of rows removed; this method discards it.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the row with this id whether or not it is in the trash. An id that matches no row
   * leaves the table unchanged and raises no error.
   */
  @Override
  public void deleteNoteById(final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The binding belongs to this acquired statement
    // alone until release() hands it back.
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // Runs inside the transaction, so the delete becomes permanent only once
      // setTransactionSuccessful has been reached.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Stores the given string as modified_time for one note. The string is written exactly as
   * passed, so its format is set by the caller, and null clears the column.
   */
  @Override
  public void setModifiedTime(final String time, final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTime.acquire();
    int _argIndex = 1;
    // Nullable argument: bindString cannot take null, so that case goes through bindNull.
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    // Positions follow the placeholder order of the statement text: the time string first, then
    // the id.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateModifiedTime.release(_stmt);
    }
  }

  /**
   * Replaces the password column of one note with the given string, or with NULL when the argument
   * is null. Every reader maps NULL back to a null field.
   */
  @Override
  public void setPassword(final String password, final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    // The id goes last because it fills the WHERE placeholder that comes after the SET value.
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdatePassword.release(_stmt);
    }
  }

  /**
   * Writes one int to the color column of one note. The value is stored as given, with no range
   * check.
   */
  @Override
  public void setColor(final int color, final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColor.acquire();
    int _argIndex = 1;
    // bindLong widens the int. The readers use getInt, so every int stored here reads back as the
    // same int.
    _stmt.bindLong(_argIndex, color);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateColor.release(_stmt);
    }
  }

  /**
   * Stores the boolean as 1 or 0. observeArchivedNotes matches is_archive = 1, so
   * setArchived(true, id) makes the note appear there and false removes it. The active and
   * unscheduled readers require 0.
   */
  @Override
  public void setArchived(final boolean isArchived, final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateArchived.acquire();
    int _argIndex = 1;
    // The same true-to-1 and false-to-0 mapping that the Note adapters use for their flag columns.
    final int _tmp = isArchived ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateArchived.release(_stmt);
    }
  }

  /**
   * Writes is_trash and deleted_time for one note in one statement. isTrash is bound as given:
   * emptyTrash and observeTrashedTotalNotes act only on 1, and the not-trashed readers only on 0.
   * For example, moveToTrash(7, 1, t) turns note 7 into a trashed note whose deletion time is t.
   */
  @Override
  public void moveToTrash(final long id, final int isTrash, final String deletedTime) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMoveToTrash.acquire();
    int _argIndex = 1;
    // The int is bound without conversion, unlike setArchived, which converts a boolean.
    _stmt.bindLong(_argIndex, isTrash);
    _argIndex = 2;
    // A null deletedTime stores NULL while still changing is_trash in the same statement.
    if (deletedTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deletedTime);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfMoveToTrash.release(_stmt);
    }
  }

  /**
   * Sets is_trash alone and leaves deleted_time unchanged. restoreNote does the same with a fixed
   * 0.
   */
  @Override
  public void setTrashed(final long id, final int isTrash) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrash.acquire();
    int _argIndex = 1;
    // Bound as given, like moveToTrash. Only 0 and 1 are matched by the other queries in this
    // class.
    _stmt.bindLong(_argIndex, isTrash);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateTrash.release(_stmt);
    }
  }

  /**
   * Sets is_trash to 0 for one note, so it matches the is_trash = 0 filters again. deleted_time
   * keeps whatever moveToTrash stored.
   */
  @Override
  public void restoreNote(final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreFromTrash.acquire();
    int _argIndex = 1;
    // The only argument, because the new value 0 is part of the SQL text.
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfRestoreFromTrash.release(_stmt);
    }
  }

  /**
   * Deletes every row whose is_trash is 1, in one statement inside a transaction. Rows holding any
   * other is_trash value stay.
   */
  @Override
  public void emptyTrash() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEmptyTrash.acquire();
    db.beginTransaction();
    try {
      // One statement removes all matching rows. If it throws, the transaction is not marked
      // successful and nothing is deleted.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfEmptyTrash.release(_stmt);
    }
  }

  /**
   * Returns LiveData that reloads the note with this id whenever the note table changes. It emits
   * null while no such row exists, and emits a Note again if one is inserted later.
   */
  @Override
  public LiveData<Note> observeNote(final long id) {
    final String _sql = "SELECT * FROM note WHERE id=? ";
    // acquire(sql, 1) takes a pooled query sized for one argument. It stays bound to id for the
    // whole life of this LiveData and goes back to the pool in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list names the only table call() reads, so keep it in step with the query. false
    // matches call() not wrapping its work in db.beginTransaction() and db.endTransaction(); the callables that load relations
    // pass true and do wrap it.
    return db.getInvalidationTracker().createLiveData(new String[]{"note"}, false, new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        // One query on one table, read in a single pass without a transaction. The null
        // CancellationSignal means the query cannot be cancelled part way.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing, so a renamed column fails at the
          // first load instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
          final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
          final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final Note _result;
          // Only the first row is read. Any further rows carrying the same id would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new Note();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _result.modifiedTime = null;
            } else {
              _result.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _result.createdTime = null;
            } else {
              _result.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            // color and priority are read with getInt and assigned without a NULL check, unlike
            // the string columns.
            _result.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _result.password = null;
            } else {
              _result.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            // Any nonzero stored value reads as true, matching the 1/0 that the writers store.
            _result.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _result.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _result.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _result.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _result.deletedTime = null;
            } else {
              _result.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _result.pathImageBackground = null;
            } else {
              _result.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _result.priority = _cursor.getInt(_cursorIndexOfPriority);
          } else {
            // An empty cursor gives null, which the LiveData passes on to its observers.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a getter throws.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected, which can only happen after the LiveData
      // holding it is gone. The pooled query has to outlive every call(), so it cannot be released
      // at the end of call().
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every note with is_archive = 1, including archived notes that are also trashed, and
   * re-queries on every change to note.
   */
  @Override
  public LiveData<List<Note>> observeArchivedNotes() {
    final String _sql = "SELECT * FROM note WHERE is_archive = 1";
    // Zero arguments: the filter value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"note"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        // A plain single-pass read. No relations are loaded, so no transaction is needed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
          final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
          final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // getCount() sizes the list up front. An empty result gives an empty list, never null.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          // The cursor starts at position -1, so the first moveToNext() lands on the first row and
          // the loop stops after the last.
          while (_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _item.modifiedTime = null;
            } else {
              _item.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _item.createdTime = null;
            } else {
              _item.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _item.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _item.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _item.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _item.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _item.deletedTime = null;
            } else {
              _item.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _item.pathImageBackground = null;
            } else {
              _item.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _item.priority = _cursor.getInt(_cursorIndexOfPriority);
            // Rows are added in cursor order. The SQL has no ORDER BY, so that order is whatever
            // SQLite returns.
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

  /**
   * Sorts by title with SQLite's default BINARY collation. NULL titles come first, then upper case
   * before lower case, so the titles null, "Zoo" and "apple" are emitted in that order.
   */
  @Override
  public LiveData<List<Note>> observeNotesSortedByTitle() {
    final String _sql = "SELECT * from note ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only note is watched, because the query and call() read nothing else.
    return db.getInvalidationTracker().createLiveData(new String[]{"note"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        // One pass over the sorted cursor. The list keeps exactly the order the SQL produced.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
          final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
          final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Pre-sized from getCount(). The list then grows only if rows are added, which the loop
          // does once per row.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _item.modifiedTime = null;
            } else {
              _item.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _item.createdTime = null;
            } else {
              _item.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _item.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _item.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _item.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _item.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _item.deletedTime = null;
            } else {
              _item.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _item.pathImageBackground = null;
            } else {
              _item.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _item.priority = _cursor.getInt(_cursorIndexOfPriority);
            // Appending in cursor order preserves the ORDER BY title sorting.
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

  /**
   * Returns one TotalNote for each joined row whose reminder start_time matches the LIKE pattern
   * in date, each loaded with all four relations. date is a pattern, so it matches exactly unless
   * the caller adds % or _ wildcards, and LIKE ignores ASCII case. A null date binds NULL and
   * matches no row. A note with two matching reminders appears twice.
   */
  @Override
  public List<TotalNote> findTotalNotesByDate(final String date) {
    // SELECT * also brings in reminder's columns, but only note's columns are read below. The
    // reminder attached to each result comes from fetchReminders, which is keyed by note id.
    final String _sql = "SELECT * FROM note INNER JOIN reminder on id = noteId where start_time like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as NULL rather than rejected, and the query then returns an empty
    // list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The guard runs after binding but before any transaction work, so a misuse throws before
    // anything is opened.
    db.assertNotSuspendingTransaction();
    // The transaction makes the join and the four relation queries read the same state of the
    // database, so a write cannot land between them.
    db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the rows into memory when it judges that necessary. That
      // matters here because this cursor is walked twice, with the fetch queries in between.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        // The thirteen indexes are resolved once and reused in both passes below.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
        final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
        final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
        final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
        final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
        final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        // Each map is keyed by note id. Single-value relations start with null values that the
        // fetch replaces; list relations start with an empty list that the fetch appends to.
        final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
        final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
        final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
        final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
        // First pass: only the id column is read, to register every note id in all four maps
        // before any relation query runs.
        while (_cursor.moveToNext()) {
          long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // put(key, null) can be repeated, so a note that appears on two joined rows still gets
            // a single entry.
            _collectionTextContent.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // Get-or-create keeps one list per id. A repeated row reuses that list instead of
            // replacing it with a new empty one.
            ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<CheckItem>();
              _collectionItems.put(_tmpKey, _tmpItemsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionReminder.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
            if (_tmpPhotosCollection == null) {
              _tmpPhotosCollection = new ArrayList<Photo>();
              _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
            }
          }
        }
        // Rewinds to before the first row. Without it the second loop would start past the end and
        // build no entries.
        _cursor.moveToPosition(-1);
        // Each fetch runs one IN query for every 999 ids and fills its map in place. A note with
        // no related row keeps a null value or an empty list.
        fetchTextContents(_collectionTextContent);
        fetchCheckItems(_collectionItems);
        fetchReminders(_collectionReminder);
        fetchPhotos(_collectionPhotos);
        // The count includes every joined row, so repeated notes are counted once per matching
        // reminder.
        final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
        // Second pass: builds each TotalNote from the row's note columns and the filled maps.
        while (_cursor.moveToNext()) {
          final TotalNote _item;
          final Note _tmpNote;
          // The note is null only when all thirteen columns are NULL. A row with any non-NULL
          // column builds a Note.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
            _tmpNote = null;
          } else {
            _tmpNote = new Note();
            _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpNote.modifiedTime = null;
            } else {
              _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpNote.createdTime = null;
            } else {
              _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpNote.title = null;
            } else {
              _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpNote.password = null;
            } else {
              _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _tmpNote.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _tmpNote.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpNote.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _tmpNote.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpNote.deletedTime = null;
            } else {
              _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _tmpNote.pathImageBackground = null;
            } else {
              _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final TextContent _tmpTextContentCollection;
          // A NULL id, or an id whose text_content row was not found, both give a null
          // textContent.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
          } else {
            _tmpTextContentCollection = null;
          }
          ArrayList<CheckItem> _tmpItemsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            // Two rows with the same note id receive the same list object, so both TotalNotes
            // share one items list.
            _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
          }
          // items is never null: a NULL id or an id missing from the map gets a fresh empty list.
          if (_tmpItemsCollection_1 == null) {
            _tmpItemsCollection_1 = new ArrayList<CheckItem>();
          }
          final Reminder _tmpReminderCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            // The reminder is the one fetchReminders stored for this note id, whichever reminder
            // row that was.
            _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
          } else {
            _tmpReminderCollection = null;
          }
          ArrayList<Photo> _tmpPhotosCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
          }
          // Like items, photos falls back to a fresh empty list and is never null.
          if (_tmpPhotosCollection_1 == null) {
            _tmpPhotosCollection_1 = new ArrayList<Photo>();
          }
          // TotalNote is filled through its fields directly; every field is set before the item is
          // added.
          _item = new TotalNote();
          _item.note = _tmpNote;
          _item.textContent = _tmpTextContentCollection;
          _item.items = _tmpItemsCollection_1;
          _item.reminder = _tmpReminderCollection;
          _item.photos = _tmpPhotosCollection_1;
          _result.add(_item);
        }
        // db.setTransactionSuccessful() is reached only after every row was built. An exception skips it and goes
        // straight to db.endTransaction().
        db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the query object is released, and both happen before the
        // transaction ends in the outer finally block.
        _cursor.close();
        // Released here because this blocking method uses the query only once, unlike the LiveData
        // readers, which keep theirs until finalize().
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Emits notes whose in_calendar, is_trash and is_archive are all 0. Because those flags are
   * written as 1 or 0, a note leaves this list as soon as any one of them is set.
   */
  @Override
  public LiveData<List<Note>> observeNotesNotInCalendar() {
    final String _sql = "SELECT * from note WHERE in_calendar = 0 and is_trash = 0 and is_archive = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only note. All three filter columns live in that table.
    return db.getInvalidationTracker().createLiveData(new String[]{"note"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        // A single-pass read without relations, like the other plain Note readers.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
          final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
          final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          // One Note per row, in SQLite's own order, since the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _item.modifiedTime = null;
            } else {
              _item.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _item.createdTime = null;
            } else {
              _item.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _item.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _item.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _item.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _item.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _item.deletedTime = null;
            } else {
              _item.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _item.pathImageBackground = null;
            } else {
              _item.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _item.priority = _cursor.getInt(_cursorIndexOfPriority);
            _result.add(_item);
          }
          // Never null; with no matching rows the list is empty.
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

  /**
   * Emits a TextNote for each note with is_text = 1, pairing the Note with its text_content row,
   * or with null when the note has none.
   */
  @Override
  public LiveData<List<TextNote>> observeTextNotes() {
    final String _sql = "SELECT * FROM note WHERE is_text = 1";
    // Zero arguments: is_text = 1 is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // text_content is listed as well as note because call() reads both. true matches call()
    // running its queries between db.beginTransaction() and db.endTransaction().
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","note"}, true, new Callable<List<TextNote>>() {
      @Override
      public List<TextNote> call() throws Exception {
        // The transaction is opened inside call(), so every refresh gets its own transaction
        // around both queries.
        db.beginTransaction();
        try {
          // true for the same reason as in the TotalNote readers: the cursor is read again after
          // fetchTextContents runs its own query.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // Only the text content relation is needed here, so there is a single map and a single
            // fetch.
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            // First pass: records every note id with a null value, which fetchTextContents
            // replaces where a row exists.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
            }
            // Rewinding is required before the second loop. Without it the loop would find the
            // cursor already past the end.
            _cursor.moveToPosition(-1);
            // After this call every key holds either its TextContent or the null it started with.
            fetchTextContents(_collectionTextContent);
            final List<TextNote> _result = new ArrayList<TextNote>(_cursor.getCount());
            // Second pass: one TextNote per note row, in cursor order.
            while (_cursor.moveToNext()) {
              final TextNote _item;
              final Note _tmpNote;
              // The all-NULL test mirrors the other relation readers. Any non-NULL note column
              // yields a Note object.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              // A NULL id cannot be looked up, so textContent is null in that case as well.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              // The TextNote is added even when its textContent is null, so the list keeps one
              // entry per note row.
              _item = new TextNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _result.add(_item);
            }
            // Reached only after every row was built. Any exception earlier skips it and the
            // transaction ends without being marked successful.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single-note form of observeTextNotes. It emits null when no row has this id, and otherwise a
   * TextNote for that row whether or not is_text is set. It refreshes on changes to note or
   * text_content.
   */
  @Override
  public LiveData<TextNote> observeTextNote(final long id) {
    final String _sql = "SELECT * FROM note WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Both tables read by call() are listed, so editing only the text content still reloads this
    // note.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","note"}, true, new Callable<TextNote>() {
      @Override
      public TextNote call() throws Exception {
        db.beginTransaction();
        try {
          // Passes true like the list form, because the cursor is used again after
          // fetchTextContents.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            // The first pass still walks the whole cursor, which here holds only the rows matching
            // this id.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
            }
            // Rewinds so that moveToFirst() below starts from a known position after the fetch.
            _cursor.moveToPosition(-1);
            // At most one key is registered here, so this runs one IN query with one placeholder.
            fetchTextContents(_collectionTextContent);
            final TextNote _result;
            // An empty cursor gives a null result, which the LiveData emits.
            if (_cursor.moveToFirst()) {
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // Looked up by the same id that was registered in the first pass, so a registered
                // id with no text_content row yields null.
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              _result = new TextNote();
              _result.note = _tmpNote;
              _result.textContent = _tmpTextContentCollection;
            } else {
              // No row for this id: the whole TextNote is null, not a TextNote holding a null
              // note.
              _result = null;
            }
            // The transaction is marked successful even for the null result, since only reads
            // happened.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Releases the query bound to this id once the LiveData and its Callable are collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of observeTextNote. In one transaction it reads the note and its text_content,
   * and returns null when no row has this id.
   */
  @Override
  public TextNote getTextNoteById(final long id) {
    final String _sql = "SELECT * FROM note WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The guard follows the binding and comes before the transaction opens.
    db.assertNotSuspendingTransaction();
    // The transaction spans both the note query and the text_content query that fetchTextContents
    // runs.
    db.beginTransaction();
    try {
      // The copy flag is true because the cursor is read again after the fetch query.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
        final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
        final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
        final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
        final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
        final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionTextContent.put(_tmpKey, null);
          }
        }
        // Rewinds after the key-collecting pass, before the relation is loaded.
        _cursor.moveToPosition(-1);
        fetchTextContents(_collectionTextContent);
        final TextNote _result;
        // moveToFirst() returns false on an empty cursor, and that case yields null.
        if (_cursor.moveToFirst()) {
          final Note _tmpNote;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
            _tmpNote = null;
          } else {
            _tmpNote = new Note();
            _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpNote.modifiedTime = null;
            } else {
              _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpNote.createdTime = null;
            } else {
              _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpNote.title = null;
            } else {
              _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpNote.password = null;
            } else {
              _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _tmpNote.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _tmpNote.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpNote.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _tmpNote.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpNote.deletedTime = null;
            } else {
              _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _tmpNote.pathImageBackground = null;
            } else {
              _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final TextContent _tmpTextContentCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Uses the TextContent fetched above, or null if the note had none.
            _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
          } else {
            _tmpTextContentCollection = null;
          }
          _result = new TextNote();
          _result.note = _tmpNote;
          _result.textContent = _tmpTextContentCollection;
        } else {
          _result = null;
        }
        // Reached only after the result is built. An exception leaves the transaction unmarked.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released after the cursor is closed. This method does not reuse the query.
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Emits each note with is_text = 0 together with its check_item rows. A note with no items gets
   * an empty list, never null. The list refreshes on changes to note or check_item.
   */
  @Override
  public LiveData<List<CheckListNote>> observeCheckListNotes() {
    final String _sql = "SELECT * FROM note WHERE is_text = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // check_item is listed alongside note, so ticking or editing an item reloads the list.
    return db.getInvalidationTracker().createLiveData(new String[]{"check_item","note"}, true, new Callable<List<CheckListNote>>() {
      @Override
      public List<CheckListNote> call() throws Exception {
        // The transaction keeps the note query and the check_item query on one view of the data.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // One empty list per id, which fetchCheckItems appends to in place.
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // Get-or-create keeps a single list per id even if the same id appears more than
                // once.
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
            }
            // Rewinds before the build pass, which needs to start at the first row again.
            _cursor.moveToPosition(-1);
            // After this, each list holds the note's items in the order the IN query returned
            // them. Nothing here sorts them by position.
            fetchCheckItems(_collectionItems);
            final List<CheckListNote> _result = new ArrayList<CheckListNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CheckListNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // Reads the list filled above. A NULL id skips the lookup and gets a new empty
                // list below.
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_1);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              // One CheckListNote per note row, with items always set.
              _item = new CheckListNote();
              _item.note = _tmpNote;
              _item.items = _tmpItemsCollection_1;
              _result.add(_item);
            }
            // Marks the read transaction successful only once every row has been built.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of one note by id together with its check items. It returns null when no row
   * matches and does not check is_text.
   */
  @Override
  public CheckListNote getCheckListNote(final long id) {
    final String _sql = "SELECT * FROM note WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The guard runs before the transaction, so a call from a suspending transaction throws
    // without opening one.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // true because the cursor is read again after fetchCheckItems has queried check_item.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
        final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
        final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
        final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
        final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
        final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<CheckItem>();
              _collectionItems.put(_tmpKey, _tmpItemsCollection);
            }
          }
        }
        // Rewinds after the first pass so that moveToFirst() reads the note row after the fetch.
        _cursor.moveToPosition(-1);
        // Fills the single list with the note's items, or leaves it empty.
        fetchCheckItems(_collectionItems);
        final CheckListNote _result;
        // No row gives a null result rather than a CheckListNote without a note.
        if (_cursor.moveToFirst()) {
          final Note _tmpNote;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
            _tmpNote = null;
          } else {
            _tmpNote = new Note();
            _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpNote.modifiedTime = null;
            } else {
              _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpNote.createdTime = null;
            } else {
              _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpNote.title = null;
            } else {
              _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpNote.password = null;
            } else {
              _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _tmpNote.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _tmpNote.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpNote.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _tmpNote.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpNote.deletedTime = null;
            } else {
              _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _tmpNote.pathImageBackground = null;
            } else {
              _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          ArrayList<CheckItem> _tmpItemsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_1);
          }
          if (_tmpItemsCollection_1 == null) {
            _tmpItemsCollection_1 = new ArrayList<CheckItem>();
          }
          _result = new CheckListNote();
          _result.note = _tmpNote;
          // The items list is never null: either the fetched list or a fresh empty one.
          _result.items = _tmpItemsCollection_1;
        } else {
          _result = null;
        }
        // Reached only after the result is built. An exception skips it and the transaction ends
        // unmarked.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released after the cursor is closed. This query object is used only once.
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * LiveData form of getCheckListNote. It emits null while no row has this id and reloads on
   * changes to note or check_item.
   */
  @Override
  public LiveData<CheckListNote> observeCheckListNote(final long id) {
    final String _sql = "SELECT * FROM note WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Both tables that call() reads are listed. true matches the transaction that call() opens.
    return db.getInvalidationTracker().createLiveData(new String[]{"check_item","note"}, true, new Callable<CheckListNote>() {
      @Override
      public CheckListNote call() throws Exception {
        // The transaction is opened again on every refresh of this LiveData.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            // First pass over rows matching this id, registering an empty items list for it.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
            }
            // Rewinds before the relation query runs and the result is read.
            _cursor.moveToPosition(-1);
            // One IN query with a single placeholder for this note's id.
            fetchCheckItems(_collectionItems);
            final CheckListNote _result;
            // An empty cursor, meaning the note was deleted or never existed, emits null.
            if (_cursor.moveToFirst()) {
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_1);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              _result = new CheckListNote();
              _result.note = _tmpNote;
              _result.items = _tmpItemsCollection_1;
            } else {
              _result = null;
            }
            // Only reads happened, so marking the transaction successful has no effect on stored
            // data.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The bound query is held until the LiveData's Callable is collected, and then returned to
      // the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches only text_content, so a change to the note row alone does not trigger a reload. It
   * emits null when the note has no text_content row.
   */
  @Override
  public LiveData<TextContent> observeTextContent(final long id) {
    final String _sql = "SELECT * FROM text_content WHERE noteId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false because call() runs a single query without a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content"}, false, new Callable<TextContent>() {
      @Override
      public TextContent call() throws Exception {
        // Reads text_content directly. No relation loading is involved.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The three columns of text_content are looked up by name, and a missing one throws on
          // the first load.
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final TextContent _result;
          // At most the first row is used. Later rows for the same noteId would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new TextContent();
            _result.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _result.content = null;
            } else {
              _result.content = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            // Any nonzero is_check reads as true.
            _result.isCheck = _tmp != 0;
          } else {
            // No text_content row for this note: emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the LiveData is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One query and no relation loading, so this method runs without the db.beginTransaction()/db.endTransaction() pair.
   */
  @Override
  public TextContent getTextContent(final long id) {
    final String _sql = "SELECT * FROM text_content WHERE noteId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The guard comes after binding. The query then runs on the calling thread.
    db.assertNotSuspendingTransaction();
    // false because the cursor is read once.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final TextContent _result;
      // Only the first row is used. A note without text_content gives null.
      if (_cursor.moveToFirst()) {
        _result = new TextContent();
        _result.noteId = _cursor.getLong(_cursorIndexOfNoteId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
        _result.isCheck = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released once the cursor is closed, since the query is used a single time.
      _statement.release();
    }
  }

  /**
   * Returns one note's items in whatever order SQLite yields them, as the query has no ORDER BY.
   * An id with no items returns an empty list. It runs without a transaction because it is a
   * single query.
   */
  @Override
  public List<CheckItem> getCheckItemsByNoteId(final long id) {
    final String _sql = "SELECT * FROM check_item WHERE noteId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    // A single pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      // Pre-sized from getCount(). It stays empty, not null, when there are no rows.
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
        // position is read as an int but not used for ordering here.
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
        // Any nonzero stored value means checked.
        _item.isCheck = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed. This blocking read does not keep the query.
      _statement.release();
    }
  }

  /**
   * Emits every note, trashed and archived ones included, with all four relations. The table list
   * names all five tables that are read, so a change to any of them reloads the whole list.
   */
  @Override
  public LiveData<List<TotalNote>> observeAllTotalNotes() {
    final String _sql = "SELECT * from note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true matches call() running the note query and the four fetch queries inside one
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // A fresh transaction for every reload, so the list never mixes data read before and after
        // a write.
        db.beginTransaction();
        try {
          // true because the cursor is walked again after four other queries have run.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            // First pass: registers each note id in all four maps. Ids from the note table are
            // distinct here, so each map gets one entry per row.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds so that the build pass sees every row again.
            _cursor.moveToPosition(-1);
            // The four fetches run in sequence inside the open transaction, each with its own IN
            // query or queries.
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            // One TotalNote per note row, with items and photos never null.
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only after all entries are built. An exception ends the transaction unmarked
            // instead.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The query is held for the LiveData's life and released only when the Callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of one note with all four relations, inside one transaction. It returns null
   * when no row has this id.
   */
  @Override
  public TotalNote getTotalNoteById(final long id) {
    final String _sql = "SELECT * from note WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The guard runs after binding and before the transaction begins.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // true because the single row is read again after the four fetch queries.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
        final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
        final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
        final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
        final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
        final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
        final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
        final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
        final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
        // The first pass registers this note's id, if a row exists, in all four maps.
        while (_cursor.moveToNext()) {
          long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionTextContent.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<CheckItem>();
              _collectionItems.put(_tmpKey, _tmpItemsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionReminder.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
            if (_tmpPhotosCollection == null) {
              _tmpPhotosCollection = new ArrayList<Photo>();
              _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
            }
          }
        }
        // Rewinds before the relations are fetched and the row is read again.
        _cursor.moveToPosition(-1);
        // With one registered id, each fetch runs one query with one placeholder. An empty cursor
        // leaves the maps empty and each fetch returns at once.
        fetchTextContents(_collectionTextContent);
        fetchCheckItems(_collectionItems);
        fetchReminders(_collectionReminder);
        fetchPhotos(_collectionPhotos);
        final TotalNote _result;
        // An empty cursor yields null, and no TotalNote is built.
        if (_cursor.moveToFirst()) {
          final Note _tmpNote;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
            _tmpNote = null;
          } else {
            _tmpNote = new Note();
            _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpNote.modifiedTime = null;
            } else {
              _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpNote.createdTime = null;
            } else {
              _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpNote.title = null;
            } else {
              _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpNote.password = null;
            } else {
              _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _tmpNote.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _tmpNote.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpNote.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _tmpNote.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpNote.deletedTime = null;
            } else {
              _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _tmpNote.pathImageBackground = null;
            } else {
              _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final TextContent _tmpTextContentCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
          } else {
            _tmpTextContentCollection = null;
          }
          ArrayList<CheckItem> _tmpItemsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
          }
          if (_tmpItemsCollection_1 == null) {
            _tmpItemsCollection_1 = new ArrayList<CheckItem>();
          }
          final Reminder _tmpReminderCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
          } else {
            _tmpReminderCollection = null;
          }
          ArrayList<Photo> _tmpPhotosCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
          }
          if (_tmpPhotosCollection_1 == null) {
            _tmpPhotosCollection_1 = new ArrayList<Photo>();
          }
          _result = new TotalNote();
          _result.note = _tmpNote;
          _result.textContent = _tmpTextContentCollection;
          // The items list is the one fetchCheckItems filled, or a fresh empty list for a NULL id.
          _result.items = _tmpItemsCollection_1;
          _result.reminder = _tmpReminderCollection;
          _result.photos = _tmpPhotosCollection_1;
        } else {
          _result = null;
        }
        // Reached only after the result is complete. An exception leaves the transaction unmarked.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released after the cursor is closed. This method does not reuse its query.
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * LiveData form of getTotalNoteById. It emits null while no row has this id and reloads when any
   * of the five tables changes.
   */
  @Override
  public LiveData<TotalNote> observeTotalNote(final long id) {
    final String _sql = "SELECT * from note WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // All five tables are listed, so a new photo or reminder for this note reloads it even though
    // the note row is unchanged.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<TotalNote>() {
      @Override
      public TotalNote call() throws Exception {
        // Opens the transaction inside call(), once for each reload.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds after registering the id in the four maps.
            _cursor.moveToPosition(-1);
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            final TotalNote _result;
            // An empty cursor, meaning the note was deleted, emits null.
            if (_cursor.moveToFirst()) {
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _result = new TotalNote();
              _result.note = _tmpNote;
              _result.textContent = _tmpTextContentCollection;
              _result.items = _tmpItemsCollection_1;
              _result.reminder = _tmpReminderCollection;
              _result.photos = _tmpPhotosCollection_1;
            } else {
              _result = null;
            }
            // Marks the read transaction successful only after the result is complete.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Returns the bound query to the pool when the LiveData's Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Excludes both trashed and archived notes, like observeActiveTotalNotes.
   */
  @Override
  public List<TotalNote> getActiveTotalNotesSnapshot() {
    // Runs at once on the calling thread and returns a list that does not update afterwards.
    return queryTotalNotes("SELECT * from note WHERE is_trash = 0 and is_archive = 0");
  }

  @Override
  public List<TotalNote> getAllTotalNotesSnapshot() {
    // The same rows as observeAllTotalNotes, read once and not watched.
    return queryTotalNotes("SELECT * from note");
  }

  /**
   * Runs a query without arguments over note and loads each row's relations, as the snapshot
   * getters above need.
   */
  private List<TotalNote> queryTotalNotes(final String _sql) {
    // _sql must contain no ? placeholders, because the query is acquired with zero arguments. It
    // must also return all thirteen note columns, or getColumnIndexOrThrow below throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard comes before the transaction, so a call from a suspending transaction throws
    // without opening one.
    db.assertNotSuspendingTransaction();
    // One transaction covers the note query and all four relation queries.
    db.beginTransaction();
    try {
      // true because the cursor is read again after the fetch queries.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
        final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
        final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
        final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
        final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
        final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
        final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
        final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
        final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
        // First pass: registers every id in all four maps before any relation query runs.
        while (_cursor.moveToNext()) {
          long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionTextContent.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<CheckItem>();
              _collectionItems.put(_tmpKey, _tmpItemsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionReminder.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
            if (_tmpPhotosCollection == null) {
              _tmpPhotosCollection = new ArrayList<Photo>();
              _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
            }
          }
        }
        // Rewinds so that the build loop below starts from the first row.
        _cursor.moveToPosition(-1);
        // Each fetch fills its map in place and splits the ids into chunks of 999 when there are
        // more.
        fetchTextContents(_collectionTextContent);
        fetchCheckItems(_collectionItems);
        fetchReminders(_collectionReminder);
        fetchPhotos(_collectionPhotos);
        // One entry per note row. The list is empty, not null, when nothing matches.
        final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TotalNote _item;
          final Note _tmpNote;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
            _tmpNote = null;
          } else {
            _tmpNote = new Note();
            _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpNote.modifiedTime = null;
            } else {
              _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpNote.createdTime = null;
            } else {
              _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpNote.title = null;
            } else {
              _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpNote.password = null;
            } else {
              _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsText);
            _tmpNote.isText = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
            _tmpNote.isArchive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpNote.isTrash = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
            _tmpNote.inCalendar = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpNote.deletedTime = null;
            } else {
              _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
            }
            if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
              _tmpNote.pathImageBackground = null;
            } else {
              _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
            }
            _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final TextContent _tmpTextContentCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
          } else {
            _tmpTextContentCollection = null;
          }
          ArrayList<CheckItem> _tmpItemsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
          }
          if (_tmpItemsCollection_1 == null) {
            _tmpItemsCollection_1 = new ArrayList<CheckItem>();
          }
          final Reminder _tmpReminderCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
          } else {
            _tmpReminderCollection = null;
          }
          ArrayList<Photo> _tmpPhotosCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
          }
          if (_tmpPhotosCollection_1 == null) {
            _tmpPhotosCollection_1 = new ArrayList<Photo>();
          }
          _item = new TotalNote();
          _item.note = _tmpNote;
          _item.textContent = _tmpTextContentCollection;
          _item.items = _tmpItemsCollection_1;
          _item.reminder = _tmpReminderCollection;
          _item.photos = _tmpPhotosCollection_1;
          _result.add(_item);
        }
        // Reached only after every entry is built.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released after the cursor is closed, because this query object is used only once.
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path. Without setTransactionSuccessful it is rolled back,
      // which for these reads changes nothing stored.
      db.endTransaction();
    }
  }

  /**
   * Filters on is_trash only, so archived notes are included. observeActiveTotalNotes excludes
   * them as well.
   */
  @Override
  public LiveData<List<TotalNote>> observeNotTrashedTotalNotes() {
    // Only is_trash is tested, so the value of is_archive does not matter here.
    final String _sql = "SELECT * from note WHERE is_trash = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All five tables are listed, so moving a note to or from the trash, or editing any of its
    // relations, reloads the list.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // A new transaction for each reload keeps the five queries consistent with each other.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds after the key-collecting pass so the build pass can start again at the first
            // row.
            _cursor.moveToPosition(-1);
            // The fetches fill the maps that the build loop below reads by id.
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only when every row has been built into a TotalNote.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Releases the pooled query when the LiveData's Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits notes that are neither trashed nor archived, with all four relations, and reloads when
   * any of the five tables changes. getActiveTotalNotesSnapshot reads the same rows once.
   */
  @Override
  public LiveData<List<TotalNote>> observeActiveTotalNotes() {
    // Both flags must be 0. A note with either flag set to 1 is left out.
    final String _sql = "SELECT * from note WHERE is_trash = 0 and is_archive = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // The transaction is opened inside call(), so it covers each refresh from the note query
        // through the last fetch.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds before the relations are loaded and the rows are read a second time.
            _cursor.moveToPosition(-1);
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            // Pre-sized to the number of note rows that pass both flag filters.
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only when the whole list has been built.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Returns the pooled query once the LiveData and its Callable are collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData form of findTotalNotesByDate, with the same LIKE pattern rules and one entry per
   * matching reminder row.
   */
  @Override
  public LiveData<List<TotalNote>> observeTotalNotesByDate(final String date) {
    // The pattern is bound once here, so each LiveData instance follows a single date pattern; a
    // different date needs a new call.
    final String _sql = "SELECT * FROM note INNER JOIN reminder on id = noteId where start_time like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // reminder is listed, so adding or editing a reminder row re-runs the join even when no note
    // row changes.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // Each refresh runs the join and the four fetches in one transaction.
        db.beginTransaction();
        try {
          // true because the joined cursor is walked twice, with the fetch queries in between.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            // First pass. A note joined to several matching reminders appears on several rows, but
            // its map entries are created only once.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds so that the build pass covers every joined row, repeated notes included.
            _cursor.moveToPosition(-1);
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            // Sized by joined rows, so a note with two matching reminders takes two slots.
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only after every joined row has been turned into a TotalNote.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Releases the query bound to this pattern when the LiveData's Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same filter as observeNotesNotInCalendar, but each row also carries its relations.
   * The reminder field can still be set for a note whose in_calendar is 0, because fetchReminders
   * looks only at noteId.
   */
  @Override
  public LiveData<List<TotalNote>> observeUnscheduledTotalNotes() {
    // All three flags must be 0. Setting any one of them to 1 removes the note from this list.
    final String _sql = "SELECT * from note WHERE in_calendar = 0 and is_trash = 0 and is_archive = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // The transaction is opened inside call(), once per refresh.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds after registering ids so that the build loop starts at the first row.
            _cursor.moveToPosition(-1);
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            // One entry per note that passes the three-flag filter.
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only when all entries are built.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The query lives as long as the LiveData and is released here.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists only rows with is_trash = 1, which are exactly the rows emptyTrash would delete.
   * Archived notes in the trash are included.
   */
  @Override
  public LiveData<List<TotalNote>> observeTrashedTotalNotes() {
    // The literal 1 matches the value that emptyTrash deletes, while moveToTrash and setTrashed
    // accept any int.
    final String _sql = "SELECT * FROM note WHERE is_trash = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // A new transaction for each reload of the trash list.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds so that the build pass revisits every trashed row.
            _cursor.moveToPosition(-1);
            // Relations are loaded for trashed notes too, so an entry in this list holds
            // everything that emptyTrash would remove from note.
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only after every trashed row is built.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Releases the pooled query once this LiveData's Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same SQL as observeActiveTotalNotes and watches the same tables, so both emit equal
   * lists for the same data.
   */
  @Override
  public LiveData<List<TotalNote>> observeCurrentTotalNotes() {
    // Identical filter text to observeActiveTotalNotes and getActiveTotalNotesSnapshot.
    final String _sql = "SELECT * from note WHERE is_trash = 0 and is_archive = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"text_content","check_item","reminder","photo","note"}, true, new Callable<List<TotalNote>>() {
      @Override
      public List<TotalNote> call() throws Exception {
        // Opens a transaction for each refresh, covering the note query and the four fetches.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsText = CursorUtil.getColumnIndexOrThrow(_cursor, "is_text");
            final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trash");
            final int _cursorIndexOfInCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "in_calendar");
            final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
            final int _cursorIndexOfPathImageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "path_image_background");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final LongSparseArray<TextContent> _collectionTextContent = new LongSparseArray<TextContent>();
            final LongSparseArray<ArrayList<CheckItem>> _collectionItems = new LongSparseArray<ArrayList<CheckItem>>();
            final LongSparseArray<Reminder> _collectionReminder = new LongSparseArray<Reminder>();
            final LongSparseArray<ArrayList<Photo>> _collectionPhotos = new LongSparseArray<ArrayList<Photo>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionTextContent.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CheckItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<CheckItem>();
                  _collectionItems.put(_tmpKey, _tmpItemsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionReminder.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Photo> _tmpPhotosCollection = _collectionPhotos.get(_tmpKey);
                if (_tmpPhotosCollection == null) {
                  _tmpPhotosCollection = new ArrayList<Photo>();
                  _collectionPhotos.put(_tmpKey, _tmpPhotosCollection);
                }
              }
            }
            // Rewinds after the first pass so that the build loop reads each row again.
            _cursor.moveToPosition(-1);
            fetchTextContents(_collectionTextContent);
            fetchCheckItems(_collectionItems);
            fetchReminders(_collectionReminder);
            fetchPhotos(_collectionPhotos);
            final List<TotalNote> _result = new ArrayList<TotalNote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TotalNote _item;
              final Note _tmpNote;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsText) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfInCalendar) && _cursor.isNull(_cursorIndexOfDeletedTime) && _cursor.isNull(_cursorIndexOfPathImageBackground) && _cursor.isNull(_cursorIndexOfPriority)) {
                _tmpNote = null;
              } else {
                _tmpNote = new Note();
                _tmpNote.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                  _tmpNote.modifiedTime = null;
                } else {
                  _tmpNote.modifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmpNote.createdTime = null;
                } else {
                  _tmpNote.createdTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpNote.title = null;
                } else {
                  _tmpNote.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNote.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpNote.password = null;
                } else {
                  _tmpNote.password = _cursor.getString(_cursorIndexOfPassword);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsText);
                _tmpNote.isText = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchive);
                _tmpNote.isArchive = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrash);
                _tmpNote.isTrash = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfInCalendar);
                _tmpNote.inCalendar = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
                  _tmpNote.deletedTime = null;
                } else {
                  _tmpNote.deletedTime = _cursor.getString(_cursorIndexOfDeletedTime);
                }
                if (_cursor.isNull(_cursorIndexOfPathImageBackground)) {
                  _tmpNote.pathImageBackground = null;
                } else {
                  _tmpNote.pathImageBackground = _cursor.getString(_cursorIndexOfPathImageBackground);
                }
                _tmpNote.priority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final TextContent _tmpTextContentCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTextContentCollection = _collectionTextContent.get(_tmpKey_1);
              } else {
                _tmpTextContentCollection = null;
              }
              ArrayList<CheckItem> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<CheckItem>();
              }
              final Reminder _tmpReminderCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpReminderCollection = _collectionReminder.get(_tmpKey_3);
              } else {
                _tmpReminderCollection = null;
              }
              ArrayList<Photo> _tmpPhotosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpPhotosCollection_1 = _collectionPhotos.get(_tmpKey_4);
              }
              if (_tmpPhotosCollection_1 == null) {
                _tmpPhotosCollection_1 = new ArrayList<Photo>();
              }
              _item = new TotalNote();
              _item.note = _tmpNote;
              _item.textContent = _tmpTextContentCollection;
              _item.items = _tmpItemsCollection_1;
              _item.reminder = _tmpReminderCollection;
              _item.photos = _tmpPhotosCollection_1;
              _result.add(_item);
            }
            // Reached only after every entry is built.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Releases the pooled query when the LiveData's Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends check_item rows to the list stored under each note id key. Callers put an empty list
   * under every key first, and the lists are changed in place, so the callers read the results
   * straight from the map they passed in. A row whose noteId has no list in the map is skipped.
   */
  public final void fetchCheckItems(final LongSparseArray<ArrayList<CheckItem>> _map) {
    // No keys means no query: the method returns without touching the database.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999.
    if (_map.size() > 999) {
      // For example, 2,500 keys give inner maps of 999, 999 and 502 entries, each passed to a
      // recursive call that takes the single-query path. The inner maps hold the same list objects
      // as _map, so rows appended through them land in _map without being copied back.
      LongSparseArray<ArrayList<CheckItem>> _tmpInnerMap = new LongSparseArray<ArrayList<CheckItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once and a new map is started, so no single query ever binds
        // more than 999 keys.
        if (_tmpIndex == 999) {
          fetchCheckItems(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CheckItem>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk. When the size is an exact multiple of 999 the counter is 0
      // and nothing is left to send.
      if (_tmpIndex > 0) {
        fetchCheckItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here fixes the constant indexes 0 to 4 used when reading the rows. Changing
    // one means changing the other.
    _stringBuilder.append("SELECT `id`,`noteId`,`content`,`position`,`is_check` FROM `check_item` WHERE `noteId` IN (");
    final int _inputSize = _map.size();
    // Writes one ? per key, separated by commas: three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the keys, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order, which LongSparseArray keeps sorted in ascending key
    // order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false because this cursor is read once. The method opens no transaction of its own and runs
    // inside whichever one the caller opened.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the result has no noteId column, every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "noteId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes instead of name lookups. They are valid only because the SELECT list above
      // names the columns in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNoteId = 1;
      final int _cursorIndexOfContent = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfIsCheck = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CheckItem> _tmpRelation = _map.get(_tmpKey);
          // Only keys registered by the caller receive items. The IN clause already limits rows to
          // those keys.
          if (_tmpRelation != null) {
            final CheckItem _item_1;
            _item_1 = new CheckItem();
            _item_1.id = _cursor.getLong(_cursorIndexOfId);
            _item_1.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item_1.content = null;
            } else {
              _item_1.content = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.position = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            _item_1.isCheck = _tmp != 0;
            // Items are appended in the order SQLite returns them. Nothing here sorts by position.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works like fetchCheckItems, but on the photo table, whose note key column is id_note. Each
   * photo is appended to its note's list, and notes without photos keep the empty list their
   * caller created.
   */
  public final void fetchPhotos(final LongSparseArray<ArrayList<Photo>> _map) {
    if (_map.isEmpty()) {
      // No keys, no query.
      return;
    }
    // Too many keys for one query: load them in chunks of 999.
    if (_map.size() > 999) {
      // Chunks share list objects with _map, just as in fetchCheckItems, so nothing needs to be
      // copied back after each chunk.
      LongSparseArray<ArrayList<Photo>> _tmpInnerMap = new LongSparseArray<ArrayList<Photo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchPhotos(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Photo>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, if any keys are left over.
      if (_tmpIndex > 0) {
        fetchPhotos(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order fixes indexes 0 to 2 below. Rows are matched on id_note, not on noteId.
    _stringBuilder.append("SELECT `id`,`id_note`,`path` FROM `photo` WHERE `id_note` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One argument per key and no others.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read once, inside the caller's transaction.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is absent, the photo lists are left as they
      // were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_note");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdNote = 1;
      final int _cursorIndexOfPath = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Photo> _tmpRelation = _map.get(_tmpKey);
          // Skips rows whose id_note has no list in the map, so only registered notes receive
          // photos.
          if (_tmpRelation != null) {
            final Photo _item_1;
            _item_1 = new Photo();
            _item_1.id = _cursor.getLong(_cursorIndexOfId);
            _item_1.idNote = _cursor.getLong(_cursorIndexOfIdNote);
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _item_1.path = null;
            } else {
              _item_1.path = _cursor.getString(_cursorIndexOfPath);
            }
            // Appended in query order. The list holds every photo of that note.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a single Reminder per note id. Keys arrive with null values, and a matching row replaces
   * the null. If a note has several reminder rows, each later row overwrites the earlier one, so
   * the last row returned wins. Notes with no reminder row keep null.
   */
  public final void fetchReminders(final LongSparseArray<Reminder> _map) {
    if (_map.isEmpty()) {
      // An empty map returns before any SQL is built.
      return;
    }
    // Too many keys for one query: load them in chunks of 999.
    if (_map.size() > 999) {
      LongSparseArray<Reminder> _tmpInnerMap = new LongSparseArray<Reminder>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Unlike the list fetchers, the inner map gets fresh null values rather than shared
        // objects, so the results must be copied back with putAll after each chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchReminders(_tmpInnerMap);
          // putAll writes the chunk's results over the same keys in _map. Without it, every
          // reminder in a map of more than 999 keys would stay null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Reminder>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchReminders(_tmpInnerMap);
        // Copies back the results of the last partial chunk in the same way.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order fixes indexes 0 to 5 below. The table is matched on noteId.
    _stringBuilder.append("SELECT `noteId`,`reminder_type`,`start_time`,`end_time`,`repetition_type`,`dismissed` FROM `reminder` WHERE `noteId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of keys, at most 999 on this path.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read once. The caller's transaction covers this query.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If there is no noteId column, every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "noteId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNoteId = 0;
      final int _cursorIndexOfReminderType = 1;
      final int _cursorIndexOfStartTime = 2;
      final int _cursorIndexOfEndTime = 3;
      final int _cursorIndexOfRepetitionType = 4;
      final int _cursorIndexOfDismissed = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey is used rather than get, because every value is still null before a match,
          // and get could not tell a registered key from an absent one.
          if (_map.containsKey(_tmpKey)) {
            final Reminder _item_1 = new Reminder();
            _item_1.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            _item_1.reminderType = _cursor.getInt(_cursorIndexOfReminderType);
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item_1.startTime = null;
            } else {
              _item_1.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item_1.endTime = null;
            } else {
              _item_1.endTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item_1.repetitionType = _cursor.getInt(_cursorIndexOfRepetitionType);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDismissed);
            // Any nonzero value reads as dismissed.
            _item_1.dismissed = _tmp != 0;
            // Replaces the null placeholder, or a Reminder from an earlier row for the same note.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a single TextContent per note id, in the same way as fetchReminders. A matching row
   * replaces the null value, a note with several rows ends with the last one returned, and a note
   * with none keeps null.
   */
  public final void fetchTextContents(final LongSparseArray<TextContent> _map) {
    if (_map.isEmpty()) {
      // No keys: returns at once without a query.
      return;
    }
    // Too many keys for one query: load them in chunks of 999.
    if (_map.size() > 999) {
      LongSparseArray<TextContent> _tmpInnerMap = new LongSparseArray<TextContent>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Fresh null values in the inner map, so the results are copied back with putAll after
        // each chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchTextContents(_tmpInnerMap);
          // Without this copy, notes in a map of more than 999 keys would all end with a null
          // textContent.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<TextContent>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchTextContents(_tmpInnerMap);
        // Copies back the last partial chunk.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order fixes indexes 0 to 2 below.
    _stringBuilder.append("SELECT `noteId`,`content`,`is_check` FROM `text_content` WHERE `noteId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read once, within the caller's transaction.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The key column is resolved by name. If it is missing, every value remains null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "noteId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNoteId = 0;
      final int _cursorIndexOfContent = 1;
      final int _cursorIndexOfIsCheck = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey, because the values are all null until a row matches.
          if (_map.containsKey(_tmpKey)) {
            final TextContent _item_1 = new TextContent();
            _item_1.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item_1.content = null;
            } else {
              _item_1.content = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            // Any nonzero stored value reads as true.
            _item_1.isCheck = _tmp != 0;
            // Overwrites the placeholder. A later row for the same noteId would overwrite this one
            // in turn.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no extra classes that the database has to supply
   * to it.
   */
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}

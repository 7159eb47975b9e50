/*
 * Implements BackupDao on a RoomDatabase with one prepared SQL statement per operation. Each write
 * runs synchronously on the calling thread: it opens a transaction, runs its statement through an
 * insertion adapter, an update adapter or a shared statement, marks success and ends the
 * transaction. Each read binds its query once and hands a Callable to the invalidation tracker,
 * which reruns it to refresh the returned LiveData after backup_file changes. Reads and writes
 * alike map the five columns id, name, note_amount, data_path and password to and from BackupFile
 * fields.
 */
package app.backup;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elrelin.freenote.model.BackupFile;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackupDaoImpl implements BackupDao {
  /**
   * The database that every statement, transaction and invalidation tracker below comes from.
   */
  public final RoomDatabase db;

  /**
   * Builds and binds the INSERT statement used by insert(); it is created once, in the
   * constructor.
   */
  public final EntityInsertionAdapter<BackupFile> insertionAdapter;

  /**
   * Binds the UPDATE statement used by update(), which matches the row by the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<BackupFile> updateAdapter;

  /**
   * Reusable DELETE by id; each statement handed out by acquire() must be passed back to
   * release().
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public BackupDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BackupFile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so such a row is not stored with id 0. OR
        // IGNORE turns a clash with an existing row into a silent no-op instead of an exception.
        return "INSERT OR IGNORE INTO `backup_file` (`id`,`name`,`note_amount`,`data_path`,`password`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          BackupFile value) {
        // Parameter positions follow the column list in the query: 1 id, 2 name, 3 note_amount, 4
        // data_path, 5 password. Null strings are bound as SQL NULL rather than passed to
        // bindString.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.noteAmount);
        if (value.dataPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.dataPath);
        }
        if (value.password == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.password);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BackupFile>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Position 1 rewrites the id column with the same value, and
        // position 6 in WHERE picks the row, so an object whose id matches no row changes nothing.
        // OR ABORT throws on a constraint error and undoes this statement.
        return "UPDATE OR ABORT `backup_file` SET `id` = ?,`name` = ?,`note_amount` = ?,`data_path` = ?,`password` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          BackupFile value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.noteAmount);
        if (value.dataPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.dataPath);
        }
        if (value.password == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.password);
        }
        // Binds the WHERE id; it is the same value as position 1.
        stmt.bindLong(6, value.id);
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM backup_file WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM backup_file";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BackupFile backupFile) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    // endTransaction() sits in finally, so it runs whether or not the write throws.
    // setTransactionSuccessful() is reached only when the write returns normally.
    try {
      this.insertionAdapter.insert(backupFile);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final BackupFile backupFile) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle() binds the entity into the update statement and executes it.
      this.updateAdapter.handle(backupFile);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.db.assertNotSuspendingTransaction();
    // The statement is obtained before the try and passed to release() in finally, so that call
    // happens even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    // The id is the statement's only parameter, and it is bound before the transaction begins.
    _stmt.bindLong(1, id);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Returning the statement lets later deleteById calls reuse it instead of building a new
      // one.
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // There are no parameters to bind; the statement removes every row of backup_file.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BackupFile>> getAll() {
    final String _sql = "SELECT * from backup_file";
    // Takes a pooled query object with zero bind arguments; the Callable holds it until finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names backup_file as the table to watch, and false means the query runs outside a
    // transaction. The Callable runs when the LiveData becomes active and again after the table
    // changes.
    return this.db.getInvalidationTracker().createLiveData(new String[]{"backup_file"}, false, new Callable<List<BackupFile>>() {
      @Override
      public List<BackupFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BackupDaoImpl.this.db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run. The lookup throws if a column is missing,
          // so no field is filled from the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "note_amount");
          final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<BackupFile> _result = new ArrayList<BackupFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BackupFile _item;
            _item = new BackupFile();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // Each nullable text column is checked first, so a NULL value becomes a null field.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.noteAmount = _cursor.getInt(_cursorIndexOfNoteAmount);
            if (_cursor.isNull(_cursorIndexOfDataPath)) {
              _item.dataPath = null;
            } else {
              _item.dataPath = _cursor.getString(_cursorIndexOfDataPath);
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query only when the Callable is finalized, because the LiveData may
        // rerun it many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<BackupFile> getById(final long id) {
    final String _sql = "SELECT * from backup_file WHERE id = ?";
    // The one bind argument, the id, is bound here once, so every rerun of the Callable uses the
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return this.db.getInvalidationTracker().createLiveData(new String[]{"backup_file"}, false, new Callable<BackupFile>() {
      @Override
      public BackupFile call() throws Exception {
        final Cursor _cursor = DBUtil.query(BackupDaoImpl.this.db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "note_amount");
          final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final BackupFile _result;
          // Only the first row is read. With no matching row the LiveData gets null, for example
          // after deleteById removes the id being observed.
          if (_cursor.moveToFirst()) {
            final BackupFile _tmp;
            _tmp = new BackupFile();
            _tmp.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp.name = null;
            } else {
              _tmp.name = _cursor.getString(_cursorIndexOfName);
            }
            _tmp.noteAmount = _cursor.getInt(_cursorIndexOfNoteAmount);
            if (_cursor.isNull(_cursorIndexOfDataPath)) {
              _tmp.dataPath = null;
            } else {
              _tmp.dataPath = _cursor.getString(_cursorIndexOfDataPath);
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmp.password = null;
            } else {
              _tmp.password = _cursor.getString(_cursorIndexOfPassword);
            }
            _result = _tmp;
          } else {
            _result = null;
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
   * Lists the type converters this DAO needs; there are none, because every column maps to a long,
   * int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

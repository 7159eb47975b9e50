package app.backup;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b4.b2_2;
import b4.i2_2;
import b4.t_2;
import b4.u_2;
import b4.y1_2;

import com.elrelin.freenote.model.BackupFile;

import e4.a_2;
import e4.b_2;

import h4.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackupDaoImpl implements BackupDao {
  public final y1_2 db;

  public final u_2<BackupFile> insertionAdapter;

  public final t_2<BackupFile> updateAdapter;

  public final i2_2 deleteByIdStatement;

  public final i2_2 deleteAllStatement;

  public BackupDaoImpl(y1_2 __db) {
    this.db = __db;
    this.insertionAdapter = new u_2<BackupFile>(__db) {
      @Override
      public String e() {
        // nullif(?, 0) binds NULL instead of an id of 0. With OR IGNORE, a row that breaks a
        // constraint is skipped silently and the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `backup_file` (`id`,`name`,`note_amount`,`data_path`,`password`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void i(k_2 stmt,
          BackupFile value) {
        // Bind indexes 1 to 5 follow the column order in the INSERT string, so reordering either
        // one breaks the mapping. Null strings are bound explicitly as NULL.
        stmt.Q(1, value.id);
        if (value.name == null) {
          stmt.u0(2);
        } else {
          stmt.x(2, value.name);
        }
        stmt.Q(3, value.noteAmount);
        if (value.dataPath == null) {
          stmt.u0(4);
        } else {
          stmt.x(4, value.dataPath);
        }
        if (value.password == null) {
          stmt.u0(5);
        } else {
          stmt.x(5, value.password);
        }
      }
    };
    this.updateAdapter = new t_2<BackupFile>(__db) {
      @Override
      public String e() {
        // Matches by id. If no row has that id, nothing is changed and nothing is inserted.
        return "UPDATE OR ABORT `backup_file` SET `id` = ?,`name` = ?,`note_amount` = ?,`data_path` = ?,`password` = ? WHERE `id` = ?";
      }

      @Override
      public void i(k_2 stmt,
          BackupFile value) {
        stmt.Q(1, value.id);
        if (value.name == null) {
          stmt.u0(2);
        } else {
          stmt.x(2, value.name);
        }
        stmt.Q(3, value.noteAmount);
        if (value.dataPath == null) {
          stmt.u0(4);
        } else {
          stmt.x(4, value.dataPath);
        }
        if (value.password == null) {
          stmt.u0(5);
        } else {
          stmt.x(5, value.password);
        }
        // Index 6 fills the WHERE clause. Because it repeats the id bound at index 1, the id
        // column is rewritten to its own value.
        stmt.Q(6, value.id);
      }
    };
    this.deleteByIdStatement = new i2_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM backup_file WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new i2_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM backup_file";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BackupFile backupFile) {
    this.db.d();
    this.db.e();
    // k() sits in finally, so it runs whether or not the write throws. Q() is reached only when
    // the write returns normally.
    try {
      this.insertionAdapter.k(backupFile);
      this.db.Q();
    } finally {
      this.db.k();
    }
  }

  @Override
  public void update(final BackupFile backupFile) {
    this.db.d();
    this.db.e();
    try {
      this.updateAdapter.j(backupFile);
      this.db.Q();
    } finally {
      this.db.k();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.db.d();
    // The statement is obtained before the try and passed to h() in finally, so that call happens
    // even when the delete throws.
    final k_2 _stmt = this.deleteByIdStatement.b();
    // Binds the id to the single placeholder in the DELETE.
    _stmt.Q(1, id);
    this.db.e();
    try {
      _stmt.B();
      this.db.Q();
    } finally {
      this.db.k();
      this.deleteByIdStatement.h(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.db.d();
    final k_2 _stmt = this.deleteAllStatement.b();
    this.db.e();
    try {
      _stmt.B();
      this.db.Q();
    } finally {
      this.db.k();
      this.deleteAllStatement.h(_stmt);
    }
  }

  @Override
  public LiveData<List<BackupFile>> getAll() {
    final String _sql = "SELECT * from backup_file";
    final b2_2 _statement = b2_2.d(_sql, 0);
    return this.db.p().f(new String[]{"backup_file"}, false, new Callable<List<BackupFile>>() {
      @Override
      public List<BackupFile> call() throws Exception {
        // _statement is created once per getAll() call and is shared by every run of call().
        final Cursor _cursor = b_2.f(BackupDaoImpl.this.db, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop, not per row, so the table's
          // column order does not matter here.
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfName = a_2.e(_cursor, "name");
          final int _cursorIndexOfNoteAmount = a_2.e(_cursor, "note_amount");
          final int _cursorIndexOfDataPath = a_2.e(_cursor, "data_path");
          final int _cursorIndexOfPassword = a_2.e(_cursor, "password");
          // An empty table yields an empty list, never null.
          final List<BackupFile> _result = new ArrayList<BackupFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BackupFile _item;
            _item = new BackupFile();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // Nullable text columns are checked with isNull, so a stored NULL stays null on the
            // model.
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
          // Closed in finally so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the callable itself is finalized, not after each query run.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<BackupFile> getById(final long id) {
    final String _sql = "SELECT * from backup_file WHERE id = ?";
    // The query has one placeholder, which is bound at index 1 below.
    final b2_2 _statement = b2_2.d(_sql, 1);
    int _argIndex = 1;
    _statement.Q(_argIndex, id);
    return this.db.p().f(new String[]{"backup_file"}, false, new Callable<BackupFile>() {
      @Override
      public BackupFile call() throws Exception {
        final Cursor _cursor = b_2.f(BackupDaoImpl.this.db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfName = a_2.e(_cursor, "name");
          final int _cursorIndexOfNoteAmount = a_2.e(_cursor, "note_amount");
          final int _cursorIndexOfDataPath = a_2.e(_cursor, "data_path");
          final int _cursorIndexOfPassword = a_2.e(_cursor, "password");
          final BackupFile _result;
          // Only the first row is read. When no row matches, the LiveData carries null.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

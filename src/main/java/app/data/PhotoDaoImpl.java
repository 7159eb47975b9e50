/*
 * Carries out PhotoDao's three operations against one RoomDatabase, using a prepared insertion
 * adapter, a shared delete statement and a LiveData query. Writes run inside a transaction on the
 * calling thread. observePhotos returns LiveData that reruns its query whenever Room marks the
 * photo table changed.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.freenote.model.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PhotoDao over the given RoomDatabase. Each write calls assertNotSuspendingTransaction()
 * and beginTransaction(), then setTransactionSuccessful() only if the write succeeds, and
 * endTransaction() always runs in finally.
 */
public final class PhotoDaoImpl implements PhotoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  public final SharedSQLiteStatement __deletionAdapterOfPhoto;

  public PhotoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Photo that was never saved gets its id
        // from SQLite. A nonzero id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `photo` (`id`,`id_note`,`path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Bind positions 1 to 3 follow the column list in createQuery. A null path is stored as
        // SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.idNote);
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
      }
    };
    // One compiled DELETE shared across calls. acquire hands out the statement and release returns
    // it, so each use must pair the two.
    this.__deletionAdapterOfPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM photo WHERE id = ?";
      }
    };
  }

  @Override
  public void insertPhoto(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoto.insert(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhoto(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before beginTransaction(). It is released in finally, so it goes back even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __deletionAdapterOfPhoto.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletionAdapterOfPhoto.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Photo>> observePhotos(final long idNote) {
    // Acquired from Room's query pool and bound once. The same bound query is reused on each rerun
    // and is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from photo WHERE id_note = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idNote);
    // The tables array names photo, so any write to that table, including insertPhoto and
    // deletePhoto, makes the LiveData run call again while it has active observers. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"photo"}, false, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so a missing column throws before
          // any row is read. An empty result gives an empty list, not null.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdNote = CursorUtil.getColumnIndexOrThrow(_cursor, "id_note");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Photo _item;
            _item = new Photo();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.idNote = _cursor.getLong(_cursorIndexOfIdNote);
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _item.path = null;
            } else {
              _item.path = _cursor.getString(_cursorIndexOfPath);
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
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed: every Photo column is a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

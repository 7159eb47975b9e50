/*
 * Carries out SearchDao against one RoomDatabase, mapping SearchContent to the content and time
 * columns, both nullable strings. The insert adapter and the delete statement are built once.
 * Writes run in a transaction on the calling thread, and observeSearchHistory returns LiveData
 * that reruns whenever the search table changes.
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

import com.elrelin.freenote.model.SearchContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchDaoImpl implements SearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchContent> __insertionAdapterOfSearchContent;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSearchByWord;

  public SearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchContent = new EntityInsertionAdapter<SearchContent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing one on a unique key,
        // the old row is removed and the new one takes its place.
        return "INSERT OR REPLACE INTO `search` (`content`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchContent value) {
        if (value.content == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.time);
        }
      }
    };
    this.__preparedStmtOfDeleteSearchByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search WHERE content = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigns to the inserted row.
   */
  @Override
  public long insertSearch(final SearchContent search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is taken before setTransactionSuccessful() and returned after endTransaction() runs in finally.
      long _result = __insertionAdapterOfSearchContent.insertAndReturnId(search);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchByWord(final String word) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchByWord.acquire();
    int _argIndex = 1;
    // A null word binds NULL, and content = NULL is never true in SQL, so passing null deletes
    // nothing.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      // Removes every row whose content equals the word exactly, not just one row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchByWord.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchContent>> observeSearchHistory() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from search", 0);
    // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search"}, false, new Callable<List<SearchContent>>() {
      @Override
      public List<SearchContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // An empty table yields an empty list.
          final List<SearchContent> _result = new ArrayList<SearchContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchContent _item;
            _item = new SearchContent();
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.content = null;
            } else {
              _item.content = _cursor.getString(_cursorIndexOfContent);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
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
   * Both columns are Strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room data access for the text_content table, where each row holds a note id, nullable text and a
 * check flag stored as 0 or 1. The constructor builds the write statements once, and each write
 * method runs one of them inside its own transaction, refusing to run on the main thread.
 * observeTextContents instead returns LiveData that reruns a full-table query whenever Room
 * reports that text_content changed, turning each cursor row back into a TextContent.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elrelin.freenote.model.TextContent;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TextContentDaoImpl implements TextContentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TextContent> __insertionAdapterOfTextContent;

  public final EntityDeletionOrUpdateAdapter<TextContent> __updateAdapterOfTextContent;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllTextContent;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTextContentByNoteId;

  public TextContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextContent = new EntityInsertionAdapter<TextContent>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a new row that breaks a constraint is dropped without an error, so
        // insertTextContent leaves a conflicting existing row as it was.
        return "INSERT OR IGNORE INTO `text_content` (`noteId`,`content`,`is_check`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextContent value) {
        stmt.bindLong(1, value.noteId);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; observeTextContents reads
        // any non-zero value back as true.
        _tmp = value.isCheck ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfTextContent = new EntityDeletionOrUpdateAdapter<TextContent>(__db) {
      @Override
      public String createQuery() {
        // noteId is bound twice, once as the new value and once in the WHERE clause, so the row is
        // found by the object's own noteId. An object whose noteId matches no row changes nothing,
        // and OR ABORT cancels the statement on a constraint violation.
        return "UPDATE OR ABORT `text_content` SET `noteId` = ?,`content` = ?,`is_check` = ? WHERE `noteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextContent value) {
        stmt.bindLong(1, value.noteId);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        final int _tmp;
        _tmp = value.isCheck ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.noteId);
      }
    };
    this.__preparedStmtOfDeleteAllTextContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM text_content";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTextContentByNoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM text_content WHERE noteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllTextContent() {
    __db.assertNotMainThread();
    // The shared statement is compiled once and handed out by acquire; release in the finally
    // block lets the next call reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTextContent.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits; if the statement throws, this step
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTextContent.release(_stmt);
    }
  }

  @Override
  public void updateTextContent(final TextContent textContent) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle binds the object into the UPDATE and runs it inside the transaction opened above.
      __updateAdapterOfTextContent.handle(textContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTextContent(final TextContent textContent) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTextContent.insert(textContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTextContentByNoteId(final long noteId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTextContentByNoteId.acquire();
    int _argIndex = 1;
    // noteId fills the single placeholder, so every row with that note id is removed; matching no
    // row is not an error.
    _stmt.bindLong(_argIndex, noteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTextContentByNoteId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TextContent>> observeTextContents() {
    final String _sql = "SELECT * from text_content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; while the LiveData is active, the callable runs
    // again each time text_content is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"text_content"}, false, new Callable<List<TextContent>>() {
      @Override
      public List<TextContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          // The list is presized to the cursor's row count, and a table with no rows yields an
          // empty list rather than null.
          final List<TextContent> _result = new ArrayList<TextContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TextContent _item;
            _item = new TextContent();
            _item.noteId = _cursor.getLong(_cursorIndexOfNoteId);
            // A null column stays null in the object rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.content = null;
            } else {
              _item.content = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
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
        // Every rerun reuses the same query, so it is released only when the callable itself is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because each column maps directly to a long, a string or a
    // boolean.
    return Collections.emptyList();
  }
}

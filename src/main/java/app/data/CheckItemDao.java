/*
 * Declares the Room operations on the check_item table: inserts that skip rows whose key already
 * exists, key-matched batch updates, deletes of all rows or of one note's rows, and a LiveData
 * read of the whole table that re-emits after changes.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.freenote.model.CheckItem;

import java.util.List;

/**
 * DAO for check item
 */

@Dao
public interface CheckItemDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CheckItem checkItem);

    @Query("DELETE FROM check_item")
    void deleteAll();

    @Query("DELETE FROM check_item WHERE noteId = :id")
    void deleteByNoteId(long id);

    @Query("SELECT * from check_item")
    LiveData<List<CheckItem>> observeAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<CheckItem> checkItems);

    @Update
    void update(List<CheckItem> items);
}

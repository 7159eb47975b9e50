/*
 * Room DAO for the search history table: it watches all entries, inserts with replace on conflict
 * and returns the row id, and deletes every entry whose content equals a word.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrelin.freenote.model.SearchContent;

import java.util.List;

@Dao
public interface SearchDao {
    @Query("SELECT * from search")
    LiveData<List<SearchContent>> observeSearchHistory();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSearch(SearchContent search);

    @Query("DELETE FROM search WHERE content = :word")
    void deleteSearchByWord(String word);
}

/*
 * Wraps SearchDao for search history. Saves and deletes are queued on
 * AppDatabase.databaseWriteExecutor and return immediately, while getSearchHistory hands back the
 * DAO's LiveData.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.SearchContent;

import java.util.List;

public class SearchRepository {

    public SearchDao dao;

    public SearchRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        dao = db.getSearchContentDao();
    }

    public void deleteSearch(SearchContent searchContent){
        AppDatabase.databaseWriteExecutor.execute(() -> {
            deleteSearchWord(searchContent);
        });
    }

    private void deleteSearchWord(SearchContent word){
        // Deletes by content only, so every history row with the same text is removed whatever its
        // time. The time field of the argument is not used.
        dao.deleteSearchByWord(word.content);
    }

    public LiveData<List<SearchContent>> getSearchHistory(){
        return dao.observeSearchHistory();
    }

    public void saveSearch(SearchContent searchContent) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            insertSearchWord(searchContent);
        });
    }

    private void insertSearchWord(SearchContent search){
        // The row id returned by insertSearch is dropped here.
        dao.insertSearch(search);
    }

}

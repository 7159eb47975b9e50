/*
 * Exposes search history to the UI by passing each call to a SearchRepository built from the
 * Application. saveSearch and deleteSearch return before the database write happens.
 */
package app.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elrelin.freenote.model.SearchContent;

import java.util.List;

public class SearchViewModel extends AndroidViewModel {

    public SearchRepository repository;


    public SearchViewModel(@NonNull Application application) {
        super(application);
        repository = new SearchRepository(application);

    }

    public void deleteSearch(SearchContent searchContent){
        repository.deleteSearch(searchContent);
    }

    /**
     * Each call reaches observeSearchHistory, which builds a new LiveData, so observers from
     * separate calls each run their own query.
     */
    public LiveData<List<SearchContent>> getSearchHistory(){
        return repository.getSearchHistory();
    }

    public void saveSearch(SearchContent searchContent) {
        repository.saveSearch(searchContent);
    }
}

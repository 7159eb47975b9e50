/*
 * Search screen that switches between the saved search history and a filtered list of notes that
 * are not in the trash. Typing runs the adapter's filter and shows the note list, while an empty
 * box shows the history again. A query is saved to history when the keyboard's search action is
 * pressed, when a note result is opened or when a history word is picked, each time stamped with
 * the current time as text. History arrives from its view model, is sorted newest first and handed
 * to searchAdapter, while recentWordAdapter holds the notes.
 */
package com.elrelin.freenote.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.SearchContent;
import com.elrelin.freenote.model.TotalNote;

import app.binding.ActivitySearchBinding;

import app.data.NoteViewModel;
import app.data.SearchViewModel;

import app.notes.ui.ActivityHelper;
import app.notes.ui.DateUtils;
import app.notes.ui.KeyboardUtils;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import adapter.RecentWordAdapter;

public class SearchActivity extends BaseActivity {

    public ActivitySearchBinding binding;
    public NoteViewModel searchViewModel;
    public RecentWordAdapter recentWordAdapter;
    public SearchViewModel recentWordViewModel;
    public SearchAdapter searchAdapter;

    @Override
    public View createContentView() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters: both adapters must exist before setupListeners attaches to them, and
     * observing starts only once the lists are in place.
     */
    @Override
    public void setupViews() {
        searchViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        recentWordViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        setupRecyclerViews();
        setupListeners();
        observeViewModels();
        showRecentWords();
        setupClickListeners();
    }

    /**
     * searchAdapter shows history rows in recyclerRecentWord, and recentWordAdapter shows notes in
     * recyclerNote.
     */
    public final void setupRecyclerViews() {
        searchAdapter = new SearchAdapter();
        binding.recyclerRecentWord.setAdapter(searchAdapter);
        binding.recyclerRecentWord.hasFixedSize();
        binding.recyclerRecentWord.setLayoutManager(new LinearLayoutManager(this));

        recentWordAdapter = new RecentWordAdapter();
        binding.recyclerNote.setAdapter(recentWordAdapter);
        binding.recyclerNote.hasFixedSize();
        binding.recyclerNote.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void setupListeners() {
        searchAdapter.setOnItemClickListener(this::onRecentWordSelected);
        searchAdapter.setOnRemoveListener(this::removeRecentWord);
        recentWordAdapter.setOnItemClickListener(this::onNoteResultSelected);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box shows the history and hides the clear icon; any other text filters
                // the notes and shows them.
                String currentText = binding.edtSearch.getText().toString();
                if (currentText.isEmpty()) {
                    showRecentWords();
                    binding.imgClose.setVisibility(View.GONE);
                } else {
                    performSearch(currentText);
                    showSearchResults();
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.edtSearch.setOnEditorActionListener(this::onEditorAction);
    }

    public final void observeViewModels() {
        // Each emission replaces the adapter's notes, and the history observer re-sorts on every
        // change, including the saves and deletes made on this screen.
        searchViewModel.observeNotTrashedNotes().observe(this, this::showResults);
        recentWordViewModel.getSearchHistory().observe(this, this::showSortedResults);
    }

    public final void setupClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.imgClose.setOnClickListener(this::onClearClick);
    }

    private void onBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClearClick(View view) {
        clearSearchInput();
    }

    /**
     * Setting empty text also fires onTextChanged, which hides the clear icon; focus and keyboard
     * come back so the user can type at once.
     */
    public final void clearSearchInput() {
        binding.edtSearch.setText("");
        binding.edtSearch.requestFocus();
        KeyboardUtils.showKeyboard(this);
        showRecentWords();
    }

    public final void performSearch(String word) {
        recentWordAdapter.filter(word);
    }

    private void showResults(List<TotalNote> notes) {
        recentWordAdapter.setNotes(notes);
    }

    /**
     * Only the search action is consumed; returning false for any other action leaves it to the
     * default handling.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            saveCurrentSearch();
            KeyboardUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    /**
     * The time is stored as text from formatFullDateTime and read back by compareByTimeDesc
     * through parseFullDateTime, so the two formats must stay in step.
     */
    public final void saveCurrentSearch() {
        SearchContent content = new SearchContent();
        content.content = binding.edtSearch.getText().toString();
        content.time = DateUtils.formatFullDateTime(new Date());
        recentWordViewModel.saveSearch(content);
    }


    /**
     * The query is saved before leaving; isText decides whether the text note or the checklist
     * detail screen opens.
     */
    private void onNoteResultSelected(View view, int position, TotalNote totalNote) {
        saveCurrentSearch();
        Note note = totalNote.note;
        if (note.isText) {
            ActivityHelper.openTextNoteDetails(this, note.id);
        } else {
            ActivityHelper.openChecklistDetails(this, note.id);

        }
    }

    /**
     * Saving the word again with a fresh time moves it to the top once the history is re-sorted;
     * the cursor is placed at the end of the restored text.
     */
    private void onRecentWordSelected(View view, int position, SearchContent content) {
        content.time = DateUtils.formatFullDateTime(new Date());
        recentWordViewModel.saveSearch(content);
        binding.edtSearch.setText(content.content);
        binding.edtSearch.setSelection(content.content.length());
        performSearch(content.content);
    }

    /**
     * The removal reaches the list through the history observer, which re-sorts and resets the
     * adapter.
     */
    private void removeRecentWord(SearchContent content, int position) {
        recentWordViewModel.deleteSearch(content);
    }

    /**
     * Sorts the emitted list in place before handing it to the adapter.
     */
    private void showSortedResults(List<SearchContent> results) {
        Collections.sort(results, (result1, result2) -> compareByTimeDesc(result1, result2));
        searchAdapter.setResults(results);
    }

    /**
     * Puts newer times first by comparing date2 against date1: with r1 at 10:00 and r2 at 11:00
     * the result is positive, so r2 comes before r1. An unparseable or null time compares as
     * equal, which leaves that pair in its incoming order under the stable Collections.sort.
     */
    public static int compareByTimeDesc(SearchContent r1, SearchContent r2) {
        try {
            Date date1 = DateUtils.parseFullDateTime(r1.time);
            Date date2 = DateUtils.parseFullDateTime(r2.time);
            if (date2 != null && date1 != null) {
                return date2.compareTo(date1);
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only one of the two lists is visible at a time, and showRecentWords below gives the opposite
     * state.
     */
    public void showSearchResults() {
        binding.recyclerRecentWord.setVisibility(View.GONE);
        binding.recyclerNote.setVisibility(View.VISIBLE);
    }

    public final void showRecentWords() {
        binding.recyclerRecentWord.setVisibility(View.VISIBLE);
        binding.recyclerNote.setVisibility(View.GONE);
    }

}

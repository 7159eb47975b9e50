/*
 * Runs the search screen end to end. Three notes are seeded: a text note, a checklist, and a text
 * note moved to the trash. The screen is opened from the main drawer through the Intent it fires.
 * The test then checks that typing filters the loaded notes by content regardless of case, and
 * that a submitted query is kept as a recent word. Finally it checks that tapping that word
 * filters again, and that tapping a result opens the checklist editor for the right note id.
 */
package com.elrelin.freenote.ui.search;

import static app.notes.ListScreens.note;
import static app.notes.ListScreens.openDrawerItem;
import static app.notes.ListScreens.row;
import static app.notes.ListScreens.saveChecklist;
import static app.notes.ListScreens.saveText;
import static app.notes.ListScreens.startMain;
import static app.notes.ListScreens.waitUntil;
import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void searchFiltersTheUsersNotesKeepsRecentWordsAndOpensAResult() throws Exception {
        saveText(note("Groceries", true, "01/01/2024 10:00:00"), "buy MILK");
        long tripId = saveChecklist(note("Trip", false, "01/01/2024 10:00:00"), "passport");
        Note trashed = note("Old milk", true, "01/01/2024 10:00:00");
        trashed.isTrash = true;
        saveText(trashed, "sour");
        MainActivity main = startMain();

        openDrawerItem(main, R.id.searchNav);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Waits for 2 loaded notes rather than 3, because the trashed "Old milk" note is left out
        // of the search source.
        waitUntil(() -> search.recentWordAdapter.allNotes.size() == 2);

        // "milk" matches Groceries only through its content "buy MILK", so the match ignores case
        // and covers the body. "Old milk" would match by title, but it is trashed, which leaves
        // exactly 1 row.
        search.binding.edtSearch.setText("milk");
        assertEquals(View.VISIBLE, search.binding.recyclerNote.getVisibility());
        assertEquals(1, search.recentWordAdapter.getItemCount());
        assertEquals("Groceries", search.recentWordAdapter.notes.get(0).note.title);

        search.binding.edtSearch.setText("PASS");
        // Submitting through the IME search action, not just typing, is what stores "PASS" as a
        // recent word. The background wait lets that save finish before the list is shown.
        search.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitBackgroundWork();
        // Closing the query swaps the results list for the recent-word list. The stored entry
        // keeps the case it was typed in, "PASS".
        search.binding.imgClose.performClick();
        assertEquals(View.VISIBLE, search.binding.recyclerRecentWord.getVisibility());
        assertEquals("PASS", search.searchAdapter.searchResults.get(0).content);

        // Tapping the recent word runs it as a query again. "PASS" finds Trip only through its
        // checklist item "passport", which shows the same case-blind matching also applies to
        // checklist content.
        row(search.binding.recyclerRecentWord, 0).performClick();
        assertEquals("Trip", search.recentWordAdapter.notes.get(0).note.title);
        row(search.binding.recyclerNote, 0).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(AddChecklistNoteActivity.class.getName(), opened.getComponent().getClassName());
        // The note id travels under the "check_list_note_details" extra. The default of 0 here
        // makes a missing extra fail the equality check.
        assertEquals(tripId, opened.getLongExtra("check_list_note_details", 0));
    }
}

/*
 * Checks that each settings row writes its choice into the default SharedPreferences under a fixed
 * key, and that the screens reading those keys act on them. The open note list re-sorts while it
 * is showing, and a newly built MainActivity starts on the calendar. A new text editor uses the
 * huge font size and a disabled title field. WorkManager is started before each test and stopped
 * after it, together with a database reset.
 */
package com.elrelin.freenote.ui.settings;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.background.EditorTestSupport;
import com.elrelin.freenote.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import adapter.SortMode;
import app.dialog.HomeViewDialog;
import app.dialog.OpacityDialog;
import app.dialog.SortDialog;
import app.dialog.SortInColorDialog;
import app.dialog.DefaultFontSizeDialog;
import app.notes.ListScreens;
import calendar.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Both fields read the same default preference file the settings screen writes, so the
     * assertions see its writes directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        EditorTestSupport.startWorkManager();
    }

    @After
    public void tearDown() {
        EditorTestSupport.stopWorkManager();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void rowsStoreTheirChoiceAndTheScreensThatReadItApplyIt() throws Exception {
        // "b" is saved with the later date and "a" with the earlier one, under either day/month
        // order. Under colour sorting "b" is listed first, and switching to alphabetical order
        // within a colour flips the list to "a", "b", so each step changes the visible order.
        ListScreens.saveText(ListScreens.note("b", true, "02/01/2024 10:00:00"), "");
        ListScreens.saveText(ListScreens.note("a", true, "01/01/2024 10:00:00"), "");
        MainActivity main = ListScreens.startMain();
        // The drawer's settingNav opens the settings screen.
        ListScreens.openDrawerItem(main, R.id.settingNav);
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();

        // Default sort "by colour": the open list re-sorts through the sort-changed bus, and the
        // sort-within-colour row appears.
        settings.binding.llDefaultNoteSort.performClick();
        ((SortDialog) ShadowDialog.getLatestDialog()).binding.radioButton4.performClick();
        assertEquals("COLOR", prefs.getString("sort_type_key", null));
        assertEquals(View.VISIBLE, settings.binding.llDefaultSortInColor.getVisibility());
        // The list learns about the new sort asynchronously, so this polls for the sort mode
        // before comparing the order.
        ListScreens.waitUntil(() -> main.noteListFragment.sortOrder == SortMode.COLOR);
        assertEquals(List.of("b", "a"), titles(main.noteListFragment.displayedNotes));

        // Sort within a colour by title.
        settings.binding.llDefaultSortInColor.performClick();
        ((SortInColorDialog) ShadowDialog.getLatestDialog()).binding.rb2.performClick();
        assertEquals("ALPHABETICALLY", prefs.getString("sort_in_color_type_key", null));
        assertEquals(app.getString(R.string.alphabetically), settings.binding.tvSortOderInColor.getText().toString());
        // Waits until "a" leads, because the re-sort arrives after the click returns, and only
        // then compares the whole list.
        ListScreens.waitUntil(() -> titles(main.noteListFragment.displayedNotes).get(0).equals("a"));
        assertEquals(List.of("a", "b"), titles(main.noteListFragment.displayedNotes));

        // Start screen, note font size and the editor's title field.
        settings.binding.llDefaultScreen.performClick();
        ((HomeViewDialog) ShadowDialog.getLatestDialog()).binding.rb2.performClick();
        settings.binding.llDefaultFontSize.performClick();
        ((DefaultFontSizeDialog) ShadowDialog.getLatestDialog()).binding.rb5.performClick();
        settings.binding.tvTextEditor.performClick();
        settings.binding.layoutTextEditor.llEditTitle.performClick();
        // Three rows are set before any assertion: rb2 on the start-screen dialog maps to
        // "CALENDAR", rb5 on the font dialog maps to "HUGE", and the edit-title row toggles to
        // "TURN_OFF".
        assertEquals("CALENDAR", prefs.getString("default_screen_key", null));
        assertEquals("HUGE", prefs.getString("default_font_size_key", null));
        assertEquals("TURN_OFF", prefs.getString("edit_title_key", null));
        // None of these rows may write the "sync_notes" key.
        assertFalse(prefs.contains("sync_notes"));
        assertEquals(app.getString(R.string.lb_huge), settings.binding.tvDefaultFontSize.getText().toString());

        // The widget-transparency dialog hands the checked percentage to its listener and closes.
        settings.binding.llWidgetTransparency.performClick();
        OpacityDialog opacity = (OpacityDialog) ShadowDialog.getLatestDialog();
        List<Integer> chosen = new ArrayList<>();
        // The listener is replaced after the dialog is shown, so the value goes only into this
        // list. radioButton5 stands for 40, and the dialog dismisses itself after reporting it.
        opacity.setListener(chosen::add);
        opacity.binding.radioButton5.performClick();
        assertEquals(List.of(40), chosen);
        assertFalse(opacity.isShowing());

        // A fresh MainActivity reads "default_screen_key" when it is built. Background work is
        // drained before the container's fragment is checked.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitBackgroundWork();
        assertTrue(restarted.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof CalendarFragment);

        AddTextNoteActivity editor = Robolectric.buildActivity(AddTextNoteActivity.class,
                new Intent(app, AddTextNoteActivity.class)).setup().get();
        // The 0.01f tolerance absorbs float rounding between the resource dimension and the text
        // size the view reports.
        assertEquals(app.getResources().getDimension(R.dimen.font_size_huge), editor.binding.lEditAddNote.getTextSize(), 0.01f);
        // With "edit_title_key" set to "TURN_OFF", a newly opened editor disables its title field.
        assertFalse(editor.binding.edtTitleAdd.isEnabled());
    }

    /**
     * Reduces the displayed notes to their titles in display order, so the order can be compared
     * with a List.
     */
    private static List<String> titles(List<NoteContent> notes) {
        List<String> titles = new ArrayList<>();
        for (NoteContent note : notes) titles.add(note.getNote().title);
        return titles;
    }
}

/*
 * Robolectric tests that drive MainActivity's note list through its real views. Each test stores
 * notes and reminders with the MainScreen and ReminderFixtures helpers, then starts the activity
 * past the tutorial. It clicks rows, toolbar items, bottom-bar entries and dialog views, then
 * checks the shown titles, saved preferences, stored rows or the intents the shadow activity
 * recorded. The private helpers open pages of the options dialog, click recycler items, confirm
 * alert dialogs and run the long-press more menu; layout gives dialog views a measure and layout
 * pass so their recycler views have view holders.
 */
package adapter;

import static com.elrelin.freenote.ui.main.MainScreen.noteOf;
import static com.elrelin.freenote.ui.main.MainScreen.reminderOf;
import static com.elrelin.freenote.ui.main.MainScreen.row;
import static com.elrelin.freenote.ui.main.MainScreen.settle;
import static com.elrelin.freenote.ui.main.MainScreen.shownTitles;
import static com.elrelin.freenote.ui.main.MainScreen.textNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.main.MainScreen;
import com.elrelin.freenote.ui.reminder.ReminderFixtures;
import com.elrelin.freenote.ui.reminder.ReminderNoteActivity;
import com.elrelin.freenote.ui.reminder.service.AllDayService;
import com.elrelin.freenote.ui.textnotedetails.TextNoteDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.colorpicker.ColorPickerFragment;
import app.data.NoteRepository;
import app.dialog.DateDialog;
import app.dialog.InputDialog;
import app.notes.ui.AppPreferences;
import app.pager.NoteOptionsDialog;
import app.pager.SortOptionsFragment;
import app.pager.ViewOptionsFragment;
import reminder.ReminderType;
import reminder.RepetitionType;
import setting.ListItemHeight;

/** The notes list's jobs, through NoteListFragment as MainActivity hosts it, on notes saved through the repositories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NoteListFragmentTest {

    /**
     * Runs after each test, so notes and reminders stored by one test do not reach the next test's
     * list.
     */
    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void viewTabSwitchesLayoutsAndKeepsTheChoice() {
        textNote("Memo", 0, 0, 1, 1);
        MainActivity main = MainScreen.startAfterTutorial();
        // The same RecyclerView instance is captured once and checked after every click, so each
        // layout choice must swap the adapter and layout manager on that view.
        RecyclerView list = main.noteListFragment.binding.rcNote;

        // page clicks the sort menu item again on every call before it looks up the view-options
        // page.
        page(main, ViewOptionsFragment.class).binding.tvTypeListItem.performClick();
        assertTrue(list.getAdapter() instanceof NoteListItemAdapter);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        // Settings' list item height reaches the one-line rows through the local broadcast.
        AppPreferences.setDefaultListItemHeight(ListItemHeight.TINY.toString());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action_send_list_item_height"));
        settle(main);
        // The title's top padding in Memo's row must equal TINY's dimension in pixels once the
        // broadcast is handled and the activity has settled.
        assertEquals(main.getResources().getDimensionPixelSize(ListItemHeight.TINY.getDimenRes()),
                row(main, "Memo").findViewById(R.id.tvTitleItemNote).getPaddingTop());
        page(main, ViewOptionsFragment.class).binding.tvTypeDetailsItem.performClick();
        assertTrue(list.getAdapter() instanceof NoteListAdapter);
        page(main, ViewOptionsFragment.class).binding.tvTypeGirdItem.performClick();
        // The plain grid uses three columns and the large grid two; Memo must still have a row
        // after both switches.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        page(main, ViewOptionsFragment.class).binding.tvTypeLargeGridItem.performClick();
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertNotNull(row(main, "Memo"));

        // The last choice is saved by its enum name, and a second activity started afterwards
        // reads it back into viewType.
        assertEquals("LARGE_ITEM", AppPreferences.getViewType());
        assertEquals(ViewType.LARGE_ITEM, MainScreen.startAfterTutorial().noteListFragment.viewType);
    }

    @Test
    public void sortTabOrdersTheListStartingFromTheSavedSort() {
        // Going by the orders asserted below, the list sorts highest first by a different argument
        // for each choice: the fifth for modified time, the fourth for creation time and the third
        // for priority. The values are Beta (3, 1, 5), Alpha (1, 2, 3) and Gamma (2, 3, 4).
        textNote("Beta", 0, 3, 1, 5);
        textNote("Alpha", 0, 1, 2, 3);
        textNote("Gamma", 0, 2, 3, 4);
        // The sort is saved before the activity starts, so the first assertion checks that the
        // list opens already in the saved order.
        AppPreferences.setSortType(SortMode.ALPHABETICALLY.toString());
        MainActivity main = MainScreen.startAfterTutorial();
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), shownTitles(main));

        page(main, SortOptionsFragment.class).binding.sortByModifiedTime.performClick();
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), shownTitles(main));
        page(main, SortOptionsFragment.class).binding.sortByCreateTime.performClick();
        assertEquals(Arrays.asList("Gamma", "Alpha", "Beta"), shownTitles(main));
        page(main, SortOptionsFragment.class).binding.sortByPriority.performClick();
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), shownTitles(main));
        page(main, SortOptionsFragment.class).binding.sortByAlphaB.performClick();
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), shownTitles(main));
        // Choosing alphabetical sorting again also writes that choice back to preferences.
        assertEquals(SortMode.ALPHABETICALLY.toString(), AppPreferences.getSortType());
    }

    @Test
    public void reminderSortOrdersByReminderTimeWithTheRestAfter() {
        long later = textNote("Later", 0, 0, 1, 1);
        textNote("None", 0, 0, 2, 2);
        long dismissed = textNote("Dismissed", 0, 0, 3, 3);
        long sooner = textNote("Sooner", 0, 0, 4, 4);
        // Sooner's all-day reminder is one day away and Later's alarm two days away, so those two
        // lead in that order. None has no reminder. Dismissed is expected last: its reminder is
        // marked dismissed and lies a day in the past, even though its note has larger time
        // arguments than None.
        ReminderFixtures.storeReminder(later, ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, ReminderFixtures.daysFromNow(2), null, false);
        ReminderFixtures.storeReminder(dismissed, ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, ReminderFixtures.daysFromNow(-1), null, true);
        ReminderFixtures.storeReminder(sooner, ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, ReminderFixtures.daysFromNow(1), null, false);
        AppPreferences.setSortType(SortMode.REMINDER.toString());

        assertEquals(Arrays.asList("Sooner", "Later", "None", "Dismissed"), shownTitles(MainScreen.startAfterTutorial()));
    }

    @Test
    public void colourSortOrdersEachColourByModifiedTime() {
        // Both red notes have colour 2 and sort after Plain's colour 0. Within red the fifth
        // argument decides, so "edited last" (9) comes before "edited first" (1).
        textNote("Red, edited first", 2, 0, 9, 1);
        textNote("Red, edited last", 2, 0, 1, 9);
        textNote("Plain", 0, 0, 5, 5);
        MainActivity main = MainScreen.startAfterTutorial();

        page(main, SortOptionsFragment.class).binding.sortByColor.performClick();
        assertEquals(Arrays.asList("Plain", "Red, edited last", "Red, edited first"), shownTitles(main));
    }

    @Test
    public void colourPageFiltersTheList() {
        textNote("Blue", 2, 0, 1, 1);
        textNote("Plain", 0, 0, 2, 2);
        MainActivity main = MainScreen.startAfterTutorial();

        // Palette position 3 is expected to filter the list to colour 2 and to save 2 as the
        // colour sort; position 0 then brings back both notes.
        clickItem(main, page(main, ColorPickerFragment.class).binding.rcColorDialog, 3);
        assertEquals(Collections.singletonList("Blue"), shownTitles(main));
        assertEquals(2, AppPreferences.getColorSort());

        clickItem(main, page(main, ColorPickerFragment.class).binding.rcColorDialog, 0);
        assertEquals(2, shownTitles(main).size());
    }

    @Test
    public void tapOpensTheTextOrChecklistScreen() {
        long text = textNote("Memo", 0, 0, 1, 1);
        long checklist = MainScreen.checklistNote("Todo", "milk");
        MainActivity main = MainScreen.startAfterTutorial();

        // getNextStartedActivity hands out each recorded intent once, so the second call below
        // sees the checklist's intent rather than the text note's again.
        row(main, "Memo").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TextNoteDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The text note's id travels under text_note_details and the checklist's under
        // check_list_note_details; the -1 default makes a missing extra fail.
        assertEquals(text, opened.getLongExtra("text_note_details", -1));

        row(main, "Todo").performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AddChecklistNoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(checklist, opened.getLongExtra("check_list_note_details", -1));
    }

    @Test
    public void fabOffersTextAndChecklistEditors() {
        MainActivity main = MainScreen.startAfterTutorial();

        // The add button opens a DateDialog that offers both editors. Each choice starts its
        // editor, and the checklist editor is told ADD through check_list_note_type.
        main.noteListFragment.binding.fabAdd.performClick();
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddTextNote.performClick();
        assertEquals(AddTextNoteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.noteListFragment.binding.fabAdd.performClick();
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(AddChecklistNoteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("ADD", editor.getStringExtra("check_list_note_type"));
    }

    @Test
    public void longPressSelectsAndToolbarCountsSelectsRangeAndCloses() {
        textNote("One", 0, 0, 1, 1);
        textNote("Two", 0, 0, 2, 2);
        textNote("Three", 0, 0, 3, 3);
        MainActivity main = MainScreen.startAfterTutorial();
        // With no saved sort the list is expected highest first by the time arguments, which fixes
        // the row order the range selection below relies on.
        assertEquals(Arrays.asList("Three", "Two", "One"), shownTitles(main));

        // A long press starts selection: the selection toolbar and the bottom bar appear, and the
        // counter reads selected over total. A plain tap on One while selecting raises the count
        // to 2/3.
        row(main, "Three").performLongClick();
        assertEquals(View.VISIBLE, main.binding.contentMain.llLongClickNotes.getVisibility());
        assertEquals(View.VISIBLE, main.noteListFragment.binding.bottomBarFeature.getVisibility());
        assertEquals("1/3", main.binding.contentMain.tvLongClickItem.getText().toString());
        row(main, "One").performClick();
        assertEquals("2/3", main.binding.contentMain.tvLongClickItem.getText().toString());

        // imgChooseBetween fills the range between the selected rows Three and One, adding Two,
        // which gives 3/3.
        main.binding.contentMain.imgChooseBetween.performClick();
        assertEquals("3/3", main.binding.contentMain.tvLongClickItem.getText().toString());
        assertEquals(3, main.noteListFragment.getSelectedNotes().size());

        // Closing the selection hides the toolbar, empties getSelectedNotes and shows the add
        // button again.
        main.binding.contentMain.imgCloseLongClick.performClick();
        assertEquals(View.GONE, main.binding.contentMain.llLongClickNotes.getVisibility());
        assertEquals(0, main.noteListFragment.getSelectedNotes().size());
        assertEquals(View.VISIBLE, main.noteListFragment.binding.fabAdd.getVisibility());
    }

    @Test
    public void archiveAndTrashAskFirstAndEndOnlyTheSelectedNotesReminders() {
        long kept = textNote("Kept", 0, 0, 3, 3);
        long archived = textNote("Archived", 0, 0, 2, 2);
        long trashed = textNote("Trashed", 0, 0, 1, 1);
        MainScreen.reminder(kept, ReminderType.TIME_ALARM.getValue());
        MainScreen.reminder(archived, ReminderType.TIME_ALARM.getValue());
        MainScreen.reminder(trashed, ReminderType.ALL_DAY.getValue());
        Application app = RuntimeEnvironment.getApplication();
        // AllDayService is reported as running before the activity starts. The test ends by
        // expecting the last broadcast to be that service's remove-reminder action for the trashed
        // note.
        ActivityManager.RunningServiceInfo allDay = new ActivityManager.RunningServiceInfo();
        allDay.service = new ComponentName(app, AllDayService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(allDay));
        MainActivity main = MainScreen.startAfterTutorial();

        row(main, "Archived").performLongClick();
        main.noteListFragment.binding.bottomBarFeature.binding.archiveFeatureText.performClick();
        // confirm answers the alert that archiving and deleting show, then waits until the row
        // leaves the list.
        confirm(main, "Archived");
        assertTrue(noteOf(archived).isArchive);
        assertEquals(Arrays.asList("Kept", "Trashed"), shownTitles(main));

        row(main, "Trashed").performLongClick();
        main.noteListFragment.binding.bottomBarFeature.binding.deleteFeatureText.performClick();
        confirm(main, "Trashed");
        assertTrue(noteOf(trashed).isTrash);
        assertEquals(Collections.singletonList("Kept"), shownTitles(main));

        // Only the reminders of the archived and trashed notes are expected dismissed; Kept's
        // reminder stays active.
        assertTrue(reminderOf(archived).dismissed);
        assertTrue(reminderOf(trashed).dismissed);
        assertFalse(reminderOf(kept).dismissed);
        Intent removal = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(AllDayService.ReminderAllDayReceiver.ACTION_REMOVE_REMINDER, removal.getAction());
        assertEquals(trashed, removal.getLongExtra("note_id_key", -1));
    }

    @Test
    public void bottomBarRecoloursAndOpensTheReminderScreen() {
        long id = textNote("Diary", 0, 0, 1, 1);
        MainActivity main = MainScreen.startAfterTutorial();

        row(main, "Diary").performLongClick();
        main.noteListFragment.binding.bottomBarFeature.binding.colorFeatureText.performClick();
        settle(main);
        // The colour choice is a DialogFragment found by its tag. Its palette is laid out by hand
        // so that position 2 has a view holder to click.
        DialogFragment colours = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BottomColorDialog");
        RecyclerView palette = colours.requireDialog().findViewById(R.id.rc_bg_color);
        layout(palette.getRootView());
        palette.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemBg).performClick();
        // The recolour lands asynchronously, so the test polls until the first shown note carries
        // stored colour 2. It then checks the database row and that the selection bar has closed.
        MainScreen.waitFor(main, () -> main.noteListFragment.displayedNotes.get(0).getNote().color == AppTestSupport.storedColor(2));
        assertEquals(AppTestSupport.storedColor(2), noteOf(id).color);
        assertEquals(View.GONE, main.binding.contentMain.llLongClickNotes.getVisibility());

        row(main, "Diary").performLongClick();
        // The reminder entry opens ReminderNoteActivity for the selected note and passes its id
        // under note_id_key.
        main.noteListFragment.binding.bottomBarFeature.binding.reminderFeatureText.performClick();
        Intent reminder = shadowOf(main).getNextStartedActivity();
        assertEquals(ReminderNoteActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals(id, reminder.getLongExtra("note_id_key", -1));
    }

    @Test
    public void moreMenuSharesChecksAndLocksWithAPassword() {
        long id = textNote("Diary", 0, 0, 1, 1);
        MainActivity main = MainScreen.startAfterTutorial();

        more(main, "Diary", R.id.itemSend);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps a send intent in a chooser, and the inner intent's text must contain the
        // title.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Diary"));

        more(main, "Diary", R.id.itemCheck);
        // Checking is applied asynchronously, so the test waits for the shown note to report
        // checked before it reads the text content on a worker.
        MainScreen.waitFor(main, () -> main.noteListFragment.displayedNotes.get(0).isCheck());
        NoteRepository repository = new NoteRepository(RuntimeEnvironment.getApplication());
        TextNote checked = AppTestSupport.onWorker(() -> repository.getTextNote(id));
        assertTrue(checked.textContent.isCheck);

        more(main, "Diary", R.id.itemLock);
        InputDialog password = (InputDialog) ShadowDialog.getLatestDialog();
        password.binding.edtAddPassword.setText("1234");
        password.binding.tvOkAddPassword.performClick();
        // Entering 1234 in the password dialog and pressing OK is expected to store a non-null
        // password once background work finishes.
        AppTestSupport.awaitBackgroundWork();
        assertNotNull(noteOf(id).password);
    }

    /**
     * Long-presses the row to select it, opens the bottom bar's more popup and runs the menu item
     * by id as if it were chosen, then settles the activity.
     */
    private static void more(MainActivity main, String title, int itemId) {
        row(main, title).performLongClick();
        main.noteListFragment.binding.bottomBarFeature.binding.moreFeatureText.performClick();
        main.noteListFragment.binding.bottomBarFeature.menu.getMenu().performIdentifierAction(itemId, 0);
        settle(main);
    }

    /**
     * Clicks the positive button of the latest dialog, which must be a framework AlertDialog, then
     * polls until the title has gone from the shown list.
     */
    private static void confirm(MainActivity main, String title) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.waitFor(main, () -> !shownTitles(main).contains(title));
    }

    /**
     * Opens the note options dialog through the sort menu item and lays out its decor view. It
     * then returns the first child fragment of the dialog that has the given type. If none
     * matches, it throws an AssertionError.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        shadowOf(main).clickMenuItem(R.id.itemSort);
        settle(main);
        NoteOptionsDialog options = (NoteOptionsDialog) main.noteListFragment.getChildFragmentManager().findFragmentByTag("fragment_dialog");
        layout(options.requireDialog().getWindow().getDecorView());
        settle(main);
        for (Fragment fragment : options.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /**
     * The root is laid out first because findViewHolderForAdapterPosition returns null for a
     * position with no bound view holder. After the click, background work is awaited and the
     * activity settled, so the list reflects the choice.
     */
    private static void clickItem(MainActivity main, RecyclerView list, int position) {
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestSupport.awaitBackgroundWork();
        settle(main);
    }

    /**
     * Measures at exactly 1080 pixels wide and at most 1920 high, then lays the view out at its
     * measured size.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }
}

/*
 * Tests the checklist editor activity end to end under Robolectric. Notes are either created
 * through the app's own dialogs, started from a plain host activity, or seeded directly through
 * NoteRepository on a worker thread. They are then opened the way the list opens them and driven
 * by clicks on the activity's bindings. Results are read back from the repository. setUp makes the
 * io scheduler run in place, starts WorkManager and turns auto sort and item drag off. tearDown
 * undoes these and resets the database. contents joins item texts with commas so a whole list
 * compares as one string.
 */
package com.elrelin.freenote.ui.addchecklistnote;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.background.EditorTestSupport;
import com.elrelin.freenote.ui.reminder.ReminderNoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.NoteRepository;
import app.dialog.DateDialog;
import app.dialog.EditTextDialog;
import app.dialog.InputDialog;
import app.dialog.NoteDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.ItemMoveCallback;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import setting.AutoSortState;
import setting.ChecklistState;

@RunWith(RobolectricTestRunner.class)
public class AddChecklistNoteActivityTest {

    /**
     * A bare activity on which ActivityHelper shows its dialogs; the intent it is asked to start
     * next is the editor's launch intent.
     */
    private Activity host;

    @Before
    public void setUp() {
        // The colour pair is worked out on the io scheduler; run it in place so a save sees it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EditorTestSupport.startWorkManager();
        // With auto sort and drag off, items keep their stored order and no drag callback is
        // active. Tests that need either feature turn it back on before opening an editor.
        AppPreferences.setAutoSortStatus(AutoSortState.TURN_OFF.toString());
        AppPreferences.setListItemDrag(ChecklistState.TURN_OFF.toString());
        // setup takes the host through create, start and resume, so dialogs can be shown from it.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Removes the trampoline io handler so it does not carry over into other tests.
        RxJavaPlugins.reset();
        EditorTestSupport.stopWorkManager();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void newChecklistFromListAddButtonSavesTitleDefaultColourAndItems() {
        // The assertion below compares against the colour value at index 3 of
        // list_background_color, so the note stores the colour itself, not the palette index.
        AppPreferences.setDefaultColor(3);
        // The list's add button opens the note-type dialog; its checklist choice starts the editor.
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());

        // On a new, empty list, clicking row 1 opens the NoteDialog for adding items. The next
        // button adds "milk" and keeps the dialog for "eggs", which OK adds, so the saved order is
        // milk then eggs.
        row(a, 1).itemView.performClick();
        NoteDialog add = (NoteDialog) ShadowDialog.getLatestDialog();
        add.binding.edtDialogAddNote.setText("milk");
        add.binding.tvNextDialogAddNote.performClick();
        add.binding.edtDialogAddNote.setText("eggs");
        add.binding.tvOkeDialogAddNote.performClick();
        a.binding.edtTitleChecklistNote.setText("Groceries");
        a.binding.imgApplyChecklistNote.performClick();
        // The insert runs on the database write pool; draining it lets load see the saved row.
        awaitBackgroundWork();

        TotalNote saved = load(a.noteId);
        assertEquals("Groceries", saved.note.title);
        assertEquals(a.getResources().getIntArray(R.array.list_background_color)[3], saved.note.color);
        assertEquals("milk,eggs", contents(saved.items));

        // currentNote is filled only once the stored note arrives, and the check below relies on
        // it.
        AppTestSupport.awaitUntil(() -> a.currentNote != null);
        // Checking an item of the note just saved, then leaving, keeps the check.
        holder(a, 0).binding.llContainerCheckItem.performClick();
        a.getOnBackPressedDispatcher().onBackPressed();
        awaitBackgroundWork();
        // A second call covers work queued beyond the three rounds that one awaitBackgroundWork
        // call runs.
        awaitBackgroundWork();
        AddChecklistNoteActivity reopened = open(a.noteId);
        assertEquals("milk,eggs", contents(reopened.items));
        assertTrue(reopened.items.get(0).isCheck);
    }

    @Test
    public void checklistAddedFromCalendarTakesTheCalendarDate() throws Exception {
        // Parsing uses a fixed pattern in Locale.US, so the day does not depend on the machine's
        // locale.
        Date day = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse("15/06/2031 00:00:00");
        ActivityHelper.showCalendarAddDialog(host, day);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());

        // The item is added through addItem directly rather than through the add dialog.
        a.addItem("call the bank", 1);
        a.binding.imgApplyChecklistNote.performClick();
        awaitBackgroundWork();

        TotalNote saved = load(a.noteId);
        // createdTime and the reminder's startTime both equal the calendar day formatted by
        // DateUtils.formatFullDateTime, so they come from the chosen day, not the current time.
        assertEquals(DateUtils.formatFullDateTime(day), saved.note.createdTime);
        assertTrue(saved.note.inCalendar);
        assertEquals(DateUtils.formatFullDateTime(day), saved.reminder.startTime);
    }

    @Test
    public void editingASavedChecklistIsSeenAfterReopening() {
        long id = seed("Trip", "apple", "banana", "cherry");
        AddChecklistNoteActivity a = open(id);

        // Outside edit mode row 1 is "banana", so it gets checked. In edit mode row 1 is "apple",
        // renamed to "apricot", row 3 "cherry" is deleted and row 2 "banana" moves up, giving
        // banana,apricot.
        holder(a, 1).binding.llContainerCheckItem.performClick();
        a.binding.imgEditNote.performClick();
        // In edit mode row 0 is the "add" row, so item i sits in row i + 1.
        holder(a, 1).binding.tvItemCheckList.performClick();
        EditTextDialog edit = (EditTextDialog) ShadowDialog.getLatestDialog();
        edit.binding.edtEditItemNote.setText("apricot");
        edit.binding.tvOkeEditItemNote.performClick();
        holder(a, 3).binding.imgDeleteItemChecklist.performClick();
        holder(a, 2).binding.imgUp.performClick();
        a.binding.imgApplyChecklistNote.performClick();
        awaitBackgroundWork();

        AddChecklistNoteActivity reopened = open(id);
        assertEquals("banana,apricot", contents(reopened.items));
        assertTrue(reopened.items.get(0).isCheck);
        assertFalse(reopened.items.get(1).isCheck);
    }

    @Test
    public void listMenuSortsChecksAndRemovesAndItemMenuCopiesAndSearches() {
        long id = seed("Fruit", "pear", "apple", "fig", "kiwi");
        AppPreferences.setAutoSortStatus(AutoSortState.TURN_ON.toString());
        // The checks are written to the database before the editor opens, so the first auto sort
        // already sees pear and fig as checked.
        checkStored(id, "pear", "fig");
        AddChecklistNoteActivity a = open(id);
        // Auto sort by status: by name, checked items last.
        assertEquals("apple,kiwi,fig,pear", contents(a.items));

        // Sorting by name ignores check state, so the checked fig and pear sit back among the
        // others.
        listMenu(a).binding.tvSortByAlphaB.performClick();
        assertEquals("apple,fig,kiwi,pear", contents(a.items));
        listMenu(a).binding.tvSortByStatus.performClick();
        assertEquals("apple,kiwi,fig,pear", contents(a.items));
        // Once confirmed, removing drops the checked items fig and pear, leaving apple,kiwi.
        listMenu(a).binding.tvRemove.performClick();
        confirm();
        assertEquals("apple,kiwi", contents(a.items));
        listMenu(a).binding.tvCheckAll.performClick();
        confirm();
        assertTrue(a.items.get(0).isCheck && a.items.get(1).isCheck);
        listMenu(a).binding.tvUnCheckAll.performClick();
        confirm();
        assertFalse(a.items.get(0).isCheck || a.items.get(1).isCheck);

        // The group id selects the item: group 1 is "kiwi", copied to the clipboard, and group 0
        // is "apple", sent as the web search query.
        RoboMenuItem copy = new RoboMenuItem(1002);
        copy.setGroupId(1);
        a.onContextItemSelected(copy);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kiwi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        RoboMenuItem search = new RoboMenuItem(1001);
        search.setGroupId(0);
        a.onContextItemSelected(search);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("apple", web.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void undoAndRedoReplayItemChanges() {
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());
        a.addItem("a", 1);
        a.addItem("b", 1);

        // Undo drops the last added item and redo puts it back.
        a.binding.imgUndoChecklistNote.performClick();
        assertEquals("a", contents(a.items));
        a.binding.imgRedoChecklistNote.performClick();
        assertEquals("a,b", contents(a.items));

        // In a new note row 0 is the add row, so row 1 is "a", renamed to "A", and row 2 is "b",
        // deleted. Undo steps back delete then rename, and two redos replay both to leave "A".
        holder(a, 1).binding.tvItemCheckList.performClick();
        EditTextDialog edit = (EditTextDialog) ShadowDialog.getLatestDialog();
        edit.binding.edtEditItemNote.setText("A");
        edit.binding.tvOkeEditItemNote.performClick();
        holder(a, 2).binding.imgDeleteItemChecklist.performClick();
        assertEquals("A", contents(a.items));
        a.binding.imgUndoChecklistNote.performClick();
        assertEquals("A,b", contents(a.items));
        a.binding.imgUndoChecklistNote.performClick();
        assertEquals("a,b", contents(a.items));
        a.binding.imgRedoChecklistNote.performClick();
        a.binding.imgRedoChecklistNote.performClick();
        assertEquals("A", contents(a.items));
    }

    @Test
    public void newChecklistMenuHidesCalendar() {
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());
        // A new checklist not yet saved gets no calendar entry in its menu.
        assertFalse(a.menu.findItem(R.id.itemCalendar).isVisible());
    }

    @Test
    public void undoAndRedoReplayADragOverTwoRows() {
        AppPreferences.setListItemDrag(ChecklistState.TURN_ON.toString());
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());
        a.addItem("passport", 1);
        a.addItem("charger", 1);
        a.addItem("socks", 1);

        // The drag moves row 1 down one row at a time, then drops it on row 3.
        ItemMoveCallback drag = (ItemMoveCallback) a.dragCallback;
        RecyclerView list = a.binding.rcChecklistNote;
        // Each onMove swaps adjacent rows and clearView ends the drag. A single undo restores the
        // order from before the drag, so the whole drag counts as one step.
        drag.onMove(list, row(a, 1), row(a, 2));
        drag.onMove(list, row(a, 2), row(a, 3));
        drag.clearView(list, row(a, 3));
        assertEquals("charger,socks,passport", contents(a.items));
        a.binding.imgUndoChecklistNote.performClick();
        assertEquals("passport,charger,socks", contents(a.items));
        a.binding.imgRedoChecklistNote.performClick();
        assertEquals("charger,socks,passport", contents(a.items));
    }

    @Test
    public void lockedChecklistAsksForThePasswordWhenOpened() {
        long id = seed("Secret", "pin");
        AddChecklistNoteActivity a = open(id);
        shadowOf(a).clickMenuItem(R.id.itemLock);
        InputDialog lock = (InputDialog) ShadowDialog.getLatestDialog();
        lock.binding.edtAddPassword.setText("abc123");
        lock.binding.tvOkAddPassword.performClick();
        // Leaving the editor saves the lock, which is then read back.
        a.getOnBackPressedDispatcher().onBackPressed();
        awaitBackgroundWork();
        String stored = load(id).note.password;
        assertNotNull(stored);
        // The stored password differs from the typed one, so it is kept in a transformed form.
        assertNotEquals("abc123", stored);

        AddChecklistNoteActivity reopened = open(id);
        InputDialog prompt = (InputDialog) ShadowDialog.getLatestDialog();
        prompt.binding.edtAddPassword.setText("wrong1");
        prompt.binding.tvOkAddPassword.performClick();
        // A wrong password keeps the prompt open and the list invisible; the right one reveals the
        // items.
        assertTrue(prompt.isShowing());
        assertEquals(View.INVISIBLE, reopened.binding.rcChecklistNote.getVisibility());
        prompt.binding.edtAddPassword.setText("abc123");
        prompt.binding.tvOkAddPassword.performClick();
        assertEquals(View.VISIBLE, reopened.binding.rcChecklistNote.getVisibility());
        assertEquals("pin", contents(reopened.items));
    }

    @Test
    public void noteMenuSharesSetsPriorityRevertsRemindsArchivesAndTrashes() {
        long id = seed("Errands", "milk", "eggs");
        checkStored(id, "milk");
        AddChecklistNoteActivity a = open(id);

        shadowOf(a).clickMenuItem(R.id.itemSend);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is one line per item, "[x] " for checked and "[ ] " for unchecked, each
        // ending in a newline.
        assertEquals("[x] milk\n[ ] eggs\n", send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(a).clickMenuItem(R.id.itemReminder);
        Intent reminder = shadowOf(a).getNextStartedActivity();
        assertEquals(ReminderNoteActivity.class.getName(), reminder.getComponent().getClassName());
        // The reminder screen receives the note id under "note_id_key"; -1 would mean the extra
        // was missing.
        assertEquals(id, reminder.getLongExtra("note_id_key", -1));

        a.binding.imgEditNote.performClick();
        shadowOf(a).clickMenuItem(R.id.itemPriority);
        // The priority picker is a popup window; its high entry, followed by a save, stores
        // Priority.HIGH's value.
        a.priorityPicker.getContentView().findViewById(R.id.ly_high).performClick();
        a.binding.imgApplyChecklistNote.performClick();
        awaitBackgroundWork();
        assertEquals(Priority.HIGH.getValue(), load(id).note.priority);

        a.binding.imgEditNote.performClick();
        a.binding.edtTitleChecklistNote.setText("Changed");
        holder(a, 1).binding.tvItemCheckList.performClick();
        EditTextDialog edit = (EditTextDialog) ShadowDialog.getLatestDialog();
        edit.binding.edtEditItemNote.setText("oat milk");
        edit.binding.tvOkeEditItemNote.performClick();
        // After confirmation, revert restores the stored title and items and returns to DETAILS
        // mode, dropping the unsaved title and item edits.
        shadowOf(a).clickMenuItem(R.id.itemRevert);
        confirm();
        assertEquals("Errands", a.binding.edtTitleChecklistNote.getText().toString());
        assertEquals("milk,eggs", contents(a.items));
        assertEquals(AddChecklistNoteActivity.NoteMode.DETAILS, a.mode);

        shadowOf(a).clickMenuItem(R.id.itemArchive);
        confirm();
        awaitBackgroundWork();
        assertTrue(load(id).note.isArchive);
        // Archiving finishes the editor, so the delete step reopens the note in a new editor.
        assertTrue(a.isFinishing());

        AddChecklistNoteActivity again = open(id);
        shadowOf(again).clickMenuItem(R.id.itemDelete);
        confirm();
        awaitBackgroundWork();
        // The note can still be loaded after deletion; it is flagged isTrash rather than removed.
        assertTrue(load(id).note.isTrash);
    }

    @Test
    public void discardLeavesANewChecklistWithoutSavingIt() {
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddCheckListNote.performClick();
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());
        a.binding.edtTitleChecklistNote.setText("Scratch");

        shadowOf(a).clickMenuItem(R.id.itemDiscard);
        confirm();
        awaitBackgroundWork();

        assertTrue(a.isFinishing());
        // Discarding leaves the database with no note at all.
        assertTrue(onWorker(() -> repository().getAllTotalNotesSnapshot()).isEmpty());
    }

    // ---------------------------------------------------------------------------------------------

    private static AddChecklistNoteActivity launch(Intent intent) {
        AddChecklistNoteActivity a =
                Robolectric.buildActivity(AddChecklistNoteActivity.class, intent).setup().get();
        // setup takes the editor through create, start and resume, and the drain then lets its
        // start-up database work finish.
        awaitBackgroundWork();
        return a;
    }

    /** Opens a saved checklist as a tap in the list does. */
    private AddChecklistNoteActivity open(long id) {
        ActivityHelper.openChecklistDetails(host, id);
        AddChecklistNoteActivity a = launch(shadowOf(host).getNextStartedActivity());
        // The note arrives through Room's LiveData, computed on another thread.
        AppTestSupport.awaitUntil(() -> a.currentNote != null);
        return a;
    }

    private static ChecklistAdapter.ItemViewHolder holder(AddChecklistNoteActivity a, int position) {
        // The cast throws ClassCastException if the row at that position is not an ItemViewHolder;
        // row returns the plain holder for calls such as the drag's.
        return (ChecklistAdapter.ItemViewHolder) row(a, position);
    }

    private static RecyclerView.ViewHolder row(AddChecklistNoteActivity a, int position) {
        return EditorTestSupport.holderAt(a.binding.rcChecklistNote, position);
    }

    private static ChecklistMenuDialog listMenu(AddChecklistNoteActivity a) {
        // Each call opens the list menu again through the itemList entry, because each menu action
        // is taken from a freshly shown dialog.
        shadowOf(a).clickMenuItem(R.id.itemList);
        return (ChecklistMenuDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        // Presses the positive button of the newest alert, then idles the main looper so the work
        // the click posts runs before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long seed(String title, String... contents) {
        // Builds a note with createdTime and modifiedTime both set to now and item positions equal
        // to their argument order, inserts it on a worker thread and returns the new id.
        CheckListNote note = new CheckListNote();
        note.note = new Note();
        note.note.title = title;
        note.note.createdTime = DateUtils.formatFullDateTime(new Date());
        note.note.modifiedTime = note.note.createdTime;
        note.items = new ArrayList<>();
        for (int i = 0; i < contents.length; i++) {
            CheckItem item = new CheckItem();
            item.content = contents[i];
            item.position = i;
            note.items.add(item);
        }
        return onWorker(() -> repository().insertCheckListNote(note));
    }

    private static void checkStored(long id, String... checked) {
        List<CheckItem> items = onWorker(() -> repository().getCheckItems(id));
        for (CheckItem item : items) {
            for (String content : checked) {
                // The OR keeps items that were already checked, and every item whose text matches,
                // including duplicates, gets checked.
                item.isCheck |= item.content.equals(content);
            }
        }
        repository().updateCheckItems(items);
        // Lets any write the update queued on the background pools finish before the editor opens.
        awaitBackgroundWork();
    }

    private static TotalNote load(long id) {
        return onWorker(() -> repository().getTotalNote(id));
    }

    private static NoteRepository repository() {
        // A new repository over the application context on each call; the tests keep no repository
        // state between calls.
        return new NoteRepository(RuntimeEnvironment.getApplication());
    }

    private static String contents(List<CheckItem> items) {
        List<String> contents = new ArrayList<>();
        for (CheckItem item : items) {
            contents.add(item.content);
        }
        // An empty list joins to the empty string.
        return String.join(",", contents);
    }
}

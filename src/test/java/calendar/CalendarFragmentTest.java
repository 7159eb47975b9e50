/*
 * Tests the calendar screen, which MainActivity opens as its default screen and which shows a
 * six-week month grid. setUp stores two text notes with reminders on the fifteenth of the current
 * month: Party with colour 2 and Errand with colour 5. Each test opens the screen through
 * openCalendar, which waits until the grid has 42 cells and at least one day with notes. The tests
 * drive the month arrows, fling, date picker, colour filter, the per-day notes dialog with its
 * context menu and day arrows, and the add button. They check titles, cell views, stored note
 * state and the intents started, and tearDown resets the database between tests.
 */
package calendar;

import static app.notes.ListScreens.confirmLatestAlert;
import static app.notes.ListScreens.note;
import static app.notes.ListScreens.pickPopupItem;
import static app.notes.ListScreens.row;
import static app.notes.ListScreens.saveText;
import static app.notes.ListScreens.startMain;
import static app.notes.ListScreens.waitUntil;
import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.reminder.ReminderCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import app.binding.ItemDayBinding;
import app.data.NoteRepository;
import app.data.ReminderRepository;
import app.dialog.ColorPickerDialog;
import app.dialog.DateDialog;
import app.dialog.InputDialog;
import app.notes.ui.AesCipher;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import reminder.ReminderType;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NoteRepository notes = new NoteRepository(app);
    /**
     * The fifteenth of the current month as of setUp, used to find the cell that holds both notes.
     */
    private Date fifteenth;
    /**
     * Party's note id, matched against intent extras and stored state.
     */
    private long partyId;

    @Before
    public void setUp() {
        // Set before startMain so MainActivity opens on the calendar and calendarFragment is
        // created.
        AppPreferences.setDefaultScreen("CALENDAR");
        AppPreferences.setCalendarItemHeight(100);
        // Only the day of month changes, so the date keeps today's month, year and time of day.
        // Day 15 exists in every month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 15);
        fifteenth = calendar.getTime();
        // Party is in the calendar with an all-day reminder, and Errand is not, with a timed
        // alarm. The colour and dialog checks below show both on the day.
        partyId = dated("Party", true, 2, ReminderType.ALL_DAY, fifteenth);
        dated("Errand", false, 5, ReminderType.TIME_ALARM, fifteenth);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void monthGridMarksTodayAndColoursTheDaysWithNotes() throws Exception {
        CalendarFragment calendar = openCalendar();

        // Six weeks of seven days gives 42 cells, so the grid includes days from the neighbouring
        // months.
        assertEquals(42, calendar.days.size());
        ItemDayBinding today = cell(calendar, new Date());
        assertEquals(View.VISIBLE, today.imgToday.getVisibility());
        ItemDayBinding party = cell(calendar, fifteenth);
        assertEquals(View.VISIBLE, party.recyclerColor.getVisibility());
        // A stored colour outside 0..8 marks the day as it is.
        assertEquals(AppTestSupport.storedColor(2), ((ColorDrawable) row(party.recyclerColor, 0).findViewById(R.id.view).getBackground()).getColor());
        // The dots follow the day's note order: Party's colour 2 at row 0 and Errand's colour 5 at
        // row 1.
        assertEquals(AppTestSupport.storedColor(5), ((ColorDrawable) row(party.recyclerColor, 1).findViewById(R.id.view).getBackground()).getColor());
        // The sixteenth has no note, so its colour strip is GONE.
        assertEquals(View.GONE, cell(calendar, DateUtils.getNextDay(fifteenth)).recyclerColor.getVisibility());
    }

    @Test
    public void arrowsFlingDatePickerAndTodayChangeTheMonth() throws Exception {
        CalendarFragment calendar = openCalendar();
        Date now = new Date();

        // Up goes back one month. Down twice from there lands one month after now.
        calendar.binding.imgUpMonth.performClick();
        assertEquals(DateUtils.formatMonthYear(DateUtils.getPreviousMonth(now)), title(calendar));
        calendar.binding.imgDownMonth.performClick();
        calendar.binding.imgDownMonth.performClick();
        assertEquals(DateUtils.formatMonthYear(DateUtils.getNextMonth(now)), title(calendar));
        // A fling with negative vertical velocity goes back one month, from next month to the
        // current one.
        calendar.binding.recyclerView.getOnFlingListener().onFling(0, -5000);
        assertEquals(DateUtils.formatMonthYear(now), title(calendar));

        // Tapping the title opens a DatePickerDialog, and picking 5 March 2030 moves the grid to
        // March 2030.
        calendar.binding.tvCurrentDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitBackgroundWork();
        assertTrue(title(calendar).contains("2030"));
        // The deprecated Date constructor counts years from 1900, so 130 is 2030.
        assertTrue(DateUtils.isSameYearMonth(calendar.currentDate, new Date(130, Calendar.MARCH, 1)));

        // The Today item goes back to the current month from whatever month is shown.
        shadowOf(calendar.getActivity()).clickMenuItem(R.id.itemToday);
        assertEquals(DateUtils.formatMonthYear(now), title(calendar));
    }

    @Test
    public void colourFilterKeepsOnlyNotesOfThatColour() throws Exception {
        CalendarFragment calendar = openCalendar();

        // The colour menu item opens ColorPickerDialog, and the test taps the fourth row of its
        // list.
        shadowOf(calendar.getActivity()).clickMenuItem(R.id.itemColor);
        ColorPickerDialog colors = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        row(colors.binding.rcDialogShowNoteByColor, 3).performClick();

        // After the filter only Party is left on the fifteenth. That row therefore selects colour
        // 2 and drops Errand's colour 5.
        CalendarDate day = calendar.dayAdapter.days.get(position(calendar, fifteenth));
        assertEquals(1, day.notes.size());
        assertEquals("Party", day.notes.get(0).note.title);
        assertTrue(calendar.binding.llCurrentMonth.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void dayDialogListsOpensArchivesLocksSetsReminderStepsAndAdds() throws Exception {
        CalendarFragment calendar = openCalendar();
        // Errand is second in the day's notes. Its id is read before the dialog actions change
        // that list.
        long errandId = calendar.days.get(position(calendar, fifteenth)).notes.get(1).note.id;
        // Tapping the day cell opens the CalendarNotesDialog that the fragment keeps in dayDialog.
        row(calendar.binding.recyclerView, position(calendar, fifteenth)).performClick();
        CalendarNotesDialog dialog = calendar.dayDialog;
        assertEquals(2, dialog.notesAdapter.getItemCount());

        // Tapping Party starts its editor with the note id under text_note_details.
        row(dialog.binding.recyclerView, 0).performClick();
        Intent opened = shadowOf(calendar.getActivity()).getNextStartedActivity();
        assertEquals(partyId, opened.getLongExtra("text_note_details", 0));

        menuOnNote(dialog, 0, CalendarNotesDialog.MENU_LOCK);
        submit("secret12");
        // The password is stored encrypted: decryptStored on the saved value gives secret12 back.
        // Unlocking with the same password then clears it to null.
        assertEquals("secret12", AesCipher.decryptStored(onWorker(() -> notes.getTotalNote(partyId)).note.password));
        menuOnNote(dialog, 0, CalendarNotesDialog.MENU_UNLOCK);
        submit("secret12");
        assertNull(onWorker(() -> notes.getTotalNote(partyId)).note.password);

        // The reminder entry starts ReminderCalendarActivity with the note id under note_id_key.
        menuOnNote(dialog, 0, CalendarNotesDialog.MENU_REMINDER);
        Intent reminder = shadowOf(calendar.getActivity()).getNextStartedActivity();
        assertEquals(ReminderCalendarActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals(partyId, reminder.getLongExtra("note_id_key", 0));

        // Archiving Party removes it from the dialog, so Errand moves to position 0. The delete
        // that follows then sends Errand to the trash.
        menuOnNote(dialog, 0, CalendarNotesDialog.MENU_ARCHIVE);
        confirmLatestAlert();
        assertTrue(onWorker(() -> notes.getTotalNote(partyId)).note.isArchive);
        assertEquals(1, dialog.notesAdapter.getItemCount());
        menuOnNote(dialog, 0, CalendarNotesDialog.MENU_DELETE);
        confirmLatestAlert();
        assertTrue(onWorker(() -> notes.getTotalNote(errandId)).note.isTrash);

        // Right moves the dialog to the sixteenth. The two lefts then go back to the fourteenth,
        // the day the new note is dated.
        dialog.binding.imgRight.performClick();
        assertTrue(DateUtils.isSameDay(DateUtils.getNextDay(fifteenth), dialog.calendarDate.date));
        dialog.binding.imgLeft.performClick();
        dialog.binding.imgLeft.performClick();
        // Add opens DateDialog, and its text-note entry starts AddTextNoteActivity with the
        // dialog's day under calendar_date_key.
        dialog.binding.tvAdd.performClick();
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddTextNote.performClick();
        Intent add = shadowOf(calendar.getActivity()).getNextStartedActivity();
        assertEquals(AddTextNoteActivity.class.getName(), add.getComponent().getClassName());
        Calendar day = Calendar.getInstance();
        day.setTime(fifteenth);
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Only the first ten characters are compared, so the time of day is left out. The expected
        // day is the fifteenth minus one.
        assertEquals(DateUtils.formatFullDateTime(day.getTime()).substring(0, 10), add.getStringExtra("calendar_date_key").substring(0, 10));
    }

    @Test
    public void dayDialogStepsPastTheFirstCellOfTheGridIntoTheMonthBefore() throws Exception {
        CalendarFragment calendar = openCalendar();
        // 1 September 2024 is a Sunday, so it is the grid's first cell.
        calendar.setCurrentDate(new Date(124, Calendar.SEPTEMBER, 10));
        // The wait ends when the first cell shows 1 September 2024; new Date(124, ...) is 2024.
        waitUntil(() -> DateUtils.isSameDay(calendar.dayAdapter.days.get(0).date, new Date(124, Calendar.SEPTEMBER, 1)));
        row(calendar.binding.recyclerView, 0).performClick();

        // Left from the grid's first cell goes to 31 August. The fragment's month follows, as the
        // title check shows.
        calendar.dayDialog.binding.imgLeft.performClick();
        awaitBackgroundWork();

        assertTrue(DateUtils.isSameDay(new Date(124, Calendar.AUGUST, 31), calendar.dayDialog.calendarDate.date));
        assertEquals(DateUtils.formatMonthYear(new Date(124, Calendar.AUGUST, 31)), title(calendar));
    }

    @Test
    public void fabAddsANoteDatedToday() throws Exception {
        CalendarFragment calendar = openCalendar();

        // The add button opens a DateDialog for today, with the weekday and date in its title.
        calendar.binding.fabAdd.performClick();
        DateDialog dialog = (DateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.binding.tvTitleDialogAdd.getText().toString().contains(DateUtils.formatWeekdayAndDate(new Date())));
        dialog.binding.tvAddCheckListNote.performClick();

        Intent add = shadowOf(calendar.getActivity()).getNextStartedActivity();
        assertEquals(AddChecklistNoteActivity.class.getName(), add.getComponent().getClassName());
        // The checklist entry starts AddChecklistNoteActivity dated today, compared without the
        // time part.
        assertEquals(DateUtils.formatFullDateTime(new Date()).substring(0, 10), add.getStringExtra("calendar_date_key").substring(0, 10));
    }

    /**
     * Stores a text note whose body is its title and whose times are now, then a reminder for it
     * that starts at the given date with the given type value. The reminder is saved through
     * ReminderRepository, and awaitBackgroundWork lets that save finish before the id is returned.
     */
    private long dated(String title, boolean inCalendar, int color, ReminderType type, Date date) {
        Note note = note(title, true, DateUtils.formatFullDateTime(new Date()));
        note.inCalendar = inCalendar;
        note.color = AppTestSupport.storedColor(color);
        long id = saveText(note, title);
        Reminder reminder = new Reminder();
        reminder.noteId = id;
        reminder.reminderType = type.getValue();
        reminder.startTime = DateUtils.formatFullDateTime(date);
        new ReminderRepository(app).saveReminder(reminder);
        awaitBackgroundWork();
        return id;
    }

    /**
     * The wait needs both 42 cells and at least one day with notes, because a full cell count
     * alone does not show that notes have been attached.
     */
    private static CalendarFragment openCalendar() throws InterruptedException {
        MainActivity main = startMain();
        CalendarFragment calendar = main.calendarFragment;
        assertNotNull(calendar);
        waitUntil(() -> calendar.dayAdapter.getItemCount() == 42 && hasNotes(calendar));
        return calendar;
    }

    private static boolean hasNotes(CalendarFragment calendar) {
        for (CalendarDate day : calendar.dayAdapter.days) {
            if (!day.notes.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Returns the index of the date's cell in the current grid, or -1 when the date is not shown.
     * Callers pass dates that are on the grid.
     */
    private static int position(CalendarFragment calendar, Date date) {
        for (int i = 0; i < calendar.days.size(); i++) {
            if (DateUtils.isSameDay(calendar.days.get(i).date, date)) return i;
        }
        return -1;
    }

    /**
     * Binds ItemDayBinding to the laid-out cell view so its parts can be read.
     */
    private static ItemDayBinding cell(CalendarFragment calendar, Date date) {
        return ItemDayBinding.bind(row(calendar.binding.recyclerView, position(calendar, date)));
    }

    /**
     * Drains background work first, so a title set by that work is in place before it is read.
     */
    private static String title(CalendarFragment calendar) throws InterruptedException {
        awaitBackgroundWork();
        return calendar.binding.tvCurrentDate.getText().toString();
    }

    /** A long press on the note opens its context menu; the entry is then tapped. */
    private static void menuOnNote(CalendarNotesDialog dialog, int position, int menuId) {
        row(dialog.binding.recyclerView, position).performLongClick();
        pickPopupItem(menuId);
    }

    /**
     * Types into the newest InputDialog and presses OK. Lock and unlock both use this dialog.
     */
    private static void submit(String password) {
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.binding.edtAddPassword.setText(password);
        input.binding.tvOkAddPassword.performClick();
        awaitBackgroundWork();
    }
}

/*
 * Builds test data the way the app stores it: text notes go through NoteRepository and reminders
 * straight into the reminder DAO, each run through AppTestSupport.onWorker, which hands back what
 * the call returned. storeReminder only writes the row, so tests that need an alarm schedule it
 * through AlarmScheduler themselves, and alarms() reads back whatever the shadow AlarmManager
 * holds.
 */
package com.elrelin.freenote.ui.reminder;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.testing.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.data.NoteRepository;
import app.notes.ui.DateUtils;
import reminder.ReminderType;
import reminder.RepetitionType;

import static org.robolectric.Shadows.shadowOf;

/** Notes and reminders made the way the app stores them, for the reminder and widget tests. */
public final class ReminderFixtures {
    private ReminderFixtures() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A started plain activity, to launch screens from an activity as the app does. */
    public static Activity host() {
        // A plain Activity is enough, since tests only read the intents it was asked to start from
        // its shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static long textNote(String title, String content) {
        TextNote textNote = new TextNote();
        textNote.note = new Note();
        textNote.note.title = title;
        textNote.note.isText = true;
        textNote.note.color = AppTestSupport.storedColor(2);
        textNote.textContent = new TextContent();
        textNote.textContent.content = content;
        NoteRepository repository = new NoteRepository(RuntimeEnvironment.getApplication());
        // The insert runs through onWorker, and the value insertTextNote returns is what tests use
        // as the note id.
        return onWorker(() -> repository.insertTextNote(textNote));
    }

    public static Reminder storeReminder(long noteId, ReminderType type, RepetitionType repetition,
                                         Date start, Date end, boolean dismissed) {
        Reminder reminder = new Reminder();
        reminder.noteId = noteId;
        reminder.reminderType = type.getValue();
        reminder.repetitionType = repetition.getValue();
        // Dates are stored as strings in DateUtils.formatFullDateTime form, the same form tests
        // compare startTime against; a null end is stored as null.
        reminder.startTime = DateUtils.formatFullDateTime(start);
        reminder.endTime = end == null ? null : DateUtils.formatFullDateTime(end);
        reminder.dismissed = dismissed;
        onWorker(() -> {
            AppDatabase.getDatabase(app()).getReminderDao().insertReminder(reminder);
            return null;
        });
        // The object returned is the one built here, not a row read back from the database.
        return reminder;
    }

    public static Reminder reminderOf(long noteId) {
        // Null when the note has no reminder, which tests check after a delete or a save with no
        // date.
        return onWorker(() -> AppDatabase.getDatabase(app()).getReminderDao().getReminder(noteId));
    }

    /** Now moved by whole days, keeping the clock time. */
    public static Date daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE moves whole calendar days and keeps the clock time, so -14 lands on
        // today's weekday and -13 on the weekday after it.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
    public static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }
}

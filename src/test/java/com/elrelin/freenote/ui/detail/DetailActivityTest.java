/*
 * Robolectric test of DetailActivity as the entry point that a reminder notification opens. It
 * saves a note and starts the activity with the note id as an int extra. It then checks which
 * detail screen the activity forwards to, and with what extras: TextNoteDetailsActivity for a text
 * note, and AddChecklistNoteActivity in DETAILS mode for a checklist.
 */
package com.elrelin.freenote.ui.detail;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.app;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.daysFromNow;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.reminderOf;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.storeReminder;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.textnotedetails.TextNoteDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.data.NoteRepository;
import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    /** Opens DetailActivity with the intent a reminder notification or widget carries. */
    private static Intent openFromNotification(long noteId) {
        // The id is cast to int because the extra is an int here, and the small ids a fresh test
        // database hands out fit.
        Intent intent = new Intent(app(), DetailActivity.class).putExtra("note_id_key", (int) noteId);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        awaitBackgroundWork();
        // The detail screen is started for a result, so the intent is read from the
        // started-for-result queue after background work has loaded the note.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void notificationOpensTheTextOrChecklistScreenOfItsNote() {
        long textId = textNote("Recipe", "flour");
        storeReminder(textId, ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, false);

        Intent text = openFromNotification(textId);
        assertEquals(TextNoteDetailsActivity.class.getName(), text.getComponent().getClassName());
        // A default of -1 makes a missing or wrongly typed extra fail the check.
        assertEquals(textId, text.getLongExtra("text_note_details", -1));
        // Opening a timed reminder's note from its notification marks the reminder seen.
        assertTrue(reminderOf(textId).dismissed);

        // The checklist has no id set, so the insert assigns one and returns it.
        CheckListNote checklist = new CheckListNote();
        checklist.note = new Note();
        checklist.note.title = "Packing";
        checklist.items = new ArrayList<>();
        CheckItem item = new CheckItem();
        item.content = "socks";
        checklist.items.add(item);
        NoteRepository repository = new NoteRepository((Application) app());
        long listId = onWorker(() -> repository.insertCheckListNote(checklist));

        Intent list = openFromNotification(listId);
        assertEquals(AddChecklistNoteActivity.class.getName(), list.getComponent().getClassName());
        // The mode travels as the enum's string form, not as the enum itself.
        assertEquals(AddChecklistNoteActivity.NoteMode.DETAILS.toString(), list.getStringExtra("check_list_note_type"));
        assertEquals(listId, list.getLongExtra("check_list_note_details", -1));
    }
}

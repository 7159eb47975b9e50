/*
 * Robolectric tests for the two screens that show a single note from inside a backup file, one for
 * text notes and one for checklists. Each test writes a backup with BackupFixtures and starts the
 * screen with the extras the backup list passes. It then clicks restore, confirms the dialog and
 * reads the active notes from NoteRepository on a worker to check what came back. The database is
 * reset after each test, so the note counts start from zero.
 */
package com.elrelin.freenote.ui.backup;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.backup.BackupActivityTest.submit;
import static com.elrelin.freenote.ui.backup.BackupFixtures.alarm;
import static com.elrelin.freenote.ui.backup.BackupFixtures.checklist;
import static com.elrelin.freenote.ui.backup.BackupFixtures.textNote;
import static com.elrelin.freenote.ui.backup.BackupFixtures.writeBackup;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.freenote.model.BackupFile;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.data.NoteRepository;
import app.dialog.InputDialog;
import app.notes.ui.AesCipher;

@RunWith(RobolectricTestRunner.class)
public class BackupNoteDetailTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void lockedTextNoteOpensWithItsPasswordAndIsRestoredAsANewNote() throws Exception {
        TotalNote locked = textNote(7, "Diary", "dear diary", "01/01/2024 10:00:00");
        // The note's own password is separate from the backup password "secret12", so the screen
        // asks for it before showing any text.
        locked.note.password = AesCipher.encryptStored("mine1234");
        locked.note.priority = Priority.HIGH.getValue();
        locked.reminder = alarm(7);
        BackupFile backup = writeBackup(app, "secret12", locked);
        BackupTextNoteDetailActivity activity = Robolectric.buildActivity(BackupTextNoteDetailActivity.class,
                detailIntent(BackupTextNoteDetailActivity.class, 7, backup)).setup().get();

        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        // A wrong password leaves the text field empty. The same dialog is then submitted again
        // with the right one, which fills the field.
        submit(dialog, "wrong123");
        assertEquals("", activity.binding.linedEditText.getText().toString());
        submit(dialog, "mine1234");
        assertEquals("dear diary", activity.binding.linedEditText.getText().toString());

        activity.binding.imgRestore.performClick();
        confirm();

        // After the restore there is exactly one active note, and it keeps the title, text and
        // priority it had in the file.
        List<TotalNote> notes = onWorker(new NoteRepository(app)::getActiveTotalNotesSnapshot);
        assertEquals(1, notes.size());
        assertEquals("Diary", notes.get(0).note.title);
        assertEquals("dear diary", notes.get(0).textContent.content);
        assertEquals(Priority.HIGH.getValue(), notes.get(0).note.priority);
        // The reminder points at the id the database gave the restored row, not at the note's id
        // in the file.
        assertEquals(notes.get(0).note.id, notes.get(0).reminder.noteId);
    }

    @Test
    public void checklistNoteInsideABackupIsShownAndRestoredWithItsItems() throws Exception {
        TotalNote list = checklist(8, "Packing", "socks", "hat");
        list.reminder = alarm(8);
        BackupFile backup = writeBackup(app, "secret12", list);
        BackupChecklistNoteDetailActivity activity = Robolectric.buildActivity(
                BackupChecklistNoteDetailActivity.class,
                detailIntent(BackupChecklistNoteDetailActivity.class, 8, backup)).setup().get();
        // Two rows, one for each of the items "socks" and "hat".
        assertEquals(2, activity.binding.recyclerItems.getAdapter().getItemCount());

        activity.binding.imgRestore.performClick();
        confirm();

        List<TotalNote> notes = onWorker(new NoteRepository(app)::getActiveTotalNotesSnapshot);
        assertEquals(1, notes.size());
        assertEquals("Packing", notes.get(0).note.title);
        assertEquals(2, notes.get(0).items.size());
        assertEquals(notes.get(0).note.id, notes.get(0).reminder.noteId);

        // A checklist that has no items in the file, only text content, opens empty and restores.
        TotalNote plain = textNote(9, "Plain", "p", "01/01/2024 10:00:00");
        // Marked as a checklist while holding only text content and a null items list.
        plain.note.isText = false;
        backup = writeBackup(app, "secret12", plain);
        activity = Robolectric.buildActivity(BackupChecklistNoteDetailActivity.class,
                detailIntent(BackupChecklistNoteDetailActivity.class, 9, backup)).setup().get();
        assertEquals(0, activity.binding.recyclerItems.getAdapter().getItemCount());
        activity.binding.imgRestore.performClick();
        confirm();
        // The first test's Packing note is still stored, so restoring Plain brings the active
        // count to two.
        assertEquals(2, onWorker(new NoteRepository(app)::getActiveTotalNotesSnapshot).size());
    }

    /** The intent ListBackupNoteActivity.openNoteDetail builds. */
    private Intent detailIntent(Class<?> screen, long noteId, BackupFile backup) {
        // Carries the note id and the backup's data path, the two extras the screen gets here.
        Intent intent = new Intent(app, screen);
        intent.putExtra(ListBackupNoteActivity.EXTRA_BACKUP_NOTE_ID, noteId);
        intent.putExtra(ListBackupNoteActivity.EXTRA_BACKUP_FILE_PATH, backup.dataPath);
        return intent;
    }

    private static void confirm() {
        // After a restore click the latest dialog is the confirmation alert. Its positive button
        // is pressed, then background work is awaited so the next query sees the restored rows.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitBackgroundWork();
    }
}

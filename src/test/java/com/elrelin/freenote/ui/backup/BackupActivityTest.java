/*
 * Tests the backup screen against real backup files and database rows. Backups are made through
 * the screen's password dialog or written directly with BackupFixtures. The screen then lists,
 * deletes, clears, shares, restores or views them. Row actions go through openRowMenu, dialogs
 * through submit and confirm, and start builds the activity after its list has loaded. No setUp is
 * needed; tearDown resets the database.
 */
package com.elrelin.freenote.ui.backup;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.backup.BackupFixtures.alarm;
import static com.elrelin.freenote.ui.backup.BackupFixtures.checklist;
import static com.elrelin.freenote.ui.backup.BackupFixtures.textNote;
import static com.elrelin.freenote.ui.backup.BackupFixtures.titles;
import static com.elrelin.freenote.ui.backup.BackupFixtures.writeBackup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.BackupFile;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import app.data.NoteRepository;
import app.data.ReminderRepository;
import app.dialog.InputDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    /**
     * The application shared by the repositories, the fixtures and the string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void backupWritesEveryNoteAndARecordOnlyForAValidPassword() throws Exception {
        NoteRepository notes = new NoteRepository(app);
        // Trashed and archived notes are seeded too, and the backup must still count all three.
        TotalNote trashed = textNote(0, "Old", "gone", "01/01/2024 10:00:00");
        trashed.note.isTrash = true;
        TotalNote archived = checklist(0, "Trip", "passport");
        archived.note.isArchive = true;
        onWorker(() -> notes.insertTextNote(textOf(textNote(0, "Shopping", "milk", "01/01/2024 10:00:00"))));
        onWorker(() -> notes.insertTextNote(textOf(trashed)));
        long tripId = onWorker(() -> notes.insertCheckListNote(checklistOf(archived)));
        new ReminderRepository(app).saveReminder(alarm(tripId));
        BackupActivity activity = start();

        activity.binding.btnBackup.performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        // "my pass" holds a space and is refused as invalid; an empty entry gets its own
        // validate_password toast. Both leave the dialog open and create no row.
        submit(dialog, "my pass");
        assertEquals(app.getString(R.string.lb_invalid_password), ShadowToast.getTextOfLatestToast());
        submit(dialog, "");
        assertEquals(app.getString(R.string.validate_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        awaitBackgroundWork();
        assertEquals(0, activity.backupAdapter.getItemCount());

        submit(dialog, "secret12");
        awaitBackgroundWork();

        assertFalse(dialog.isShowing());
        BackupFile row = activity.backupAdapter.backupFiles.get(0);
        assertEquals(3, row.noteAmount);
        // Equality holds only because encryptStored gives the same output for the same password,
        // so the row can be compared to a fresh call.
        assertEquals(AesCipher.encryptStored("secret12"), row.password);
        assertEquals(FileUtils.getBackupDir(app), new File(row.dataPath).getParentFile());
        // The data file sits in the backup directory and reads back as notes, with the checklist
        // item and the reminder tied to the checklist's id.
        List<TotalNote> saved = ActivityHelper.readNotesFromFile(row.dataPath);
        assertTrue(titles(saved).containsAll(Arrays.asList("Shopping", "Old", "Trip")));
        TotalNote trip = saved.get(titles(saved).indexOf("Trip"));
        assertEquals("passport", trip.items.get(0).content);
        assertEquals(tripId, trip.reminder.noteId);
    }

    @Test
    public void contextMenuDeletesOneBackupAndClearDataRemovesAllWithTheirFiles() throws Exception {
        writeBackup(app, "secret12", textNote(1, "A", "a", "01/01/2024 10:00:00"));
        Thread.sleep(2);
        writeBackup(app, "secret12", textNote(2, "B", "b", "01/01/2024 10:00:00"));
        BackupActivity activity = start();
        // Both directly written backups are listed once the screen has loaded.
        assertEquals(2, activity.backupAdapter.getItemCount());

        // Deleting one row needs the alert confirmed; clearing data removes every row and every
        // file in the backup directory.
        openRowMenu(activity, 0, R.id.itemDelete);
        confirm();
        assertEquals(1, activity.backupAdapter.getItemCount());

        shadowOf(activity).clickMenuItem(R.id.itemClearData);
        confirm();
        assertEquals(0, activity.backupAdapter.getItemCount());
        assertEquals(0, FileUtils.getBackupDir(app).listFiles().length);
    }

    @Test
    public void sendSharesTheBackupsFileThroughTheAppsFileProvider() throws Exception {
        writeBackup(app, "secret12", textNote(1, "A", "a", "01/01/2024 10:00:00"));
        BackupFile backup = writeBackup(app, "secret12", textNote(2, "B", "b", "01/01/2024 10:00:00"));
        BackupActivity activity = start();
        // The row order is not assumed; the row whose file is the second backup is searched for.
        int position = activity.backupAdapter.backupFiles.get(0).dataPath.equals(backup.dataPath) ? 0 : 1;

        openRowMenu(activity, position, R.id.itemSend);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND whose stream uri carries a read grant and the app's
        // provider authority.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elrelin.freenote.provider", uri.getAuthority());
        ProviderInfo provider = new ProviderInfo();
        provider.authority = uri.getAuthority();
        provider.grantUriPermissions = true;
        // Robolectric installs no providers, so a FileProvider is made for that authority by hand,
        // letting the uri be queried.
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        File file = new File(backup.dataPath);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The uri resolves to the backup file itself: same display name and same size.
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void fullRestoreNeedsTheRightPasswordAndReplacesNotesAndReminders() throws Exception {
        // Many notes with reminders, so that writes racing on the database pool would show.
        TotalNote[] saved = new TotalNote[60];
        // Entry 0 is a checklist with id 11 and two items; entries 1 to 59 are text notes with ids
        // 12 to 70, each with an alarm for its own id.
        saved[0] = checklist(11, "List", "one", "two");
        for (int i = 1; i < saved.length; i++) {
            saved[i] = textNote(i + 11, "Kept " + i, "from backup", "01/01/2024 10:00:00");
            saved[i].reminder = alarm(i + 11);
        }
        writeBackup(app, "secret12", saved);
        NoteRepository notes = new NoteRepository(app);
        // A local note that a successful restore must remove.
        long localId = onWorker(() -> notes.insertTextNote(textOf(textNote(0, "Local", "x", "01/01/2024 10:00:00"))));
        BackupActivity activity = start();

        openRowMenu(activity, 0, R.id.itemRestore);
        confirm();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        // A wrong password only shows a toast; the local note is still there.
        submit(dialog, "wrong123");
        awaitBackgroundWork();
        assertEquals(app.getString(R.string.lb_incorrect_password), ShadowToast.getTextOfLatestToast());
        assertNotNull(onWorker(() -> notes.getTotalNote(localId)));

        submit(dialog, "secret12");
        // Polls for up to about five seconds, draining background work each time, until the
        // restore finishes the activity.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            awaitBackgroundWork();
        }
        awaitBackgroundWork();

        assertTrue(activity.isFinishing());
        assertNull(onWorker(() -> notes.getTotalNote(localId)));
        List<TotalNote> restored = onWorker(notes::getActiveTotalNotesSnapshot);
        // Exactly the 60 backed-up notes remain; the first is the checklist, and every other
        // reminder points at its own restored note.
        assertEquals(60, restored.size());
        assertEquals(2, restored.get(0).items.size());
        for (TotalNote note : restored.subList(1, 60)) {
            assertEquals("from backup", note.textContent.content);
            assertEquals(note.note.id, note.reminder.noteId);
        }
    }

    @Test
    public void anEmptyBackupFileOffersNoRestoreAndIsViewedAsNoNotes() throws Exception {
        // A write that failed after its record was inserted leaves the file empty.
        BackupFile backup = writeBackup(app, "secret12");
        new FileOutputStream(backup.dataPath).close();
        BackupActivity activity = start();

        openRowMenu(activity, 0, R.id.itemRestore);
        // For an empty file the restore entry opens no confirmation at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        openRowMenu(activity, 0, R.id.itemView);
        submit((InputDialog) ShadowDialog.getLatestDialog(), "secret12");
        ListBackupNoteActivity list = Robolectric.buildActivity(ListBackupNoteActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        awaitBackgroundWork();
        // Viewing the same file with the right password opens a list with no notes.
        assertTrue(list.filteredNotes.isEmpty());
    }

    private BackupActivity start() {
        // Waits for background loading, so the adapter already holds the backup rows when it is
        // returned.
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class,
                new Intent(app, BackupActivity.class)).setup().get();
        awaitBackgroundWork();
        return activity;
    }

    /** Taps the row (which opens its context menu) and picks the menu entry. */
    static void openRowMenu(BackupActivity activity, int position, int itemId) {
        // measure(0, 0) is unspecified in both axes; the layout then gives the list room, so the
        // holder at the position exists.
        activity.binding.recyclerBackup.measure(0, 0);
        activity.binding.recyclerBackup.layout(0, 0, 1000, 2000);
        activity.binding.recyclerBackup.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The row is tapped first, then the chosen entry goes straight to onContextItemSelected as
        // a fake menu item.
        activity.onContextItemSelected(new RoboMenuItem(itemId));
    }

    static void submit(InputDialog dialog, String text) {
        dialog.binding.edtAddPassword.setText(text);
        dialog.binding.tvOkAddPassword.performClick();
        // Idling runs what the click posted, such as the toast or dismissing the dialog, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Presses OK on the most recent alert and waits for the action it starts.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitBackgroundWork();
    }

    private static TextNote textOf(TotalNote totalNote) {
        // Puts the fixture's note and content into the shape insertTextNote takes; the objects are
        // shared, not copied.
        TextNote textNote = new TextNote();
        textNote.note = totalNote.note;
        textNote.textContent = totalNote.textContent;
        return textNote;
    }

    private static CheckListNote checklistOf(TotalNote totalNote) {
        // Same for checklists: the fixture's note and items become a CheckListNote for
        // insertCheckListNote.
        CheckListNote checkListNote = new CheckListNote();
        checkListNote.note = totalNote.note;
        checkListNote.items = totalNote.items;
        return checkListNote;
    }
}

/*
 * One end-to-end Robolectric test of viewing a backup. It writes a five-note backup, stores one
 * local note, opens the backup from BackupActivity with its password and follows the started
 * intent into ListBackupNoteActivity. It then checks which notes are listed and in what order,
 * selection by long click and tap, the note type filter and the range button. Last, it checks that
 * restoring the selection adds new notes beside the local one.
 */
package com.elrelin.freenote.ui.backup;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.backup.BackupActivityTest.openRowMenu;
import static com.elrelin.freenote.ui.backup.BackupActivityTest.submit;
import static com.elrelin.freenote.ui.backup.BackupFixtures.alarm;
import static com.elrelin.freenote.ui.backup.BackupFixtures.checklist;
import static com.elrelin.freenote.ui.backup.BackupFixtures.textNote;
import static com.elrelin.freenote.ui.backup.BackupFixtures.titles;
import static com.elrelin.freenote.ui.backup.BackupFixtures.writeBackup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.data.NoteRepository;
import app.dialog.InputDialog;
import app.notes.ChooseNoteTypeDialog;

@RunWith(RobolectricTestRunner.class)
public class ListBackupNoteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void viewedBackupIsFilteredSortedAndSelectedNotesComeBackAsNewNotes() throws Exception {
        TotalNote beta = textNote(1, "Beta", "b", "03/01/2024 10:00:00");
        beta.reminder = alarm(1);
        TotalNote trashed = textNote(4, "Trashed", "t", "05/01/2024 10:00:00");
        // Kept in the file but set as trashed, so the list leaves it out even though its modified
        // time is the newest.
        trashed.note.isTrash = true;
        // A checklist may come with no items, only text content.
        TotalNote delta = textNote(5, "Delta", "d", "01/01/2024 09:00:00");
        delta.note.isText = false;
        // Beta's modified time is the latest of the listed notes and Delta's the earliest, while
        // Gamma's fixed checklist time falls between Alpha and Delta. This gives the expected
        // order Beta, Alpha, Gamma, Delta.
        writeBackup(app, "secret12", textNote(2, "Alpha", "a", "02/01/2024 10:00:00"), beta,
                checklist(3, "Gamma", "x"), trashed, delta);
        NoteRepository notes = new NoteRepository(app);
        TotalNote local = textNote(0, "Local", "l", "01/01/2024 10:00:00");
        TextNote localNote = new TextNote();
        localNote.note = local.note;
        localNote.textContent = local.textContent;
        // The local note is saved first, so it already holds an id before anything is restored.
        long localId = onWorker(() -> notes.insertTextNote(localNote));
        BackupActivity backups = Robolectric.buildActivity(BackupActivity.class,
                new Intent(app, BackupActivity.class)).setup().get();
        awaitBackgroundWork();
        // After the reset this backup is the only row, at position 0. Its click asks for the
        // backup password, and submitting the right one starts the note list.
        openRowMenu(backups, 0, R.id.itemView);
        submit((InputDialog) ShadowDialog.getLatestDialog(), "secret12");
        Intent intent = shadowOf(backups).getNextStartedActivity();
        assertEquals(ListBackupNoteActivity.class.getName(), intent.getComponent().getClassName());

        ListBackupNoteActivity activity = Robolectric.buildActivity(ListBackupNoteActivity.class, intent)
                .setup().get();
        awaitBackgroundWork();
        // Trashed notes are not listed; the default order is newest change first.
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma", "Delta"), titles(activity.filteredNotes));

        // Beta and Delta are selected, then the text filter hides Delta: the range button has
        // nothing to fill, and the selection outlives the filter.
        activity.binding.recyclerView.measure(0, 0);
        // Measuring and laying out the RecyclerView at 1000 by 2000 creates view holders for all
        // four rows, so positions 0 and 3 can be clicked directly.
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        // A long click on Beta starts selection mode, and a plain tap on Delta then adds it,
        // giving 2 selected out of 4 listed.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        activity.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("2/4", activity.binding.longClickItemText.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.itemNoteType);
        ((ChooseNoteTypeDialog) ShadowDialog.getLatestDialog()).selectFirst();
        assertEquals(Arrays.asList("Beta", "Alpha"), titles(activity.filteredNotes));
        activity.binding.chooseBetweenFrame.performClick();
        // With Delta hidden, the count shows only Beta, yet the restore below still brings Delta
        // back.
        assertEquals(1, activity.getSelectedCount());
        shadowOf(activity).clickMenuItem(R.id.itemNoteType);
        ((ChooseNoteTypeDialog) ShadowDialog.getLatestDialog()).selectSecond();
        // Restoring the selection finishes the screen once its background work is done.
        activity.binding.restoreText.performClick();
        awaitBackgroundWork();

        assertTrue(activity.isFinishing());
        // The local note keeps id 1, so the restored note is a new row rather than the backup's id.
        List<TotalNote> after = onWorker(notes::getActiveTotalNotesSnapshot);
        // The titles are compared as sets, so the order of the snapshot does not matter.
        assertEquals(new TreeSet<>(Arrays.asList("Local", "Beta", "Delta")), new TreeSet<>(titles(after)));
        TotalNote restored = after.get(titles(after).indexOf("Beta"));
        assertNotEquals(localId, restored.note.id);
        assertEquals("b", restored.textContent.content);
        // The restored reminder is tied to the new row's id.
        assertEquals(restored.note.id, restored.reminder.noteId);
    }
}

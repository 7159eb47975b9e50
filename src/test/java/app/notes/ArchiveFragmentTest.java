/*
 * Robolectric test of the archive screen opened from MainActivity's drawer. It stores archived,
 * active, calendar and trashed notes with the ListScreens helpers. After each sort, filter,
 * note-type and colour choice, it compares the titles in ArchiveFragment's filteredNotes. It ends
 * by unarchiving one note and trashing another from the bottom bar, then reads both back through
 * NoteRepository on a worker.
 */
package app.notes;

import static app.notes.ListScreens.confirmLatestAlert;
import static app.notes.ListScreens.note;
import static app.notes.ListScreens.openDrawerItem;
import static app.notes.ListScreens.pickPopupItem;
import static app.notes.ListScreens.row;
import static app.notes.ListScreens.saveChecklist;
import static app.notes.ListScreens.saveText;
import static app.notes.ListScreens.startMain;
import static app.notes.ListScreens.waitUntil;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.NoteRepository;
import app.dialog.ColorPickerDialog;
import app.dialog.NoteMenuDialog;

@RunWith(RobolectricTestRunner.class)
public class ArchiveFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NoteRepository notes = new NoteRepository(app);

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void archiveFiltersSortsUnarchivesAndTrashes() throws Exception {
        // Zed and Beta are the archived notes expected at first. Zed's time is later, Beta is a
        // checklist, and only Zed carries a colour, stored colour 3.
        Note zed = archived("Zed", true, "03/01/2024 10:00:00");
        zed.color = AppTestSupport.storedColor(3);
        long zedId = saveText(zed, "z");
        long betaId = saveChecklist(archived("Beta", false, "02/01/2024 10:00:00"), "b");
        // Gamma is not archived, Delta is archived but marked in calendar, and Gone is archived
        // but trashed; none of them shows under the default filters.
        saveText(note("Gamma", true, "04/01/2024 10:00:00"), "active");
        Note delta = archived("Delta", true, "01/01/2024 10:00:00");
        delta.inCalendar = true;
        saveText(delta, "calendar");
        Note gone = archived("Gone", true, "05/01/2024 10:00:00");
        gone.isTrash = true;
        saveText(gone, "trashed");
        MainActivity main = startMain();

        openDrawerItem(main, R.id.archiveNav);
        ArchiveFragment archive = main.archiveFragment;
        // The item count is polled until the list has loaded, then titles are compared in order,
        // later time first.
        waitUntil(() -> archive.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Zed", "Beta"), titles(archive));

        // Palette order: Beta's entry 0 before Zed's entry 3.
        shadowOf(main).clickMenuItem(R.id.itemSort);
        ((NoteMenuDialog) ShadowDialog.getLatestDialog()).binding.tvSortByColor.performClick();
        assertEquals(Arrays.asList("Beta", "Zed"), titles(archive));
        shadowOf(main).clickMenuItem(R.id.itemSort);
        ((NoteMenuDialog) ShadowDialog.getLatestDialog()).binding.tvSortByAlPhaB.performClick();
        // After the alphabetical sort Beta still leads, this time by name.
        assertEquals(Arrays.asList("Beta", "Zed"), titles(archive));

        // Filter one picks among calendar, all and notes, and filter two picks between normal and
        // archived. Calendar shows only Delta, and all adds Delta to the two archived notes.
        // Normal shows the non-archived Gamma and updates the label.
        archive.binding.llFilter1.performClick();
        pickPopupItem(R.id.itemCalendar);
        assertEquals(Arrays.asList("Delta"), titles(archive));
        archive.binding.llFilter1.performClick();
        pickPopupItem(R.id.itemAll);
        assertEquals(Arrays.asList("Beta", "Delta", "Zed"), titles(archive));
        archive.binding.llFilter2.performClick();
        pickPopupItem(R.id.itemNormal);
        assertEquals(Arrays.asList("Gamma"), titles(archive));
        assertEquals(app.getString(R.string.normal), archive.binding.tvFilter2.getText().toString());
        // Archived plus notes restores the starting pair; Gone, being trashed, shows under none of
        // these choices.
        archive.binding.llFilter2.performClick();
        pickPopupItem(R.id.itemArchived);
        archive.binding.llFilter1.performClick();
        pickPopupItem(R.id.itemNotes);
        assertEquals(Arrays.asList("Beta", "Zed"), titles(archive));

        shadowOf(main).clickMenuItem(R.id.itemNoteType);
        ((ChooseNoteTypeDialog) ShadowDialog.getLatestDialog()).binding.tvChecklist.performClick();
        // Only Beta was saved as a checklist, so the checklist type leaves Beta alone.
        assertEquals(Arrays.asList("Beta"), titles(archive));
        shadowOf(main).clickMenuItem(R.id.itemNoteType);
        ((ChooseNoteTypeDialog) ShadowDialog.getLatestDialog()).binding.tvAll.performClick();

        shadowOf(main).clickMenuItem(R.id.itemColor);
        ColorPickerDialog colors = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Palette row 4 is expected to show only Zed, stored colour 3, and row 0 brings back both
        // notes.
        row(colors.binding.rcDialogShowNoteByColor, 4).performClick();
        assertEquals(Arrays.asList("Zed"), titles(archive));
        shadowOf(main).clickMenuItem(R.id.itemColor);
        colors = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        row(colors.binding.rcDialogShowNoteByColor, 0).performClick();
        assertEquals(Arrays.asList("Beta", "Zed"), titles(archive));

        // Row 1 is Zed under the alphabetical sort. The archive entry on an archived note is
        // expected to unarchive it, so the list drops to one item.
        row(archive.binding.recyclerNote, 1).performLongClick();
        archive.binding.bottomBarFeature.binding.archiveFeatureText.performClick();
        waitUntil(() -> archive.adapter.getItemCount() == 1);
        assertFalse(onWorker(() -> notes.getTotalNote(zedId)).note.isArchive);

        // Row 0 is now Beta. Deleting asks first, and after confirmation the stored note is
        // expected in the trash.
        row(archive.binding.recyclerNote, 0).performLongClick();
        archive.binding.bottomBarFeature.binding.deleteFeatureText.performClick();
        confirmLatestAlert();
        assertTrue(onWorker(() -> notes.getTotalNote(betaId)).note.isTrash);
    }

    /**
     * Builds a note through ListScreens.note and marks it archived before it is saved.
     */
    private static Note archived(String title, boolean isText, String time) {
        Note note = note(title, isText, time);
        note.isArchive = true;
        return note;
    }

    /**
     * Reads the fragment's filtered list directly, in list order, rather than its row views.
     */
    private static List<String> titles(ArchiveFragment archive) {
        List<String> titles = new ArrayList<>();
        for (NoteContent content : archive.filteredNotes) {
            titles.add(content.getNote().title);
        }
        return titles;
    }
}

/*
 * Tests the trash screen end to end. Notes are saved straight through NoteRepository, MainActivity
 * is opened on the trash entry, and the list, sort menu, selection bar and detail screens are
 * driven as a user would. After each action the stored result is checked through onWorker, and
 * waitUntil waits for the list to reload. The first test runs restore, delete forever and empty
 * trash in sequence, so the expected counts at each step depend on the steps before it.
 */
package app.trash;

import static app.notes.ListScreens.confirmLatestAlert;
import static app.notes.ListScreens.note;
import static app.notes.ListScreens.openDrawerItem;
import static app.notes.ListScreens.row;
import static app.notes.ListScreens.saveChecklist;
import static app.notes.ListScreens.saveText;
import static app.notes.ListScreens.startMain;
import static app.notes.ListScreens.waitUntil;
import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.trash.TrashChecklistNoteDetailActivity;
import com.elrelin.freenote.ui.trash.TrashTextNoteDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.NoteRepository;
import app.dialog.NoteMenuDialog;

@RunWith(RobolectricTestRunner.class)
public class TrashFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used to add the photo and to check stored state after each action.
     */
    private final NoteRepository notes = new NoteRepository(app);

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void trashListsSortsRestoresDeletesForeverAndEmpties() throws Exception {
        // Kept is not trashed, so it must stay out of the trash list and survive emptying it.
        long keptId = saveText(note("Kept", true, "01/01/2024 09:00:00"), "stays");
        long alphaId = saveChecklist(trashed("Alpha", false, "01/01/2024 10:00:00"), "one");
        Note bills = trashed("Bills", true, "02/01/2024 10:00:00");
        // Bills gets storedColor(8) against Alpha's default 0, which the colour sort below relies
        // on.
        bills.color = AppTestSupport.storedColor(8);
        long billsId = saveText(bills, "pay");
        // A photo of another note whose id equals the note deleted below must survive it.
        Photo photo = new Photo();
        // The photo's own id equals Bills' id while the photo belongs to Kept. If Bills' delete
        // removed photos by photo id, Kept would be left with 0 photos and the check after the
        // delete would fail.
        photo.id = billsId;
        photo.idNote = keptId;
        photo.path = "/photo.jpg";
        notes.insertPhoto(photo);
        MainActivity main = startMain();

        openDrawerItem(main, R.id.trashNav);
        TrashFragment trash = main.trashFragment;
        // Only the two trashed notes are listed; Kept is left out.
        waitUntil(() -> trash.noteAdapter.getItemCount() == 2);
        // Before any sort is picked, Bills, which has the later time, comes first.
        assertEquals("Bills", trash.displayedNotes.get(0).getNote().title);
        // Palette order: Alpha's entry 0 before Bills' entry 8.
        trash.binding.flCurrentSortBy.performClick();
        ((NoteMenuDialog) ShadowDialog.getLatestDialog()).binding.tvSortByColor.performClick();
        // Alpha, with colour 0, now comes before Bills, with colour 8.
        assertEquals("Alpha", trash.displayedNotes.get(0).getNote().title);

        trash.binding.flCurrentSortBy.performClick();
        ((NoteMenuDialog) ShadowDialog.getLatestDialog()).binding.tvSortByAlPhaB.performClick();
        // Alphabetical order also puts Alpha first, so the sort label is checked to tell this
        // state apart from the colour sort.
        assertEquals("Alpha", trash.displayedNotes.get(0).getNote().title);
        assertTrue(trash.binding.tvCurrentTypeSort.getText().toString().endsWith(app.getString(R.string.alphabetically)));

        // A long press selects the row at position 0, which is Alpha, for the bottom bar's
        // actions. Restore then asks for confirmation.
        row(trash.binding.recyclerNote, 0).performLongClick();
        trash.binding.bottomBarFeature.binding.tvRestoreFeature.performClick();
        confirmLatestAlert();
        assertFalse(onWorker(() -> notes.getTotalNote(alphaId)).note.isTrash);
        // Restored Alpha leaves the list, so Bills is alone at position 0.
        waitUntil(() -> trash.noteAdapter.getItemCount() == 1);

        row(trash.binding.recyclerNote, 0).performLongClick();
        trash.binding.bottomBarFeature.binding.tvDeleteFeature.performClick();
        confirmLatestAlert();
        // Delete forever removes both the note row and its text content, while Kept still has its
        // 1 photo.
        assertNull(onWorker(() -> notes.getTotalNote(billsId)));
        assertNull(onWorker(() -> notes.getTextContent(billsId)));
        assertEquals(1, onWorker(() -> notes.getTotalNote(keptId)).photos.size());

        // Old is added while the trash screen is open. The count returns to 1 because Bills is
        // gone and Old takes its place.
        long oldId = saveText(trashed("Old", true, "03/01/2024 10:00:00"), "x");
        waitUntil(() -> trash.noteAdapter.getItemCount() == 1);
        // The toolbar's remove item empties the whole trash once confirmed.
        shadowOf(main).clickMenuItem(R.id.itemRemove);
        confirmLatestAlert();
        assertNull(onWorker(() -> notes.getTotalNote(oldId)));
        // Two active notes remain: Kept, which was never trashed, and Alpha, which was restored
        // above.
        assertEquals(2, onWorker(notes::getActiveTotalNotesSnapshot).size());
    }

    @Test
    public void tappedNoteOpensItsTrashScreenWhoseMenuDeletesOrRestores() throws Exception {
        // Memo's later time puts it at position 0 and List at position 1.
        long memoId = saveText(trashed("Memo", true, "02/01/2024 10:00:00"), "text");
        long listId = saveChecklist(trashed("List", false, "01/01/2024 10:00:00"), "item");
        MainActivity main = startMain();
        openDrawerItem(main, R.id.trashNav);
        TrashFragment trash = main.trashFragment;
        waitUntil(() -> trash.noteAdapter.getItemCount() == 2);

        // A plain tap opens a detail screen chosen by note type; a text note gets
        // TrashTextNoteDetailActivity.
        row(trash.binding.recyclerNote, 0).performClick();
        Intent memoIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrashTextNoteDetailActivity.class.getName(), memoIntent.getComponent().getClassName());
        // Robolectric only records the started intent, so the detail activity is built from that
        // intent here.
        TrashTextNoteDetailActivity memo = Robolectric.buildActivity(TrashTextNoteDetailActivity.class, memoIntent).setup().get();
        awaitBackgroundWork();
        assertEquals("text", memo.binding.textEditor.getText().toString());
        shadowOf(memo).clickMenuItem(R.id.itemPermanentlyDelete);
        confirmLatestAlert();
        // Deleting from the detail screen closes it.
        assertTrue(memo.isFinishing());
        assertNull(onWorker(() -> notes.getTotalNote(memoId)));

        // The trash list behind the detail screen reloads down to List alone.
        waitUntil(() -> trash.noteAdapter.getItemCount() == 1);
        row(trash.binding.recyclerNote, 0).performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrashChecklistNoteDetailActivity.class.getName(), listIntent.getComponent().getClassName());
        TrashChecklistNoteDetailActivity list = Robolectric.buildActivity(TrashChecklistNoteDetailActivity.class, listIntent).setup().get();
        awaitBackgroundWork();
        // A checklist opens TrashChecklistNoteDetailActivity, whose restore item clears isTrash
        // once confirmed.
        shadowOf(list).clickMenuItem(R.id.itemRestore);
        confirmLatestAlert();
        assertFalse(onWorker(() -> notes.getTotalNote(listId)).note.isTrash);
    }

    /**
     * Same as note() but with isTrash set. The given time fills created, modified and deleted time
     * alike.
     */
    private static Note trashed(String title, boolean isText, String deletedTime) {
        Note note = note(title, isText, deletedTime);
        note.isTrash = true;
        return note;
    }
}

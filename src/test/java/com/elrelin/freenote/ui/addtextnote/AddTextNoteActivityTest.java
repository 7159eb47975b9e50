/*
 * Drives the text editor the way a user reaches it and checks what the repository stores. Each
 * editor is started from the add-button or calendar dialog shown on a plain host activity, then
 * filled in and saved with the apply button. setUp sends RxJava's io work to the trampoline and
 * starts WorkManager before any activity is built; tearDown undoes both and resets the database.
 * Each test saves at most one note and reads it back with load(1).
 */
package com.elrelin.freenote.ui.addtextnote;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.background.EditorTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.data.NoteRepository;
import app.dialog.DateDialog;
import app.dialog.InputDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import reminder.ReminderType;

/** The text editor as the list's add button and the calendar open it. */
@RunWith(RobolectricTestRunner.class)
public class AddTextNoteActivityTest {

    /**
     * Bare activity the helper dialogs are shown on; its shadow records the intents they start,
     * which the tests then launch.
     */
    private Activity host;

    @Before
    public void setUp() {
        // With the trampoline, anything subscribed on the io scheduler runs at once on the
        // subscribing thread instead of on a pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Runs before the host activity is built, so view models made by the editors see this
        // test's application rather than an earlier test's.
        EditorTestSupport.startWorkManager();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Puts the real schedulers and an empty database back, so no handler or stored note leaks
        // into the next test.
        RxJavaPlugins.reset();
        EditorTestSupport.stopWorkManager();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void newTextNoteFromAddButtonSavesTitleContentAndDefaultColour() {
        // The preference holds an index into list_background_color, not a colour: index 2 must
        // come back as that array's third entry.
        AppPreferences.setDefaultColor(2);
        AddTextNoteActivity a = openNew();
        a.binding.lEditAddNote.setText("Milk and eggs");
        a.binding.edtTitleAdd.setText("Shopping");
        // Apply starts the save off the main flow; awaitBackgroundWork lets it finish before the
        // repository is read.
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        TotalNote saved = load(1);
        assertEquals("Shopping", saved.note.title);
        assertEquals("Milk and eggs", saved.textContent.content);
        assertEquals(a.getResources().getIntArray(R.array.list_background_color)[2], saved.note.color);
        assertTrue(saved.note.isText);
        assertTrue(a.isFinishing());
    }

    @Test
    public void calendarNoteGetsAllDayReminderAndBlankTitleBecomesTodaysDate() throws Exception {
        // Midnight on the chosen day, parsed with a fixed locale so the pattern reads the same on
        // any machine.
        Date day = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse("15/06/2031 00:00:00");
        ActivityHelper.showCalendarAddDialog(host, day);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddTextNote.performClick();
        // The calendar dialog's text choice starts the editor with the chosen day attached.
        AddTextNoteActivity a = launch(shadowOf(host).getNextStartedActivity());
        a.binding.lEditAddNote.setText("Dentist");
        // A title of only spaces counts as blank.
        a.binding.edtTitleAdd.setText("   ");
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        TotalNote saved = load(1);
        // A blank title is replaced by today's date in brackets, while the created time and
        // reminder start come from the calendar day.
        assertEquals("(" + DateUtils.formatTodayDate() + ")", saved.note.title);
        assertEquals(DateUtils.formatFullDateTime(day), saved.note.createdTime);
        assertTrue(saved.note.inCalendar);
        assertNotNull(saved.reminder);
        assertEquals(ReminderType.ALL_DAY.getValue(), saved.reminder.reminderType);
        assertEquals(DateUtils.formatFullDateTime(day), saved.reminder.startTime);
    }

    @Test
    public void blankContentIsNotSaved() {
        AddTextNoteActivity a = openNew();
        a.binding.edtTitleAdd.setText("Only a title");
        // Content that trims to nothing is refused even with a title set: a toast shows, nothing
        // is stored (load(1) is null) and the editor still finishes.
        a.binding.lEditAddNote.setText("  \n ");
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        assertEquals(a.getString(R.string.message_not_save), ShadowToast.getTextOfLatestToast());
        assertEquals(null, load(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void undoAndRedoWhileWriting() {
        AddTextNoteActivity a = openNew();
        // Appending one character at a time makes each keystroke a separate edit in the history.
        for (char c : "hi there".toCharArray()) {
            a.binding.lEditAddNote.getText().append(c);
        }
        // Undo removes the whole last word "there", back to "hi ".
        a.binding.imgUndoTextNote.performClick();
        assertEquals("hi ", a.binding.lEditAddNote.getText().toString());
        // Undo takes back the word; redo gives it back one typed character at a time.
        a.binding.imgRedoTextNote.performClick();
        assertEquals("hi t", a.binding.lEditAddNote.getText().toString());
        // One redo already gave back "t"; four more give back "here", after which the history has
        // nothing left to redo.
        for (int i = 0; i < 4; i++) {
            a.binding.imgRedoTextNote.performClick();
        }
        assertEquals("hi there", a.binding.lEditAddNote.getText().toString());
        assertFalse(a.editHistory.canRedo());
    }

    @Test
    public void lockRefusesABadPasswordAndStoresTheGoodOneEncrypted() {
        AddTextNoteActivity a = openNew();
        a.binding.lEditAddNote.setText("secret plan");
        shadowOf(a).clickMenuItem(R.id.itemLock);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        // A password with a space is refused with a toast and the dialog stays open; "abc123" is
        // accepted and closes it.
        dialog.binding.edtAddPassword.setText("two words");
        dialog.binding.tvOkAddPassword.performClick();
        assertEquals(a.getString(R.string.lb_invalid_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.binding.edtAddPassword.setText("abc123");
        dialog.binding.tvOkAddPassword.performClick();
        assertFalse(dialog.isShowing());
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        String stored = load(1).note.password;
        // The stored value is not the plain password, yet decrypting it gives it back.
        assertFalse("abc123".equals(stored));
        assertEquals("abc123", AesCipher.decryptStored(stored));
    }

    @Test
    public void photosPickedFromTheGalleryBecomePhotoRows() {
        // Granted first so that the add-photo tap goes straight to the picker intent read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AddTextNoteActivity a = openNew();
        a.binding.lEditAddNote.setText("with pictures");
        a.binding.imgAddPhoto.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        Uri first = Uri.parse("content://media/external/images/media/1");
        Uri second = Uri.parse("content://media/external/images/media/2");
        for (Uri uri : new Uri[]{first, second}) {
            // Each picked uri gets a three-byte stream, so the copies can be checked by length.
            shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        }
        Intent picked = new Intent();
        // A two-item ClipData is how a multiple-selection picker returns its images.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        picked.setClipData(clip);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, picked);
        // Runs the work the result posted to the main looper, after which both photos are held by
        // the editor.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.photos.size());
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        TotalNote saved = load(1);
        assertEquals(2, saved.photos.size());
        for (Photo photo : saved.photos) {
            // Every stored photo path points to a local copy of the three bytes.
            assertEquals(3, new File(photo.path).length());
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** The list's add button opens the note-type dialog; its text choice starts the editor. */
    private AddTextNoteActivity openNew() {
        // The note-type dialog is the same DateDialog class as the calendar one; its text choice
        // starts the editor.
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddTextNote.performClick();
        return launch(shadowOf(host).getNextStartedActivity());
    }

    private static AddTextNoteActivity launch(Intent intent) {
        // Builds the editor through create, start and resume, then waits for its background
        // loading, so the binding is ready to use.
        AddTextNoteActivity a = Robolectric.buildActivity(AddTextNoteActivity.class, intent).setup().get();
        awaitBackgroundWork();
        return a;
    }

    private static TotalNote load(long id) {
        // The lookup runs through onWorker and its result is returned; it is null when no note has
        // the id.
        return onWorker(() -> new NoteRepository(RuntimeEnvironment.getApplication()).getTotalNote(id));
    }
}

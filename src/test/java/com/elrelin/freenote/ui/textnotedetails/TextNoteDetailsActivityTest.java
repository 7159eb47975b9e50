/*
 * Tests the text-note details screen, opened through ActivityHelper.openTextNoteDetails from a
 * plain host activity. It covers read-only viewing, edit and apply, and the menu's check, restore,
 * reminder, archive, trash, lock, priority and share actions. It also covers the password prompt
 * on a locked note and photo preview and removal. The RxJava io scheduler is swapped for the
 * trampoline, and WorkManager is started, so that saves finish within the test. Every check on
 * stored data reloads the note from a new NoteRepository on a worker.
 */
package com.elrelin.freenote.ui.textnotedetails;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.background.EditorTestSupport.holderAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addtextnote.PreviewPhotoActivity;
import com.elrelin.freenote.ui.background.EditorTestSupport;
import com.elrelin.freenote.ui.reminder.ReminderNoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.data.NoteRepository;
import app.dialog.InputDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.DateUtils;
import common.PhotoAdapter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The text-note details screen as a tap on a text note in the list opens it. */
@RunWith(RobolectricTestRunner.class)
public class TextNoteDetailsActivityTest {

    /**
     * Plain launcher activity. Its next started Intent is the one the list would send, and it is
     * used to build the screen.
     */
    private Activity host;

    @Before
    public void setUp() {
        // With the trampoline, io work runs on the subscribing thread and completes before the
        // call returns. tearDown restores the default schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EditorTestSupport.startWorkManager();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        EditorTestSupport.stopWorkManager();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void editIconThenApplySavesAndABlankTitleBecomesTodaysDate() {
        long id = seed("Plan", "old body", null);
        TextNoteDetailsActivity a = open(id);
        assertEquals("old body", a.binding.lEditTextNote.getText().toString());
        // The body is read-only until the edit icon is tapped.
        assertFalse(a.binding.lEditTextNote.isFocusable());

        a.binding.imgEditNote.performClick();
        assertTrue(a.binding.lEditTextNote.isFocusable());
        a.binding.lEditTextNote.setText("new body");
        // A title of only a space counts as blank, so applying stores today's date in parentheses,
        // as "(" + formatTodayDate() + ")".
        a.binding.edtTitleTextNote.setText(" ");
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        TotalNote saved = load(id);
        assertEquals("new body", saved.textContent.content);
        assertEquals("(" + DateUtils.formatTodayDate() + ")", saved.note.title);
        assertFalse(a.editMode);
    }

    @Test
    public void menuChecksRevertsOpensReminderAndArchives() {
        long id = seed("Plan", "stored body", null);
        TextNoteDetailsActivity a = open(id);

        shadowOf(a).clickMenuItem(R.id.itemCheck);
        awaitBackgroundWork();
        assertTrue(load(id).textContent.isCheck);
        // The checked state also shows as strike-through on the title's paint flags.
        assertTrue((a.binding.edtTitleTextNote.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        a.binding.imgEditNote.performClick();
        a.binding.lEditTextNote.setText("unsaved change");
        // Restore throws away unsaved edits: once confirmed, the stored body is shown again and
        // edit mode ends.
        shadowOf(a).clickMenuItem(R.id.itemRestore);
        confirm();
        assertEquals("stored body", a.binding.lEditTextNote.getText().toString());
        assertFalse(a.editMode);

        shadowOf(a).clickMenuItem(R.id.itemReminder);
        Intent reminder = shadowOf(a).getNextStartedActivity();
        assertEquals(ReminderNoteActivity.class.getName(), reminder.getComponent().getClassName());

        shadowOf(a).clickMenuItem(R.id.itemArchive);
        confirm();
        // Archive needs confirmation. It then saves the flag and closes the screen.
        awaitBackgroundWork();
        assertTrue(load(id).note.isArchive);
        assertTrue(a.isFinishing());
    }

    @Test
    public void trashFromTheMenuMovesTheNoteToTheTrash() {
        long id = seed("Plan", "body", null);
        TextNoteDetailsActivity a = open(id);
        shadowOf(a).clickMenuItem(R.id.itemDelete);
        confirm();
        awaitBackgroundWork();
        assertTrue(load(id).note.isTrash);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lockedNoteRefusesAWrongPasswordAndOpensWithTheRightOne() {
        // The password is stored in its encrypted form, as the app keeps it. A prompt opens on
        // load, and the body stays empty until the right password is entered.
        long id = seed("Secret", "the code is 42", AesCipher.encryptStored("abc123"));
        TextNoteDetailsActivity a = open(id);
        InputDialog prompt = (InputDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("", a.binding.lEditTextNote.getText().toString());

        // "abc124" differs from the password by one character. It gets the incorrect-password
        // toast, and the prompt stays open with the body still hidden.
        prompt.binding.edtAddPassword.setText("abc124");
        prompt.binding.tvOkAddPassword.performClick();
        assertEquals(a.getString(R.string.lb_incorrect_password), ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        assertEquals("", a.binding.lEditTextNote.getText().toString());

        prompt.binding.edtAddPassword.setText("abc123");
        prompt.binding.tvOkAddPassword.performClick();
        assertFalse(prompt.isShowing());
        assertEquals("the code is 42", a.binding.lEditTextNote.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void lockFromTheMenuIsStoredEncryptedOnBack() {
        long id = seed("Plan", "body", null);
        TextNoteDetailsActivity a = open(id);
        shadowOf(a).clickMenuItem(R.id.itemLock);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.edtAddPassword.setText("abc123");
        dialog.binding.tvOkAddPassword.performClick();
        // The new password is written when the screen is left, so the test presses back and drains
        // background work before reading it.
        a.getOnBackPressedDispatcher().onBackPressed();
        awaitBackgroundWork();

        String stored = load(id).note.password;
        assertNotEquals("abc123", stored);
        // The stored value is not the plain text, yet it decrypts back to "abc123".
        assertEquals("abc123", AesCipher.decryptStored(stored));
    }

    @Test
    public void priorityChosenInEditModeIsSaved() {
        long id = seed("Plan", "body", null);
        TextNoteDetailsActivity a = open(id);
        a.binding.imgEditNote.performClick();
        shadowOf(a).clickMenuItem(R.id.itemPriority);
        // Tapping the urgent row shows the priority icon at once. The value is stored only when
        // the edit is applied.
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_urgent).performClick();
        assertEquals(View.VISIBLE, a.binding.imgPriority.getVisibility());
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();
        assertEquals(Priority.URGENT.getValue(), load(id).note.priority);
    }

    @Test
    public void shareSendsTheNoteText() {
        TextNoteDetailsActivity a = open(seed("Plan", "share this", null));
        shadowOf(a).clickMenuItem(R.id.itemSend);
        // Share goes through a chooser, so the ACTION_SEND Intent sits inside EXTRA_INTENT of the
        // started Intent.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("share this", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappedPhotoPreviewsAndRemovingOneDeletesThatPhotoOnly() {
        long other = seed("Other", "kept", null);
        long id = seed("Trip", "pictures", null);
        new NoteRepository(RuntimeEnvironment.getApplication()).insertPhotos(
                Arrays.asList(photo(id, "/sdcard/a.jpg"), photo(id, "/sdcard/b.jpg")));
        awaitBackgroundWork();
        // The first photo's id equals the other note's id: removing it must leave that note alone.
        assertEquals(other, load(id).photos.get(0).id);
        TextNoteDetailsActivity a = open(id);

        PhotoAdapter.PhotoViewHolder first = (PhotoAdapter.PhotoViewHolder) holderAt(a.binding.rcPhoto, 0);
        first.getBinding().imgPhoto.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals("/sdcard/a.jpg", preview.getStringExtra(PreviewPhotoActivity.KEY_PATH_PREVIEW));
        // The preview screen opened with that path stays open.
        assertFalse(Robolectric.buildActivity(PreviewPhotoActivity.class, preview).setup().get().isFinishing());

        a.binding.imgEditNote.performClick();
        // The holder is fetched again after entering edit mode instead of reusing the one from
        // before, since the list can rebind its rows.
        first = (PhotoAdapter.PhotoViewHolder) holderAt(a.binding.rcPhoto, 0);
        first.getBinding().imgDelete.performClick();
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        // Only b.jpg remains, and the assertion below checks that the note whose id matched the
        // removed photo's still exists.
        List<Photo> left = load(id).photos;
        assertEquals(1, left.size());
        assertEquals("/sdcard/b.jpg", left.get(0).path);
        assertNotNull(load(other));
    }

    // ---------------------------------------------------------------------------------------------

    /** A tap on a text note in the list. */
    private TextNoteDetailsActivity open(long id) {
        // Goes through the same helper the list uses, so the extras match a real tap. The
        // background wait lets the note load before the caller asserts.
        ActivityHelper.openTextNoteDetails(host, id);
        TextNoteDetailsActivity a = Robolectric.buildActivity(TextNoteDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        awaitBackgroundWork();
        return a;
    }

    private static void confirm() {
        // Presses the positive button and then drains the main looper, so the confirmed action has
        // started before the caller waits or asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null password leaves the note unlocked. Created and modified times are both now, and the
     * insert runs on a worker and returns the new note id.
     */
    private static long seed(String title, String content, String password) {
        TextNote textNote = new TextNote();
        textNote.note = new Note();
        textNote.note.title = title;
        textNote.note.isText = true;
        textNote.note.password = password;
        textNote.note.createdTime = DateUtils.formatFullDateTime(new Date());
        textNote.note.modifiedTime = textNote.note.createdTime;
        textNote.textContent = new TextContent();
        textNote.textContent.content = content;
        return onWorker(() -> new NoteRepository(RuntimeEnvironment.getApplication()).insertTextNote(textNote));
    }

    /**
     * Only the owning note id and the path are set. The photo's own id is left to the insert.
     */
    private static Photo photo(long noteId, String path) {
        Photo photo = new Photo();
        photo.idNote = noteId;
        photo.path = path;
        return photo;
    }

    private static TotalNote load(long id) {
        // A new repository is used for each load, so every check reads what is stored, including
        // photos.
        return onWorker(() -> new NoteRepository(RuntimeEnvironment.getApplication()).getTotalNote(id));
    }
}

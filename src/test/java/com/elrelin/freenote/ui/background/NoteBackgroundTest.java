/*
 * Exercises the background sheet of the add and details editors: its Color page, its downloaded
 * image categories, the gallery crop path and the reset entry. Each test picks a sheet entry
 * through item, which waits for the pager to have the page and lays out both levels of lists to
 * reach the entry's holder. It then saves the note and checks the stored colour or image path, and
 * often the reopened details view. Notes come from the editors or from seed, which writes a text
 * note straight to the repository; setUp and tearDown match the other editor tests.
 */
package com.elrelin.freenote.ui.background;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.background.EditorTestSupport.holderAt;
import static com.elrelin.freenote.testing.AppTestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.textnotedetails.TextNoteDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Date;

import app.binding.BottomBackgroundBinding;
import app.data.NoteRepository;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.dialog.DateDialog;
import background.BackgroundAdapter;
import background.BackgroundItemAdapter;
import background.DownloadDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The background sheet of the text editors: its categories come from the JSON that the worker
 * downloads from storage, which serves the app's own assets.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteBackgroundTest {

    // Pages of the sheet: Hot, Color, then the JSON's categories.
    private static final int HOT = 0;
    private static final int COLOR = 1;
    /**
     * PASTEL is the first of the JSON's categories, whose tab reads "Pastel".
     */
    private static final int PASTEL = 2;

    /**
     * Bare activity that ActivityHelper starts the editors from; the started intents are taken
     * from its shadow.
     */
    private Activity host;

    @Before
    public void setUp() {
        // io work runs in place, so the editors' loading and saving finish within
        // awaitBackgroundWork.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Also clears the cached view-model factory, so this test's view models open this test's
        // database.
        EditorTestSupport.startWorkManager();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Order matters less than completeness: the schedulers, WorkManager and the stored notes
        // must all be reset before the next test.
        RxJavaPlugins.reset();
        EditorTestSupport.stopWorkManager();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void paletteColourFromTheDetailsSheetIsSavedAndShown() {
        long id = seed();
        TextNoteDetailsActivity a = openDetails(id);
        // The details screen needs the edit button first; only then does its colour button open
        // the sheet.
        a.binding.imgEditNote.performClick();
        a.binding.imgSelectColorAdd.performClick();
        // On the Color page, entry 0 opens the colour picker, so palette entries are shifted by
        // one: entry 3 is list_background_color[2].
        item(a.binding.frBackground, COLOR, 3).binding.itemBg.performClick();
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();

        int colour = a.getResources().getIntArray(R.array.list_background_color)[2];
        assertEquals(colour, load(id).note.color);
        TextNoteDetailsActivity reopened = openDetails(id);
        // Reopening shows the saved colour as the plain background of the details scroll view.
        assertEquals(colour, ((ColorDrawable) reopened.binding.scrollViewNotes.getBackground()).getColor());
    }

    @Test
    public void customColourFromTheColourPickerIsSaved() {
        AddTextNoteActivity a = openNew();
        a.binding.btnChangeBg.performClick();
        item(a.binding.frBackground, COLOR, 0).binding.itemBg.performClick();
        // The picker is a dialog fragment; idling commits it so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) a.getSupportFragmentManager()
                .findFragmentByTag("color-picker-dialog");
        // onColorChanged sets the chosen colour and the positive button confirms it, as a user's
        // drag and OK would.
        picker.onColorChanged(0xFF123456);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF123456, ((ColorDrawable) a.binding.scrollViewAddNotes.getBackground()).getColor());
        save(a);

        assertEquals(0xFF123456, load(1).note.color);
    }

    @Test
    public void downloadedBackgroundImageIsStoredAndShown() throws IOException {
        AddTextNoteActivity a = openNew();
        a.binding.btnChangeBg.performClick();
        // Entry positions start at 0 and file names at 1, so entry 1 of Pastel is pastel_2.png.
        BackgroundItemAdapter.ItemViewHolder pastel2 = item(a.binding.frBackground, PASTEL, 1);
        TabLayout tabs = a.binding.frBackground.tabLayout;
        // Five tabs: Hot and Color, then the categories of the downloaded JSON.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Pastel", tabs.getTabAt(PASTEL).getText().toString());
        // Before the tap the entry's fr view is shown.
        assertEquals(View.VISIBLE, pastel2.binding.fr.getVisibility());

        pastel2.binding.itemBg.performClick();
        DownloadDialog dialog = a.downloadDialog;
        // The download dialog is up while the image is fetched and closes itself once the file is
        // written.
        assertTrue(dialog.isShowing());
        File file = new File(a.getFilesDir(), "backgrounds/pastel/pastel_2.png");
        awaitUntil(() -> !dialog.isShowing());
        // Storage serves the app's assets, so the file must be exactly as long as the asset it
        // came from.
        assertEquals(a.getAssets().open("free_note/backgrounds/pastel/pastel_2.png").available(), file.length());
        assertEquals(file.getAbsolutePath(), a.imagePath);
        save(a);

        TotalNote saved = load(1);
        assertEquals(file.getAbsolutePath(), saved.note.pathImageBackground);
        // With an image chosen the stored colour is white, and the details screen paints its
        // scroll view transparent.
        assertEquals(Color.WHITE, saved.note.color);
        TextNoteDetailsActivity details = openDetails(1);
        assertEquals(file.getAbsolutePath(), details.imagePath);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) details.binding.scrollViewNotes.getBackground()).getColor());
    }

    @Test
    public void cancelledDownloadLeavesTheNoteAndTheImageAsTheyWere() {
        AddTextNoteActivity a = openNew();
        a.binding.btnChangeBg.performClick();
        BackgroundItemAdapter.ItemViewHolder pastel2 = item(a.binding.frBackground, PASTEL, 1);
        String imagePath = a.imagePath;
        // Storage reads the image from the assets, whose lock holds it back until the cancel is in.
        synchronized (RuntimeEnvironment.getApplication().getAssets()) {
            pastel2.binding.itemBg.performClick();
            a.downloadDialog.findViewById(R.id.img_cancel).performClick();
        }
        // Waits until every thread named storage-download is either gone or in a timed wait, so
        // nothing is still writing the file.
        awaitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread ->
                thread.getName().equals("storage-download") && thread.getState() != Thread.State.TIMED_WAITING));
        // Advances the main looper by a second so any result posted after the cancel has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the cancel the editor keeps its earlier image path, no file is left behind and the
        // entry is not marked downloaded.
        assertEquals(imagePath, a.imagePath);
        assertFalse(new File(a.getFilesDir(), "backgrounds/pastel/pastel_2.png").exists());
        assertFalse(((BackgroundItemAdapter) pastel2.getBindingAdapter()).category.getListItemBg().get(1).isDownloaded());
    }

    @Test
    public void galleryImageIsCroppedFlippedRotatedAndSaved() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        long id = seed();
        TextNoteDetailsActivity a = openDetails(id);
        a.binding.imgEditNote.performClick();
        a.binding.imgSelectColorAdd.performClick();
        // Hot entry 1 starts the gallery picker, which needs the image permission granted above.
        item(a.binding.frBackground, HOT, 1).binding.itemBg.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A supplier rather than one stream, so each time the picked uri is opened it yields a
        // fresh stream of the night_1 asset.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return a.getAssets().open("free_note/backgrounds/night/night_1.png");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked image is handed on to CropBackgroundActivity; its start intent is launched by
        // hand below.
        Intent cropIntent = shadowOf(a).getNextStartedActivity();

        CropBackgroundActivity crop = Robolectric.buildActivity(CropBackgroundActivity.class, cropIntent).setup().get();
        // Menu actions wait until the crop view exists and holds the loaded image.
        awaitUntil(() -> crop.findViewById(R.id.cropImageView) != null
                && ((android.widget.ImageView) crop.findViewById(R.id.cropImageView)).getDrawable() != null);
        shadowOf(crop).clickMenuItem(R.id.itemFlipHor);
        shadowOf(crop).clickMenuItem(R.id.itemRotate);
        shadowOf(crop).clickMenuItem(R.id.itemCrop);
        // Cropping finishes the activity with RESULT_OK; its result intent is fed back to the
        // details editor.
        awaitUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        File cropped = new File(a.imagePath);
        // The cropped image is written under files/background_custom, and that path is what gets
        // saved.
        assertEquals(new File(a.getFilesDir(), "background_custom"), cropped.getParentFile());
        assertTrue(cropped.length() > 0);
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();
        assertEquals(cropped.getAbsolutePath(), load(id).note.pathImageBackground);
    }

    @Test
    public void resetGoesBackToTheDefaultColour() {
        // Default index 1, so the reset should land on list_background_color[1] whatever was
        // picked before.
        AppPreferences.setDefaultColor(1);
        AddTextNoteActivity a = openNew();
        a.binding.btnChangeBg.performClick();
        item(a.binding.frBackground, COLOR, 5).binding.itemBg.performClick();
        // The none entry on Hot drops the palette colour picked just before and clears the image
        // path to an empty string.
        item(a.binding.frBackground, HOT, 2).binding.itemNoneBg.performClick();
        save(a);

        assertEquals(a.getResources().getIntArray(R.array.list_background_color)[1], load(1).note.color);
        assertEquals("", load(1).note.pathImageBackground);
    }

    // ---------------------------------------------------------------------------------------------

    /** Waits for the categories, then shows the page and returns the entry at the position. */
    private static BackgroundItemAdapter.ItemViewHolder item(BottomBackgroundBinding sheet, int page, int position) {
        // JSON pages exist only once the worker's download has been parsed, so the wait covers
        // PASTEL; without it the page index would be out of range.
        awaitUntil(() -> sheet.pagerBackground.getAdapter().getItemCount() > page);
        sheet.pagerBackground.setCurrentItem(page, false);
        // The pager's first child is the list of pages; the page holder then holds its own list of
        // entries, laid out in turn by holderAt.
        RecyclerView pages = (RecyclerView) sheet.pagerBackground.getChildAt(0);
        BackgroundAdapter.PageViewHolder holder = (BackgroundAdapter.PageViewHolder) holderAt(pages, page);
        return (BackgroundItemAdapter.ItemViewHolder) holderAt(holder.binding.backgroundList, position);
    }

    /** The list's add button, then the note-type dialog's text choice. */
    private AddTextNoteActivity openNew() {
        ActivityHelper.showNoteTypeDialog(host);
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddTextNote.performClick();
        // Started from the intent that the note-type dialog's text choice sent, then given content
        // so that a save is not refused as blank.
        AddTextNoteActivity a = Robolectric.buildActivity(AddTextNoteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        awaitBackgroundWork();
        a.binding.lEditAddNote.setText("with a background");
        return a;
    }

    private TextNoteDetailsActivity openDetails(long id) {
        // ActivityHelper sends the intent for the id; the test launches it and waits for the note
        // to load.
        ActivityHelper.openTextNoteDetails(host, id);
        TextNoteDetailsActivity a = Robolectric.buildActivity(TextNoteDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        awaitBackgroundWork();
        return a;
    }

    private static void save(AddTextNoteActivity a) {
        a.binding.imgApplyTextNote.performClick();
        awaitBackgroundWork();
    }

    private static long seed() {
        // A minimal text note with created and modified times equal to now; insertTextNote returns
        // the new id.
        TextNote textNote = new TextNote();
        textNote.note = new Note();
        textNote.note.title = "Plan";
        textNote.note.isText = true;
        textNote.note.createdTime = DateUtils.formatFullDateTime(new Date());
        textNote.note.modifiedTime = textNote.note.createdTime;
        textNote.textContent = new TextContent();
        textNote.textContent.content = "body";
        return onWorker(() -> new NoteRepository(RuntimeEnvironment.getApplication()).insertTextNote(textNote));
    }

    private static TotalNote load(long id) {
        // Reads back the whole note, with its colour and background path, through onWorker.
        return onWorker(() -> new NoteRepository(RuntimeEnvironment.getApplication()).getTotalNote(id));
    }
}

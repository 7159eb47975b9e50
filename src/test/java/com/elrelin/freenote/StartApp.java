package com.elrelin.freenote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.dialog.DateDialog;

/**
 * The README's start command, not part of the test suite (its name matches none of surefire's
 * test patterns): {@code mvn -B test -Dtest=StartApp}.
 * It starts the launcher activity that the manifest names, under Robolectric, as Android would,
 * lets the splash screen run to its end, follows the activity it opens, and prints what that
 * screen shows: the activity, its title and the notes in the list. The screen is drawn into
 * target/start-screen.png (the build directory's, under -DbuildDir).
 * The start puts nothing into the database itself: a fresh Robolectric run starts with an empty
 * one. Notes can be added the way a user adds them, through the app's own screens, by naming them
 * in -Dnotes="Title: text | Another: text": the tutorial is skipped, and for each note the add
 * button, the note type dialog and the text editor are used.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // On a device the manifest's startup provider starts WorkManager before the app runs;
        // Robolectric installs no content provider, so that step is taken here.
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer.class);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = startActivity(launch);
        System.out.println("Launcher activity: " + splash.getClass().getName());

        // The splash fills its progress bar on a worker thread (about five seconds), then opens
        // the next screen.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 30_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash screen opened no activity");
        System.out.println("Splash finished: " + splash.isFinishing());

        Activity screen = startActivity(next);
        String notes = System.getProperty("notes", "").trim();
        if (screen instanceof MainActivity && !notes.isEmpty()) {
            MainActivity main = (MainActivity) screen;
            if (main.binding.contentMain.showCaseView.getVisibility() == View.VISIBLE) {
                main.binding.contentMain.showCaseView.binding.tvSkipWelcome.performClick();
            }
            for (String note : notes.split("\\|")) addThroughEditor(main, note.trim());
        }
        if (screen instanceof MainActivity) {
            printMainScreen((MainActivity) screen);
        } else {
            System.out.println("Activity: " + screen.getClass().getName());
        }
        writeScreenshot(screen, new File(System.getProperty("buildDir", "target"), "start-screen.png"));
        AppTestSupport.resetDatabase();
    }

    private static Activity startActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The add button, then "text note" in the type dialog, then the editor: title, text, save. */
    private static void addThroughEditor(MainActivity main, String note) throws ClassNotFoundException {
        main.noteListFragment.binding.fabAdd.performClick();
        ((DateDialog) ShadowDialog.getLatestDialog()).binding.tvAddTextNote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddTextNoteActivity editor = (AddTextNoteActivity) startActivity(shadowOf(main).getNextStartedActivity());
        String[] parts = note.split(":", 2);
        editor.binding.edtTitleAdd.setText(parts.length > 1 ? parts[0].trim() : "");
        editor.binding.lEditAddNote.setText(parts[parts.length - 1].trim());
        editor.binding.imgApplyTextNote.performClick();
        AppTestSupport.awaitBackgroundWork();
        System.out.println("Added through the editor: " + note + (editor.isFinishing() ? "" : " (the editor stayed open)"));
    }

    private static void printMainScreen(MainActivity main) throws InterruptedException {
        // The list is filled from the database off the main thread; wait until it has been shown
        // and has settled.
        int shown = -1;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            AppTestSupport.awaitBackgroundWork();
            if (main.noteListFragment == null) break;
            int now = main.noteListFragment.displayedNotes == null ? -1 : main.noteListFragment.displayedNotes.size();
            if (now >= 0 && now == shown) break;
            shown = now;
            Thread.sleep(200);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Title: " + main.binding.contentMain.tvTitleToolbar.getText());
        if (main.noteListFragment == null || !main.noteListFragment.isAdded()) {
            System.out.println("Screen: " + main.getSupportFragmentManager().findFragmentById(R.id.flContainer));
        } else {
            System.out.println("View: " + main.noteListFragment.viewType + ", sort: " + main.noteListFragment.sortOrder);
            System.out.println("Notes listed: " + main.noteListFragment.displayedNotes.size());
            for (NoteContent note : main.noteListFragment.displayedNotes) {
                System.out.println("  - " + note.getNote().title + (note.getNote().isText ? " (text)" : " (checklist)"));
            }
        }
        if (main.binding.contentMain.showCaseView.getVisibility() == View.VISIBLE) {
            System.out.println("Tutorial shown: " + main.binding.contentMain.showCaseView.binding.tvTitleShowCaseView.getText());
        }
    }

    private static void writeScreenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}

package com.elrelin.freenote.ui.main;

import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.testing.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.NoteRepository;
import app.data.ReminderRepository;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;

/** Test plumbing for the main screen: notes saved through the app's repositories, MainActivity started as the app starts it. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Saves a text note; created and modified are minutes after a fixed day, so orders are known. */
    public static long textNote(String title, int color, int priority, int createdMinute, int modifiedMinute) {
        TextNote textNote = new TextNote();
        textNote.note = note(title, color, createdMinute, modifiedMinute);
        textNote.note.priority = priority;
        textNote.note.isText = true;
        textNote.textContent = new TextContent();
        textNote.textContent.content = title + " body";
        NoteRepository repository = new NoteRepository(app());
        return onWorker(() -> repository.insertTextNote(textNote));
    }

    public static long checklistNote(String title, String... items) {
        CheckListNote checkListNote = new CheckListNote();
        checkListNote.note = note(title, 0, 0, 0);
        checkListNote.items = new ArrayList<>();
        for (String content : items) {
            CheckItem item = new CheckItem();
            item.content = content;
            checkListNote.items.add(item);
        }
        NoteRepository repository = new NoteRepository(app());
        return onWorker(() -> repository.insertCheckListNote(checkListNote));
    }

    public static void reminder(long noteId, int reminderType) {
        Reminder reminder = new Reminder();
        reminder.noteId = noteId;
        reminder.reminderType = reminderType;
        reminder.startTime = DateUtils.formatFullDateTime(new Date(System.currentTimeMillis() + 86_400_000L));
        new ReminderRepository(app()).saveReminder(reminder);
        AppTestSupport.awaitBackgroundWork();
    }

    public static Reminder reminderOf(long noteId) {
        ReminderRepository repository = new ReminderRepository(app());
        return onWorker(() -> repository.getReminder(noteId));
    }

    public static Note noteOf(long noteId) {
        NoteRepository repository = new NoteRepository(app());
        return onWorker(() -> repository.getTotalNote(noteId)).note;
    }

    /** A user who has finished the tutorial opens the app. */
    public static MainActivity startAfterTutorial() {
        AppPreferences.setTutorial(false);
        return showNotes(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Waits until the notes list has shown what the database holds. */
    public static MainActivity showNotes(MainActivity main) {
        waitFor(main, () -> main.noteListFragment.displayedNotes != null);
        return main;
    }

    /**
     * Runs the app's background work and the list's refresh thread until the condition holds (at
     * most five seconds); the caller then asserts what it expects.
     */
    public static void waitFor(MainActivity main, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            AppTestSupport.awaitBackgroundWork();
            settle(main);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs posted work, then lays out and draws the window once, as a frame would: new rows exist
     * as views, and a scrolling animation whose time has passed (the drawer's) ends.
     */
    public static void settle(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Titles in the order the list shows them. */
    public static List<String> shownTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (NoteContent note : main.noteListFragment.displayedNotes) titles.add(note.getNote().title);
        return titles;
    }

    public static View row(MainActivity main, String title) {
        int position = shownTitles(main).indexOf(title);
        RecyclerView list = main.noteListFragment.binding.rcNote;
        list.scrollToPosition(position);
        settle(main);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Note note(String title, int color, int createdMinute, int modifiedMinute) {
        Note note = new Note();
        note.title = title;
        note.color = AppTestSupport.storedColor(color);
        note.createdTime = DateUtils.formatFullDateTime(new Date(1_700_000_000_000L + createdMinute * 60_000L));
        note.modifiedTime = DateUtils.formatFullDateTime(new Date(1_700_000_000_000L + modifiedMinute * 60_000L));
        return note;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}

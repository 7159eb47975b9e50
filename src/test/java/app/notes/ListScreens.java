/*
 * Builds the fixtures the screen tests share: notes saved through NoteRepository the way the
 * editors save them, a MainActivity opened with the tutorial off, and helpers that act on what is
 * shown. The actions that touch the screen (startMain, openDrawerItem, pickPopupItem,
 * confirmLatestAlert) end with awaitBackgroundWork, so a caller can assert right after they
 * return. waitUntil is for lists that fill later. row forces a layout before it reads a row.
 * pickPopupItem and confirmLatestAlert use the newest popup or dialog, so each must be called
 * right after the action that showed it.
 */
package app.notes;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.testing.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.data.NoteRepository;
import app.notes.ui.AppPreferences;

/** Notes made the way the editors save them, and MainActivity opened past its tutorial. */
public final class ListScreens {
    private ListScreens() {
    }

    public static MainActivity startMain() {
        AppPreferences.setTutorial(false);
        // The tutorial flag is cleared before buildActivity so the activity is created with it
        // already off. setup() drives create, start, resume and visible, and awaitBackgroundWork
        // then lets any work the activity started in the background finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitBackgroundWork();
        return activity;
    }

    /** Picks a drawer entry, as a tap on it does. */
    public static void openDrawerItem(MainActivity activity, int itemId) {
        // performIdentifierAction runs the same menu callback a tap would, without the drawer
        // being opened. Flags 0 asks for no extra behaviour.
        activity.binding.navigationView.getMenu().performIdentifierAction(itemId, 0);
        awaitBackgroundWork();
    }

    /**
     * Created, modified and deleted time all get the same string, so sorting by any of the three
     * follows the time passed in. Colour starts as storedColor(0), and callers override it where a
     * test needs another.
     */
    public static Note note(String title, boolean isText, String time) {
        Note note = new Note();
        note.title = title;
        note.isText = isText;
        note.color = AppTestSupport.storedColor(0);
        note.createdTime = time;
        note.modifiedTime = time;
        note.deletedTime = time;
        return note;
    }

    /**
     * Wraps the note and its text in a TextNote and inserts it through onWorker. It returns
     * insertTextNote's result, which the tests use as the note id for later lookups.
     */
    public static long saveText(Note note, String content) {
        TextNote textNote = new TextNote();
        textNote.note = note;
        textNote.textContent = new TextContent();
        textNote.textContent.content = content;
        Application app = RuntimeEnvironment.getApplication();
        return onWorker(() -> new NoteRepository(app).insertTextNote(textNote));
    }

    /**
     * Each string becomes one CheckItem, in the order given, with only its content set. No strings
     * gives an empty item list, not null.
     */
    public static long saveChecklist(Note note, String... items) {
        CheckListNote checkListNote = new CheckListNote();
        checkListNote.note = note;
        checkListNote.items = new ArrayList<>();
        for (String content : items) {
            CheckItem item = new CheckItem();
            item.content = content;
            checkListNote.items.add(item);
        }
        Application app = RuntimeEnvironment.getApplication();
        return onWorker(() -> new NoteRepository(app).insertCheckListNote(checkListNote));
    }

    /** Lets background threads (the screens build their lists on one) finish, up to 5 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Checks the condition, sleeps 10 ms and drains background work, at most 500 times: 500 ×
        // 10 ms is the 5 s limit. If the condition never holds it returns without failing, and the
        // caller's next assertion reports what it finds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            awaitBackgroundWork();
        }
        // Drains once more, so work queued by the last step is done even when the condition held
        // on the first check.
        awaitBackgroundWork();
    }

    /**
     * findViewHolderForAdapterPosition only finds holders for rows that are laid out, so the
     * measure and layout calls are what make the row exist.
     */
    public static View row(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        // A fixed 1000 by 4000 pixel box is used whatever the screen size. A position whose row
        // falls below 4000 px gets no holder, and the next line then throws a
        // NullPointerException.
        recycler.layout(0, 0, 1000, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry of the popup menu shown last (PopupMenu shows its items in a ListView). */
    public static void pickPopupItem(int itemId) {
        // Takes the newest PopupWindow that the shadow application recorded, so this must run
        // right after the action that opened the menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null entries are skipped. Every entry with a matching id is clicked, not only the
            // first.
            if (item != null && ((MenuItem) item).getItemId() == itemId) {
                // Passes the position and the adapter's id for it, the same values the list's item
                // click listener gets on a real tap.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        awaitBackgroundWork();
    }

    /**
     * Depth-first search from the popup's content view. It returns the first ListView found, or
     * null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The root is cast without a check, so a content view that is neither a ListView nor a
        // ViewGroup throws ClassCastException. Child views that are not groups are skipped because
        // they cannot hold a list.
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    public static void confirmLatestAlert() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The AndroidX and the platform AlertDialog share no type, so each gets its own cast. Any
        // other dialog class fails the cast in the else branch.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Drains background work so the confirmed action has finished before the caller asserts.
        awaitBackgroundWork();
    }
}

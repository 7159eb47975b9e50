/*
 * Robolectric tests for the note widgets. The first test places a 1x1 widget and picks a note in
 * the configure screen. It then checks the stored choice, the title, the colour tint and that a
 * tap opens the note. The second test binds a 2x2 widget to a note, sets a password on that note,
 * refreshes all widgets, and expects a lock icon with hidden content. Widget views are read back
 * from ShadowAppWidgetManager, which inflates the RemoteViews last applied to each widget id.
 */
package com.elrelin.freenote.widget;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.app;
import static com.elrelin.freenote.testing.AppTestSupport.awaitUntil;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.detail.DetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NoteWidgetsTest {
    /**
     * Cast so that shadowOf(app) gives the application shadow, whose recorded broadcasts and
     * started activities the tests read.
     */
    private final Application app = (Application) app();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail, so notes stored by one test do not reach
        // the next.
        AppTestSupport.resetDatabase();
    }

    /** Delivers the update broadcasts the app sent to widget providers, as the launcher's system would. */
    private void deliverWidgetUpdates() {
        // Waits first so that broadcasts sent from background work are already recorded before the
        // list is read.
        awaitBackgroundWork();
        // Providers are not called by the system here, so each recorded update broadcast is handed
        // to a new provider by class name. Only the two 2x2 providers are matched, so updates for
        // other providers are skipped.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
                String provider = sent.getComponent().getClassName();
                if (provider.equals(NoteWidget2x2.class.getName())) new NoteWidget2x2().onReceive(app, sent);
                if (provider.equals(TodayWidget2x2.class.getName())) new TodayWidget2x2().onReceive(app, sent);
            }
        }
        // Waits again, because a provider's onReceive can start background work that applies the
        // RemoteViews asserted next.
        awaitBackgroundWork();
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void placedNoteWidgetShowsTheNoteChosenInThePickerAndOpensIt() {
        long noteId = textNote("Groceries", "eggs");
        // The new widget id has no views yet; the configure screen or a provider must apply
        // RemoteViews before text() can read them.
        int widgetId = widgets.createWidget(NoteWidget.class, R.layout.widget_note_1x1);

        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, NoteWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<NoteWidgetConfigure> picker = Robolectric.buildActivity(NoteWidgetConfigure.class, configure).setup();
        // The note list loads asynchronously, so the test waits until the adapter has at least one
        // row.
        awaitUntil(() -> picker.get().adapter.getItemCount() > 0);
        // Idles the main looper so the RecyclerView lays out its rows; until then getChildAt(0)
        // has nothing to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only one note exists, so the first row is the "Groceries" note.
        picker.get().binding.recyclerNote.getChildAt(0).performClick();

        assertEquals(noteId, AppPreferences.getWidgetNoteId(widgetId));
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        assertEquals("Groceries", text(widgetId, R.id.tvTitle));
        // Palette entry 2, as the note's stored colour value says, tints the tile.
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.defaultColor3), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) widgets.getViewFor(widgetId).findViewById(R.id.imgBackground)).getColorFilter());

        // The click fires the pending intent in the inflated RemoteViews, and Robolectric records
        // the activity it starts.
        widgets.getViewFor(widgetId).findViewById(R.id.imgBackground).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // The id travels as an int extra, hence the cast. The -1 default makes a missing extra
        // fail the assertion.
        assertEquals((int) noteId, opened.getIntExtra("note_id_key", -1));
    }

    @Test
    public void largeWidgetOfALockedNoteShowsTheLockAndHidesTheContentAfterAnEdit() {
        long noteId = textNote("Diary", "secret words");
        int widgetId = widgets.createWidget(NoteWidget2x2.class, R.layout.widget_note_2x2);
        // Binds the widget to the note directly, skipping the picker.
        AppPreferences.setWidgetNoteId(widgetId, noteId);
        // Room refuses queries on the main thread by default, so the DAO call runs on a worker;
        // the lambda returns null because it must yield a value.
        onWorker(() -> {
            AppDatabase.getDatabase(app).getNoteDao().setPassword("1234", noteId);
            return null;
        });

        // An editor saving the note refreshes every widget.
        ActivityHelper.updateAllWidgets(app);
        // updateAllWidgets only sends broadcasts, so they are delivered by hand before the views
        // are read.
        deliverWidgetUpdates();

        View view = widgets.getViewFor(widgetId);
        assertEquals("Diary", text(widgetId, R.id.tvTitle));
        assertEquals(View.VISIBLE, view.findViewById(R.id.imgPassword).getVisibility());
        // INVISIBLE rather than GONE: the content view keeps its space in the layout but is
        // hidden.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tvContent).getVisibility());
    }
}

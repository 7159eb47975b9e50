/*
 * Robolectric tests for the 2x2 today widget. The first test stores six active all-day reminders
 * for today, one flagged timed alarm for today and one reminder for tomorrow. It expects five
 * distinct titles, all from the six, and expects a tap on the first row to open that note. The
 * second test sets an all-day reminder through the reminder screen, delivers the resulting update
 * broadcasts by hand, and expects the note in the first row.
 */
package com.elrelin.freenote.widget;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.app;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.daysFromNow;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.storeReminder;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.detail.DetailActivity;
import com.elrelin.freenote.ui.reminder.ReminderNoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class TodayWidgetTest {
    /**
     * Row views in display order; row() indexes this array, so its index must be 0 to 4.
     */
    private static final int[] ROWS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
    private final Application app = (Application) app();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    private String row(int widgetId, int index) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(ROWS[index])).getText().toString();
    }

    @Test
    public void todayWidgetListsFiveOfTodaysActiveRemindersAndOpensThem() {
        Map<String, Long> active = new HashMap<>();
        // Six notes qualify but the widget has five rows, so one is left out. Which one is not
        // asserted, hence the set comparison below.
        for (int i = 1; i <= 6; i++) {
            long id = textNote("Today " + i, "");
            storeReminder(id, ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, false);
            active.put("Today " + i, id);
        }
        // The last argument is true, unlike for the six active reminders; containsAll below proves
        // this note is not listed.
        storeReminder(textNote("Seen", ""), ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, true);
        // Due tomorrow (daysFromNow(1)), so it must be excluded from today's rows.
        storeReminder(textNote("Tomorrow", ""), ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, daysFromNow(1), null, false);

        // createWidget runs the provider's update for the new id; the wait lets its background
        // query finish before rows are read.
        int widgetId = widgets.createWidget(TodayWidget2x2.class, R.layout.widget_today_2x2);
        awaitBackgroundWork();

        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            shown.add(row(widgetId, i));
        }
        // Titles are unique, so five set entries prove five different notes fill the rows, with no
        // row repeated.
        assertEquals(5, shown.size());
        assertTrue(active.keySet().containsAll(shown));

        widgets.getViewFor(widgetId).findViewById(R.id.item1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // Maps the title in row 0 back to its note id. intValue matches the int extra the widget
        // sends.
        assertEquals(active.get(row(widgetId, 0)).intValue(), opened.getIntExtra("note_id_key", -1));
    }

    @Test
    public void settingAnAllDayReminderRefreshesTheTodayWidget() {
        int widgetId = widgets.createWidget(TodayWidget2x2.class, R.layout.widget_today_2x2);
        // The widget exists before any reminder, so at first it has nothing to list.
        awaitBackgroundWork();
        long noteId = textNote("Dentist", "");

        Intent open = new Intent(app, ReminderNoteActivity.class).putExtra("note_id_key", noteId);
        ActivityController<ReminderNoteActivity> screen = Robolectric.buildActivity(ReminderNoteActivity.class, open).setup();
        awaitBackgroundWork();
        screen.get().binding.btnAllDay.performClick();
        screen.get().binding.btnSave.performClick();
        // Drops broadcasts sent so far, so only updates sent from here on count: those sent while
        // the screen pauses and stops, or by background work still running.
        shadowOf(app).clearBroadcastIntents();
        screen.pause().stop();
        awaitBackgroundWork();

        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())
                    && sent.getComponent().getClassName().equals(TodayWidget2x2.class.getName())) {
                new TodayWidget2x2().onReceive(app, sent);
            }
        }
        awaitBackgroundWork();
        // "Dentist" is the only reminder, so it must be in the first row.
        assertEquals("Dentist", row(widgetId, 0));
    }
}

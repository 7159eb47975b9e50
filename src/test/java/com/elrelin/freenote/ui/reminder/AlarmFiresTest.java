/*
 * Drives AlarmBroadcastReceiver directly with a note id, as the system would when a timed alarm
 * goes off, and checks what it decides: whether it forwards a broadcast to
 * NotifyBroadcastReceiver, whether the reminder is dismissed, and which alarm is left armed.
 * Reminders are written straight into the database without scheduling, so any alarm found
 * afterwards was set while the receiver ran. The notification test then hands the forwarded intent
 * to NotifyBroadcastReceiver and inspects the posted notification. The database is reset after
 * each test.
 */
package com.elrelin.freenote.ui.reminder;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.alarms;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.app;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.daysFromNow;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.reminderOf;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.storeReminder;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.detail.DetailActivity;
import com.elrelin.freenote.ui.reminder.receiver.AlarmBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.receiver.NotifyBroadcastReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class AlarmFiresTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    /** Fires the alarm as AlarmManager would, and returns the broadcast sent on to NotifyBroadcastReceiver. */
    private static Intent fire(long noteId) {
        Application app = (Application) app();
        // Clearing earlier broadcasts keeps an intent forwarded by a previous fire call from being
        // matched; null comes back when nothing was sent to NotifyBroadcastReceiver, which the
        // tests read as "did not notify".
        shadowOf(app).clearBroadcastIntents();
        new AlarmBroadcastReceiver().onReceive(app, new Intent(app, AlarmBroadcastReceiver.class).putExtra("note_id_key", noteId));
        // Lets any background work the receiver queued finish before the sent broadcasts are
        // inspected.
        awaitBackgroundWork();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(NotifyBroadcastReceiver.class.getName())) {
                return sent;
            }
        }
        return null;
    }

    /**
     * Same day as the given date at hour:minute, with seconds and milliseconds zeroed so the
     * result can be compared exactly with a trigger time in milliseconds; for example
     * daysFromNow(1) with 8 and 30 gives tomorrow at 08:30:00.000 local time.
     */
    private static Date at(Date day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Test
    public void dailyAlarmPostsTheNoteAndIsArmedAgainForTomorrowAtItsTime() {
        Application app = (Application) app();
        // Granted so the notification can be posted, since POST_NOTIFICATIONS is a runtime
        // permission on newer Android versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        long noteId = textNote("Water plants", "balcony first");
        // A daily alarm that started three days ago at 08:30; the expected next trigger below
        // keeps that clock time and moves to tomorrow.
        storeReminder(noteId, ReminderType.TIME_ALARM, RepetitionType.DAILY, at(daysFromNow(-3), 8, 30), null, false);

        Intent notify = fire(noteId);
        new NotifyBroadcastReceiver().onReceive(app, notify);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the note id cast to int, and its tap intent carries
        // the id as an int extra, while the alarm intent fired above carries it as a long.
        Notification notification = shadowOf(manager).getNotification((int) noteId);
        assertEquals("note_reminder_alarm_channel", notification.getChannelId());
        assertEquals("Water plants", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("balcony first", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals((int) noteId, open.getIntExtra("note_id_key", -1));

        assertEquals(1, alarms().size());
        assertEquals(at(daysFromNow(1), 8, 30).getTime(), alarms().get(0).getTriggerAtMs());
    }

    @Test
    public void biWeeklyAlarmNotifiesOnlyOnItsStartWeekday() {
        long sameWeekday = textNote("Bins", "");
        // Fourteen days back falls on today's weekday and thirteen days back does not, so only the
        // first lines up with a two-week cycle on the day it fires.
        storeReminder(sameWeekday, ReminderType.TIME_ALARM, RepetitionType.BI_WEEKLY, daysFromNow(-14), null, false);
        long otherWeekday = textNote("Laundry", "");
        storeReminder(otherWeekday, ReminderType.TIME_ALARM, RepetitionType.BI_WEEKLY, daysFromNow(-13), null, false);

        assertNotNull(fire(sameWeekday));
        assertNull(fire(otherWeekday));
        // Both are armed again for their next time.
        assertEquals(2, alarms().size());
    }

    @Test
    public void repeatingAlarmAfterItsEndDateIsDismissedAndNotArmedAgain() {
        long noteId = textNote("Course", "");
        // Started ten days ago with an end date of yesterday, so the end has already passed when
        // the alarm fires.
        storeReminder(noteId, ReminderType.TIME_ALARM, RepetitionType.DAILY, daysFromNow(-10), daysFromNow(-1), false);

        assertNull(fire(noteId));

        assertTrue(reminderOf(noteId).dismissed);
        assertTrue(alarms().isEmpty());
    }
}

/*
 * Opens ReminderNoteActivity with the intent ActivityHelper.openReminderNote builds and drives its
 * buttons: the quick 30-minute alarm, dismiss, reactivate, delete, pin to status bar and an
 * all-day choice with no date. Each test checks the effect through the stored reminder, the shadow
 * AlarmManager's alarms and, for pinning, the posted notification; several first store, and
 * sometimes schedule, a reminder so the screen has something to show. The database is reset after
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.reminder.receiver.AlarmBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.receiver.ClearNotificationPinToStatusBarBroadcastReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.DateUtils;
import reminder.AllDayDatePickerDialog;
import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class ReminderNoteActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    /** Opens the screen with the intent ActivityHelper.openReminderNote builds, as the editors do. */
    private ReminderNoteActivity open(long noteId) {
        Activity host = ReminderFixtures.host();
        ActivityHelper.openReminderNote(host, noteId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ReminderNoteActivity activity = Robolectric.buildActivity(ReminderNoteActivity.class, intent).setup().get();
        // Waits for the screen's initial load so its fields reflect any stored reminder before a
        // test reads or clicks them.
        awaitBackgroundWork();
        return activity;
    }

    @Test
    public void quickThirtyMinutesSavesTimedReminderAndSetsAlarmClock() {
        long noteId = textNote("Dentist", "at 10");
        ReminderNoteActivity activity = open(noteId);
        // Nothing stored yet, so there is nothing to delete.
        assertFalse(activity.binding.btnDelete.isEnabled());

        activity.binding.btnIn30Minutes.performClick();
        // The date the quick button picked is read before saving, so the stored start time and the
        // alarm can be compared with it.
        Date alarmDate = activity.alarmDate;
        activity.binding.btnSave.performClick();
        awaitBackgroundWork();

        Reminder saved = reminderOf(noteId);
        assertEquals(ReminderType.TIME_ALARM.getValue(), saved.reminderType);
        assertEquals(RepetitionType.ONE_TIME_EVENT.getValue(), saved.repetitionType);
        assertEquals(DateUtils.formatFullDateTime(alarmDate), saved.startTime);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        // A non-null AlarmClockInfo means the alarm was set as an alarm clock rather than a plain
        // alarm.
        assertNotNull(alarm.getAlarmClockInfo());
        // Seconds are compared, so millisecond differences between the picked date and the trigger
        // do not fail the test.
        assertEquals(alarmDate.getTime() / 1000, alarm.getTriggerAtMs() / 1000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm's PendingIntent targets AlarmBroadcastReceiver with the note id as a long
        // extra, the same form AlarmFiresTest fires.
        assertEquals(noteId, fired.getLongExtra("note_id_key", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedRepeatingReminderShowsItsEndDateAndDismissCancelsTheAlarm() {
        long noteId = textNote("Pills", "");
        Date end = daysFromNow(10);
        Reminder stored = storeReminder(noteId, ReminderType.TIME_ALARM, RepetitionType.DAILY, daysFromNow(1), end, false);
        // Scheduled explicitly so there is an alarm for Dismiss to cancel; storeReminder alone
        // arms nothing.
        AlarmScheduler.scheduleAlarm(app(), stored);
        ReminderNoteActivity activity = open(noteId);

        // The end date shows formatted by DateUtils.formatDate, not in the full date-time form the
        // reminder stores.
        assertEquals(DateUtils.formatDate(end), activity.binding.tvEndDate.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.btnDismiss.getVisibility());

        activity.binding.btnDismiss.performClick();
        awaitBackgroundWork();

        assertTrue(reminderOf(noteId).dismissed);
        assertTrue(alarms().isEmpty());

        // Saving the dismissed reminder unchanged keeps it dismissed and schedules nothing.
        open(noteId).binding.btnSave.performClick();
        awaitBackgroundWork();
        assertTrue(reminderOf(noteId).dismissed);
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void reactivatedReminderIsSavedActiveAndDeleteRemovesIt() {
        long noteId = textNote("Rent", "");
        // A monthly all-day reminder, two days ahead and stored dismissed, so the screen offers
        // Reactivate.
        storeReminder(noteId, ReminderType.ALL_DAY, RepetitionType.MONTHLY, daysFromNow(2), null, true);
        ReminderNoteActivity activity = open(noteId);
        assertEquals(View.VISIBLE, activity.binding.btnReactivate.getVisibility());

        activity.binding.btnReactivate.performClick();
        activity.binding.btnSave.performClick();
        awaitBackgroundWork();
        Reminder saved = reminderOf(noteId);
        assertFalse(saved.dismissed);
        assertEquals(RepetitionType.MONTHLY.getValue(), saved.repetitionType);
        // The alarm repeats with a one-day interval even though the reminder itself repeats
        // monthly.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms().get(0).getIntervalMs());

        open(noteId).binding.btnDelete.performClick();
        awaitBackgroundWork();
        assertNull(reminderOf(noteId));
    }

    @Test
    public void storedTypeAndRepetitionValuesReadBackAsTheSameChoices() {
        for (RepetitionType repetition : RepetitionType.values()) {
            // Alternating the type by ordinal covers both all-day and timed reminders across the
            // repetition values.
            ReminderType type = repetition.ordinal() % 2 == 0 ? ReminderType.ALL_DAY : ReminderType.TIME_ALARM;
            long noteId = textNote("Note " + repetition, "");
            storeReminder(noteId, type, repetition, daysFromNow(1), null, false);
            ReminderNoteActivity activity = open(noteId);
            assertEquals(type, activity.reminderType);
            assertEquals(repetition, activity.repetitionType);
        }
        long pinned = textNote("Pinned", "");
        storeReminder(pinned, ReminderType.PIN_TO_STATUS_BAR, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, false);
        // Pinned reminders are checked on their own, with a single one-time reminder dated today.
        assertEquals(ReminderType.PIN_TO_STATUS_BAR, open(pinned).reminderType);
    }

    @Test
    public void pinnedNoteStaysInTheStatusBarAndSwipingItDismissesTheReminder() {
        Application app = (Application) app();
        // Granted so the pin notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        long noteId = textNote("Shopping", "milk, bread");
        ReminderNoteActivity activity = open(noteId);

        activity.binding.btnPinToStatusBar.performClick();
        awaitBackgroundWork();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The pin notification is found under the note id cast to int.
        Notification notification = shadowOf(manager).getNotification((int) noteId);
        assertEquals("Shopping", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("milk, bread", notification.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_NO_CLEAR keeps the notification from being removed when the user clears all
        // notifications.
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        assertEquals(ReminderType.PIN_TO_STATUS_BAR.getValue(), reminderOf(noteId).reminderType);

        // The system sends the delete intent when the notification is swiped away.
        Intent swiped = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(ClearNotificationPinToStatusBarBroadcastReceiver.class.getName(), swiped.getComponent().getClassName());
        // The receiver is called directly with the saved delete intent, standing in for the swipe.
        new ClearNotificationPinToStatusBarBroadcastReceiver().onReceive(app, swiped);
        awaitBackgroundWork();
        assertTrue(reminderOf(noteId).dismissed);
    }

    @Test
    public void allDayReminderSavedWithNoDateLeavesTheScreenAndSchedulesNothing() {
        long noteId = textNote("Someday", "");
        ReminderNoteActivity activity = open(noteId);
        activity.binding.btnAllDay.performClick();
        // After choosing all day, the date field opens the all-day date picker, whose no-date
        // button leaves the reminder without a date.
        activity.binding.tvDateTime.performClick();
        ((AllDayDatePickerDialog) ShadowDialog.getLatestDialog()).binding.noDate.performClick();

        activity.binding.btnSave.performClick();
        awaitBackgroundWork();

        assertNull(reminderOf(noteId));
        assertTrue(alarms().isEmpty());
        assertTrue(activity.isFinishing());
    }
}

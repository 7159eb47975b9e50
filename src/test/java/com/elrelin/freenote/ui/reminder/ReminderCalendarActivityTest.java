/*
 * Drives ReminderCalendarActivity as launched by ActivityHelper.openReminderCalendar from a host
 * activity: it picks a type and repetition on the spinners, or an all-day choice with no date,
 * then taps Done and checks the stored reminder and the scheduled alarm. The database is reset
 * after each test.
 */
package com.elrelin.freenote.ui.reminder;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.alarms;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.reminderOf;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import app.notes.ui.ActivityHelper;
import app.notes.ui.DateUtils;
import reminder.AllDayDatePickerDialog;
import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class ReminderCalendarActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    /**
     * Lets background work finish, then runs the main looper forward 100 ms so callbacks posted by
     * spinner selections and clicks apply before the next step.
     */
    private static void settle() {
        awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void weeklyAlarmChosenOnTheCalendarScreenIsSavedAndScheduled() {
        long noteId = textNote("Team call", "");
        Activity host = ReminderFixtures.host();
        ActivityHelper.openReminderCalendar(host, noteId);
        // The launch intent is taken from what the host started, so the screen gets exactly the
        // extras openReminderCalendar builds.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ReminderCalendarActivity activity = Robolectric.buildActivity(ReminderCalendarActivity.class, intent).setup().get();
        settle();

        // Position 1 of the type spinner is expected to mean a timed alarm, as the saved type
        // asserted below shows; the repetition spinner is set by the enum's stored value, which
        // relies on positions matching values.
        activity.binding.spinnerType.setSelection(1);
        settle();
        activity.binding.spinnerRepetition.setSelection(RepetitionType.WEEKLY.getValue());
        settle();
        // The date the screen chose is read before Done, to compare it with the stored start time
        // and the alarm trigger.
        Date alarmDate = activity.alarmDate;
        activity.binding.tvDone.performClick();
        awaitBackgroundWork();

        Reminder saved = reminderOf(noteId);
        assertEquals(ReminderType.TIME_ALARM.getValue(), saved.reminderType);
        assertEquals(RepetitionType.WEEKLY.getValue(), saved.repetitionType);
        assertEquals(DateUtils.formatFullDateTime(alarmDate), saved.startTime);
        // Compared in whole seconds, so milliseconds kept or dropped on the way to the alarm do
        // not matter.
        assertEquals(alarmDate.getTime() / 1000, alarms().get(0).getTriggerAtMs() / 1000);
    }

    @Test
    public void allDayReminderWithNoDateIsNotSavedAndTheScreenCloses() {
        long noteId = textNote("Someday", "");
        Activity host = ReminderFixtures.host();
        ActivityHelper.openReminderCalendar(host, noteId);
        ReminderCalendarActivity activity = Robolectric.buildActivity(ReminderCalendarActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();

        // Tapping today opens the all-day date picker; choosing no date leaves the reminder
        // without a date, so Done saves nothing and only closes the screen.
        activity.binding.tvToday.performClick();
        ((AllDayDatePickerDialog) ShadowDialog.getLatestDialog()).binding.noDate.performClick();
        activity.binding.tvDone.performClick();
        awaitBackgroundWork();

        assertNull(reminderOf(noteId));
        assertTrue(alarms().isEmpty());
        assertTrue(activity.isFinishing());
    }
}

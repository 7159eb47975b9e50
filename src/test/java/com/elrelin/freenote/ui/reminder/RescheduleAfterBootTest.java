/*
 * Checks that a boot broadcast leads to stored reminders being armed again. Three reminders are
 * stored: a timed one, an all-day one, and a timed one whose last flag is true. The boot receiver
 * is called directly, and the service start it asks for is captured and run through Robolectric.
 * Each alarm that results is reduced to a "receiver class:note id" key and compared as a set, so
 * the flagged reminder must stay unarmed.
 */
package com.elrelin.freenote.ui.reminder;

import static com.elrelin.freenote.ui.reminder.ReminderFixtures.alarms;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.app;
import static com.elrelin.freenote.testing.AppTestSupport.awaitUntil;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.daysFromNow;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.storeReminder;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.reminder.receiver.AlarmBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.receiver.AllDayBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.receiver.BootCompletedReceiver;
import com.elrelin.freenote.ui.reminder.service.RescheduleAlarmsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashSet;
import java.util.Set;

import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class RescheduleAfterBootTest {

    /**
     * Runs after every test in this class, so notes and reminders stored here do not carry into
     * the next test.
     */
    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void afterBootTheStoredActiveRemindersAreScheduledAgain() {
        long timed = textNote("Meeting", "");
        // The last argument separates the reminders: the first two pass false and the third passes
        // true, and only the two with false appear in the expected set below.
        storeReminder(timed, ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, daysFromNow(1), null, false);
        long allDay = textNote("Holiday", "");
        storeReminder(allDay, ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, daysFromNow(3), null, false);
        long dismissed = textNote("Done", "");
        storeReminder(dismissed, ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, daysFromNow(2), null, true);

        Application app = (Application) app();
        // onReceive is invoked by hand, not through a real broadcast, and the receiver only asks
        // for a service start, so the test has to run that service itself.
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RescheduleAlarmsService.class.getName(), started.getComponent().getClassName());
        // Building the service from the captured Intent means it sees the same action and extras
        // the receiver put there. The startId of 1 is arbitrary.
        Robolectric.buildService(RescheduleAlarmsService.class, started).create().startCommand(0, 1);
        // Scheduling can finish after startCommand returns, so this polls. Requiring at least two
        // alarms only ends the wait; the exact set check below is what rejects a third alarm.
        awaitUntil(() -> alarms().size() >= 2);

        Set<String> armed = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // A missing note id reads as -1, so an alarm without the extra produces a key like
            // "...:-1" and fails the comparison instead of throwing.
            armed.add(intent.getComponent().getClassName() + ":" + intent.getLongExtra("note_id_key", -1));
        }
        Set<String> expected = new HashSet<>();
        expected.add(AlarmBroadcastReceiver.class.getName() + ":" + timed);
        expected.add(AllDayBroadcastReceiver.class.getName() + ":" + allDay);
        // Set equality ignores order. Because duplicates collapse, two alarms with the same
        // receiver and note would still count as one key here.
        assertEquals(expected, armed);
    }
}

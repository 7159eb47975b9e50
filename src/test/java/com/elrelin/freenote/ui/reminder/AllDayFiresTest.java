/*
 * Exercises the all-day reminder path: AllDayBroadcastReceiver gets a note id and starts
 * AllDayService, whose foreground notification lists the day's notes and opens
 * ListReminderAllDayActivity with its ReminderListDialog. Tests feed the started-service intent
 * into a Robolectric-built service, add notes through the service's add broadcast, and tap rows in
 * the dialog's list. The last test dismisses and deletes reminders through the reminder screen and
 * the list, then fires every alarm still armed to show only the untouched note reaches the
 * notification.
 */
package com.elrelin.freenote.ui.reminder;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.app;
import static com.elrelin.freenote.testing.AppTestSupport.awaitUntil;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.daysFromNow;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.reminderOf;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.storeReminder;
import static com.elrelin.freenote.ui.reminder.ReminderFixtures.textNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.detail.ListReminderAllDayActivity;
import com.elrelin.freenote.ui.detail.ReminderListAdapter;
import com.elrelin.freenote.ui.detail.ReminderListDialog;
import com.elrelin.freenote.ui.reminder.receiver.AllDayBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.service.AllDayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import app.notes.ui.AlarmScheduler;
import reminder.ReminderType;
import reminder.RepetitionType;

@RunWith(RobolectricTestRunner.class)
public class AllDayFiresTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    /** The all-day alarm fires for a note dated today; returns the service it starts, started. */
    private static AllDayService fireAndStartService(long noteId) {
        Application app = (Application) app();
        new AllDayBroadcastReceiver().onReceive(app, new Intent(app, AllDayBroadcastReceiver.class).putExtra("note_id_key", noteId));
        awaitBackgroundWork();
        // The receiver is expected to start AllDayService rather than post anything itself; taking
        // the intent from the shadow application's queue also consumes it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AllDayService.class.getName(), started.getComponent().getClassName());
        // Built from the exact intent the receiver started, then run through onCreate and
        // onStartCommand with flags 0 and start id 1, as for a first start.
        AllDayService service = Robolectric.buildService(AllDayService.class, started).create().startCommand(0, 1).get();
        awaitBackgroundWork();
        return service;
    }

    @Test
    public void allDayAlarmShowsTheDaysNotesInOneNotificationThatOpensTheList() {
        long first = textNote("Birthday", "call mum");
        // One note is a one-time event today, the other a daily reminder begun two days ago; both
        // fall on today.
        storeReminder(first, ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, false);
        long second = textNote("Taxes", "form B");
        storeReminder(second, ReminderType.ALL_DAY, RepetitionType.DAILY, daysFromNow(-2), null, false);

        AllDayService service = fireAndStartService(first);
        // A second note of the day reaches the running service through its add broadcast.
        app().sendBroadcast(new Intent(AllDayService.ReminderAllDayReceiver.ACTION_ADD_REMINDER).putExtra("note_id_key", second));
        // The add broadcast is only delivered when the main looper runs, so it is idled before
        // waiting for background work.
        shadowOf(Looper.getMainLooper()).idle();
        awaitBackgroundWork();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The title is the note count in brackets followed by the titles joined with "/ ", and the
        // text joins the contents the same way; two notes give "[2] Birthday/ Taxes".
        assertEquals("[2] Birthday/ Taxes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("call mum/ form B", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ListReminderAllDayActivity.class.getName(), open.getComponent().getClassName());
        // The list opens for the note that first fired the alarm, passed as an int extra.
        assertEquals((int) first, open.getIntExtra("note_id_key", -1));
    }

    @Test
    public void listOfTheDayHidesDismissedRemindersAndDismissesTheOneTapped() {
        long birthday = textNote("Birthday", "");
        storeReminder(birthday, ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, false);
        long party = textNote("Party", "");
        // A timed one-time reminder for today still shows in the day's list while the dismissed
        // all-day one does not, hence two rows.
        storeReminder(party, ReminderType.TIME_ALARM, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, false);
        long old = textNote("Old", "");
        storeReminder(old, ReminderType.ALL_DAY, RepetitionType.ONE_TIME_EVENT, daysFromNow(0), null, true);

        RecyclerView list = allDayList(birthday);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row order is not fixed, so the tapped row's title decides which reminder should end up
        // dismissed.
        ReminderListAdapter.ReminderViewHolder row = (ReminderListAdapter.ReminderViewHolder) list.findViewHolderForAdapterPosition(0);
        String title = row.binding.noteTitle.getText().toString();
        row.binding.dismiss.performClick();
        awaitBackgroundWork();

        assertEquals(1, list.getAdapter().getItemCount());
        long dismissedId = title.equals("Birthday") ? birthday : party;
        assertTrue(reminderOf(dismissedId).dismissed);
        assertFalse(reminderOf(dismissedId == birthday ? party : birthday).dismissed);
    }

    @Test
    public void dismissedOrDeletedAllDayRemindersLeaveNoArmedAlarmThatShowsThem() {
        Application app = (Application) app();
        long[] notes = {textNote("Birthday", ""), textNote("Old plan", ""), textNote("Taxes", ""), textNote("Trip", "")};
        for (long noteId : notes) {
            // Each note gets a daily all-day reminder from yesterday with its alarm actually
            // scheduled, unlike the bare storeReminder calls elsewhere.
            AlarmScheduler.scheduleAllDayAlarm(app, storeReminder(noteId, ReminderType.ALL_DAY, RepetitionType.DAILY, daysFromNow(-1), null, false));
        }
        // "Old plan" is dismissed and "Taxes" deleted on their reminder screens.
        reminderScreen(notes[1]).binding.btnDismiss.performClick();
        reminderScreen(notes[2]).binding.btnDelete.performClick();
        awaitBackgroundWork();
        // "Trip" is dismissed in the all-day list.
        RecyclerView list = allDayList(notes[0]);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ReminderListAdapter.ReminderViewHolder row = (ReminderListAdapter.ReminderViewHolder) list.findViewHolderForAdapterPosition(i);
            if (row.binding.noteTitle.getText().toString().equals("Trip")) row.binding.dismiss.performClick();
        }
        awaitBackgroundWork();

        // Every alarm the app left armed fires; each starts the all-day service with its note.
        ServiceController<AllDayService> service = Robolectric.buildService(AllDayService.class).create();
        // One service instance receives every start command, each fed from an armed alarm's saved
        // PendingIntent, so its last foreground notification reflects all the alarms fired into
        // it.
        for (ShadowAlarmManager.ScheduledAlarm alarm : ReminderFixtures.alarms()) {
            new AllDayBroadcastReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
            awaitBackgroundWork();
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
            awaitBackgroundWork();
        }
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // A single note's title appears without the bracketed count, so only Birthday survived the
        // two dismissals and the deletion.
        assertEquals("Birthday", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The all-day list opened from a note's notification, laid out so that its rows exist. */
    private static RecyclerView allDayList(long noteId) {
        Intent open = new Intent(app(), ListReminderAllDayActivity.class).putExtra("note_id_key", (int) noteId);
        Robolectric.buildActivity(ListReminderAllDayActivity.class, open).setup();
        // The list lives in a ReminderListDialog the activity shows, so the test waits until that
        // dialog is the latest one shown.
        awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReminderListDialog);
        RecyclerView list = ((ReminderListDialog) ShadowDialog.getLatestDialog()).binding.recyclerReminder;
        // RecyclerView creates view holders only on layout, and a view not attached to a shown
        // window is never laid out here; measuring and laying out at a fixed 1080 by 1920 lets
        // findViewHolderForAdapterPosition return rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static ReminderNoteActivity reminderScreen(long noteId) {
        // The reminder screen is given the note id as a long extra, while the all-day list above
        // takes an int.
        Intent intent = new Intent(app(), ReminderNoteActivity.class).putExtra("note_id_key", noteId);
        ReminderNoteActivity activity = Robolectric.buildActivity(ReminderNoteActivity.class, intent).setup().get();
        awaitBackgroundWork();
        return activity;
    }
}

/*
 * Handles a fired alarm for all-day reminders. As in AlarmBroadcastReceiver, onReceive queues
 * handleReminder on AppDatabase.databaseWriteExecutor, which loads the reminder for the intent's
 * note id and checks it by repetitionType. A qualifying reminder is passed to AllDayService: a
 * running service gets a broadcast carrying the note id, otherwise the service is started in the
 * foreground. An expired reminder is dismissed, its alarm cancelled, and a running service told to
 * remove it. Nothing here calls AlarmScheduler.scheduleAlarm.
 */
package com.elrelin.freenote.ui.reminder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.ui.reminder.service.AllDayService;

import app.data.ReminderDao;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.DateUtils;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class AllDayBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The toast is shown on the receiving thread on every firing, before any lookup, so it
        // appears even when no reminder is found.
        Toast.makeText(context, String.format("Alarm Received"), Toast.LENGTH_SHORT).show();
        // Same hand-off as AlarmBroadcastReceiver: the DAO is fetched here, and every read and
        // decision happens on the executor.
        ReminderDao reminderDao = AppDatabase.getDatabase(context).getReminderDao();
        AppDatabase.databaseWriteExecutor.execute(() -> {
            handleReminder(reminderDao, intent, context);
        });
    }

    /**
     * Unlike AlarmBroadcastReceiver, type 0 depends on the start date here. A day that fails the
     * test for types 2 to 6 leads to no action at all, not a reschedule. Matching days use the
     * same null-endTime and end-of-day rules, and a repetitionType outside 0 to 6 does nothing.
     */
    private void handleReminder(ReminderDao reminderDao, Intent intent, Context context) {
        // A missing extra gives -1, which is still passed to getReminder.
        long noteIdKey = intent.getLongExtra("note_id_key", -1L);
        Reminder reminder = reminderDao.getReminder(noteIdKey);
        // Used by the day tests; the end cutoff compares against System.currentTimeMillis instead.
        Date currentDate = new Date();
        if (reminder != null) {
            // Repeating reminders stay active until 23:59 of their end date
            switch (reminder.repetitionType) {
                // A one-time all-day reminder runs only on its start date. Fired on any other day,
                // it is dismissed, which also cancels its alarm and removes it from a running
                // service.
                case 0:
                    try {
                        Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                        // isToday checks the parsed start against the current day; a parse failure
                        // goes to the catch and leaves the reminder untouched.
                        if (DateUtils.isToday(startDate)) {
                            startAllDayService(context, reminder.noteId);
                        } else {
                            dismissReminder(context, reminderDao, reminder);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // With no endTime, the service is started or refreshed on every firing.
                    if (reminder.endTime == null) {
                        startAllDayService(context, reminder.noteId);
                    } else {
                        try {
                            Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            // Hour and minute become 23:59 while the seconds and milliseconds of
                            // the parsed end time remain, so an end of 08:00:30 on the 12th yields
                            // 23:59:30 on the 12th.
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            Date endOfDay = calendar.getTime();
                            // Inclusive bound: at exactly the cutoff, the service is still
                            // started.
                            if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                startAllDayService(context, reminder.noteId);
                            } else {
                                dismissReminder(context, reminderDao, reminder);
                            }
                        } catch (ParseException e) {
                            // An unparsable endTime is only logged; the service is not started and
                            // the reminder is not dismissed.
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    // When isWeekday is false, this case reaches break without starting the
                    // service, dismissing or rescheduling.
                    if (DateUtils.isWeekday(currentDate)) {
                        if (reminder.endTime == null) {
                            startAllDayService(context, reminder.noteId);
                        } else {
                            try {
                                Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(endDate);
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                Date endOfDay = calendar.getTime();
                                if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                    startAllDayService(context, reminder.noteId);
                                } else {
                                    dismissReminder(context, reminderDao, reminder);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 3:
                    try {
                        // Parse failures of startTime or of endTime below share one catch, so
                        // neither a start nor a dismissal happens.
                        Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                        // There is no else branch: on a different day of the week, the reminder
                        // and its alarm are left as they are.
                        if (DateUtils.isSameDayOfWeek(currentDate, startDate)) {
                            if (reminder.endTime == null) {
                                startAllDayService(context, reminder.noteId);
                            } else {
                                Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(endDate);
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                Date endOfDay = calendar.getTime();
                                if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                    startAllDayService(context, reminder.noteId);
                                } else {
                                    dismissReminder(context, reminderDao, reminder);
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                        // Type 4 runs on the start date's weekday, as type 3 does.
                        if (DateUtils.isSameDayOfWeek(currentDate, startDate)) {
                            if (reminder.endTime == null) {
                                startAllDayService(context, reminder.noteId);
                            } else {
                                Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(endDate);
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                Date endOfDay = calendar.getTime();
                                if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                    startAllDayService(context, reminder.noteId);
                                } else {
                                    dismissReminder(context, reminderDao, reminder);
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                        // Same flow, matched with isSameDayOfMonth against the start date.
                        if (DateUtils.isSameDayOfMonth(currentDate, startDate)) {
                            if (reminder.endTime == null) {
                                startAllDayService(context, reminder.noteId);
                            } else {
                                Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(endDate);
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                Date endOfDay = calendar.getTime();
                                if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                    startAllDayService(context, reminder.noteId);
                                } else {
                                    dismissReminder(context, reminderDao, reminder);
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        Date startDate = DateUtils.parseFullDateTime(reminder.startTime);
                        // Same flow, matched with isSameMonthDay against the start date.
                        if (DateUtils.isSameMonthDay(currentDate, startDate)) {
                            if (reminder.endTime == null) {
                                startAllDayService(context, reminder.noteId);
                            } else {
                                Date endDate = DateUtils.parseFullDateTime(reminder.endTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(endDate);
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                Date endOfDay = calendar.getTime();
                                if (System.currentTimeMillis() <= endOfDay.getTime()) {
                                    startAllDayService(context, reminder.noteId);
                                } else {
                                    dismissReminder(context, reminderDao, reminder);
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
    /**
     * Writes the changed reminder back through insertReminder; dismissReminder runs it on the
     * executor.
     */
    public static void updateReminder(ReminderDao reminderDao , Reminder reminder) {
        reminderDao.insertReminder(reminder);
    }
    /**
     * The flag is set before the write is queued, so the write includes it. Alarm cancellation and
     * the service removal request then run at once on the current thread.
     */
    public final void dismissReminder(Context context, ReminderDao reminderDao, Reminder reminder) {
        reminder.dismissed = true;
        AppDatabase.databaseWriteExecutor.execute(() -> updateReminder(reminderDao, reminder));
        AlarmScheduler.cancelAlarm(context, reminder.noteId);
        removeAllDayReminder(context, reminder.noteId);
    }

    /**
     * Chooses between refresh and start by asking ActivityHelper whether AllDayService is running;
     * both paths carry the note id under note_id_key.
     */
    public final void startAllDayService(Context context, long noteId) {
        if (ActivityHelper.isServiceRunning(context, AllDayService.class)) {
            // An implicit broadcast by action string with no component, so it reaches whichever
            // receiver is registered for this action.
            Intent refreshAlarmIntent = new Intent("com.elrelin.freenote.add_reminder_all_day.action");
            refreshAlarmIntent.putExtra("note_id_key", noteId);
            context.sendBroadcast(refreshAlarmIntent);
        } else {
            Intent serviceIntent = new Intent(context, AllDayService.class);
            serviceIntent.putExtra("note_id_key", noteId);
            // ContextCompat.startForegroundService requires the started service to call
            // startForeground soon after it starts.
            ContextCompat.startForegroundService(context, serviceIntent);
        }
    }
    /**
     * Sends the removal broadcast only while AllDayService is running; otherwise the call does
     * nothing.
     */
    public final void removeAllDayReminder(Context context, long  noteId) {
        if (ActivityHelper.isServiceRunning(context, AllDayService.class)) {
            Intent refreshAlarmIntent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
            refreshAlarmIntent.putExtra("note_id_key", noteId);
            context.sendBroadcast(refreshAlarmIntent);
        }
    }
}

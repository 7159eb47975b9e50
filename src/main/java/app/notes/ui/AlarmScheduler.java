/*
 * Schedules and cancels reminder alarms with AlarmManager. A note has one broadcast PendingIntent
 * per receiver, keyed by the receiver class and by (int) noteId as request code. cancelAlarm
 * rebuilds both of those intents to find and cancel them, since extras are not part of the match.
 * scheduleAlarm sets a single exact alarm for timed reminders, while scheduleAllDayAlarm sets a
 * daily repeating one.
 */
package app.notes.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.ui.reminder.receiver.AlarmBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.receiver.AllDayBroadcastReceiver;

import reminder.ReminderType;
import reminder.RepetitionType;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class AlarmScheduler {

    public static void cancelAlarm(Context context, long noteId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, (int) noteId, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        // An all-day reminder's daily alarm goes to the all-day receiver under the same code.
        alarmManager.cancel(PendingIntent.getBroadcast(context, (int) noteId,
                new Intent(context, AllDayBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE));
    }

    public static void scheduleAlarm(Context context, Reminder reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra("note_id_key", reminder.noteId);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for this note, so
        // rescheduling keeps one alarm per note.
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, (int) reminder.noteId, intent, pendingIntentFlag);

        try {
            Date date = DateUtils.parseFullDateTime(reminder.startTime);
            Calendar scheduledTime = Calendar.getInstance();
            scheduledTime.setTime(date);
            // A past start time drops a one-time reminder; a repeating one keeps only its time of
            // day, placed on tomorrow's date. Example: a start of 08:30 on an earlier day with the
            // time now 10:00 gives an alarm at 08:30 tomorrow.
            if (scheduledTime.getTimeInMillis() < System.currentTimeMillis()) {
                if (reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue()) {
                    return;
                }
                Calendar currentDate = Calendar.getInstance();
                currentDate.setTime(new Date());
                int year = currentDate.get(Calendar.YEAR);
                int month = currentDate.get(Calendar.MONTH);
                int day = currentDate.get(Calendar.DATE);

                scheduledTime.setTime(date);
                scheduledTime.set(Calendar.YEAR, year);
                scheduledTime.set(Calendar.MONTH, month);
                scheduledTime.set(Calendar.DAY_OF_MONTH, day);
                // Calendar is lenient by default, so day + 1 past the month end rolls over: day 31
                // of a 31-day month becomes day 1 of the next month.
                scheduledTime.set(Calendar.DAY_OF_MONTH, scheduledTime.get(Calendar.DATE) + 1);
            }

            // setAlarmClock is used when the alarm is under fifteen minutes away or on API 26+;
            // only older devices with a later alarm use setExactAndAllowWhileIdle. Either way the
            // alarm fires once and is not repeated here.
            if ((scheduledTime.getTimeInMillis() - System.currentTimeMillis()) < AlarmManager.INTERVAL_FIFTEEN_MINUTES) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(scheduledTime.getTimeInMillis(), pendingIntent), pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(scheduledTime.getTimeInMillis(), pendingIntent), pendingIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledTime.getTimeInMillis(), pendingIntent);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a daily repeating alarm for the all-day receiver. Seconds are zeroed and an ALL_DAY
     * reminder is moved to 06:00. If that time is already past, a one-time reminder dated an
     * earlier day is dropped; otherwise the first alarm moves one day ahead. Example: an ALL_DAY
     * reminder dated today, with the time now 09:00, finds 06:00 past, so it first fires tomorrow
     * at 06:00 and then every day.
     */
    public static void scheduleAllDayAlarm(Context context, Reminder reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AllDayBroadcastReceiver.class);
        intent.putExtra("note_id_key", reminder.noteId);

        // Without FLAG_UPDATE_CURRENT, an existing PendingIntent for this note keeps its original
        // extras.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, (int) reminder.noteId, intent, PendingIntent.FLAG_IMMUTABLE);

        try {
            Date date = DateUtils.parseFullDateTime(reminder.startTime);
            Calendar scheduledTime = Calendar.getInstance();
            scheduledTime.setTime(date);
            scheduledTime.set(Calendar.SECOND, 0);
            if (reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                scheduledTime.set(Calendar.HOUR_OF_DAY, 6);
                scheduledTime.set(Calendar.MINUTE, 0);
            }
            if (scheduledTime.getTimeInMillis() < System.currentTimeMillis()) {
                if (reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue()) {
                    if (!DateUtils.isToday(date)) {
                        return;
                    }
                }
                scheduledTime.set(Calendar.DATE, scheduledTime.get(Calendar.DATE) + 1);
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, scheduledTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

            // When the reminder is dated today, the all-day receiver is also sent a broadcast
            // straight away, besides the repeating alarm.
            if (DateUtils.isToday(date)) {
                Intent todayIntent = new Intent(context, AllDayBroadcastReceiver.class);
                todayIntent.putExtra("note_id_key", reminder.noteId);
                context.sendBroadcast(intent);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Foreground service that schedules alarms again for every reminder that is not dismissed. On each
 * start it posts a notification, then observes the repository's reminder list with this service as
 * the lifecycle owner, so observation ends when the service is destroyed. Each emitted list is
 * walked in full: all-day reminders go to scheduleAllDayAlarm and time reminders go to
 * scheduleAlarm.
 */
package com.elrelin.freenote.ui.reminder.service;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Reminder;

import androidx.annotation.Nullable;

import app.data.ReminderRepository;

import reminder.ReminderType;

import java.util.List;

import androidx.core.app.NotificationCompat;

import app.notes.ui.AlarmScheduler;

public class RescheduleAlarmsService extends LifecycleService {

    /**
     * Differs from AllDayService's notification id, so the two foreground notifications do not
     * replace each other.
     */
    public static final int NOTIFICATION_ID_RESCHEDULE = 16777202;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // LifecycleService needs this super call to advance its lifecycle, which the LiveData
        // observer below depends on to receive updates.
        super.onStartCommand(intent, flags, startId);
        Notification notification = new NotificationCompat
                .Builder(this, "note_reminder_default_channel")
                .setContentTitle("Reschedule")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .build();
        startForeground(NOTIFICATION_ID_RESCHEDULE, notification);
        ReminderRepository repository = new ReminderRepository(getApplication());
        // Runs once with the current list and again on every change, rescheduling every reminder
        // each time.
        repository.getReminders().observe(this, reminders -> {
            rescheduleReminders(reminders);
        });
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void rescheduleReminders(List<Reminder> reminders) {
        for (Reminder reminder: reminders) {
            // Dismissed reminders, and types other than ALL_DAY and TIME_ALARM, get no alarm.
            if (!reminder.dismissed) {
                if (reminder.reminderType == ReminderType.ALL_DAY.getValue())
                    AlarmScheduler.scheduleAllDayAlarm(getApplicationContext(), reminder);
                else if (reminder.reminderType == ReminderType.TIME_ALARM.getValue())
                    AlarmScheduler.scheduleAlarm(getApplicationContext(), reminder);
            }
        }
    }
}

/*
 * Handles the notification's delete intent: onReceive reads the note id (-1 if absent) and, on
 * AppDatabase.databaseWriteExecutor, loads that reminder, sets dismissed and writes it back with
 * insertReminder.
 */
package com.elrelin.freenote.ui.reminder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Reminder;

import app.data.ReminderDao;

public class ClearNotificationPinToStatusBarBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long noteIdKey = intent.getLongExtra("note_id_key", -1L);
        ReminderDao reminderDao = AppDatabase.getDatabase(context).getReminderDao();
        AppDatabase.databaseWriteExecutor.execute(() -> {
            dismissReminderById(reminderDao, noteIdKey);
        });
    }

    /**
     * A missing reminder is skipped silently; this path neither cancels an alarm nor contacts
     * AllDayService.
     */
    public static void dismissReminderById(ReminderDao reminderDao, long noteId) {
        Reminder reminder = reminderDao.getReminder(noteId);
        if (reminder != null) {
            reminder.dismissed = true;
            reminderDao.insertReminder(reminder);
        }
    }
}

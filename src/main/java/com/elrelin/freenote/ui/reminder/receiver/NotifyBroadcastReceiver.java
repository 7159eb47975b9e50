/*
 * Builds and posts the reminder notification from the id, title and content extras sent by
 * AlarmBroadcastReceiver. Tapping it opens DetailActivity for the note, and removing it fires
 * ClearNotificationPinToStatusBarBroadcastReceiver. Both PendingIntents use the note id as request
 * code, so each note's intents stay separate.
 */
package com.elrelin.freenote.ui.reminder.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.elrelin.freenote.R;
import com.elrelin.freenote.ui.detail.DetailActivity;

public class NotifyBroadcastReceiver extends BroadcastReceiver {
    /**
     * These keys are shared with AlarmBroadcastReceiver.sendNotifyBroadcast, which fills them.
     */
    public static final String NOTIFY_ID_EXTRA = "notify_id";
    public static final String NOTIFY_TITLE_EXTRA = "notify_title";
    public static final String NOTIFY_CONTENT_EXTRA = "notify_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id becomes -1 and still serves as notification id and request code.
        long notifyId = intent.getLongExtra(NOTIFY_ID_EXTRA, -1L);
        String notifyTitle = intent.getStringExtra(NOTIFY_TITLE_EXTRA);
        String notifyContent = intent.getStringExtra(NOTIFY_CONTENT_EXTRA);

        // Swiping the notification away marks the reminder as dismissed
        Intent deleteIntent = new Intent(context, ClearNotificationPinToStatusBarBroadcastReceiver.class);
        deleteIntent.putExtra("note_id_key", notifyId);
        PendingIntent clearNotificationIntent = PendingIntent.getBroadcast(context, (int) notifyId, deleteIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent openNote = new Intent(context, DetailActivity.class);
        // DetailActivity receives the id as an int, while the delete intent carries it as a long.
        openNote.putExtra("note_id_key", (int) notifyId);
        PendingIntent openNoteIntent = PendingIntent.getActivity(context, (int) notifyId, openNote, PendingIntent.FLAG_IMMUTABLE);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        Notification notification = new NotificationCompat.Builder(context, "note_reminder_alarm_channel")
                .setContentTitle(notifyTitle)
                .setContentText(notifyContent)
                .setSmallIcon(R.drawable.ic_calendar_18dp)
                .setContentIntent(openNoteIntent)
                .setDeleteIntent(clearNotificationIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        // The notification is built first but posted only when POST_NOTIFICATIONS is granted;
        // without it, the method returns silently.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The note id, cast to int, is the notification id, so a later reminder for the same note
        // replaces the one shown.
        notificationManagerCompat.notify((int) notifyId, notification);
    }
}

package app.notes.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import com.elrelin.freenote.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class NotificationHelper {

    /**
     * Both channels are labelled with the app name, so only their id and importance tell them
     * apart. Creating a channel that already exists is a no-op, so this can be called on every
     * start.
     */
    public static void createReminderAlarmChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("note_reminder_alarm_channel",
                    context.getResources().getString(R.string.app_name), importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void createReminderDefaultChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("note_reminder_default_channel",
                    context.getResources().getString(R.string.app_name), importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Always posts on the default channel. The note id, cast to int, is the notification id, so a
     * newer reminder for the same note replaces the older one. cancelNotification can remove it by
     * that id.
     */
    public static void showReminderNotification(Context context, long noteId, String title, String content, PendingIntent pendingIntent) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Notification notification = new NotificationCompat.Builder(context, "note_reminder_default_channel")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_calendar_18dp)
                .setContentIntent(pendingIntent)
                .build();
        // If the POST_NOTIFICATIONS check does not return PERMISSION_GRANTED, the built
        // notification is dropped silently.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify((int) noteId, notification);
    }
}

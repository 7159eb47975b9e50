/*
 * Keeps one foreground notification that lists every note with an active all-day reminder. A start
 * command posts a placeholder notification and queues a lookup of the note id in its extra, while
 * the inner receiver, registered from onCreate until onDestroy, handles add and remove broadcasts
 * in the same way. Each lookup runs on the database write executor, where it loads the note,
 * updates the shared reminderNotes list and rebuilds the notification from the whole list. When a
 * removal empties the list the service stops itself, and onDestroy then unregisters the receiver.
 */
package com.elrelin.freenote.ui.reminder.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.detail.ListReminderAllDayActivity;

import androidx.annotation.Nullable;

import app.data.NoteRepository;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationCompat;

public class AllDayService extends Service {
    /**
     * Id of the placeholder notification posted by onStartCommand; once notes are loaded,
     * showNotification posts under the first listed note's id instead.
     */
    public static final int ALL_DAY_NOTIFICATION_ID = 16777201;
    public NoteRepository noteRepository;
    /**
     * This list is only changed by tasks on the database executor. addReminder and addNoteById
     * both skip ids already present.
     */
    public List<TotalNote> reminderNotes = new ArrayList<>();
    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    public AllDayService.ReminderAllDayReceiver receiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        noteRepository = new NoteRepository(getApplication());
        receiver = new AllDayService.ReminderAllDayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReminderAllDayReceiver.ACTION_ADD_REMINDER);
        filter.addAction(ReminderAllDayReceiver.ACTION_REMOVE_REMINDER);
        // The receiver is registered for the whole life of the service so broadcasts reach this
        // instance. It is paired with unregisterReceiver in onDestroy. From Android 13 it is
        // registered as not exported (only this app's own broadcasts reach it): Android 14 refuses
        // a registration without that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posted before the database lookup so the service is in the foreground without waiting
        // for the executor; a later showNotification posts the actual note list.
        Notification notification = new NotificationCompat
                .Builder(AllDayService.this, "note_reminder_default_channel")
                .setContentTitle("Schedule all day")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .build();
        startForeground(ALL_DAY_NOTIFICATION_ID, notification);
        // With START_STICKY the system can restart the service with a null intent, and then only
        // the placeholder is shown.
        if (intent != null) {
            // A missing extra gives -1, and nothing is added unless the repository returns a note
            // for the id.
            long noteId = intent.getLongExtra("note_id_key", -1);
            AppDatabase.databaseWriteExecutor.execute(() -> addNoteById(noteId));
        }
        return START_STICKY;
    }

    /**
     * Matches by note id, not by object identity, so a separately loaded TotalNote for id 7 counts
     * as present when the list already holds another object with id 7.
     */
    public final boolean containsNote(List<TotalNote> reminderNotes, TotalNote note) {
        if (reminderNotes.isEmpty()) return false;
        for (int i = 0; i < reminderNotes.size(); ++i) {
            if (reminderNotes.get(i).note.id == note.note.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one notification for all listed notes, in list order. With notes titled "Gym" and
     * "Call" the title is "[2] Gym/ Call", while a single note gives just its title with no count.
     * The text joins each note's notification content with the same "/ " separator. Tapping opens
     * ListReminderAllDayActivity for the first note, whose id also serves as the PendingIntent
     * request code and as the notification id.
     */
    public final void showNotification(List<TotalNote> reminderNotes) {
        // An empty list posts nothing, so whatever notification was shown before stays.
        if (reminderNotes.isEmpty()) return;
        StringBuilder contentTitleBuilder = new StringBuilder();
        if (reminderNotes.size() > 1) {
            contentTitleBuilder.append("[").append(reminderNotes.size()).append("] ");
        }
        StringBuilder contentTextBuilder = new StringBuilder();
        for (int index = 0; index < reminderNotes.size(); ++index) {
            contentTitleBuilder
                    .append(index == 0 ? "" : "/ ")
                    .append(reminderNotes.get(index).note.title);
            contentTextBuilder
                    .append(index == 0 ? "" : "/ ")
                    .append(reminderNotes.get(index).getNotificationContent());
        }

        Intent intent = new Intent(this, ListReminderAllDayActivity.class);
        intent.putExtra("note_id_key", (int) reminderNotes.get(0).note.id);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) reminderNotes.get(0).note.id,
                intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat
                .Builder(AllDayService.this, "note_reminder_default_channel")
                .setContentTitle(contentTitleBuilder.toString())
                .setContentText(contentTextBuilder.toString())
                .setSmallIcon(R.drawable.ic_calendar_18dp)
                .setContentIntent(pendingIntent)
                .build();
        if (reminderNotes.size() > 0)
            startForeground((int) reminderNotes.get(0).note.id, notification);
    }

    /**
     * Unlike addReminder, this redraws even when the note is already listed, so a repeated start
     * command still replaces the placeholder with the note list.
     */
    private void addNoteById(long noteId) {
        TotalNote note = noteRepository.getTotalNote(noteId);
        if (note != null) {
            if (!containsNote(reminderNotes, note)) reminderNotes.add(note);
            showNotification(reminderNotes);
        }
    }

    /**
     * Non-static, so its executor tasks can use the service's noteRepository and change its
     * reminderNotes.
     */
    public class ReminderAllDayReceiver extends BroadcastReceiver {

        public static final String ACTION_ADD_REMINDER = "com.elrelin.freenote.add_reminder_all_day.action";
        public static final String ACTION_REMOVE_REMINDER = "com.elrelin.freenote.remove_reminder_all_day.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action or with no note id extra are ignored.
            if (intent.getAction() != null && intent.hasExtra("note_id_key")) {
                if (intent.getAction().equals(ACTION_ADD_REMINDER)) {
                    long noteId = intent.getLongExtra("note_id_key", -1);
                    // The lookup and the list change run on the executor rather than on the main
                    // thread, where onReceive is called.
                    AppDatabase.databaseWriteExecutor.execute(() -> addReminder(noteId));
                } else if (intent.getAction().equals(ACTION_REMOVE_REMINDER)) {
                    long noteId = intent.getLongExtra("note_id_key", -1);
                    AppDatabase.databaseWriteExecutor.execute(() -> removeReminder(noteId));
                }
            }
        }

        /**
         * Redraws only when a new note was added; an id that is already listed changes nothing.
         */
        private void addReminder(long noteId) {
            TotalNote note = noteRepository.getTotalNote(noteId);
            if (note != null && !containsNote(reminderNotes, note)) {
                reminderNotes.add(note);
                showNotification(reminderNotes);
            }
        }

        /**
         * Removes the first entry with the note's id. The id is compared only after the repository
         * returns the note, so a null lookup leaves the list as it is. An emptied list stops the
         * service instead of redrawing, because showNotification posts nothing for an empty list.
         */
        private void removeReminder(long noteId) {
            TotalNote note = noteRepository.getTotalNote(noteId);
            if (note != null && containsNote(reminderNotes, note)) {
                for (int i = 0; i < reminderNotes.size(); ++i) {
                    if (reminderNotes.get(i).note.id == note.note.id) {
                        reminderNotes.remove(i);
                        break;
                    }
                }
                if (reminderNotes.isEmpty())
                    stopSelf();
                else
                    showNotification(reminderNotes);
            }
        }
    }
}

/*
 * Runs note sync with the Firebase Realtime Database as a foreground service. startSync and
 * startGetData send an intent whose action picks the direction. onStartCommand moves the service
 * to the foreground and hands the intent to a new thread, where handleIntent dispatches to upload
 * or download for the signed-in user. An upload replaces the user's node with a snapshot of the
 * local notes, on the database write executor, and then stops the service. A download registers a
 * SyncDataListener, which passes the notes it reads back to importNotes and calls stopSelf itself.
 */
package com.elrelin.freenote.ui.sync;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import app.notes.ui.AppPreferences;

import app.data.NoteRepository;
import app.data.ReminderRepository;

public class SyncDataService extends Service {

    /**
     * Actions read by handleIntent: GET_DATA_ACTION downloads and SYNC_DATA_ACTION uploads. Any
     * other non-null action still records a sync time when a user is signed in.
     */
    public static final String SYNC_DATA_ACTION = "com.elrelin.freenote.sync_data.action";
    public static final String GET_DATA_ACTION = "com.elrelin.freenote.get_data.action";

    public NoteRepository noteRepository;
    public ReminderRepository reminderRepository;
    /**
     * Set in onCreate to the "free_note" node, under which each user's notes live in a child keyed
     * by uid.
     */
    public DatabaseReference databaseRef;

    @Override
    public void onCreate() {
        super.onCreate();
        noteRepository = new NoteRepository(getApplication());
        reminderRepository = new ReminderRepository(getApplication());
        databaseRef = FirebaseDatabase.getInstance().getReference()
                .child("free_note");
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Uses startForegroundService, which obliges the service to call startForeground soon after it
     * starts; onStartCommand does this before anything else.
     */
    public static void startSync(Context context) {
        Intent intent = new Intent(context, SyncDataService.class);
        intent.setAction(SYNC_DATA_ACTION);
        ContextCompat.startForegroundService(context, intent);
    }

    public static void startGetData(Context context) {
        Intent intent = new Intent(context, SyncDataService.class);
        intent.setAction(GET_DATA_ACTION);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Builds the notification that startForeground requires, on the channel id given here.
        Notification notification = new NotificationCompat.Builder(this, "note_reminder_default_channel")
                .setContentTitle(getString(R.string.sync))
                .setSmallIcon(R.drawable.ic_sync_24dp)
                .build();
        startForeground(1000, notification);

        // The work runs off the main thread. START_NOT_STICKY means the system does not restart
        // the service after killing it, so an interrupted sync is not retried on its own.
        new Thread(() -> handleIntent(intent)).start();

        return START_NOT_STICKY;
    }

    /**
     * Does nothing when the intent has no action or no one is signed in. Otherwise it records the
     * current time as the last sync when the request is dispatched, not when the upload or
     * download completes.
     */
    private void handleIntent(Intent intent) {
        if (intent.getAction() != null) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {

                if (intent.getAction().equals(GET_DATA_ACTION)) {
                    getData(user);
                } else if (intent.getAction().equals(SYNC_DATA_ACTION)) {
                    sync(user);
                }

                AppPreferences.setLastTimeSync(System.currentTimeMillis());
            }
        }
    }

    /**
     * Get available notes from firebase
     */
    private void getData(FirebaseUser user) {
        // A single-value listener reads the user's subtree once and then detaches; the listener
        // then drives importNotes and stopSelf.
        databaseRef.child(user.getUid())
                .addListenerForSingleValueEvent(new SyncDataListener(this));
    }

    /**
     * Upload local notes to firebase on the database executor
     */
    private void sync(FirebaseUser user) {
        // The repository snapshot query and the upload run on the database executor rather than on
        // the thread started in onStartCommand.
        AppDatabase.databaseWriteExecutor.execute(() -> uploadNotes(user));
    }

    /**
     * Uploads local notes to firebase
     * This method runs on the database executor
     */
    private void uploadNotes(FirebaseUser user) {
        List<TotalNote> notes = noteRepository.getAllTotalNotesSnapshot();

        // setValue replaces whatever was stored under the user's uid with this list.
        databaseRef.child(user.getUid()).setValue(notes);

        // Stores the uploaded count for SyncDetailActivity to display.
        AppPreferences.setSyncNotes(notes.size());

        stopSelf();
    }

    /**
     * Called from [SyncDataListener] with the notes read from firebase
     */
    public final void importNotes(List<TotalNote> notes) {
        // Returning early leaves local data untouched when the remote node held nothing.
        if (notes == null || notes.isEmpty()) return;

        for (TotalNote note : notes) {

            // The isText flag on the shared note header decides which entity gets the payload:
            // textContent for text notes, items for checklists.
            if (note.note.isText) {

                TextNote textNote = new TextNote();
                textNote.note = note.note;

                textNote.textContent = note.textContent;

                // Each note is inserted in its own executor task. The lambda captures the
                // TotalNote so its reminder can be linked to the new row.
                AppDatabase.databaseWriteExecutor.execute(() -> saveTextNote(textNote, note));

            } else {

                CheckListNote checkListNote = new CheckListNote();
                checkListNote.note = note.note;
                checkListNote.items = note.items;
                AppDatabase.databaseWriteExecutor.execute(() -> saveCheckListNote(checkListNote, note));
            }
        }
    }

    /**
     * Runs on the database executor
     */
    private void saveTextNote(TextNote note, TotalNote totalNote) {
        // The reminder's noteId is rewritten with the id returned by this insert, so it points at
        // the local row just created rather than at the id read from Firebase.
        long insertedId = noteRepository.insertTextNote(note);

        if (totalNote.reminder != null) {
            totalNote.reminder.noteId = insertedId;
            reminderRepository.saveReminder(totalNote.reminder);
        }
    }

    /**
     * Runs on the database executor
     */
    private void saveCheckListNote(CheckListNote note, TotalNote totalNote) {
        // Same reminder relinking as saveTextNote, applied to the inserted checklist row.
        long insertedId = noteRepository.insertCheckListNote(note);

        if (totalNote.reminder != null) {
            totalNote.reminder.noteId = insertedId;
            reminderRepository.saveReminder(totalNote.reminder);

        }
    }
}

/*
 * Tests moving notes between the local store and the Realtime Database node "free_note/<uid>" for
 * a signed-in user. Uploads are started from SyncDetailActivity, and downloads (notes with their
 * reminders) happen after an email sign-in. Signing out ends the session and empties the local
 * store. In every case the service start the screen asks for is captured from the application
 * shadow and run by runService. Remote data is read back with a single-value listener, and the
 * test thread polls until that listener reports.
 */
package com.elrelin.freenote.ui.sync;

import static com.elrelin.freenote.testing.AppTestSupport.awaitBackgroundWork;
import static com.elrelin.freenote.testing.AppTestSupport.awaitUntil;
import static com.elrelin.freenote.testing.AppTestSupport.onWorker;
import static com.elrelin.freenote.ui.sync.LoginActivityTest.account;
import static com.elrelin.freenote.ui.sync.LoginActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.testing.AppTestSupport;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.NoteRepository;
import app.notes.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Repository calls below go through onWorker, so they run off the test thread and return their
     * result to it.
     */
    private final NoteRepository notes = new NoteRepository(app);

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void syncButtonUploadsTheLocalNotesUnderTheUsersNode() throws Exception {
        String uid = signedIn();
        onWorker(() -> notes.insertTextNote(textNote(0, "First")));
        TextNote archived = textNote(0, "Second");
        // The archived note is expected on the server too, so an upload counts both notes, 2 in
        // all.
        archived.note.isArchive = true;
        onWorker(() -> notes.insertTextNote(archived));
        SyncDetailActivity detail = Robolectric.buildActivity(SyncDetailActivity.class,
                new Intent(app, SyncDetailActivity.class)).setup().get();
        assertEquals("sam@example.com", detail.binding.tvEmail.getText().toString());

        detail.binding.btnSync.performClick();
        // The progress overlay appears on the click itself, before the sync service has done any
        // work.
        assertEquals(View.VISIBLE, detail.binding.flProgress.getVisibility());
        runService(shadowOf(app).getNextStartedService());
        // The synced-note count preference reaching 2 marks the end of the upload.
        awaitUntil(() -> AppPreferences.getSyncNotes() == 2);

        List<TotalNote> remote = read(userNode(uid));
        // Remote children come back in the order the two notes were inserted.
        assertEquals(Arrays.asList("First", "Second"), titles(remote));
        assertEquals("First text", remote.get(0).textContent.content);
        assertTrue(AppPreferences.getLastTimeSync() > 0);
        // Advancing the main looper clock by 2 seconds lets any delayed hide of the progress
        // overlay and the count refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, detail.binding.flProgress.getVisibility());
        assertEquals("2", detail.binding.tvSyncedNotesValue.getText().toString());
    }

    @Test
    public void signingInBringsTheStoredNotesBackWithTheirReminders() throws Exception {
        String uid = signedIn();
        TotalNote stored = totalNote(5, "Remote");
        stored.reminder = new Reminder();
        stored.reminder.noteId = 5;
        stored.reminder.startTime = "02/01/2030 09:00:00";
        // Two notes, ids 5 and 6, are written as a list under the user's node, the first carrying
        // a reminder. Signing out afterwards lets the login screen perform the real sign-in.
        userNode(uid).setValue(new ArrayList<>(Arrays.asList(stored, totalNote(6, "Other"))));
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class)).setup().get();
        login.binding.btnSignInEmail.performClick();
        login.binding.edtEmail.setText("sam@example.com");
        login.binding.edtPassword.setText("pass1234");
        login.binding.btnSignIn.performClick();
        idle();

        runService(shadowOf(app).getNextStartedService());
        // Polls until both downloaded notes are stored locally, then drains the remaining
        // background work so the reminder and counter writes are done as well.
        awaitUntil(() -> onWorker(notes::getActiveTotalNotesSnapshot).size() == 2);
        awaitBackgroundWork();

        TotalNote remote = onWorker(() -> notes.getTotalNote(5));
        assertEquals("Remote text", remote.textContent.content);
        // The reminder comes back attached to note 5, with its noteId unchanged.
        assertEquals(5, remote.reminder.noteId);
        assertEquals(2, AppPreferences.getSyncNotes());
    }

    @Test
    public void signOutEndsTheSessionAndClearsTheLocalNotes() throws Exception {
        signedIn();
        onWorker(() -> notes.insertTextNote(textNote(0, "Mine")));
        SyncDetailActivity detail = Robolectric.buildActivity(SyncDetailActivity.class,
                new Intent(app, SyncDetailActivity.class)).setup().get();

        shadowOf(detail).clickMenuItem(R.id.itemSignOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitBackgroundWork();

        assertTrue(detail.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No active notes remain locally after sign-out.
        assertEquals(0, onWorker(notes::getActiveTotalNotesSnapshot).size());
    }

    private String signedIn() {
        account("sam@example.com", "pass1234", true);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword("sam@example.com", "pass1234");
        return auth.getCurrentUser().getUid();
    }

    private void runService(Intent intent) {
        // Uses flags 0 and startId 1. The service decides what to do from the Intent's action,
        // which is either an upload or a GET_DATA_ACTION download.
        Robolectric.buildService(SyncDataService.class, intent).create().startCommand(0, 1);
    }
    private static DatabaseReference userNode(String uid) {
        return FirebaseDatabase.getInstance().getReference().child("free_note").child(uid);
    }

    /**
     * A one-element array lets the anonymous listener flag completion. onCancelled also sets the
     * flag, so a refused read returns an empty list instead of making the wait poll forever.
     */
    private static List<TotalNote> read(DatabaseReference ref) throws InterruptedException {
        List<TotalNote> result = new ArrayList<>();
        boolean[] done = {false};
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    result.add(child.getValue(TotalNote.class));
                }
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        awaitUntil(() -> done[0]);
        return result;
    }

    /**
     * The TextNote shares its note and textContent objects with the TotalNote built below, so both
     * describe the same note.
     */
    private static TextNote textNote(long id, String title) {
        TotalNote totalNote = totalNote(id, title);
        TextNote textNote = new TextNote();
        textNote.note = totalNote.note;
        textNote.textContent = totalNote.textContent;
        return textNote;
    }

    /**
     * The content is derived from the title: "First" becomes "First text". The content's noteId
     * mirrors the note id.
     */
    private static TotalNote totalNote(long id, String title) {
        TotalNote totalNote = new TotalNote();
        totalNote.note = new Note();
        totalNote.note.id = id;
        totalNote.note.title = title;
        totalNote.note.isText = true;
        totalNote.textContent = new TextContent();
        totalNote.textContent.noteId = id;
        totalNote.textContent.content = title + " text";
        return totalNote;
    }

    private static List<String> titles(List<TotalNote> list) {
        List<String> titles = new ArrayList<>();
        for (TotalNote note : list) {
            titles.add(note.note.title);
        }
        return titles;
    }
}

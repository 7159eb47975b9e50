/*
 * Routes a note id from an intent to the matching detail screen and then returns to the main
 * screen. On the database executor it loads the note, marks an alarm-type reminder dismissed and
 * saves it, then launches the text or checklist details screen for a result. Whatever result comes
 * back, and also when no note exists for the id, MainActivity is started in a fresh task and this
 * activity finishes. Without the id extra nothing is scheduled.
 */
package com.elrelin.freenote.ui.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.textnotedetails.TextNoteDetailsActivity;

import reminder.ReminderType;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

public class DetailActivity extends AppCompatActivity {

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the activity result API requires.
     */
    public final ActivityResultLauncher<Intent> restoreLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onEditResult);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("note_id_key")) {
            // The id arrives as an int but is passed on to the detail screens as a long extra.
            final int noteId = getIntent().getIntExtra("note_id_key", -1);
            NoteViewModel noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
            AppDatabase.databaseWriteExecutor.execute(() -> openNote(noteViewModel, noteId));
        }
    }

    /**
     * Any result, whether the screen was saved or cancelled, leads back to the main screen.
     */
    private void onEditResult(ActivityResult result) {
        returnToMain();
        finish();
    }

    private void openNote(NoteViewModel noteViewModel, int noteId) {
        TotalNote totalNote = noteViewModel.getTotalNote(noteId);
        if (totalNote != null) {
            Reminder reminder = totalNote.reminder;
            // Only alarm reminders are marked dismissed here; all-day and pinned reminders keep
            // their state.
            if (reminder != null && reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {
                reminder.dismissed = true;
                ReminderViewModel reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
                reminderViewModel.saveReminder(reminder);
            }

            if (totalNote.note.isText) {
                Intent intent = new Intent(this, TextNoteDetailsActivity.class);
                intent.putExtra("text_note_details", (long) noteId);
                restoreLauncher.launch(intent);
            } else {
                Intent intent = new Intent(this, AddChecklistNoteActivity.class);
                intent.putExtra("check_list_note_type", AddChecklistNoteActivity.NoteMode.DETAILS.toString());
                intent.putExtra("check_list_note_details", (long) noteId);
                restoreLauncher.launch(intent);
            }
        } else {
            returnToMain();
            finish();
        }
    }

    /**
     * The task flags clear any existing task so MainActivity becomes the root of a new one.
     */
    public final void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}

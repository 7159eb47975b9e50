/*
 * Acts as a transparent host for the list of all-day reminders that fall on one note's reminder
 * date. It observes the note by id and, on the first usable emission, formats the reminder start
 * date as dd/MM/yyyy. It then observes every note for that date and builds a ReminderListDialog
 * with dismissed reminders filtered out. Updates from the dialog are saved through
 * reminderViewModel, and closing the dialog finishes the activity. If the note is null, the
 * activity finishes at once.
 */
package com.elrelin.freenote.ui.detail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;

import app.binding.ListReminderAllDayBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.notes.ui.ActivityHelper;
import app.notes.ui.DateUtils;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

public class ListReminderAllDayActivity extends BaseActivity {
    public NoteViewModel noteViewModel;
    public ReminderViewModel reminderViewModel;
    /**
     * Set only after the start date parses, so later emissions of the note do not add more date
     * observers, while a failed parse lets a later emission try again.
     */
    private boolean notesRequested;
    /**
     * Non-null once the dialog exists; later emissions of the date list are ignored from then on.
     */
    private ReminderListDialog reminderDialog;

    @Override
    public View createContentView() {
        // The binding is not kept; this screen's visible content is the dialog, not the inflated
        // layout.
        final ListReminderAllDayBinding binding = ListReminderAllDayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        ActivityHelper.makeActivityTranslucent(this);

        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);

        // -1 is used when the extra is missing.
        final int noteId = getIntent().getIntExtra("note_id_key", -1);
        noteViewModel.observeTotalNote(noteId).observe(this, this::onNoteLoaded);
    }

    private void onNoteLoaded(TotalNote totalNote) {
        if (totalNote != null) {
            if (notesRequested) {
                return;
            }
            try {
                Date startTime = DateUtils.parseFullDateTime(totalNote.reminder.startTime);
                loadNotesForDate(startTime);
                notesRequested = true;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    public final void loadNotesForDate(Date startTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String date = format.format(startTime);
        // Only the first emission of this observer builds and shows the dialog.
        noteViewModel.observeTotalNotesByDate(date).observe(this, notes -> showReminderDialog(startTime, notes));
    }

    private void showReminderDialog(Date startTime, List<TotalNote> notes) {
        if (reminderDialog != null) {
            return;
        }
        // Walks backwards so removing an entry does not shift the indexes still to be visited.
        for (int i = notes.size() - 1; i >= 0; i--) {
            TotalNote note = notes.get(i);
            if (note.reminder.dismissed) {
                notes.remove(i);
            }
        }
        ReminderListDialog dialog = new ReminderListDialog(this, startTime, notes);
        reminderDialog = dialog;
        dialog.setOnUpdateReminderListener(this::onReminderUpdated);
        dialog.setOnDismissListener(this::onDialogDismissed);
        dialog.show();
    }

    private void onReminderUpdated(Reminder reminder) {
        reminderViewModel.updateReminder(reminder);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        finish();
    }
}

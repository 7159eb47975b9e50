/*
 * Shows a full-width dialog headed by a date and lists the given notes through
 * ReminderListAdapter. Tapping a row opens that note and closes the dialog. The dialog and adapter
 * share one notes list, so a dismissal removes the row from that list and then notifies the
 * adapter at the row's current index.
 */
package com.elrelin.freenote.ui.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.reminder.service.AllDayService;

import app.binding.DialogListReminderAlldayBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AlarmScheduler;

/**
 * Lists notes for one date. Dismissing an entry marks its reminder dismissed, cancels its alarm,
 * reports it through updateListener, notifies AllDayService if it is running, and removes the row.
 */
public class ReminderListDialog extends Dialog {

    public Date date = new Date();
    public List<TotalNote> notes = new ArrayList<>();

    public OnUpdateReminderListener updateListener;
    public DialogListReminderAlldayBinding binding;

    public ReminderListDialog(@NonNull Context context) {
        super(context);
    }

    public ReminderListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null date becomes the current time, and a null or empty list becomes a new empty list.
     */
    public ReminderListDialog(@NonNull Context context, Date date, List<TotalNote> notes) {
        super(context);
        if (date != null) {
            this.date = date;
        } else {
            this.date = new Date();
        }

        if (notes != null && !notes.isEmpty()) {
            this.notes = notes;
        } else {
            this.notes = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogListReminderAlldayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The header uses US names, e.g. "Mon, March 4".
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMMM d", Locale.US);
        binding.tvDate.setText(format.format(date));

        ReminderListAdapter adapter = new ReminderListAdapter();
        // The adapter keeps this same list, which is why dismissReminder edits notes and then
        // notifies the adapter.
        adapter.setItems(notes);
        adapter.setOnItemClickListener(this::openNote);
        adapter.setOnDismissReminderListener((position, totalNote) -> dismissReminder(adapter, position, totalNote));

        binding.recyclerReminder.setHasFixedSize(true);
        binding.recyclerReminder.setAdapter(adapter);
        binding.recyclerReminder.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void openNote(View view, int position, TotalNote totalNote) {
        ActivityHelper.openNote(getContext(), totalNote.note);
        dismiss();
    }

    private void dismissReminder(ReminderListAdapter adapter, int position, TotalNote totalNote) {
        final Reminder reminder = totalNote.reminder;
        reminder.dismissed = true;
        // The alarm is cancelled by the reminder's note id, while the broadcast below uses the
        // note's own id.
        AlarmScheduler.cancelAlarm(getContext(), reminder.noteId);

        if (updateListener != null) {
            updateListener.onUpdate(reminder);
        }

        sendRemoveBroadcast(totalNote.note.id);

        // The bound position goes stale once earlier rows are removed, so look the note up again.
        int index = notes.indexOf(totalNote);
        if (index >= 0) {
            notes.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Sends the removal broadcast only while AllDayService is running; the note id travels as a
     * long extra under note_id_key.
     */
    public final void sendRemoveBroadcast(final long noteId) {
        if (ActivityHelper.isServiceRunning(getContext(), AllDayService.class)) {
            Intent intent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
            intent.putExtra("note_id_key", noteId);
            getContext().sendBroadcast(intent);
        }
    }

    public interface OnUpdateReminderListener {
        void onUpdate(Reminder reminder);
    }

    public void setOnUpdateReminderListener(OnUpdateReminderListener updateReminderListener) {
        this.updateListener = updateReminderListener;
    }
}

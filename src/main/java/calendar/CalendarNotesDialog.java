/*
 * Shows the notes of one `CalendarDate` in a dialog. A tap opens the note, and a long press opens
 * a context menu to archive, trash, lock, unlock or set a reminder. The previous, next and add
 * buttons do not change the date themselves. They pass the current `CalendarDate` to a
 * `CalendarNotesListener`, which can then call `setCalendarDate`. `selectedNote` is set on long
 * press and read by every menu action and its confirm callbacks. Archive and delete save the
 * change through `NoteViewModel`, cancel the note's reminder, then drop the note from
 * `calendarDate.notes` and refresh the list.
 */
package calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DialogCalendarListNotesBinding;
import app.data.NoteViewModel;
import app.data.ReminderViewModel;
import app.dialog.InputDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.DateUtils;
import app.notes.ui.PasswordValidator;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.reminder.service.AllDayService;

import reminder.ReminderType;

import java.util.Date;

public class CalendarNotesDialog extends Dialog {
    public static final String TAG = "k0";

    public static final int MENU_ARCHIVE = 511;
    public static final int MENU_DELETE = 767;
    public static final int MENU_CHECK = 1023;
    public static final int MENU_REMINDER = 1279;
    public static final int MENU_LOCK = 1535;
    public static final int MENU_UNLOCK = 1791;

    public CalendarDate calendarDate;
    public CalendarNotesListener listener;
    public DialogCalendarListNotesBinding binding;
    public CalendarNoteAdapter notesAdapter;
    public NoteViewModel noteViewModel;
    public ReminderViewModel reminderViewModel;
    public TotalNote selectedNote;

    /**
     * This constructor must be used for a working dialog, because `onCreate` reads `calendarDate`
     * right away in `bindCalendarData`.
     */
    public CalendarNotesDialog(@NonNull Context context, CalendarDate calendarDate, NoteViewModel noteViewModel, ReminderViewModel reminderViewModel) {
        super(context);
        this.calendarDate = calendarDate;
        this.noteViewModel = noteViewModel;
        this.reminderViewModel = reminderViewModel;
    }

    public CalendarNotesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogCalendarListNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Makes the window full width and gives it a transparent background, so only the inflated
        // layout's own background is seen.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        notesAdapter = new CalendarNoteAdapter();
        notesAdapter.setOnItemClickListener((view, adapterPos, data) -> onNoteClick(view, adapterPos, data));
        notesAdapter.setOnItemLongClickListener((view, adapterPos, data) -> onNoteLongClick(view, adapterPos, data));

        binding.recyclerView.setAdapter(notesAdapter);
        binding.recyclerView.hasFixedSize();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registering the list is what lets `showContextMenuForChild` in `onNoteLongClick` reach
        // `onCreateContextMenu`.
        registerForContextMenu(binding.recyclerView);

        bindCalendarData();
        bindButtonListeners();
    }

    /**
     * Call only after `onCreate` has run, since `bindCalendarData` uses `binding` and
     * `notesAdapter`, which are created there.
     */
    public void setCalendarDate(CalendarDate calendarDate) {
        this.calendarDate = calendarDate;
        bindCalendarData();
    }

    public final void bindCalendarData() {
        binding.tvDate.setText(DateUtils.formatWeekdayAndDate(calendarDate.date));
        notesAdapter.setNotes(calendarDate.notes);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // With no long-pressed note, no items are added, because every action below reads
        // `selectedNote`.
        if (selectedNote == null) return;

        menu.setHeaderTitle(selectedNote.note.title);

        menu.add(Menu.NONE, MENU_ARCHIVE, Menu.NONE, getContext().getString(R.string.archive));
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, getContext().getString(R.string.delete));
        menu.add(Menu.NONE, MENU_CHECK, Menu.NONE, getContext().getString(R.string.check));
        // The check item is added but hidden so that `findItem(MENU_CHECK)` in
        // `bindContextMenuActions` still finds it.
        menu.findItem(MENU_CHECK).setVisible(false);
        menu.add(Menu.NONE, MENU_REMINDER, Menu.NONE, getContext().getString(R.string.reminder));

        menu.add(Menu.NONE, MENU_UNLOCK, Menu.NONE, getContext().getString(R.string.unlock));
        menu.add(Menu.NONE, MENU_LOCK, Menu.NONE, getContext().getString(R.string.lock));

        // A non-empty stored password means the note is locked, so only Unlock is shown. A null or
        // "" password shows only Lock.
        if (selectedNote.note.password != null && !selectedNote.note.password.isEmpty()) {
            menu.findItem(MENU_UNLOCK).setVisible(true);
            menu.findItem(MENU_LOCK).setVisible(false);
        } else {
            menu.findItem(MENU_UNLOCK).setVisible(false);
            menu.findItem(MENU_LOCK).setVisible(true);
        }

        // Listeners are attached each time because the context menu is rebuilt on every long
        // press.
        bindContextMenuActions(menu);
    }

    public final void bindContextMenuActions(ContextMenu menu) {
        menu.findItem(MENU_ARCHIVE).setOnMenuItemClickListener(item -> showArchiveDialog(item));
        menu.findItem(MENU_DELETE).setOnMenuItemClickListener(item -> showDeleteDialog(item));
        menu.findItem(MENU_CHECK).setOnMenuItemClickListener(item -> noOpMenuClick(item));
        menu.findItem(MENU_REMINDER).setOnMenuItemClickListener(item -> toggleCalendar(item));
        menu.findItem(MENU_LOCK).setOnMenuItemClickListener(item -> showLockDialog(item));
        menu.findItem(MENU_UNLOCK).setOnMenuItemClickListener(item -> showUnlockDialog(item));
    }

    public final void bindButtonListeners() {
        binding.imgLeft.setOnClickListener(this::onPreviousClick);
        binding.imgRight.setOnClickListener(this::onNextClick);
        binding.tvAdd.setOnClickListener(this::onAddClick);
    }

    private void onNoteClick(View view, int adapterPos, TotalNote data) {
        TotalNote note = data;
        // `isText` chooses between the text note screen and the checklist screen, both opened by
        // note id.
        if (note.note.isText) {
            ActivityHelper.openTextNoteDetails(getContext(), note.note.id);
        } else {
            ActivityHelper.openChecklistDetails(getContext(), note.note.id);
        }
    }

    private void onNoteLongClick(View view, int adapterPos, TotalNote data) {
        // Must be stored before the menu is shown, because `onCreateContextMenu` reads it to build
        // the items.
        selectedNote = data;
        binding.recyclerView.showContextMenuForChild(view, view.getPivotX(), view.getPivotY());
    }

    private boolean showArchiveDialog(MenuItem menuItem) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.archive)
                .setMessage(R.string.message_archive_note_in_calendar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Saves the archive flag first, then cancels any pending reminder, and only
                    // then removes the note from this day's list by id.
                    noteViewModel.setArchived(true, selectedNote.note.id);
                    cancelReminder(selectedNote);
                    removeNoteFromList(selectedNote);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissArchiveDialog(dialog, which))
                .show();
        return true;
    }

    private boolean showDeleteDialog(MenuItem menuItem) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete)
                .setMessage(R.string.message_delete_note_move_trash_can)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The trash time is the moment OK is pressed, formatted before it is saved
                    // with the trashed flag.
                    String deleteTime = DateUtils.formatFullDateTime(new Date());
                    noteViewModel.setTrashed(selectedNote.note.id, true, deleteTime);
                    cancelReminder(selectedNote);
                    removeNoteFromList(selectedNote);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissDeleteDialog(dialog, which))
                .show();
        return true;
    }

    private boolean showLockDialog(MenuItem menuItem) {
        InputDialog inputDialog = new InputDialog(getContext());
        inputDialog.setOnSubmitListener((s) -> {
            // create password
            if (!PasswordValidator.isValid(s)) {
                String message = getContext().getString(R.string.validate_password);
                // Falls back to the generic validation message; isInvalid picks a more
                // specific one. Returning keeps the input dialog open.
                if (PasswordValidator.isInvalid(s)) {
                    message = getContext().getString(R.string.lb_invalid_password);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the encrypted form is stored. The note object is changed in place and saved,
            // and the list is redrawn from the same objects.
            Note note = selectedNote.note;
            note.password = AesCipher.encryptStored(s);
            noteViewModel.updateNote(note);
            inputDialog.dismiss();

            notesAdapter.notifyDataSetChanged();
        });
        inputDialog.show();
        return true;
    }

    private boolean showUnlockDialog(MenuItem menuItem) {
        InputDialog inputDialog = new InputDialog(getContext());
        inputDialog.setOnSubmitListener((s) -> {
            // match old password
            if (PasswordValidator.isValid(s) && s.equals(AesCipher.decryptStored(selectedNote.note.password))) {
                Note note = selectedNote.note;
                // Setting the password to null makes `onCreateContextMenu` offer Lock the next
                // time.
                note.password = null;
                noteViewModel.updateNote(note);
                inputDialog.dismiss();
                notesAdapter.notifyDataSetChanged();
            } else {
                inputDialog.clearText();
                Toast.makeText(getContext(), getContext().getString(R.string.lb_incorrect_password), Toast.LENGTH_SHORT).show();
            }
        });

        inputDialog.show();
        return true;
    }

    /**
     * With no listener set, the add, previous and next buttons do nothing.
     */
    public final void notifyAddNote() {
        if (listener != null) {
            listener.onAddNote(this, calendarDate);
        }
    }

    public final void notifyPreviousDate() {
        if (listener != null) {
            listener.onPreviousDate(this, calendarDate);
        }
    }

    public final void notifyNextDate() {
        if (listener != null) {
            listener.onNextDate(this, calendarDate);
        }
    }

    /**
     * Returns at once when the note has no reminder. Otherwise it cancels the alarm by note id and
     * removes the reminder from view, then marks it dismissed and saves it.
     */
    public final void cancelReminder(TotalNote note) {
        if (note.reminder == null) return;

        AlarmScheduler.cancelAlarm(getContext(), note.reminder.noteId);
        // All-day reminders are handled by `AllDayService`. The broadcast asking it to drop this
        // note is sent only while that service is running.
        if (note.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
            if (ActivityHelper.isServiceRunning(getContext(), AllDayService.class)) {
                Intent intent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
                intent.putExtra("note_id_key", note.reminder.noteId);
                getContext().sendBroadcast(intent);
            }
        } else {
            // Other reminders use the note id cast to `int` as the notification id. For example,
            // note id 42 cancels notification 42.
            NotificationManagerCompat.from(getContext()).cancel((int) note.reminder.noteId);
        }
        note.reminder.dismissed = true;
        reminderViewModel.updateReminder(note.reminder);
    }

    private boolean toggleCalendar(MenuItem menuItem) {
        // Notes already in the calendar open the calendar reminder screen, and the rest open the
        // note reminder screen, both by note id.
        if (selectedNote.note.inCalendar) {
            ActivityHelper.openReminderCalendar(getContext(), selectedNote.note.id);
        } else {
            ActivityHelper.openReminderNote(getContext(), selectedNote.note.id);
        }
        return true;
    }

    private void onPreviousClick(View view) {
        notifyPreviousDate();
    }

    private void onNextClick(View view) {
        notifyNextDate();
    }

    private void onAddClick(View view) {
        notifyAddNote();
    }

    /**
     * Removes note from current list
     */
    public final void removeNoteFromList(TotalNote reminderNote) {
        // Matches by note id rather than by object, and removes only the first match. The `break`
        // also ends the for-each right after `remove`, which a further iteration step would not
        // allow.
        for (TotalNote note : calendarDate.notes) {
            if (note.note.id == reminderNote.note.id) {
                calendarDate.notes.remove(note);
                notesAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void setListener(CalendarNotesListener listener) {
        this.listener = listener;
    }

    /**
     * Returning true marks the hidden check item's click as handled.
     */
    public static boolean noOpMenuClick(MenuItem menuItem) {
        return true;
    }

    public static void dismissArchiveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissDeleteDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The buttons call this interface with the dialog and its current date. `onAddNote` receives
     * it typed as a plain `Dialog`.
     */
    public interface CalendarNotesListener {
        void onNextDate(CalendarNotesDialog dialog, CalendarDate calendarDate);

        void onPreviousDate(CalendarNotesDialog dialog, CalendarDate calendarDate);

        void onAddNote(Dialog dialog, CalendarDate calendarDate);
    }
}

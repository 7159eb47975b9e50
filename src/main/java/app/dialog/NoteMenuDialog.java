/*
 * Presents a note sort menu whose rows depend on a NoteScope. onCreate inflates the layout and
 * sizes the window full-width with a transparent background. It then runs updateVisibility to show
 * or hide rows for the scope and bindClicks to wire each row. Each row click goes through a
 * private handler to a public select method, which notifies the NoteActionListener if one is set
 * and then always dismisses. The scope must be set through the constructor or setScope before the
 * dialog is created, because onCreate is the only place that applies it. The select methods are
 * public, so callers can also trigger a sort without a tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogSortNoteBinding;
import app.pager.NoteActionListener;

public class NoteMenuDialog extends Dialog {

    /**
     * Each scope value selects a different set of visible rows in updateVisibility.
     */
    public enum NoteScope {
        LIST_NOTE,
        ARCHIVE,
        TRASH,
        BACKUP;
    }

    public DialogSortNoteBinding binding;

    public NoteMenuDialog(@NonNull Context context) {
        super(context);
    }

    public NoteMenuDialog(@NonNull Context context, NoteScope scope) {
        super(context);
        this.scope = scope;
    }

    public NoteMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public NoteMenuDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Field initializers run before the constructor body, so the NoteScope constructor overrides
     * this default while the other constructors keep LIST_NOTE.
     */
    public NoteScope scope = NoteScope.LIST_NOTE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSortNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        updateVisibility();
        bindClicks();

    }

    /**
     * Each row calls the listener method of its own sort, except Reminder, which sends the
     * modified-time event (see selectReminderSort).
     */
    public final void bindClicks() {
        binding.tvSortByDeletedTime.setOnClickListener(this::onDeletedTimeClick);
        binding.tvSortByModifiedTime.setOnClickListener(this::onModifiedTimeClick);
        binding.tvSortByCreateTime.setOnClickListener(this::onCreateTimeClick);
        binding.tvSortByAlPhaB.setOnClickListener(this::onAlphabeticalClick);
        binding.tvSortByColor.setOnClickListener(this::onColorClick);
        binding.tvSortByReminder.setOnClickListener(this::onReminderClick);
        binding.tvSortByCalendarDate.setOnClickListener(this::onCalendarDateClick);
        binding.tvSortByPriority.setOnClickListener(this::onPriorityClick);
    }

    /**
     * Only four rows are toggled here: modified time, deleted time, reminder and calendar date;
     * created time, alphabetical, colour and priority keep whatever visibility the layout gives
     * them. Example: TRASH shows only deleted time of the four, while ARCHIVE shows modified time
     * and calendar date. Needs binding, so it can only run after onCreate.
     */
    public final void updateVisibility() {
        switch (scope) {
            case LIST_NOTE:
                binding.tvSortByModifiedTime.setVisibility(View.VISIBLE);
                binding.tvSortByDeletedTime.setVisibility(View.GONE);
                binding.tvSortByReminder.setVisibility(View.VISIBLE);
                binding.tvSortByCalendarDate.setVisibility(View.GONE);
                break;
            case BACKUP:
                binding.tvSortByModifiedTime.setVisibility(View.VISIBLE);
                binding.tvSortByDeletedTime.setVisibility(View.GONE);
                binding.tvSortByReminder.setVisibility(View.GONE);
                binding.tvSortByCalendarDate.setVisibility(View.GONE);
                break;
            case ARCHIVE:
                binding.tvSortByModifiedTime.setVisibility(View.VISIBLE);
                binding.tvSortByDeletedTime.setVisibility(View.GONE);
                binding.tvSortByReminder.setVisibility(View.GONE);
                binding.tvSortByCalendarDate.setVisibility(View.VISIBLE);
                break;
            case TRASH:
                binding.tvSortByModifiedTime.setVisibility(View.GONE);
                binding.tvSortByDeletedTime.setVisibility(View.VISIBLE);
                binding.tvSortByReminder.setVisibility(View.GONE);
                binding.tvSortByCalendarDate.setVisibility(View.GONE);
                break;
        }
    }

    private void onDeletedTimeClick(View view) {
        selectDeletedTimeSort();
    }

    private void onModifiedTimeClick(View view) {
        selectModifiedTimeSort();
    }

    private void onCreateTimeClick(View view) {
        selectCreateTimeSort();
    }

    private void onAlphabeticalClick(View view) {
        selectAlphabeticalSort();
    }

    private void onColorClick(View view) {
        selectColorSort();
    }

    private void onReminderClick(View view) {
        selectReminderSort();
    }

    private void onCalendarDateClick(View view) {
        selectCalendarDateSort();
    }

    private void onPriorityClick(View view) {
        selectPrioritySort();
    }

    public final void selectAlphabeticalSort() {
        // The listener is optional; the dialog closes whether or not anyone is notified, and the
        // same pattern holds for every select method below.
        if (listener != null) {
            listener.onAlphabeticalSortSelected();
        }
        dismiss();
    }

    public final void selectCalendarDateSort() {
        if (listener != null) {
            listener.onCalendarDateSortSelected();
        }
        dismiss();
    }

    public final void selectPrioritySort() {
        if (listener != null) {
            listener.onPrioritySortSelected();
        }
        dismiss();
    }

    public final void selectColorSort() {
        if (listener != null) {
            listener.onColorSortSelected();
        }
        dismiss();
    }

    public final void selectCreateTimeSort() {
        if (listener != null) {
            listener.onCreateTimeSortSelected();
        }
        dismiss();
    }

    public final void selectDeletedTimeSort() {
        if (listener != null) {
            listener.onDeletedTimeSortSelected();
        }
        dismiss();
    }

    public final void selectModifiedTimeSort() {
        if (listener != null) {
            listener.onModifiedTimeSortSelected();
        }
        dismiss();
    }

    /**
     * Sends the same onModifiedTimeSortSelected event as selectModifiedTimeSort, so the
     * ModifiedTime and Reminder rows cannot be told apart by the listener.
     */
    public final void selectReminderSort() {
        if (listener != null) {
            listener.onModifiedTimeSortSelected();
        }
        dismiss();
    }

    /**
     * A new scope set after the dialog is created takes effect only when updateVisibility runs
     * again.
     */
    public void setScope(NoteScope scope) {
        this.scope = scope;
    }

    /**
     * Stays null unless setListener is called; each select method checks it before use.
     */
    public NoteActionListener listener;

    public void setListener(NoteActionListener listener) {
        this.listener = listener;
    }
}

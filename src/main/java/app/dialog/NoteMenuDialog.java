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

/**
 * Menu whose visible rows depend on scope. Each row calls one NoteActionListener method, when a
 * listener is set, and then always dismisses.
 */
public class NoteMenuDialog extends Dialog {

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
     * Field initializers run before the constructor body, so the scope passed to the two-argument
     * constructor replaces this default.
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

        // Reads scope only here, so setScope after the dialog is created does not change the
        // visible rows.
        updateVisibility();
        bindClicks();

    }

    /**
     * Row names differ from what the rows call. DeletedTime calls onAscendingSelected,
     * ModifiedTime calls onListSelected, CreateTime calls onDateSelected and AlPhaB calls
     * onSortSelected. Color calls onColorSelected, Reminder calls onListSelected, CalendarDate
     * calls onDescendingSelected and Priority calls onTitleSelected.
     */
    public final void bindClicks() {
        binding.tvSortByDeletedTime.setOnClickListener(this::onBackupClicked);
        binding.tvSortByModifiedTime.setOnClickListener(this::onShareClicked);
        binding.tvSortByCreateTime.setOnClickListener(this::onPrintClicked);
        binding.tvSortByAlPhaB.setOnClickListener(this::onDismissClicked);
        binding.tvSortByColor.setOnClickListener(this::onDuplicateClicked);
        binding.tvSortByReminder.setOnClickListener(this::onLabelClicked);
        binding.tvSortByCalendarDate.setOnClickListener(this::onSortClicked);
        binding.tvSortByPriority.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * Only four rows are toggled here; the others keep their layout visibility. A null scope
     * throws NullPointerException.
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

    private void onBackupClicked(View view) {
        onRecolorClicked();
    }

    private void onShareClicked(View view) {
        onArchiveClicked();
    }

    private void onPrintClicked(View view) {
        onPinClicked();
    }

    private void onDismissClicked(View view) {
        onEmptyClicked();
    }

    private void onDuplicateClicked(View view) {
        onCopyClicked();
    }

    private void onLabelClicked(View view) {
        onRestoreClicked();
    }

    private void onSortClicked(View view) {
        onRenameClicked();
    }

    private void onDeleteClicked(View view) {
        onMoveClicked();
    }

    public final void onEmptyClicked() {
        if (listener != null) {
            listener.onSortSelected();
        }
        dismiss();
    }

    public final void onRenameClicked() {
        if (listener != null) {
            listener.onDescendingSelected();
        }
        dismiss();
    }

    public final void onMoveClicked() {
        if (listener != null) {
            listener.onTitleSelected();
        }
        dismiss();
    }

    public final void onCopyClicked() {
        if (listener != null) {
            listener.onColorSelected();
        }
        dismiss();
    }

    public final void onPinClicked() {
        if (listener != null) {
            listener.onDateSelected();
        }
        dismiss();
    }

    public final void onRecolorClicked() {
        if (listener != null) {
            listener.onAscendingSelected();
        }
        dismiss();
    }

    public final void onArchiveClicked() {
        if (listener != null) {
            listener.onListSelected();
        }
        dismiss();
    }

    /**
     * Sends the same onListSelected event as onArchiveClicked, so the ModifiedTime and Reminder
     * rows cannot be told apart by the listener.
     */
    public final void onRestoreClicked() {
        if (listener != null) {
            listener.onListSelected();
        }
        dismiss();
    }

    public void setScope(NoteScope scope) {
        this.scope = scope;
    }

    public NoteActionListener listener;

    public void setListener(NoteActionListener listener) {
        this.listener = listener;
    }
}

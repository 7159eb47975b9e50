package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.AddItemNoteDialogBinding;

/**
 * Dialog for adding a note.
 */
public class NoteDialog extends Dialog {
    public AddItemNoteDialogBinding binding;
    public NoteListener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener focusLayoutListener = this::focusInput;

    public NoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AddItemNoteDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Like EditTextDialog, the keyboard request is posted on every focus change, gained or
        // lost.
        binding.edtDialogAddNote.setOnFocusChangeListener(this::onFocusChange);

        binding.edtDialogAddNote.requestFocus();
        binding.edtDialogAddNote.setCursorVisible(true);

        binding.tvNextDialogAddNote.setOnClickListener(this::onClearClick);
        binding.tvCancelDialogAddNote.setOnClickListener(this::onCancelClick);
        binding.tvOkeDialogAddNote.setOnClickListener(this::onSaveClick);

        // Runs on the first global layout pass of the field, then removes itself. That pass takes
        // focus again and schedules a keyboard request.
        binding.edtDialogAddNote.getViewTreeObserver().addOnGlobalLayoutListener(focusLayoutListener);

    }

    private void onFocusChange(View v, boolean hasFocus) {
        binding.edtDialogAddNote.post(this::showKeyboard);

    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtDialogAddNote,
                InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Hands the text over as a new note and empties the field, but keeps the dialog open so
     * several entries can be added in a row. The listener must be set.
     */
    private void onClearClick(View v) {
        listener.onNoteAdded(binding.edtDialogAddNote.getText().toString());
        binding.edtDialogAddNote.setText("");

    }

    /**
     * Hands the text over as an update and closes the dialog. The listener must be set before this
     * button is tapped.
     */
    private void onSaveClick(View v) {
        listener.onNoteUpdated(binding.edtDialogAddNote.getText().toString());
        dismiss();
    }

    /**
     * Instantiates a new Note dialog.
     *
     * @param context       the context
     * @param cancelable    the cancelable
     * @param cancelListener the cancel listener
     */
    public NoteDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    public interface NoteListener {
        /**
         * On note added.
         *
         * @param title the title
         */
        void onNoteAdded(String title);

        /**
         * On note updated.
         *
         * @param title the title
         */
        void onNoteUpdated(String title);
    }

    private void showKeyboardDelayed() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtDialogAddNote,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Called from the layout listener. Focus and cursor are set again here because a layout pass
     * can run after the focus requested in onCreate.
     */
    private void focusInput() {
        binding.edtDialogAddNote.getViewTreeObserver().removeOnGlobalLayoutListener(focusLayoutListener);
        binding.edtDialogAddNote.requestFocus();
        binding.edtDialogAddNote.setCursorVisible(true);
        binding.edtDialogAddNote.postDelayed(this::showKeyboardDelayed, 200); // khoang cach 200/1000 giay
    }
    /**
     * Instantiates a new Note dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public NoteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}

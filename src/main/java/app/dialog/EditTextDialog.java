package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogEditTextBinding;

/**
 * The type Edit text dialog.
 */
public class EditTextDialog extends Dialog {

    /**
     * The Binding.
     */
    public DialogEditTextBinding binding;

    /**
     * Initial text for the field. Only the (Context, String) constructor sets it; the other
     * constructors leave it null.
     */
    public String note;
    public TextListener listener;

    /**
     * Instantiates a new Edit text dialog.
     *
     * @param context the context
     * @param note    the note
     */
    public EditTextDialog(@NonNull Context context, String note) {
        super(context);
        this.note = note;
    }

    /**
     * Full width, height fitted to content, and a transparent window background so the layout's
     * own background shapes the dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogEditTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        binding.edtEditItemNote.setOnFocusChangeListener(this::onFocusChange);
        binding.edtEditItemNote.setText(note);
        // Focus is requested after the focus listener is attached, so this first focus also brings
        // up the keyboard.
        binding.edtEditItemNote.requestFocus();
        binding.edtEditItemNote.setCursorVisible(true);
        binding.tvCancelEditItemNote.setOnClickListener(this::onCancelClick);
        binding.tvOkeEditItemNote.setOnClickListener(this::onSaveClick);

    }

    /**
     * Runs on both gaining and losing focus, since hasFocus is ignored. The keyboard request is
     * posted to run after the current focus change has finished.
     */
    private void onFocusChange(View v, boolean hasFocus) {
        binding.edtEditItemNote.post(this::showKeyboard);

    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtEditItemNote,
                InputMethodManager.SHOW_IMPLICIT);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * The listener must be set before Save is tapped. The text is handed over before the dialog
     * closes.
     */
    private void onSaveClick(View v) {
        listener.onTextSubmitted(binding.edtEditItemNote.getText().toString());
        dismiss();
    }

    /**
     * Instantiates a new Edit text dialog.
     *
     * @param context       the context
     * @param cancelable    the cancelable
     * @param cancelListener the cancel listener
     */
    public EditTextDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Instantiates a new Edit text dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public EditTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    /**
     * The interface Text listener.
     */
    public interface TextListener{
        /**
         * Text submitted.
         *
         * @param text the text
         */
        void onTextSubmitted(String text);
    }

}

/*
 * Shows a full-width text-entry dialog with an optional message line above the field. When the OK
 * text is tapped, it hands the entered text to an OnSubmitListener. onCreate focuses the field,
 * and each focus change posts a request to show the soft keyboard. Submitting does not dismiss the
 * dialog, so the caller decides what happens next and can call clearText to empty the field and
 * play the anim_edt animation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogAddPasswordBinding;

public class InputDialog extends Dialog {

    /**
     * Set only by the two-argument constructor and read once in onCreate, so changing it after the
     * dialog is created does not update the shown text.
     */
    public String message;
    public DialogAddPasswordBinding binding;
    public OnSubmitListener listener;

    public interface OnSubmitListener {
        void onSubmit(String s);
    }

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    public InputDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAddPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The listener is registered before requestFocus so that the initial focus also triggers
        // the keyboard request.
        binding.edtAddPassword.setOnFocusChangeListener(this::onFocusChanged);
        binding.edtAddPassword.requestFocus();
        binding.edtAddPassword.setCursorVisible(true);

        binding.tvOkAddPassword.setOnClickListener(this::onSubmitClicked);

        // Null and empty messages are treated alike: the view is set to GONE so it takes no space
        // in the layout.
        if (message == null || message.isEmpty()) {
            binding.tvMessage.setVisibility(View.GONE);
        } else {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvMessage.setText(message);
        }
    }

    private void onFocusChanged(View view, boolean b) {
        // Posting defers showSoftInput to a later pass of the UI thread instead of calling it
        // inside the focus callback; it runs on every focus change, gaining or losing.
        binding.edtAddPassword.post(this::showKeyboard);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtAddPassword, InputMethodManager.SHOW_IMPLICIT);
    }

    private void onSubmitClicked(View view) {
        // The text is passed exactly as entered, with surrounding whitespace kept, and the dialog
        // stays open afterwards.
        CharSequence input = binding.edtAddPassword.getText();
        String trimmed = input.toString();
        listener.onSubmit(trimmed);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Requires onCreate to have run, since binding is only assigned there.
     */
    public void clearText() {
        binding.edtAddPassword.setText("");
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_edt);
        binding.edtAddPassword.startAnimation(anim);
    }
}

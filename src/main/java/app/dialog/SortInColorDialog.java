/*
 * Shows a full-width dialog with two radio buttons, rb1 for MODIFIED_TIME and rb2 for
 * ALPHABETICALLY. onCreate preselects the button for the order SettingsReader returns before
 * attaching the listener. onOrderChanged maps the newly checked id back to a SortInColorType,
 * passes it to listener and dismisses. listener must be set before a choice can be made, since it
 * is called without a null check.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.elrelin.freenote.R;

import app.binding.DialogSortInColorBinding;
import app.notes.ui.SettingsReader;
import setting.SortInColorType;

/**
 * Lets the user pick the order of notes within one colour, reports it through listener, then
 * closes.
 */
public class SortInColorDialog extends Dialog {

    public DialogSortInColorBinding binding;

    /**
     * The dialog does not store the chosen order; it only hands it to this callback.
     */
    public Callback<SortInColorType> listener;

    public SortInColorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSortInColorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The stored order is preselected before the change listener is attached, so opening the
        // dialog neither reports a choice nor dismisses it.
        switch (SettingsReader.getSortInColor()) {
            case MODIFIED_TIME:
                binding.rb1.setChecked(true);
                break;
            case ALPHABETICALLY:
                binding.rb2.setChecked(true);
                break;
        }
        binding.radioGroup.setOnCheckedChangeListener(this::onOrderChanged);
        binding.tvCancel.setOnClickListener(this::onCloseClicked);
    }

    private void onOrderChanged(RadioGroup radioGroup, int i) {
        // Tapping the button that is already checked fires no change, so picking the stored order
        // again does not close the dialog; Cancel does.
        switch (i) {
            case R.id.rb1:
                listener.accept(SortInColorType.MODIFIED_TIME);
                break;
            case R.id.rb2:
                listener.accept(SortInColorType.ALPHABETICALLY);
                break;
        }
        dismiss();
    }

    /**
     * Closes without calling listener, so the setting is left as it was.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setListener(Callback<SortInColorType> listener) {
        this.listener = listener;
    }
}

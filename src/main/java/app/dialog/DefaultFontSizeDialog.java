/*
 * Shows a full-width dialog with five radio buttons mapped to the FontSizeSetting values TINY
 * through HUGE. onCreate inflates the binding, preselects the button for the stored size from
 * SettingsReader, then attaches the change listener. onSizeChanged maps the checked id back to a
 * value, passes it to listener and dismisses. The caller must set listener before the user can
 * pick, because it is called without a null check.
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

import app.binding.DialogDefaultFontSizeBinding;
import app.notes.ui.SettingsReader;
import setting.FontSizeSetting;

/**
 * Offers the five note font sizes, reports the picked FontSizeSetting through listener, then
 * closes.
 */
public class DefaultFontSizeDialog extends Dialog {

    public DialogDefaultFontSizeBinding binding;

    /**
     * The dialog itself does not store the chosen size; it only hands it to this callback.
     */
    public Callback<FontSizeSetting> listener;

    public DefaultFontSizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDefaultFontSizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // With a transparent window background, only the layout's own drawing shows behind the
            // content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The stored size is preselected before the change listener is attached, so opening the
        // dialog neither reports a choice nor dismisses it.
        switch (SettingsReader.getDefaultFontSize()) {
            case TINY:
                binding.rb1.setChecked(true);
                break;
            case SMALL:
                binding.rb2.setChecked(true);
                break;
            case MEDIUM:
                binding.rb3.setChecked(true);
                break;
            case LARGE:
                binding.rb4.setChecked(true);
                break;
            case HUGE:
                binding.rb5.setChecked(true);
                break;
        }
        binding.radioGroup.setOnCheckedChangeListener(this::onSizeChanged);
        binding.tvCancel.setOnClickListener(this::onCloseClicked);
    }

    private void onSizeChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked button, so checking rb3 sends MEDIUM. An id outside rb1
        // to rb5 sends nothing but still closes the dialog.
        switch (i) {
            case R.id.rb1:
                listener.accept(FontSizeSetting.TINY);
                break;
            case R.id.rb2:
                listener.accept(FontSizeSetting.SMALL);
                break;
            case R.id.rb3:
                listener.accept(FontSizeSetting.MEDIUM);
                break;
            case R.id.rb4:
                listener.accept(FontSizeSetting.LARGE);
                break;
            case R.id.rb5:
                listener.accept(FontSizeSetting.HUGE);
                break;
        }
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setListener(Callback<FontSizeSetting> listener) {
        this.listener = listener;
    }
}

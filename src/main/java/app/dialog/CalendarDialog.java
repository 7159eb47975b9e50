/*
 * Lets the user pick a lunar calendar setting from three radio options and hands the choice to a
 * Callback<CalendarType>. onCreate preselects the option matching SettingsReader.getLunarDate(),
 * labels the options from the enum, and only then attaches the change listener. A change maps the
 * checked id to a CalendarType, passes it on and closes the dialog; Cancel just closes.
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
import androidx.annotation.Nullable;

import com.elrelin.freenote.R;

import app.binding.DialogShowLunarDateBinding;
import app.notes.ui.SettingsReader;
import setting.CalendarType;

/**
 * Dialog for choosing the lunar calendar type.
 */
public class CalendarDialog extends Dialog {
    public DialogShowLunarDateBinding binding;

    /**
     * Null until setListener is called. While it is null, checking an option does nothing and the
     * dialog stays open.
     */
    public Callback<CalendarType> listener;

    /**
     * Instantiates a new Calendar dialog.
     *
     * @param context the context
     */
    public CalendarDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Instantiates a new Calendar dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public CalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Instantiates a new Calendar dialog.
     *
     * @param context        the context
     * @param cancelable     the cancelable
     * @param cancelListener the cancel listener
     */
    public CalendarDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShowLunarDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        CalendarType calendarType = SettingsReader.getLunarDate();
        // Preselection happens before the change listener is attached at the end of onCreate, so
        // it does not fire onCalendarChecked and close the dialog as it opens. A type outside the
        // three cases leaves no option checked.
        switch (calendarType) {
            case OFF:
                binding.option1.setChecked(true);
                break;
            case KOREA:
                binding.option2.setChecked(true);
                break;
            case CHINA:
                binding.option3.setChecked(true);
                break;
            default:
                break;
        }

        binding.option1.setText(CalendarType.OFF.getLabel());
        binding.option2.setText(CalendarType.KOREA.getLabel());
        binding.option3.setText(CalendarType.CHINA.getLabel());
        binding.radioGroup.setOnCheckedChangeListener(this::onCalendarChecked);
        binding.cancel.setOnClickListener(this::onCancelClick);

    }

    private void onCalendarChecked(RadioGroup radioGroup, int i) {
        if (listener == null) return;
        // R.id.rb1, rb2 and rb3 map to OFF, KOREA and CHINA. Any other id sends nothing, yet the
        // dialog still closes below.
        switch (i) {
            case R.id.rb1:
                listener.accept(CalendarType.OFF);
                break;
            case R.id.rb2:
                listener.accept(CalendarType.KOREA);
                break;
            case R.id.rb3:
                listener.accept(CalendarType.CHINA);
                break;
            default:
                break;
        }
        // Dismissing right after the callback makes one pick final; to change the setting the
        // dialog must be opened again.
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(Callback<CalendarType> listener) {
        this.listener = listener;
    }
}

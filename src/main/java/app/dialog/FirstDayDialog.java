/*
 * Lets the user choose which day starts the week from three radio options and passes the choice to
 * a Callback<FirstDay>. onCreate checks the option for the stored
 * SettingsReader.getFirstDayOfWeek() value, sets labels from the enum, then attaches the change
 * listener. Checking an option sends the matching FirstDay and closes the dialog; Cancel closes
 * without sending.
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

import app.binding.DialogFirstDayOfWeekBinding;
import app.notes.ui.SettingsReader;
import setting.FirstDay;

/**
 * The type First day dialog.
 */
public class FirstDayDialog extends Dialog {

    /**
     * While this is null, checks are ignored and the dialog stays open.
     */
    public Callback<FirstDay> listener;
    public DialogFirstDayOfWeekBinding binding;

    /**
     * Instantiates a new First day dialog.
     *
     * @param context the context
     */
    public FirstDayDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Instantiates a new First day dialog.
     *
     * @param context        the context
     * @param cancelable     the cancelable
     * @param cancelListener the cancel listener
     */
    public FirstDayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Instantiates a new First day dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public FirstDayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(Callback<FirstDay> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFirstDayOfWeekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        FirstDay firstDay = SettingsReader.getFirstDayOfWeek();
        // Runs before the change listener is attached, so restoring the saved day does not send it
        // back or close the dialog. A value other than these three leaves all options unchecked.
        switch (firstDay) {
            case SUNDAY:
                binding.rb1.setChecked(true);
                break;
            case MONDAY:
                binding.rb2.setChecked(true);
                break;
            case SATURDAY:
                binding.rb3.setChecked(true);
                break;
            default:
                break;
        }

        // rb1, rb2 and rb3 show the SUNDAY, MONDAY and SATURDAY labels, the same order in which
        // onDayChecked maps their ids.
        binding.rb1.setText(FirstDay.SUNDAY.getLabel());
        binding.rb2.setText(FirstDay.MONDAY.getLabel());
        binding.rb3.setText(FirstDay.SATURDAY.getLabel());
        binding.radioGroup.setOnCheckedChangeListener(this::onDayChecked);
        binding.tvCancel.setOnClickListener(this::onCancelClick);


    }

    private void onDayChecked(RadioGroup radioGroup, int i) {
        if (listener == null) return;
        // Any id other than rb1, rb2 or rb3 sends nothing, but the dialog still closes.
        switch (i) {
            case R.id.rb1:
                listener.accept(FirstDay.SUNDAY);
                break;
            case R.id.rb2:
                listener.accept(FirstDay.MONDAY);
                break;
            case R.id.rb3:
                listener.accept(FirstDay.SATURDAY);
                break;
            default:
                break;
        }
        // Closing after one check means the user cannot step through options; the dialog must be
        // reopened to change the choice.
        dismiss();
    }
}

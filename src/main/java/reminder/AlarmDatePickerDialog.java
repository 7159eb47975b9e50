/*
 * Lets the user pick a reminder time as an offset from now. onCreate inflates the layout and wires
 * thirteen choices, each calling selectIn with a Calendar field and an amount. selectIn adds that
 * amount to the current time, passes the result to the listener if one is set, and then closes the
 * dialog. The listener can be set at any time before a choice is made; without one, a choice only
 * closes the dialog.
 */
package reminder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

import app.binding.DialogReminderDistanceAlarmBinding;

/**
 * Quick choice of an alarm time as a distance from now, from 5 minutes to 24 hours. The chosen
 * moment is handed to the listener and the dialog closes.
 */
public class AlarmDatePickerDialog extends Dialog {

    /**
     * Null until onDateSelected is called, which is why selectIn checks it.
     */
    public OnDateSelectedListener listener;
    public DialogReminderDistanceAlarmBinding binding;

    public AlarmDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    public void onDateSelected(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding exists only after onCreate, so the views cannot be reached before the dialog is
        // first shown.
        binding = DialogReminderDistanceAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.tv5min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 5));
        binding.tv10min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 10));
        binding.tv15min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 15));
        binding.tv20min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 20));
        binding.tv25min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 25));
        binding.tv30min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 30));
        binding.tv45min.setOnClickListener(v -> selectIn(Calendar.MINUTE, 45));
        // Hour choices add hours through Calendar.add, which rolls past midnight: 24 hours chosen
        // at 22:00 gives 22:00 the next day.
        binding.tv1hour.setOnClickListener(v -> selectIn(Calendar.HOUR_OF_DAY, 1));
        binding.tv2hour.setOnClickListener(v -> selectIn(Calendar.HOUR_OF_DAY, 2));
        binding.tv3hour.setOnClickListener(v -> selectIn(Calendar.HOUR_OF_DAY, 3));
        binding.tv6hour.setOnClickListener(v -> selectIn(Calendar.HOUR_OF_DAY, 6));
        binding.tv12hour.setOnClickListener(v -> selectIn(Calendar.HOUR_OF_DAY, 12));
        binding.tv24hour.setOnClickListener(v -> selectIn(Calendar.HOUR_OF_DAY, 24));
    }

    /**
     * Adds the amount to the current moment, so "in 2 hours" at 10:15 gives 12:15 today.
     */
    public final void selectIn(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(field, amount);
        if (listener != null) {
            listener.onDateSelected(calendar.getTime());
        }
        // The dialog closes whether or not a listener got the date.
        dismiss();
    }

    /**
     * Receives the absolute moment, not the chosen offset.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }
}

package reminder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

import app.binding.DialogReminderDistanceAllDayBinding;
import app.notes.ui.DateUtils;

/**
 * Quick choice of the day of an all-day reminder: no date, today, tomorrow, or a day picked in a
 * date picker. "No date" hands null to the listener.
 */
public class AllDayDatePickerDialog extends Dialog {

    public OnDateSelectedListener listener;
    public DialogReminderDistanceAllDayBinding binding;

    public AllDayDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    public void onDateSelected(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReminderDistanceAllDayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.noDate.setOnClickListener(v -> select(null));
        binding.today.setOnClickListener(v -> select(new Date()));
        binding.tomorrow.setOnClickListener(v -> select(DateUtils.getNextDay(new Date())));
        binding.specificDate.setOnClickListener(v -> showDatePicker());
    }

    /**
     * The picker opens on today. As in the reminder screens, a picked day is kept at 06:00:00.
     */
    public final void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth, 6, 0, 0);
            select(calendar.getTime());
        }, DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDayOfMonth());
        datePickerDialog.show();
    }

    public final void select(Date date) {
        if (listener != null) {
            listener.onDateSelected(date);
        }
        dismiss();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }
}

/*
 * Lets the user view, create, change, dismiss and reset the reminder of a note whose id arrives in
 * the "note_id_key" intent extra. setupViews wires the view model, both spinners and the click
 * handlers. An existing reminder is read on the database executor and applied on the UI thread by
 * updateUi. The selected type, repeat choice and the two dates live in fields, and each date
 * change rebuilds the repeat spinner so its labels follow the date. Saving clears the old alarm
 * and notification or all-day entry before the reminder is written through the view model and
 * scheduled with AlarmScheduler; dismissing marks it, clears the same things and closes.
 */
package com.elrelin.freenote.ui.reminder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import app.binding.ActivityReminderCalendarBinding;
import app.data.ReminderViewModel;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.DateUtils;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.ui.reminder.service.AllDayService;

import reminder.AlarmDatePickerDialog;
import reminder.AllDayDatePickerDialog;
import reminder.ReminderType;
import reminder.RepetitionType;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import androidx.core.app.NotificationManagerCompat;

public class ReminderCalendarActivity extends BaseActivity {

    public ActivityReminderCalendarBinding binding;
    public ReminderViewModel viewModel;
    /**
     * Starts as NONE, for which updateTypeViews, setDefaultDateTime and saveReminder do nothing;
     * the type spinner listener and updateUi replace it with ALL_DAY, TIME_ALARM or
     * PIN_TO_STATUS_BAR.
     */
    public ReminderType reminderType = ReminderType.NONE;


    /**
     * Kept aligned with the repeat spinner: setupRepeatSpinner selects the item at
     * repeatType.getValue(), and selectRepeatOption maps codes 0 to 6 onto the same positions
     * (one-time, daily, every weekday, weekly, bi-weekly, monthly, yearly).
     */
    public RepetitionType repeatType = RepetitionType.ONE_TIME_EVENT;

    /**
     * Date for ALL_DAY reminders; null stands for "no date", which hides the repeat row and makes
     * saveReminder skip the all-day save.
     */
    public Date allDayDate = new Date();

    /**
     * Date and time for TIME_ALARM reminders; onDateSet keeps its hour and minute when only the
     * day changes.
     */
    public Date alarmDate = new Date();
    /**
     * Null until loadReminder finds a stored reminder or saveReminder creates one; loadReminder
     * assigns it on the database executor thread before posting updateUi.
     */
    public Reminder reminder;

    /**
     * Used only by cancelNotification, which cancels the notification whose id is the note id cast
     * to int.
     */
    public NotificationManagerCompat notificationHelper;
    public static final String TAG = ReminderCalendarActivity.class.getSimpleName();

    @Override
    public View createContentView() {
        binding = ActivityReminderCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        // The view model and notification manager must exist before loadReminderData and the click
        // handlers use them, and setupTypeSpinner installs both spinners' adapters before loaded
        // data selects items in them.
        viewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        notificationHelper = NotificationManagerCompat.from(this);
        setupToolbar();
        setupTypeSpinner();
        loadReminderData();
        setupClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow takes the same back-dispatcher path as tvCancel through navigateBack;
        // unlike tvDone it does not call saveReminder.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Refreshes the today widget each time the screen stops, which also covers the finish()
        // that follows a save or a dismissal.
        ActivityHelper.updateTodayWidget(this);
    }

    /**
     * Navigate back to previous screen
     */
    public final void navigateBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Save changes and return to previous screen
     */
    public final void saveAndClose() {
        // A dismissed reminder closes without saving, so nothing is written unless tvReset cleared
        // the flag first.
        if (reminder != null && reminder.dismissed) {
            finish();
            return;
        }
        saveReminder();
        finish();
    }

    /**
     * Open calendar to select date for Current Reminder Type
     */
    public final void showTypeDatePicker() {
        // Only the two date-bearing types open a dialog; NONE and PIN_TO_STATUS_BAR ignore the
        // click. The dialogs report back through setAlarmDate or setAllDayDate, which redraw the
        // texts.
        switch (reminderType) {
            case TIME_ALARM:
                AlarmDatePickerDialog alarmDatePickerDialog = new AlarmDatePickerDialog(this);
                alarmDatePickerDialog.onDateSelected(this::setAlarmDate);
                alarmDatePickerDialog.show();
                break;
            case ALL_DAY:
                AllDayDatePickerDialog allDayDatePickerDialog = new AllDayDatePickerDialog(this);
                allDayDatePickerDialog.onDateSelected(this::setAllDayDate);
                allDayDatePickerDialog.show();
                break;
        }
    }

    /**
     * Show time picker dialog
     */
    public final void showTimePicker() {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = this::onTimeSet;

        // The final true selects the 24-hour clock; the chosen time goes to onTimeSet, which
        // merges it into alarmDate.
        new TimePickerDialog(
                this,
                onTimeSetListener,
                DateUtils.getCurrentHour(),
                DateUtils.getCurrentMinute(),
                true
        ).show();
    }

    /**
     * Show date picker dialog
     */
    public final void showDatePicker() {
        DatePickerDialog.OnDateSetListener onDateSetListener = this::onDateSet;

        // The chosen day goes to onDateSet, which applies it to whichever of the two dates the
        // current reminder type uses.
        new DatePickerDialog(
                this,
                onDateSetListener,
                DateUtils.getCurrentYear(),
                DateUtils.getCurrentMonth(),
                DateUtils.getCurrentDayOfMonth()
        ).show();
    }

    /**
     * Dismiss current reminder
     */
    public final void dismissReminder() {
        // Does nothing when no reminder is loaded. The dismissed flag is saved first, then the
        // alarm is cancelled and the all-day entry or the notification is removed according to the
        // type stored in the reminder, not the one selected on screen.
        if (reminder != null) {
            reminder.dismissed = true;
            viewModel.saveReminder(reminder);
            AlarmScheduler.cancelAlarm(this, reminder.noteId);
            if (reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                removeAllDayReminder(reminder.noteId);
            } else {
                cancelNotification((int) reminder.noteId);
            }
            finish();
        }
    }

    /**
     * Reset dismissed reminder
     */
    public final void resetReminder() {
        // Assumes a loaded reminder: tvReset is only made visible by updateUi when a dismissed
        // reminder exists. Only the in-memory flag changes here; it reaches the database when
        // tvDone runs saveReminder.
        reminder.dismissed = false;
        binding.tvOverdue.setVisibility(View.GONE);
        binding.tvReset.setVisibility(View.GONE);
        setControlsEnabled(true);
    }

    /**
     * Disable/Enable UI controls based on dismissed state
     * @param enabled Whether controls should be enabled
     */
    public final void setControlsEnabled(boolean enabled) {
        // tvDone, tvDismiss and tvReset are left alone, so a dismissed reminder can still be reset
        // or closed.
        binding.spinnerType.setEnabled(enabled);
        binding.tvToday.setClickable(enabled);
        binding.tvTime.setClickable(enabled);
        binding.tvHour.setClickable(enabled);
        binding.spinnerRepetition.setEnabled(enabled);
    }

    /**
     * Set alarm date and update UI
     */
    private void setAlarmDate(Date date) {
        alarmDate = date;
        updateAlarmTimeText();
    }

    /**
     * Set all-day date and update UI
     */
    private void setAllDayDate(Date date) {
        allDayDate = date;
        updateAllDayText();
    }

    /**
     * Handle time selection from time picker
     */
    private void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Starting from alarmDate keeps its day; only hour and minute change and seconds are
        // zeroed. Example: the 3rd at 08:12:40 with a pick of 17:05 becomes the 3rd at 17:05:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(alarmDate);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        alarmDate = calendar.getTime();
        updateAlarmTimeText();
    }

    /**
     * Handle date selection from date picker based on current reminder type
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so they pass through unchanged; the
        // time of day is still the current one until a branch below overwrites it.
        calendar.set(year, month, dayOfMonth);

        switch (reminderType) {
            case TIME_ALARM:
                Date newDate = calendar.getTime();
                // The old alarmDate is read only to recover its hour and minute, then the new day
                // is restored. Example: an alarm on the 3rd at 14:30 moved to the 10th becomes the
                // 10th at 14:30:00.
                calendar.setTime(alarmDate);

                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                calendar.setTime(newDate);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                alarmDate = calendar.getTime();
                updateAlarmTimeText();
                break;

            case ALL_DAY:
                // All-day reminders are placed at 06:00:00 of the chosen day, whatever the time of
                // the pick.
                calendar.set(Calendar.HOUR_OF_DAY, 6);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                allDayDate = calendar.getTime();
                updateAllDayText();
                break;
        }
    }

    /**
     * Set default date/time based on selected reminder type
     */
    public final void setDefaultDateTime() {
        switch (reminderType) {
            case TIME_ALARM:
                // A fresh alarm defaults to 15 minutes ahead, so 09:50 gives 10:05; Calendar.add
                // carries into the next hour or day as needed.
                Calendar alarmCal = Calendar.getInstance();
                Date date = new Date();
                alarmCal.setTime(date);
                alarmCal.add(Calendar.MINUTE, 15);
                alarmDate = alarmCal.getTime();
                updateAlarmTimeText();
                break;
            case ALL_DAY:
                // Unlike onDateSet, this default keeps the current time of day rather than 06:00.
                allDayDate = new Date();
                updateAllDayText();
                break;
        }
    }

    /**
     * Update repeat type in reminder object based on selection
     */
    public final void updateRepeatType() {
        // Needs a non-null reminder, which saveReminder ensures before calling. Every branch also
        // clears endTime; a RepetitionType not listed leaves both fields unchanged.
        switch (repeatType) {
            case DAILY:
                reminder.repetitionType = RepetitionType.DAILY.getValue();
                reminder.endTime = null;
                break;
            case EVERY_WEEKDAY:
                reminder.repetitionType = RepetitionType.EVERY_WEEKDAY.getValue();
                reminder.endTime = null;
                break;
            case WEEKLY:
                reminder.repetitionType = RepetitionType.WEEKLY.getValue();
                reminder.endTime = null;
                break;
            case BI_WEEKLY:
                reminder.repetitionType = RepetitionType.BI_WEEKLY.getValue();
                reminder.endTime = null;
                break;
            case MONTHLY:
                reminder.repetitionType = RepetitionType.MONTHLY.getValue();
                reminder.endTime = null;
                break;
            case YEARLY:
                reminder.repetitionType = RepetitionType.YEARLY.getValue();
                reminder.endTime = null;
                break;
            case ONE_TIME_EVENT:
                reminder.repetitionType = RepetitionType.ONE_TIME_EVENT.getValue();
                reminder.endTime = null;
                break;
        }
    }

    /**
     * Configure repeat options spinner with human-readable labels
     */
    public final void setupRepeatSpinner() {
        // Labels come from the current type's date; for other types today's date is used.
        Date date = new Date();
        switch (reminderType) {
            case TIME_ALARM:
                date = alarmDate;
                break;
            case ALL_DAY:
                date = allDayDate;
                break;
        }

        // With a null date (an all-day reminder set to no date) the repeat row is hidden and the
        // previous adapter stays in place.
        if (date == null) {
            binding.repetitionContain.setVisibility(View.GONE);
            return;
        }

        String dayName = getDayName(date);
        int dayOfMonth = DateUtils.getDayOfMonth(date);
        String month = DateUtils.formatMonthDay(date);

        java.util.List<String> repeatOptions = new java.util.ArrayList<>();
        repeatOptions.add(getString(R.string.one_time_event));
        repeatOptions.add(getString(R.string.daily));
        repeatOptions.add(getString(R.string.every_weekday));
        // These labels name the weekday, the day of month or the month and day of the date, which
        // is why every date change rebuilds this list.
        repeatOptions.add(getString(R.string.weekly) + " (" + getString(R.string.every) + " " + dayName + ")");
        repeatOptions.add(getString(R.string.bi_weekly) + " (" + getString(R.string.every_other) + " " + dayName + ")");
        repeatOptions.add(getString(R.string.monthly) + " (" + getString(R.string.on_day) + " " + dayOfMonth + ")");
        repeatOptions.add(getString(R.string.yearly) + " (" + getString(R.string.on) + " " + month + ")");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                repeatOptions
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerRepetition.setAdapter(adapter);
        // Positions map one to one onto RepetitionType in the same order selectRepeatOption and
        // the setSelection call below use.
        binding.spinnerRepetition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        repeatType = RepetitionType.ONE_TIME_EVENT;
                        break;
                    case 1:
                        repeatType = RepetitionType.DAILY;
                        break;
                    case 2:
                        repeatType = RepetitionType.EVERY_WEEKDAY;
                        break;
                    case 3:
                        repeatType = RepetitionType.WEEKLY;
                        break;
                    case 4:
                        repeatType = RepetitionType.BI_WEEKLY;
                        break;
                    case 5:
                        repeatType = RepetitionType.MONTHLY;
                        break;
                    case 6:
                        repeatType = RepetitionType.YEARLY;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the current choice on the fresh adapter, so rebuilding the list after a date
        // change keeps the selected repeat option instead of falling back to the first item.
        binding.spinnerRepetition.setSelection(repeatType.getValue());
    }

    /**
     * Update alarm time UI elements
     */
    public final void updateAlarmTimeText() {
        // The texts are refreshed only when alarmDate is set, but the repeat spinner is rebuilt
        // either way.
        if (alarmDate != null) {
            binding.tvTime.setText(DateUtils.formatFullDate(alarmDate));
            binding.tvHour.setText(DateUtils.formatTime(alarmDate));
            binding.tvToday.setText(DateUtils.getReminderAlarmText(this, alarmDate));
        }
        setupRepeatSpinner();
    }

    /**
     * Update all-day reminder UI elements
     */
    public final void updateAllDayText() {
        if (allDayDate == null) {
            binding.tvToday.setText(R.string.no_date);
            binding.tvTime.setText(R.string.no_date);
            binding.repetitionContain.setVisibility(View.GONE);
        } else {
            binding.repetitionContain.setVisibility(View.VISIBLE);
            binding.tvTime.setText(DateUtils.formatFullDate(allDayDate));
            binding.tvToday.setText(DateUtils.getReminderAllDayText(this, allDayDate));
        }
        // After a null date the rebuild reaches setupRepeatSpinner's early return, so the repeat
        // row stays hidden.
        setupRepeatSpinner();
    }

    /**
     * Save reminder to database and schedule alarm
     */
    public final void saveReminder() {
        // -1 marks a missing note id, in which case nothing is cancelled or saved.
        long noteId = getIntent().getLongExtra("note_id_key", -1);
        if (noteId != -1) {
            if (reminder == null) {
                reminder = new Reminder();
                reminder.noteId = noteId;
                reminder.dismissed = false;
            } else {
                // An existing reminder is cleared according to the type stored before this save,
                // since the new type is written only below.
                AlarmScheduler.cancelAlarm(this, noteId);
                if (reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                    removeAllDayReminder(noteId);
                } else {
                    cancelNotification((int) reminder.noteId);
                }
            }

            // Both branches set the type, the formatted start time and the repeat type before
            // saving, then schedule the matching kind of alarm.
            switch (reminderType) {
                case TIME_ALARM:
                    reminder.reminderType = ReminderType.TIME_ALARM.getValue();
                    reminder.startTime = DateUtils.formatFullDateTime(alarmDate);
                    updateRepeatType();
                    viewModel.saveReminder(reminder);
                    AlarmScheduler.scheduleAlarm(this, reminder);
                    break;

                case ALL_DAY:
                    // "No date" leaves nothing to schedule.
                    if (allDayDate == null) break;
                    reminder.reminderType = ReminderType.ALL_DAY.getValue();
                    reminder.startTime = DateUtils.formatFullDateTime(allDayDate);
                    updateRepeatType();
                    viewModel.saveReminder(reminder);

                    AlarmScheduler.scheduleAllDayAlarm(this, reminder);
                    break;
            }
        }
    }

    /**
     * Cancel any existing notification for this reminder
     */
    public final void cancelNotification(int noteId) {
        // Cancels only when a reminder exists; callers pass the note id cast to int as the
        // notification id.
        if (reminder != null) {
            notificationHelper.cancel(noteId);
        }
    }

    /**
     * Load reminder data from intent extras and update UI
     */
    public final void loadReminderData() {
        // Presence of the extra decides whether the database is queried; saveReminder later reads
        // the same key with -1 as its missing value.
        if (getIntent().hasExtra("note_id_key")) {
            long noteId = getIntent().getLongExtra("note_id_key", -1);
            // The lookup runs off the main thread; loadReminder posts the result back because
            // views may only be touched on the UI thread.
            AppDatabase.databaseWriteExecutor.execute(() -> loadReminder(noteId));
        } else {
            updateTypeViews();
        }
    }

    /**
     * Runs on the database executor: getReminder returns its result directly, and updateUi is
     * posted to the main thread to apply it.
     */
    private void loadReminder(long noteId) {
        reminder = viewModel.getReminder(noteId);
        runOnUiThread(this::updateUi);
    }

    private void updateUi() {
        if (reminder != null) {
            // Stored type codes: 1 all-day, 2 alarm, 3 pinned. updateTypeViews resets the date to
            // its default, and only then is startTime parsed over it, so this order must be kept.
            switch (reminder.reminderType) {
                case 1:
                    /* All day reminder */
                    reminderType = ReminderType.ALL_DAY;
                    updateTypeViews();
                    // selectRepeatOption runs before the text update because that update rebuilds
                    // the repeat spinner from repeatType.
                    selectRepeatOption();
                    try {
                        allDayDate = DateUtils.parseFullDateTime(reminder.startTime);
                        updateAllDayText();
                    } catch (ParseException e) {
                        // If startTime cannot be parsed, the default date set by updateTypeViews
                        // stays in effect.
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    /* Alarm reminder */
                    reminderType = ReminderType.TIME_ALARM;
                    updateTypeViews();
                    selectRepeatOption();
                    try {
                        alarmDate = DateUtils.parseFullDateTime(reminder.startTime);
                        updateAlarmTimeText();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    /* Pin to status bar */
                    reminderType = ReminderType.PIN_TO_STATUS_BAR;
                    // updateTypeViews has no branch for PIN_TO_STATUS_BAR, so the views keep their
                    // current state.
                    updateTypeViews();
                    break;
            }

            /* Handle dismissed state */
            if (reminder.dismissed) {
                // A dismissed reminder shows the overdue note and the reset action, hides dismiss
                // and locks the editing controls.
                binding.tvOverdue.setVisibility(View.VISIBLE);
                binding.tvReset.setVisibility(View.VISIBLE);
                binding.tvDismiss.setVisibility(View.GONE);
                setControlsEnabled(false);
            } else {
                binding.tvOverdue.setVisibility(View.GONE);
                binding.tvReset.setVisibility(View.GONE);
                binding.tvDismiss.setVisibility(View.VISIBLE);
            }
        } else {
            // No stored reminder means nothing to dismiss or reset, and the views follow whatever
            // type is currently selected.
            binding.tvOverdue.setVisibility(View.GONE);
            binding.tvReset.setVisibility(View.GONE);
            binding.tvDismiss.setVisibility(View.GONE);
            updateTypeViews();
        }
    }

    public final void selectRepeatOption() {
        // Called only with a loaded reminder. The stored code equals both the enum value and the
        // spinner position; an unknown code leaves the previous choice.
        switch (reminder.repetitionType) {
            case 1:
                repeatType = RepetitionType.DAILY;
                binding.spinnerRepetition.setSelection(1);
                break;
            case 2:
                repeatType = RepetitionType.EVERY_WEEKDAY;
                binding.spinnerRepetition.setSelection(2);
                break;
            case 3:
                repeatType = RepetitionType.WEEKLY;
                binding.spinnerRepetition.setSelection(3);
                break;
            case 4:
                repeatType = RepetitionType.BI_WEEKLY;
                binding.spinnerRepetition.setSelection(4);
                break;
            case 5:
                repeatType = RepetitionType.MONTHLY;
                binding.spinnerRepetition.setSelection(5);
                break;
            case 6:
                repeatType = RepetitionType.YEARLY;
                binding.spinnerRepetition.setSelection(6);
                break;
            case 0:
                repeatType = RepetitionType.ONE_TIME_EVENT;
                binding.spinnerRepetition.setSelection(0);
                break;
            default:
                break;
        }
    }

    /**
     * Configure reminder type spinner with options and listener
     */
    public final void setupTypeSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.reminder_calendar_type_array,
                android.R.layout.simple_spinner_item
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerType.setAdapter(adapter);
        binding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 and 1 fall back to ALL_DAY.
                ReminderType type = ReminderType.ALL_DAY;
                switch (position) {
                    case 0:
                        type = ReminderType.ALL_DAY;
                        break;
                    case 1:
                        type = ReminderType.TIME_ALARM;
                        break;
                }
                // updateTypeViews itself calls setSelection on this spinner; without this check
                // that call would fire the listener again and reset the date once more.
                if (type.getValue() != reminderType.getValue()) {
                    reminderType = type;
                    refreshTypeViews(ReminderCalendarActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Builds the repeat list once at start, while the type is still NONE, so its labels use
        // today's date.
        setupRepeatSpinner();
    }

    /**
     * Update UI visibility and state based on current reminder type
     */
    public final void updateTypeViews() {
        // Each branch shows the type and repeat rows, hides the hour field for all-day, moves the
        // type spinner to match and resets the date to its default; other types change nothing.
        switch (reminderType) {
            case TIME_ALARM:
                binding.typeContain.setVisibility(View.VISIBLE);
                binding.repetitionContain.setVisibility(View.VISIBLE);
                binding.tvHour.setVisibility(View.VISIBLE);
                binding.spinnerType.setSelection(1);
                setDefaultDateTime();
                break;
            case ALL_DAY:
                binding.typeContain.setVisibility(View.VISIBLE);
                binding.repetitionContain.setVisibility(View.VISIBLE);
                binding.tvHour.setVisibility(View.GONE);
                binding.spinnerType.setSelection(0);
                setDefaultDateTime();
                break;
        }
    }

    /**
     * Configure toolbar with back button
     */
    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
    }

    /**
     * Set up click listeners for all interactive UI elements
     */
    public final void setupClickListeners() {
        // tvToday opens the type-specific dialog, while tvTime and tvHour open the platform date
        // and time pickers.
        binding.tvCancel.setOnClickListener(this::onBackClick);
        binding.tvDone.setOnClickListener(this::onSaveClick);
        binding.tvToday.setOnClickListener(this::onTypeDateClick);
        binding.tvTime.setOnClickListener(this::onDateClick);
        binding.tvHour.setOnClickListener(this::onTimeClick);
        binding.tvDismiss.setOnClickListener(this::onDismissClick);
        binding.tvReset.setOnClickListener(this::onResetClick);
    }

    /**
     * Handle back button click
     */
    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * Handle save button click
     */
    private void onSaveClick(View view) {
        saveAndClose();
    }

    /**
     * Handle type date text click
     */
    private void onTypeDateClick(View view) {
        showTypeDatePicker();
    }

    /**
     * Handle date text click
     */
    private void onDateClick(View view) {
        showDatePicker();
    }

    /**
     * Handle time text click
     */
    private void onTimeClick(View view) {
        showTimePicker();
    }

    /**
     * Handle dismiss button click
     */
    private void onDismissClick(View view) {
        dismissReminder();
    }

    private void onResetClick(View view) {
        resetReminder();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridge through which the type spinner's anonymous listener reaches updateTypeViews on
     * the activity.
     */
    public static void refreshTypeViews(ReminderCalendarActivity activity) {
        activity.updateTypeViews();
    }

    /**
     * Get localized display name for day of week
     */
    public final String getDayName(Date date) {
        // Compared against Calendar's day constants; any other value is shown as Sunday.
        int dayOfWeek = DateUtils.getDayOfWeek(date);
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return getString(R.string.monday);
            case Calendar.TUESDAY:
                return getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return getString(R.string.wednesday);
            case Calendar.THURSDAY:
                return getString(R.string.thursday);
            case Calendar.FRIDAY:
                return getString(R.string.friday);
            case Calendar.SATURDAY:
                return getString(R.string.saturday);
            case Calendar.SUNDAY:
            default:
                return getString(R.string.sunday);
        }
    }

    /**
     * Ask the running all-day service to remove the reminder of this note
     */
    public final void removeAllDayReminder(long id) {
        // The broadcast is sent only while AllDayService is running; otherwise the call does
        // nothing. The note id travels in the same note_id_key extra this screen reads.
        if (ActivityHelper.isServiceRunning(this, AllDayService.class)) {
            Intent intent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
            intent.putExtra("note_id_key", id);
            sendBroadcast(intent);
        }
    }
}

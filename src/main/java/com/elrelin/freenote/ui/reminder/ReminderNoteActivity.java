/*
 * Edits the single reminder attached to a note, which is one of four kinds: none, all-day, timed
 * alarm, or a notification pinned to the status bar. A reminder can also carry a repetition rule
 * and an optional end date. setupViews wires the view models, the tutorial overlay, both spinners
 * and the click handlers. It then reads the stored reminder on the database executor and binds it
 * back on the UI thread. The fields reminderType, repetitionType, allDayDate, alarmDate and
 * endDate hold the editor's current choice; the update methods render them, and saveReminder
 * copies them into the Reminder, cancels what was scheduled before, persists it and schedules
 * again. The note id comes from the "note_id_key" extra, and without it nothing is saved.
 */
package com.elrelin.freenote.ui.reminder;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityReminderNoteBinding;
import app.data.NoteViewModel;
import app.data.ReminderViewModel;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.showcaseview.ShowCaseView;
import com.elrelin.freenote.ui.detail.DetailActivity;
import com.elrelin.freenote.ui.reminder.receiver.ClearNotificationPinToStatusBarBroadcastReceiver;
import com.elrelin.freenote.ui.reminder.service.AllDayService;

import reminder.AllDayDatePickerDialog;
import reminder.AlarmDatePickerDialog;
import reminder.ReminderType;
import reminder.RepetitionType;

import showcase.ViewTarget;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Views only reflect the editor fields below, so any new way of changing a field must also call
 * the matching update method (updateTypeViews, updateAlarmViews, updateAllDayViews or
 * updateRepetitionSpinner).
 */
public class ReminderNoteActivity extends BaseActivity {
    public static final String TAG = ReminderNoteActivity.class.getSimpleName();
    public ActivityReminderNoteBinding binding;

    public ReminderViewModel reminderViewModel;
    public NotificationManagerCompat notificationManager;
    public NoteViewModel noteViewModel;

    /**
     * Stays null until bindReminder finds a stored reminder or saveReminder creates one, and null
     * means the note has no reminder yet. It is assigned on the executor thread in loadReminder
     * and read on the UI thread only after runOnUiThread.
     */
    public Reminder reminder;
    /**
     * This is the editor's selection, which may differ from reminder.reminderType until
     * saveReminder writes it. Type spinner positions 0 to 3 map to NONE, ALL_DAY, TIME_ALARM and
     * PIN_TO_STATUS_BAR.
     */
    public ReminderType reminderType = ReminderType.NONE;
    /**
     * updateRepetitionSpinner selects the repetition spinner by getValue(), so each value must
     * equal its option's position in the list that method builds.
     */
    public RepetitionType repetitionType = RepetitionType.ONE_TIME_EVENT;
    public Date allDayDate = new Date();
    /**
     * Whenever TIME_ALARM is entered, resetDefaultTime replaces this with now plus 15 minutes.
     */
    public Date alarmDate = new Date();
    /**
     * Null means the repetition has no end. applyRepetition writes it into the reminder only when
     * it is set.
     */
    public Date endDate = null;

    public static String getTag() {
        return TAG;
    }

    @Override
    public View createContentView() {
        binding = ActivityReminderNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        notificationManager = NotificationManagerCompat.from(this);
        // The global layout listener is never removed, so the overlay target is set again on every
        // layout pass, not just the first.
        if (AppPreferences.getTutorial()) {
            binding.showCaseView.setVisibility(View.VISIBLE);
            getWindow().getDecorView().getViewTreeObserver().
                    addOnGlobalLayoutListener(() -> setShowCaseTarget());
        } else {
            binding.showCaseView.setVisibility(View.GONE);
        }

        binding.showCaseView.setListener(new ShowCaseView.OnStepListener() {
            @Override
            public void onStepChanged(int positionSlide) {
                // Pressing the pin button in tutorial mode only advances the overlay. The actual
                // pin happens here, and the screen finishes right away instead of waiting for the
                // delayed finish that pinToStatusBar also posts.
                if (positionSlide == 24) {
                    pinAndFinish();
                }
            }

            @Override
            public void onSkipped() {
                hideShowCase();
            }
        });
        // This stays disabled until bindReminder finds a stored reminder, because completeReminder
        // dereferences reminder.
        binding.btnDelete.setEnabled(false);
        setupToolbar();
        // The type spinner needs its adapter before loadReminderData, since updateTypeViews calls
        // setSelection on it. setupTypeSpinner also builds the first repetition spinner.
        setupTypeSpinner();
        loadReminderData();
        setListeners();
        // getTutorial is read at press time, so while the tutorial is active, back only hides the
        // overlay and keeps the screen open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (AppPreferences.getTutorial()) {
                    hideShowCase();
                } else {
                    finish();
                }

            }
        });

    }

    public final void hideShowCase() {
        binding.showCaseView.setVisibility(View.GONE);
        binding.showCaseView.dismiss();
    }

    private void setShowCaseTarget() {
        binding.showCaseView.setTarget(new ViewTarget(binding.btnPinToStatusBar));
    }

    /**
     * With a note id, the reminder query runs on the database executor off the main thread.
     * Without one, the views show the default NONE state.
     */
    public final void loadReminderData() {
        if (getIntent().hasExtra("note_id_key")) {
            long noteId = getIntent().getLongExtra("note_id_key", -1L);
            AppDatabase.databaseWriteExecutor.execute(() -> loadReminder(noteId));
        } else {
            updateTypeViews();
        }
    }

    /**
     * Runs on the executor. The result is bound through runOnUiThread because the views may only
     * be touched on the main thread.
     */
    private void loadReminder(long noteId) {
        reminder = reminderViewModel.getReminder(noteId);
        runOnUiThread(this::bindReminder);
    }

    /**
     * Stored type codes 1, 2 and 3 map to ALL_DAY, TIME_ALARM and PIN_TO_STATUS_BAR; any other
     * code leaves the editor type unchanged. With no stored reminder, the dismissed and reactivate
     * controls are hidden and the editor stays fresh.
     */
    private void bindReminder() {
        if (reminder == null) {
            binding.tvDismissed.setVisibility(View.GONE);
            binding.btnReactivate.setVisibility(View.GONE);
            binding.btnDismiss.setVisibility(View.GONE);
            updateTypeViews();
            binding.btnDelete.setEnabled(false);
            return;
        }

        binding.btnDelete.setEnabled(true);
        switch (reminder.reminderType) {
            case 1:
                reminderType = ReminderType.ALL_DAY;
                // updateTypeViews calls resetDefaultTime, which overwrites the date with now. That
                // is why the stored start time is parsed after it. If parsing fails, the default
                // date stays.
                updateTypeViews();
                setupRepetition();
                try {
                    allDayDate = DateUtils.parseFullDateTime(reminder.startTime);
                    updateAllDayViews();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                reminderType = ReminderType.TIME_ALARM;
                updateTypeViews();
                setupRepetition();
                try {
                    alarmDate = DateUtils.parseFullDateTime(reminder.startTime);
                    updateAlarmViews();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                reminderType = ReminderType.PIN_TO_STATUS_BAR;
                updateTypeViews();
                break;
        }

        // A dismissed reminder is shown read-only: the editing fields are locked and only
        // reactivation is offered.
        if (reminder.dismissed) {
            binding.tvDismissed.setVisibility(View.VISIBLE);
            binding.btnReactivate.setVisibility(View.VISIBLE);
            binding.btnDismiss.setVisibility(View.GONE);
            setFieldsClickable(false);
        } else {
            binding.tvDismissed.setVisibility(View.GONE);
            binding.btnReactivate.setVisibility(View.GONE);
            binding.btnDismiss.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The up arrow set here is handled in onOptionsItemSelected.
     */
    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
    }

    public final void pinAndFinish() {
        pinToStatusBar();
        finish();
    }

    /**
     * The options come from a resource array whose order must match the position switch below.
     */
    public final void setupTypeSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.reminder_note_type_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerReminderType.setAdapter(adapter);

        binding.spinnerReminderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Any position other than 1 to 3, including 0, maps to NONE.
                ReminderType newReminderType = ReminderType.NONE;
                switch (position) {
                    case 1:
                        newReminderType = ReminderType.ALL_DAY;
                        break;
                    case 2:
                        newReminderType = ReminderType.TIME_ALARM;
                        break;
                    case 3:
                        newReminderType = ReminderType.PIN_TO_STATUS_BAR;
                        break;
                }

                // updateTypeViews itself calls setSelection, which calls back into this listener.
                // Comparing the values stops that echo from running updateTypeViews again. For
                // example, bindReminder sets ALL_DAY and selects position 1. The listener then
                // sees ALL_DAY equal to ALL_DAY and does nothing, so resetDefaultTime does not
                // overwrite the stored date.
                if (newReminderType.getValue() != reminderType.getValue()) {
                    reminderType = newReminderType;
                    updateTypeViews();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // At this point the type is usually NONE, so the labels are built from today's date.
        updateRepetitionSpinner();
    }

    /**
     * The end-date row is hidden for every type here; only the repetition listener and
     * setupRepetition show it again. The time label is visible only for TIME_ALARM. Entering
     * ALL_DAY or TIME_ALARM always resets that type's date through resetDefaultTime.
     */
    public final void updateTypeViews() {
        switch (reminderType) {
            case NONE:
                binding.layoutQuickOptions.setVisibility(View.VISIBLE);
                binding.layoutDateTime.setVisibility(View.GONE);
                binding.layoutRepetition.setVisibility(View.GONE);
                binding.layoutEndDate.setVisibility(View.GONE);
                // Keeps the spinner in step when the type is changed by a button rather than by
                // the spinner.
                binding.spinnerReminderType.setSelection(0);
                break;
            case ALL_DAY:
                binding.layoutQuickOptions.setVisibility(View.GONE);
                binding.layoutDateTime.setVisibility(View.VISIBLE);
                binding.layoutRepetition.setVisibility(View.VISIBLE);
                binding.layoutEndDate.setVisibility(View.GONE);
                binding.tvTime.setVisibility(View.GONE);
                binding.spinnerReminderType.setSelection(1);
                resetDefaultTime();
                break;
            case TIME_ALARM:
                binding.layoutQuickOptions.setVisibility(View.GONE);
                binding.layoutDateTime.setVisibility(View.VISIBLE);
                binding.layoutRepetition.setVisibility(View.VISIBLE);
                binding.layoutEndDate.setVisibility(View.GONE);
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.spinnerReminderType.setSelection(2);
                resetDefaultTime();
                break;
            case PIN_TO_STATUS_BAR:
                binding.layoutQuickOptions.setVisibility(View.GONE);
                binding.layoutDateTime.setVisibility(View.GONE);
                binding.layoutRepetition.setVisibility(View.GONE);
                binding.layoutEndDate.setVisibility(View.GONE);
                binding.spinnerReminderType.setSelection(3);
                break;
        }
    }

    /**
     * For TIME_ALARM the default is now plus 15 minutes, so 09:50 becomes 10:05. For ALL_DAY it is
     * the current moment. The other types keep their dates.
     */
    public final void resetDefaultTime() {
        switch (reminderType) {
            case TIME_ALARM:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.MINUTE, 15);
                alarmDate = calendar.getTime();
                updateAlarmViews();
                break;
            case ALL_DAY:
                allDayDate = new Date();
                updateAllDayViews();
                break;
        }
    }

    /**
     * Rebuilds the labels from the current type's date, so they follow every date change. A
     * Wednesday the 14th gives "weekly (every Wednesday)" and "monthly (on day 14)". NONE and
     * PIN_TO_STATUS_BAR use today.
     */
    public final void updateRepetitionSpinner() {
        Date dateToShow = new Date();
        switch (reminderType) {

            case TIME_ALARM:
                dateToShow = alarmDate;

                break;
            case ALL_DAY:
                dateToShow = allDayDate;

                break;
        }

        // This is reached only when the chosen date is null, which happens with an all-day "no
        // date". Without a date there is nothing to repeat.
        if (dateToShow == null) {
            binding.layoutRepetition.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            return;
        }
        String weekDay = getWeekdayName(dateToShow);
        int dayOfMonth = DateUtils.getDayOfMonth(dateToShow);
        String monthDay = DateUtils.formatMonthDay(dateToShow);

        // This order fixes the positions 0 to 6 used by the listener below and by setupRepetition.
        List<String> repetitionOptions = new ArrayList<>();
        repetitionOptions.add(getString(R.string.one_time_event));
        repetitionOptions.add(getString(R.string.daily));
        repetitionOptions.add(getString(R.string.every_weekday));
        repetitionOptions.add(getString(R.string.weekly) + " (" + getString(R.string.every) + " " + weekDay + ")");
        repetitionOptions.add(getString(R.string.bi_weekly) + " (" + getString(R.string.every_other) + " " + weekDay + ")");
        repetitionOptions.add(getString(R.string.monthly) + " (" + getString(R.string.on_day) + " " + dayOfMonth + ")");
        repetitionOptions.add(getString(R.string.yearly) + " (" + getString(R.string.on) + " " + monthDay + ")");

        ArrayAdapter<String> repetitionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, repetitionOptions);

        repetitionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerRepetition.setAdapter(repetitionAdapter);

        binding.spinnerRepetition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing one-time clears endDate. Every repeating choice shows the end-date row
                // but keeps any endDate already picked.
                switch (position) {
                    case 0:
                        repetitionType = RepetitionType.ONE_TIME_EVENT;
                        binding.layoutEndDate.setVisibility(View.GONE);
                        endDate = null;
                        break;
                    case 1:
                        repetitionType = RepetitionType.DAILY;
                        updateEndDateViews();
                        break;

                    case 2:
                        repetitionType = RepetitionType.EVERY_WEEKDAY;
                        updateEndDateViews();
                        break;
                    case 3:
                        repetitionType = RepetitionType.WEEKLY;
                        updateEndDateViews();
                        break;
                    case 4:
                        repetitionType = RepetitionType.BI_WEEKLY;
                        updateEndDateViews();
                        break;
                    case 5:
                        repetitionType = RepetitionType.MONTHLY;
                        updateEndDateViews();
                        break;
                    case 6:
                        repetitionType = RepetitionType.YEARLY;
                        updateEndDateViews();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

            // "Never" is written only when there is no stored reminder. For an existing reminder,
            // the label from setupRepetition or onEndDateSet is kept.
            public final void updateEndDateViews() {
                binding.layoutEndDate.setVisibility(View.VISIBLE);
                if (reminder == null) binding.tvEndDate.setText(R.string.never);
            }
        });

        // A new adapter was just set, so the current repetition is selected again. This fires the
        // listener, which for one-time also clears endDate.
        binding.spinnerRepetition.setSelection(repetitionType.getValue());
    }


    /**
     * Maps the Calendar day constant to a localized name. Any unexpected value falls back to
     * Sunday.
     */
    public final String getWeekdayName(Date date) {
        switch (DateUtils.getDayOfWeek(date)) {
            case Calendar.MONDAY: return getString(R.string.monday);
            case Calendar.TUESDAY: return getString(R.string.tuesday);
            case Calendar.WEDNESDAY: return getString(R.string.wednesday);
            case Calendar.THURSDAY: return getString(R.string.thursday);
            case Calendar.FRIDAY: return getString(R.string.friday);
            case Calendar.SATURDAY: return getString(R.string.saturday);
            case Calendar.SUNDAY: return getString(R.string.sunday);
            default: return getString(R.string.sunday);
        }
    }

    /**
     * A null date means the all-day date was cleared. Both labels then show "no date", and
     * updateRepetitionSpinner also hides the end-date row.
     */
    public final void updateAllDayViews() {
        if (allDayDate == null) {
            binding.tvDateTime.setText(R.string.no_date);
            binding.tvDate.setText(R.string.no_date);
            binding.layoutRepetition.setVisibility(View.GONE);
        } else {
            binding.layoutRepetition.setVisibility(View.VISIBLE);
            binding.tvDate.setText(DateUtils.formatDate(allDayDate));
            binding.tvDateTime.setText(DateUtils.getReminderAllDayText(this,allDayDate));
        }
        updateRepetitionSpinner();

    }

    /**
     * A null alarmDate leaves the labels unchanged, but the repetition options are still rebuilt.
     */
    public final void updateAlarmViews() {
        if (alarmDate != null) {
            binding.tvDate.setText(DateUtils.formatDate(alarmDate));
            binding.tvTime.setText(DateUtils.formatTime(alarmDate));
            binding.tvDateTime.setText(DateUtils.getReminderAlarmText(this,alarmDate));
        }
        updateRepetitionSpinner();

    }

    /**
     * Needs a non-null reminder. An unknown stored code leaves repetitionType and the spinner
     * selection as they were.
     */
    public final void setupRepetition() {
        switch (reminder.repetitionType) {
            case 0:
                repetitionType = RepetitionType.ONE_TIME_EVENT;
                binding.spinnerRepetition.setSelection(0);
                break;
            case 1:
                repetitionType = RepetitionType.DAILY;
                binding.spinnerRepetition.setSelection(1);
                break;
            case 2:
                repetitionType = RepetitionType.EVERY_WEEKDAY;
                binding.spinnerRepetition.setSelection(2);
                break;
            case 3:
                repetitionType = RepetitionType.WEEKLY;
                binding.spinnerRepetition.setSelection(3);
                break;
            case 4:
                repetitionType = RepetitionType.BI_WEEKLY;
                binding.spinnerRepetition.setSelection(4);
                break;
            case 5:
                repetitionType = RepetitionType.MONTHLY;
                binding.spinnerRepetition.setSelection(5);
                break;
            case 6:
                repetitionType = RepetitionType.YEARLY;
                binding.spinnerRepetition.setSelection(6);
                break;
            default:
                break;
        }
        // This tests the stored code, not the enum, so for an unknown code the end-date row still
        // follows the stored value. If the end time cannot be parsed, both the label and endDate
        // keep their previous values.
        if (reminder.repetitionType == 0) {
            binding.layoutEndDate.setVisibility(View.GONE);
        } else {
            binding.layoutEndDate.setVisibility(View.VISIBLE);
            if (reminder.endTime == null) {
                binding.tvEndDate.setText(R.string.never);
            } else {
                try {
                    endDate = DateUtils.parseFullDateTime(reminder.endTime);
                    binding.tvEndDate.setText(DateUtils.formatDate(endDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Needs a non-null reminder, which saveReminder guarantees. One-time clears the stored end
     * time. The repeating types overwrite it only when endDate is set, so an end time stored
     * earlier survives when endDate is null.
     */
    public final void applyRepetition() {
        switch (repetitionType) {
            case DAILY:
                reminder.repetitionType = RepetitionType.DAILY.getValue();
                if (endDate != null) reminder.endTime = DateUtils.formatFullDateTime(endDate);
                break;
            case ONE_TIME_EVENT:
                reminder.repetitionType = RepetitionType.ONE_TIME_EVENT.getValue();
                reminder.endTime = null;
                break;
            case WEEKLY:
                reminder.repetitionType = RepetitionType.WEEKLY.getValue();
                if (endDate != null) reminder.endTime = DateUtils.formatFullDateTime(endDate);
                break;
            case BI_WEEKLY:
                reminder.repetitionType = RepetitionType.BI_WEEKLY.getValue();
                if (endDate != null) reminder.endTime = DateUtils.formatFullDateTime(endDate);
                break;
            case EVERY_WEEKDAY:
                reminder.repetitionType = RepetitionType.EVERY_WEEKDAY.getValue();
                if (endDate != null) reminder.endTime = DateUtils.formatFullDateTime(endDate);
                break;
            case MONTHLY:
                reminder.repetitionType = RepetitionType.MONTHLY.getValue();
                if (endDate != null) reminder.endTime = DateUtils.formatFullDateTime(endDate);
                break;
            case YEARLY:
                reminder.repetitionType = RepetitionType.YEARLY.getValue();
                if (endDate != null) reminder.endTime = DateUtils.formatFullDateTime(endDate);
                break;
        }
    }

    /**
     * These private handlers adapt the public actions to View.OnClickListener method references in
     * setListeners.
     */
    private void onAlarm15Clicked(View view) {
        setAlarmIn15Minutes();
    }

    /**
     * updateTypeViews already sets now plus 15 through resetDefaultTime, and the explicit
     * calculation repeats it. At 14:52, both give 15:07.
     */
    public final void setAlarmIn15Minutes() {
        reminderType = ReminderType.TIME_ALARM;
        updateTypeViews();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, 15);
        alarmDate = calendar.getTime();

        updateAlarmViews();
    }

    private void onAlarm30Clicked(View view) {
        setAlarmIn30Minutes();
    }

    /**
     * updateTypeViews first sets now plus 15, and the lines below replace that with now plus 30,
     * so 14:52 gives 15:22.
     */
    public final void setAlarmIn30Minutes() {
        reminderType = ReminderType.TIME_ALARM;
        updateTypeViews();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, 30);
        alarmDate = calendar.getTime();

        updateAlarmViews();
    }

    private void onAllDayClicked(View view) {
        selectAllDay();
    }

    /**
     * resetDefaultTime runs twice here, once inside updateTypeViews. Both runs set allDayDate to
     * the current moment.
     */
    public final void selectAllDay() {
        reminderType = ReminderType.ALL_DAY;
        updateTypeViews();
        resetDefaultTime();
    }

    private void onCloseClicked(View view) {
        closeReminder();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onDoneClicked(View view) {
        completeReminder();
    }

    private void onResetClicked(View view) {
        resetReminder();
    }

    private void onDismissClicked(View view) {
        dismissReminder();
    }
    private void onEndDatePickClicked(View view) {
        showEndDatePicker();
    }

    private void onTimePickClicked(View view) {
        showEndTimePicker();
    }

    private void onAllDayPickClicked(View view) {
        showAllDayDatePicker();
    }

    private void onPickDateTimeClicked(View view) {
        pickDateTime();
    }

    /**
     * In tutorial mode, pressing the button only advances the overlay. Pinning then happens
     * through the step listener in setupViews.
     */
    private void onPinClicked(View view) {
        if (AppPreferences.getTutorial()) {
            binding.showCaseView.nextStep();
            binding.showCaseView.setTarget(null);
        } else {
            pinToStatusBar();
        }
    }

    /**
     * btnDelete runs completeReminder, which deletes the reminder, and btnSave runs closeReminder,
     * which saves and closes.
     */
    public final void setListeners() {
        binding.btnDelete.setOnClickListener(this::onDoneClicked);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnSave.setOnClickListener(this::onCloseClicked);
        binding.btnPinToStatusBar.setOnClickListener(this::onPinClicked);
        binding.btnAllDay.setOnClickListener(this::onAllDayClicked);
        binding.btnIn15Minutes.setOnClickListener(this::onAlarm15Clicked);
        binding.btnIn30Minutes.setOnClickListener(this::onAlarm30Clicked);
        binding.tvDateTime.setOnClickListener(this::onPickDateTimeClicked);
        binding.tvDate.setOnClickListener(this::onAllDayPickClicked);
        binding.tvTime.setOnClickListener(this::onTimePickClicked);
        binding.tvEndDate.setOnClickListener(this::onEndDatePickClicked);
        binding.btnDismiss.setOnClickListener(this::onDismissClicked);
        binding.btnReactivate.setOnClickListener(this::onResetClicked);
    }

    /**
     * Going through the dispatcher makes the callback from setupViews decide between hiding the
     * tutorial and finishing.
     */
    public final void goBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * reminder must be non-null; btnDelete is enabled only after bindReminder finds one. The
     * stored type decides whether the all-day service or the notification is cancelled. The record
     * is then deleted by the intent's note id.
     */
    public final void completeReminder() {
        AlarmScheduler.cancelAlarm(this, reminder.noteId);
        if (reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
            cancelAllDayService(reminder.noteId);
        } else {
            cancelReminderNotification((int) reminder.noteId);
        }
        if (getIntent().hasExtra("note_id_key")) {
            long noteId = getIntent().getLongExtra("note_id_key", -1L);
            reminderViewModel.deleteReminder(noteId);
        }
        finish();
    }

    /**
     * Unlike completeReminder, this keeps the record and saves it with dismissed set, after
     * cancelling its alarm and notification. It does nothing when no reminder exists.
     */
    public final void dismissReminder() {
        if (reminder != null) {
            reminder.dismissed = true;
            reminderViewModel.saveReminder(reminder);
            AlarmScheduler.cancelAlarm(this, reminder.noteId);
            if (reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                cancelAllDayService(reminder.noteId);
            } else {
                cancelReminderNotification((int) reminder.noteId);
            }
            finish();
        }
    }

    /**
     * The notification id is the note id cast to int, the same id showPinnedNotification posts
     * under. Nothing is cancelled when no reminder is loaded.
     */
    public final void cancelReminderNotification(int noteId) {
        if (reminder != null) {
            notificationManager.cancel(noteId);
        }
    }

    /**
     * A reminder that is still dismissed closes without saving, so its flag and its cancelled
     * schedule stay as stored. resetReminder clears the flag first, which lets a reactivated
     * reminder be saved here.
     */
    public final void closeReminder() {
        if (reminder != null) {
            if (reminder.dismissed) {
                finish();
                return;
            }
        }
        saveReminder();

        finish();
    }


    /**
     * The dialog opens on today rather than on the chosen date. onAllDayDatePicked applies the
     * result according to the current type.
     */
    public final void showAllDayDatePicker() {
        DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, dayOfMonth) -> onAllDayDatePicked(datePicker, year, month, dayOfMonth);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDayOfMonth());
        datePickerDialog.show();
    }

    /**
     * Only the in-memory flag changes; it is persisted when closeReminder saves. The reactivate
     * button appears only for a bound dismissed reminder, so reminder is non-null here.
     */
    public final void resetReminder() {
        reminder.dismissed = false;
        binding.tvDismissed.setVisibility(View.GONE);
        binding.btnReactivate.setVisibility(View.GONE);
        setFieldsClickable(true);
    }

    /**
     * month is zero-based, as in both DatePicker and Calendar. For TIME_ALARM the picked day keeps
     * the alarm's time: an alarm at 18:30 moved to another day becomes that day at 18:30:00. For
     * ALL_DAY the time becomes 06:00:00 of the picked day.
     */
    private void onAllDayDatePicked(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);

        switch (reminderType) {
            case TIME_ALARM:
                // The picked day is kept in date because the same calendar is reused to read the
                // hour and minute of the current alarm.
                Date date = calendar.getTime();
                calendar.setTime(alarmDate);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                alarmDate = calendar.getTime();
                updateAlarmViews();
                break;
            case ALL_DAY:
                calendar.set(Calendar.HOUR_OF_DAY, 6);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                allDayDate = calendar.getTime();
                updateAllDayViews();
                break;
        }
    }

    /**
     * Despite the name, this sets the alarm's time of day. It opens at the current hour and minute
     * in 24-hour mode.
     */
    public final void showEndTimePicker() {
        TimePickerDialog.OnTimeSetListener timeSetListener = (timePicker, hourOfDay, minute) -> onEndTimeSet(timePicker, hourOfDay, minute);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timeSetListener,
                DateUtils.getCurrentHour(), DateUtils.getCurrentMinute(), true);
        timePickerDialog.show();
    }

    /**
     * Like the other pickers, this one opens on today.
     */
    public final void showEndDatePicker() {
        DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, dayOfMonth) -> onEndDateSet(datePicker, year, month, dayOfMonth);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDayOfMonth());
        datePickerDialog.show();
    }

    /**
     * Keeps alarmDate's day and replaces the time. 10:05:40 with 07:15 picked becomes 07:15:00 on
     * the same day.
     */
    private void onEndTimeSet(TimePicker timePicker, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(alarmDate);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        alarmDate = calendar.getTime();
        updateAlarmViews();
    }

    /**
     * The time of day comes from the current clock through Calendar.getInstance. The value reaches
     * the reminder only on save, through applyRepetition.
     */
    private void onEndDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        endDate = calendar.getTime();
        binding.tvEndDate.setText(DateUtils.formatDate(endDate));
    }

    /**
     * Opens the combined picker that matches the type. NONE and PIN_TO_STATUS_BAR open nothing.
     */
    public final void pickDateTime() {
        switch (reminderType) {
            case TIME_ALARM:
                AlarmDatePickerDialog dateTimePickerDialog = new AlarmDatePickerDialog(this);
                dateTimePickerDialog.onDateSelected(date -> onAlarmDateSet(date));
                dateTimePickerDialog.show();
                break;

            case ALL_DAY:
                AllDayDatePickerDialog allDayDatePickerDialog = new AllDayDatePickerDialog(this);
                allDayDatePickerDialog.onDateSelected(date -> onAllDayDateSet(date));
                allDayDatePickerDialog.show();
                break;
        }
    }

    private void onAllDayDateSet(Date date) {
        allDayDate = date;
        updateAllDayViews();
    }

    private void onAlarmDateSet(Date date) {
        alarmDate = date;
        updateAlarmViews();
    }

    /**
     * saveReminder posts the notification on the executor. The no-argument Handler uses this
     * thread's looper, the main one here, so the finish runs 500 ms later.
     */
    public final void pinToStatusBar() {
        reminderType = ReminderType.PIN_TO_STATUS_BAR;
        updateTypeViews();
        saveReminder();
        Handler handler = new Handler();
        handler.postDelayed(this::finishActivity, 500);
    }

    private void finishActivity() {
        runOnUiThread(this::finish);
    }

    /**
     * The home arrow still falls through to super after goBack.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without a note id, nothing happens. A new Reminder starts undismissed. An existing one first
     * has its alarm and its all-day service or notification cancelled.
     */
    public final void saveReminder() {
        long noteId = getIntent().getLongExtra("note_id_key", -1L);
        if (noteId != -1) {
            if (reminder == null) {
                reminder = new Reminder();
                reminder.noteId = noteId;
                reminder.dismissed = false;
            } else {
                AlarmScheduler.cancelAlarm(this, noteId);

                // reminder.reminderType still holds the stored type here because the switch below
                // has not overwritten it yet. This way the old kind is the one cancelled.
                if (reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                    cancelAllDayService(noteId);
                } else {
                    cancelReminderNotification((int) reminder.noteId);
                }
            }

            // NONE saves nothing, and neither does ALL_DAY without a date. An existing reminder is
            // then left stored as it was, with its alarm already cancelled above.
            switch (reminderType) {
                case TIME_ALARM:
                    reminder.reminderType = ReminderType.TIME_ALARM.getValue();
                    reminder.startTime = DateUtils.formatFullDateTime(alarmDate);
                    // Repetition is copied in before the save so that the stored record and the
                    // scheduled alarm agree.
                    applyRepetition();
                    reminderViewModel.saveReminder(reminder);
                    AlarmScheduler.scheduleAlarm(this, reminder);
                    break;
                case ALL_DAY:
                    // "No date" leaves nothing to schedule, as for NONE.
                    if (allDayDate == null) break;
                    reminder.reminderType = ReminderType.ALL_DAY.getValue();
                    reminder.startTime = DateUtils.formatFullDateTime(allDayDate);
                    applyRepetition();
                    reminderViewModel.saveReminder(reminder);
                    AlarmScheduler.scheduleAllDayAlarm(this, reminder);
                    break;
                // No repetition is applied, so startTime and the repetition fields keep whatever
                // they held before.
                case PIN_TO_STATUS_BAR:
                    reminder.reminderType = ReminderType.PIN_TO_STATUS_BAR.getValue();
                    reminderViewModel.saveReminder(reminder);
                    updatePinnedNotification();
                    break;
            }
        }
    }

    /**
     * The note is read on the executor because the lookup goes to the database.
     */
    public final void updatePinnedNotification() {
        if (reminder != null) {
            AppDatabase.databaseWriteExecutor.execute(this::showPinnedNotification);
        }
    }

    /**
     * Runs on the executor. A text note shows its text. A checklist shows each item with a leading
     * bullet and a trailing space, so "milk" and "eggs" become "•milk •eggs ". A note with a
     * non-empty password shows an empty body.
     */
    private void showPinnedNotification() {
        TotalNote totalNote = noteViewModel.getTotalNote(reminder.noteId);

        if (totalNote == null) return;
        Note note = totalNote.note;
        String title = note.title;
        String content = "";
        // Locked notes show no content in the notification
        if (note.password == null || note.password.isEmpty()) {
            if (note.isText) {
                content = totalNote.textContent.content;
            } else {
                if (totalNote.items != null && !totalNote.items.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (CheckItem checkItem : totalNote.items) {
                        builder.append("\u2022").append(checkItem.content).append(" ");
                    }
                    content = builder.toString();
                }

            }
        }

        Intent contentIntent = new Intent(this, DetailActivity.class);
        contentIntent.putExtra("note_id_key", (int) note.id);
        // Using the note id as the request code keeps each note's content and delete
        // PendingIntents apart.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(this,
                (int) totalNote.note.id, contentIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent removeIntent = new Intent(this, ClearNotificationPinToStatusBarBroadcastReceiver.class);
        removeIntent.putExtra("note_id_key", note.id);
        PendingIntent removePendingIntent = PendingIntent.getBroadcast(this,
                (int) note.id, removeIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this,
                "note_reminder_default_channel")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_calendar_18dp)
                .setContentIntent(contentPendingIntent)
                .setDeleteIntent(removePendingIntent)
                .build();
        // FLAG_NO_CLEAR keeps the notification through a clear-all, which makes it stay pinned.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Without the POST_NOTIFICATIONS grant, nothing is posted, even though the reminder was
        // already saved as pinned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify((int) note.id, notification);

    }


    @Override
    public void onStop() {
        super.onStop();
        // The today widget is refreshed each time the screen stops, so saves and deletes show up
        // there.
        ActivityHelper.updateTodayWidget(this);
    }

    /**
     * The broadcast is sent only while AllDayService is running, with the note id as a long extra.
     */
    public final void cancelAllDayService(long id) {
        if (ActivityHelper.isServiceRunning(this, AllDayService.class)) {
            Intent intent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
            intent.putExtra("note_id_key", id);
            sendBroadcast(intent);
        }
    }

    /**
     * Only the type and repetition spinners and the date, time and end-date labels are locked. The
     * quick-option and pin buttons are not affected.
     */
    public final void setFieldsClickable(boolean clickable) {
        binding.spinnerReminderType.setEnabled(clickable);

        binding.tvDateTime.setClickable(clickable);
        binding.tvDate.setClickable(clickable);
        binding.tvTime.setClickable(clickable);

        binding.spinnerRepetition.setEnabled(clickable);
        binding.tvEndDate.setClickable(clickable);
    }
}

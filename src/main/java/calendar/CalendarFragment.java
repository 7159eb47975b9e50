/*
 * Shows a month as a 42-cell grid of days, starting on the Sunday on or before the first of the
 * month, and marks each day with the notes whose reminder falls on it. Every month change goes
 * through setCurrentDate, which updates the title and calls reloadDates. The grid is built on a
 * worker thread; then, on the UI thread, it replaces days and re-observes the notes LiveData,
 * whose bindNotes callback fills each day and hands the list through refreshDays to the adapter.
 * An optional color filter, chosen from the options menu, narrows what refreshDays shows and tints
 * the month header. Tapping a day opens a dialog that steps day by day and moves the grid along
 * when it crosses a month boundary.
 */
package calendar;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.search.SearchActivity;
import com.elrelin.freenote.ui.settings.SettingsActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import reminder.ReminderType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.base.BaseViewModelFragment;
import app.binding.FragmentCalendarBinding;
import app.dialog.ColorPickerDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;

public class CalendarFragment extends BaseViewModelFragment {

    public static final String TAG = "n";

    /**
     * 6 rows of 7 columns; initDayHeight divides the grid height by 6 to match.
     */
    public static final int GRID_SIZE = 42;
    /**
     * Full, unfiltered day list for the shown month; refreshDays derives the displayed copy from
     * it, so it keeps every note even while a color filter is active.
     */
    public final List<CalendarDate> days = new ArrayList<>();
    public FragmentCalendarBinding binding;
    /**
     * Compared by reference in loadDates to spot stale results, so every month change must assign
     * a new Date object.
     */
    public Date currentDate;
    public DayAdapter dayAdapter;
    public CalendarNotesDialog dayDialog;
    /**
     * Null means no color filter.
     */
    public NoteColor selectedColor = null;
    public Menu menu;
    /**
     * Kept so loadNotes can detach the previous observation before attaching a new one.
     */
    private LiveData<List<TotalNote>> notesLiveData;

    public CalendarFragment() {
        // Required empty public constructor
    }

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        currentDate = new Date();
        updateTitle();
        dayAdapter = new DayAdapter();
        binding.recyclerView.setAdapter(dayAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        binding.recyclerView.setHasFixedSize(true);
        // Measures only when no cell height has been saved; once one is stored, later runs skip
        // the layout listener.
        if (AppPreferences.getCalendarItemHeight() <= 0) {
            binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::initDayHeight);
        }

        dayAdapter.setOnDayClickListener(this::onDayClicked);
        reloadDates();

        // A fast vertical swipe switches to the previous or next month
        binding.recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            // In pixels per second; slower flings do nothing here.
            public int flingThreshold = 3000;

            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Negative vertical velocity goes back a month, positive goes forward.
                if (velocityY < -flingThreshold) {
                    setCurrentDate(DateUtils.getPreviousMonth(currentDate));
                } else if (velocityY > flingThreshold) {
                    setCurrentDate(DateUtils.getNextMonth(currentDate));
                }

                // Returning false leaves the fling to RecyclerView's default handling as well.
                return false;
            }
        });

        updateBackground();
        setNavigationListeners();
        binding.fabAdd.setOnClickListener(this::onTodayClicked);
    }

    /**
     * The global layout listener can fire on every layout pass, so the check makes the measuring
     * happen once; with a 1200 px tall grid each cell becomes 200 px. The adapter then rebinds,
     * filling cells that were skipped while the height was unknown.
     */
    private void initDayHeight() {
        if (AppPreferences.getCalendarItemHeight() <= 0) {
            AppPreferences.setCalendarItemHeight(binding.recyclerView.getHeight() / 6);
            dayAdapter.refreshCellHeight();
        }
    }

    public final void setNavigationListeners() {
        binding.tvCurrentDate.setOnClickListener(this::onMonthTitleClicked);
        binding.imgUpMonth.setOnClickListener(this::onPrevClicked);
        binding.imgDownMonth.setOnClickListener(this::onNextClicked);
    }

    public final void setCurrentDate(Date date) {
        currentDate = date;
        updateTitle();
        reloadDates();
    }

    private void onDayClicked(View view, int pos, CalendarDate day) {
        showDayDialog(day);
    }

    private void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set; the time of day stays that of the current moment.
        // monthOfYear is zero-based, as Calendar expects.
        calendar.set(year, monthOfYear, dayOfMonth);
        setCurrentDate(calendar.getTime());
    }

    private void onColorSelected(NoteColor color) {
        selectedColor = color;
        updateColorIcon(color);
        refreshDays();
        updateBackground();
    }

    private void onTodayClicked(View view) {
        ActivityHelper.showCalendarAddDialog(getActivity(), new Date());
    }

    private void onMonthTitleClicked(View view) {
        showDatePicker();
    }

    private void onPrevClicked(View view) {
        goPreviousMonth();
    }

    private void onNextClicked(View view) {
        goNextMonth();
    }

    /**
     * Reattaching on every reload makes LiveData deliver its latest value to the new observer, so
     * bindNotes runs again for the newly shown month without waiting for a new query result.
     */
    public final void loadNotes() {
        if (notesLiveData != null) {
            notesLiveData.removeObservers(this);
        }
        notesLiveData = viewModel.observeAllNotes();
        notesLiveData.observe(this, this::bindNotes);
    }

    /**
     * Works on a copy so the list delivered by the LiveData is not altered by the removals below.
     */
    private void bindNotes(List<TotalNote> totalNotes) {
        List<TotalNote> totalNotesTem = new ArrayList<>(totalNotes);
        // Walks backwards so removing an entry doesn't shift the ones still to be checked. A note
        // not flagged inCalendar is dropped only when it has a reminder whose type is neither
        // all-day nor timed alarm.
        for (int i = totalNotesTem.size() - 1; i >= 0; i--) {
            Note note = totalNotesTem.get(i).note;
            if (!note.inCalendar) {
                Reminder reminder = totalNotesTem.get(i).reminder;
                if (reminder != null && reminder.reminderType != ReminderType.ALL_DAY.getValue() && totalNotesTem.get(i).reminder.reminderType != ReminderType.TIME_ALARM.getValue()) {
                    totalNotesTem.remove(i);
                }
            }
        }
        //Remove All notes are out of current month
        List<TotalNote> filterNotes = new ArrayList<>();
        // A note stays when it was created in the shown month, or else when it has an all-day or
        // timed reminder starting in that month. An unparseable creation time drops the note
        // outright.
        for (TotalNote totalNote : totalNotesTem) {
            Note note = totalNote.note;
            try {
                Date date = DateUtils.parseFullDateTime(note.createdTime);
                if (DateUtils.isSameYearMonth(currentDate, date)) {
                    filterNotes.add(totalNote);
                    continue;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }

            if (totalNote.reminder != null && (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue() || totalNote.reminder.reminderType == ReminderType.TIME_ALARM.getValue())) {
                try {
                    Date date = DateUtils.parseFullDateTime(totalNote.reminder.startTime);
                    if (DateUtils.isSameYearMonth(currentDate, date)) {
                        filterNotes.add(totalNote);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        // Notes are placed by reminder start day only, so a note kept for its creation date but
        // lacking such a reminder appears on no cell. Days outside the month are cleared and left
        // empty.
        for (int i = 0; i < days.size(); i++) {
            days.get(i).clearNotes();
            if (days.get(i).isInCurrentMonth) {
                for (int j = 0; j < filterNotes.size(); j++) {
                    if (filterNotes.get(j).reminder != null && (filterNotes.get(j).reminder.reminderType == ReminderType.ALL_DAY.getValue() || filterNotes.get(j).reminder.reminderType == ReminderType.TIME_ALARM.getValue()) ) {
                        try {
                            Date date = DateUtils.parseFullDateTime(filterNotes.get(j).reminder.startTime);
                            if (DateUtils.isSameDay(days.get(i).date, date)) {
                                days.get(i).addNote(filterNotes.get(j));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        refreshDays();
    }

    /**
     * With a filter, each day is copied so the filtered note list does not overwrite the full list
     * held in days. A note matches when its color's index in the background palette equals the
     * selected color's id.
     */
    public final void refreshDays() {
        List<CalendarDate> calendarDates = new ArrayList<>();
        if (selectedColor != null) {
            int[] palette = getResources().getIntArray(R.array.list_background_color);
            for (int i = 0; i < days.size(); i++) {
                CalendarDate calendarDate = days.get(i).copy();
                calendarDates.add(calendarDate);
                List<TotalNote> totalNotes = days.get(i).notes;
                List<TotalNote> totalNotesViewDisplay = new ArrayList<>();
                if (!totalNotes.isEmpty()) {
                    for (int j = 0; j < totalNotes.size(); j++) {
                        if (ActivityHelper.getColorIndex(palette, totalNotes.get(j).note.cloneNote().color) == selectedColor.getId()) {
                            totalNotesViewDisplay.add(totalNotes.get(j));
                        }
                    }
                }
                calendarDates.get(i).setNotes(totalNotesViewDisplay);
            }
        } else {
            // No filter: the adapter copies these entries into its own list.
            calendarDates.addAll(days);
        }
        dayAdapter.setDays(calendarDates);
    }

    /**
     * Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so the start moves
     * back 3 days.
     */
    public final Date calculateStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Only year, month and day are reset; the time of day from currentDate is kept.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Go back to the Sunday on or before the first day of the month
        calendar.add(Calendar.DAY_OF_YEAR, -(dayOfWeek - Calendar.SUNDAY));

        return calendar.getTime();
    }

    public final Date shiftDate(Date date, int afterDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, afterDay);
        return calendar.getTime();
    }

    /**
     * Each call starts its own thread; an older thread that finishes late is discarded by the
     * check in loadDates.
     */
    public final void reloadDates() {
        new Thread(this::loadDates).start();
    }

    /**
     * Runs on a worker thread. The day list is replaced and notes are loaded back on the UI
     * thread, and only while the fragment is attached to an activity.
     */
    private void loadDates() {
        // Captured once so the cells' month flags and the staleness check refer to the same month
        // even if currentDate changes meanwhile.
        Date shownDate = currentDate;
        Date startDate = calculateStartDate();

        List<CalendarDate> calendarDates = new ArrayList<>();
        for (int i = 0; i < GRID_SIZE; i++) {
            Date date = shiftDate(startDate, i);
            calendarDates.add(new CalendarDate(date, shownDate));
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Reference comparison: any later setCurrentDate assigned a new Date, so a slower
                // earlier load returns here without touching days.
                if (shownDate != currentDate) {
                    return;
                }
                days.clear();
                days.addAll(calendarDates);
                // Notes are bound only after the new day list is in place, since bindNotes writes
                // into days.
                loadNotes();
            });
        }
    }

    public final void goNextMonth() {
        setCurrentDate(DateUtils.getNextMonth(currentDate));
    }

    public final void goPreviousMonth() {
        setCurrentDate(DateUtils.getPreviousMonth(currentDate));
    }

    public final void updateTitle() {
        binding.tvCurrentDate.setText(DateUtils.formatMonthYear(currentDate));
    }

    public final void showDatePicker() {
        DatePickerDialog.OnDateSetListener dateSetListener = this::onDateSelected;

        if (getActivity() != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    dateSetListener,
                    DateUtils.getCurrentYear(),
                    DateUtils.getCurrentMonth(),
                    DateUtils.getCurrentDayOfMonth());
            datePickerDialog.show();
        }
    }

    public final void showColorPicker() {
        if (context != null) {
            // -1 is passed when no color is selected.
            ColorPickerDialog dialog = new ColorPickerDialog(selectedColor != null ? selectedColor.getId() : -1, context);
            dialog.setListener((this::onColorSelected));
            dialog.show();
        }
    }

    public final void updateColorIcon(NoteColor color) {
        if (menu == null) {
            return;
        }

        MenuItem itemColor = menu.findItem(R.id.itemColor);
        if (itemColor == null) {
            return;
        }

        // Null restores the plain menu icon; otherwise a circle icon is shown, tinted with the
        // color's dark shade.
        if (color == null) {
            itemColor.setIcon(R.drawable.ic_menu_color);
        } else {
            if (menu != null) {
                itemColor.setIcon(R.drawable.ic_circle);
                Drawable drawable = menu.findItem(R.id.itemColor).getIcon();
                if (drawable != null) {
                    drawable.setColorFilter(ActivityHelper.getThemeColor(context, color.getDarkColor()), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    public final void showDayDialog(CalendarDate calendarDate) {
        if (getActivity() != null) {
            dayDialog = new CalendarNotesDialog(getActivity(), calendarDate, viewModel, sharedViewModel);
            dayDialog.setListener(new CalendarNotesDialog.CalendarNotesListener() {
                @Override
                public void onNextDate(CalendarNotesDialog dialog, CalendarDate calendarDate) {
                    // Finds the current day in the grid so the neighbouring cell, which already
                    // carries its notes, can be reused; past the grid's last cell a new empty
                    // CalendarDate one day later is built instead.
                    int position = 0;
                    for (int i = 0; i < days.size(); i++) {
                        if (DateUtils.isSameDay(days.get(i).date, calendarDate.date)) {
                            position = i;
                            break;
                        }
                    }
                    dialog.setCalendarDate(position + 1 < days.size() ? days.get(position + 1) : new CalendarDate(shiftDate(calendarDate.date, 1), currentDate));
                    Date date = dialog.calendarDate.date;
                    // Stepping out of the shown month moves the grid; the reload is asynchronous,
                    // so days may still hold the old month for a moment.
                    if (!DateUtils.isSameYearMonth(date, currentDate)) {
                        setCurrentDate(date);
                    }
                }

                @Override
                public void onPreviousDate(CalendarNotesDialog dialog, CalendarDate calendarDate) {
                    int position = 0;
                    for (int i = 0; i < days.size(); i++) {
                        if (DateUtils.isSameDay(days.get(i).date, calendarDate.date)) {
                            position = i;
                            break;
                        }
                    }
                    // Mirror of onNextDate: before the grid's first cell a new CalendarDate one
                    // day earlier is built.
                    dialog.setCalendarDate(position > 0 ? days.get(position - 1) : new CalendarDate(shiftDate(calendarDate.date, -1), currentDate));
                    Date date = dialog.calendarDate.date;
                    if (!DateUtils.isSameYearMonth(date, currentDate)) {
                        setCurrentDate(date);
                    }
                }

                @Override
                public void onAddNote(Dialog dialog, CalendarDate calendarDate) {
                    ActivityHelper.showCalendarAddDialog(CalendarFragment.this.getActivity(), calendarDate.date);
                    dialog.dismiss();
                }
            });
            dayDialog.show();
        }
    }

    public final void updateBackground() {
        if (selectedColor == null) {
            binding.llCurrentMonth.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_moth_control));
        } else {

            try {
                // The selected color's id indexes the note color list; an id outside that list
                // falls back to the default drawable.
                binding.llCurrentMonth.setBackgroundColor(ActivityHelper.getThemeColor(context, ((NoteColor) ActivityHelper.getNoteColors().get(selectedColor.getId())).getColor()));
            } catch (IndexOutOfBoundsException exception) {
                binding.llCurrentMonth.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_moth_control));
            }

        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main_calendar, menu);
        // Stored for updateColorIcon, which does nothing until the menu exists.
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemColor:
                showColorPicker();
                return true;

            case R.id.itemSettings:
                startActivity(new Intent(context, SettingsActivity.class));
                return true;

            case R.id.itemSearch:
                startActivity(new Intent(context, SearchActivity.class));
                return true;

            case R.id.itemBackup:
                return true;

            case R.id.itemToday:
                setCurrentDate(new Date());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the day dialog so it is not left showing while the fragment is paused.
        if (dayDialog != null && dayDialog.isShowing()) {
            dayDialog.dismiss();
        }
    }
}

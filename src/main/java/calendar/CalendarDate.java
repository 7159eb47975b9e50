/*
 * Holds one day cell of a month calendar: its date, flags worked out once at construction against
 * a reference month and the device's current day, and the notes attached to that day. The flags
 * are not recomputed if `date` is reassigned later.
 */
package calendar;

import app.notes.ui.DateUtils;

import com.elrelin.freenote.model.TotalNote;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarDate {
    public Date date;
    public boolean isInCurrentMonth;
    public boolean isToday;
    public boolean isSaturday;
    public boolean isSunday;
    public List<TotalNote> notes = new ArrayList<>();

    public CalendarDate() {
    }

    /** Copies the date flags; the note list is not copied. */
    public CalendarDate copy() {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.date = date;
        calendarDate.isInCurrentMonth = isInCurrentMonth;
        calendarDate.isToday = isToday;
        calendarDate.isSaturday = isSaturday;
        calendarDate.isSunday = isSunday;
        return calendarDate;
    }

    /**
     * `isInCurrentMonth` compares against `currentDate`, the month being shown. `isToday` uses the
     * clock at construction time, so a cell built before midnight keeps its old flag.
     */
    public CalendarDate(Date date, Date currentDate) {
        this.date = date;
        this.isInCurrentMonth = DateUtils.isSameYearMonth(date, currentDate);
        this.isToday = DateUtils.isToday(date);
        this.isSaturday = DateUtils.isSaturday(date);
        this.isSunday = DateUtils.isSunday(date);
    }

    public void addNote(TotalNote note) {
        this.notes.add(note);
    }

    public void clearNotes() {
        this.notes.clear();
    }

    /**
     * Stores the caller's list itself, so later `addNote` and `clearNotes` calls change that same
     * list.
     */
    public void setNotes(List<TotalNote> notes) {
        this.notes = notes;
    }
}

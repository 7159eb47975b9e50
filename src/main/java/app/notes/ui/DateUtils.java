/*
 * Date helpers for the notes screens: calendar comparisons, relative-time and reminder phrases,
 * and fixed-pattern formatting. Every method builds its own Calendar or SimpleDateFormat from the
 * device default time zone and locale, so results follow device settings and no formatter is
 * shared between calls. Note times are kept as text in DATE_TIME_PATTERN; formatNoteTime parses
 * that text back and shortens it for display. The reminder methods compare a Date with the current
 * clock and pick localized strings from the app resources.
 */
package app.notes.ui;

import android.content.Context;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Layout of note timestamps kept as text, day first and on a 24-hour clock; formatFullDateTime
     * writes it and parseFullDateTime and formatNoteTime read it, so all three must keep the same
     * pattern.
     */
    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";
    public static final String DATE_PATTERN = "dd/MM/yyyy";
    public static final String DAY_PATTERN = "d";

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.YEAR);
    }

    public static boolean isSaturday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    public static boolean isSunday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    /**
     * Anything other than Saturday or Sunday counts, so this is the opposite of isSaturday or
     * isSunday for the same date.
     */
    public static boolean isWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    /**
     * Adding to DAY_OF_YEAR carries into the next month and year, so the last day of a year leads
     * to the first day of the next.
     */
    public static Date getNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        return calendar.getTime();
    }

    /**
     * Calendar.add clamps the day to the length of the target month, so the 31st moved into a
     * 30-day month becomes the 30th; the time of day is kept.
     */
    public static Date getNextMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);

        return calendar.getTime();
    }

    public static Date getPreviousMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);

        return calendar.getTime();
    }

    /**
     * Compares only the day number, so the same day number in any month or year matches.
     */
    public static boolean isSameDayOfMonth(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(date2);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        return day1 == day2;
    }

    public static boolean isSameDayOfWeek(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int day1 = calendar.get(Calendar.DAY_OF_WEEK);

        calendar.setTime(date2);
        int day2 = calendar.get(Calendar.DAY_OF_WEEK);

        return day1 == day2;
    }

    /**
     * Ignores the year, so the same month and day in different years match.
     */
    public static boolean isSameMonthDay(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(date2);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        return (month1 == month2) && (day1 == day2);
    }

    public static boolean isSameYearMonth(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);

        calendar.setTime(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);

        return (year1 == year2) && (month1 == month2);
    }

    /**
     * Works in whole seconds. distance / 3600 and distance / 60 are long divisions done before the
     * float assignment, so fractions are dropped: 3599 s gives 0 hours and 59 minutes, and 5400 s
     * gives 1 hour.
     */
    public static String getRelativeTimeText(Date date, Context context) {
        Date now = new Date();
        long nowSec = now.getTime() / 1000;
        long dateSec = date.getTime() / 1000;
        long distance = nowSec - dateSec;
        float hourDistance = distance / 3600;
        float minuteDistance = distance / 60;

        // Under an hour it shows minutes if at least one, otherwise raw seconds, e.g. 40 s gives
        // 40 followed by the seconds-ago string.
        if (hourDistance == 0) {
            if (minuteDistance > 0) return ((int) minuteDistance) + " " + context.getString(R.string.lb_minutes_ago);
            else return ((int) distance) + " " + context.getString(R.string.lb_seconds_ago);
        }

        // Checked in order on elapsed hours, not calendar days: up to 24 gives an hour count, up
        // to 48 the yesterday string, up to 72 the day-before string; e.g. 30 hours ago yields
        // yesterday, and past 72 hours the full date and time are shown.
        if (hourDistance <= 24) return ((int) hourDistance) + " " + context.getString(R.string.lb_hours_ago);
        if (hourDistance <= 48) return context.getString(R.string.lb_yesterday);
        if (hourDistance <= 72) return context.getString(R.string.lb_before_yesterday);

        return formatDateTime(date);
    }

    /**
     * Compares year, month and day in the default time zone, so two instants on the same calendar
     * day match whatever their times.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int y1 = calendar.get(Calendar.YEAR);
        int m1 = calendar.get(Calendar.MONTH);
        int d1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(date2);
        int y2 = calendar.get(Calendar.YEAR);
        int m2 = calendar.get(Calendar.MONTH);
        int d2 = calendar.get(Calendar.DAY_OF_MONTH);

        return (y1 == y2) && (m1 == m2) && (d1 == d2);
    }

    /**
     * Month and day without leading zeros, a 12-hour clock and a localized AM/PM marker;
     * formatDateTimeLocal and formatNowDateTime use the same pattern.
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy h:mm a", Locale.getDefault());
        return dateFormat.format(date);
    }
    
    /**
     * Format date time using local timezone
     */
    public static String formatDateTimeLocal(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy h:mm a", Locale.getDefault());
        return dateFormat.format(date);
    }
    
    /**
     * Format short date using local timezone
     */
    public static String formatShortDate(Date date) {
        // Two-digit year; formatShortDateAlt produces the same output.
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("M/d/yy", Locale.getDefault());
        return shortDateFormat.format(date);
    }
    
    /**
     * Format short date alternative version
     */
    public static String formatShortDateAlt(Date date) {
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("M/d/yy", Locale.getDefault());
        return shortDateFormat.format(date);
    }
    
    /**
     * Format date as M/d/yyyy
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }
    
    /**
     * Get current date time formatted using local timezone
     */
    public static String formatNowDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy h:mm a", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * Picks createdTime or modifiedTime and parses it with DATE_TIME_PATTERN, then shows only the
     * time if it falls today, otherwise the abbreviated month and day; text that fails to parse is
     * returned unchanged, so the list still shows something.
     */
    public static String formatNoteTime(Note note, boolean isCreatedTime) {
        SimpleDateFormat parseFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());

        if (isCreatedTime) {
            try {
                String time = note.createdTime;
                Date date = parseFormat.parse(time);
                if (date == null) return note.createdTime;

                if (isToday(date)) {
                    SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    return format.format(date);

                } else {
                    SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
                    return format.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return note.createdTime;
            }
        } else {
            try {
                String time = note.modifiedTime;
                Date date = parseFormat.parse(time);
                if (date == null) return note.modifiedTime;

                if (isToday(date)) {
                    SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    return format.format(date);
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
                    return format.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return note.modifiedTime;
            }
        }
    }
    
    /**
     * Format weekday and date for display (e.g., "Mon, July 15")
     */
    public static String formatWeekdayAndDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMMM d", Locale.getDefault());
        return formatter.format(date);
    }
    
    /**
     * Format month and year (e.g., "July 2025")
     */
    public static String formatMonthYear(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        return formatter.format(date);
    }
    
    /**
     * Format current date as M/d/yyyy
     */
    public static String formatTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("M/d/yyyy", Locale.getDefault());
        return formatter.format(new Date());
    }
    
    /**
     * Get current day of the month (1-31)
     */
    public static int getCurrentDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * Get day of month from a date (1-31)
     */
    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * Get day of week from a date (1=Sunday, 2=Monday, ..., 7=Saturday)
     */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    
    /**
     * Get current hour of day (0-23, 24-hour format)
     */
    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
    
    /**
     * Get current minute (0-59)
     */
    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.MINUTE);
    }
    
    /**
     * Get current month (0-11, where 0=January, 1=February, etc.)
     */
    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Tomorrow is decided by calendar day before any elapsed-time arithmetic, so an alarm tomorrow
     * morning reads as tomorrow even when less than 24 hours away.
     */
    public static String getReminderAlarmText(Context context, Date alarmDate) {
        Date today = new Date();
        if (isSameDay(getNextDay(today), alarmDate)) return context.getString(R.string.tomorrow);

        long distanceMilis = alarmDate.getTime() - today.getTime();
        // Division truncates toward zero, and future counts are shown plus one: an alarm 2.5 days
        // ahead gives 2 and reads in 3 days, while one 2.5 days ago reads 2 days ago.
        long distanceDays = distanceMilis / (1000 * 60 * 60 * 24);
        if (distanceDays > 0) {
            return context.getString(R.string.lb_in) + " " + (Math.abs(distanceDays) + 1) + " " + context.getString(R.string.lb_days);
        } else if (distanceDays < 0) {
            return Math.abs(distanceDays) + " " + context.getString(R.string.lb_days_ago);
        }

        // Reached only when the gap is under one whole day in either direction; e.g. 3 hours 40
        // minutes ahead gives 3 and reads in 4 hours.
        long distanceHours = distanceMilis / (1000 * 60 * 60);

        if (distanceHours > 0) {
            return context.getString(R.string.lb_in) + " " + (Math.abs(distanceHours) + 1) + " " + context.getString(R.string.lb_hours);
        } else if (distanceHours < 0) {
            return Math.abs(distanceHours) + " " + context.getString(R.string.lb_hours_ago);
        }

        // Under an hour apart, 40 minutes ahead reads in 41 minutes; a gap under one minute either
        // way gives 0 and takes the last branch.
        long distanceMins = distanceMilis / (1000 * 60);
        if (distanceMins > 0) {
            return context.getString(R.string.lb_in) + " " + (Math.abs(distanceMins) + 1) + " " + context.getString(R.string.lb_minutes);
        } else {
            return Math.abs(distanceMins) + " " + context.getString(R.string.lb_minutes_ago);
        }
    }

    /**
     * Calendar-day checks for today and tomorrow come first; other dates use the absolute gap in
     * whole days, adding one only for future dates, so 4.5 days ahead reads in 5 days and 4.5 days
     * ago reads 4 days ago.
     */
    public static String getReminderAllDayText(Context context, Date alarmDate) {
        Date today = new Date();
        if (isSameDay(alarmDate, today)) return context.getString(R.string.today);
        if (isSameDay(getNextDay(today), alarmDate)) return context.getString(R.string.tomorrow);

        long distanceMillis = Math.abs(today.getTime() - alarmDate.getTime());
        long distanceDays = distanceMillis / (1000 * 60 * 60 * 24);

        if (alarmDate.getTime() > today.getTime()) {
            return context.getString(R.string.lb_in) + " " + (distanceDays + 1) + " " + context.getString(R.string.lb_days);
        } else {
            return distanceDays + " " + context.getString(R.string.lb_days_ago);
        }
    }
    
    /**
     * Format date in "EEEE, MMMM d, yyyy" format (e.g., "Monday, July 15, 2025")
     */
    public static String formatFullDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault());
        return formatter.format(date);
    }
    
    /**
     * Format time in "h:mm a" format (e.g., "2:30 PM")
     */
    public static String formatTime(Date time) {
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
        return formatter.format(time);
    }
    
    /**
     * Format month and day (e.g., "July 9")
     */
    public static String formatMonthDay(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM d", Locale.getDefault());
        return formatter.format(date);
    }
    
    /**
     * Format date using DATE_TIME_PATTERN format (dd/MM/yyyy HH:mm:ss)
     */
    public static String formatFullDateTime(Date date) {
        // Output can be read back by parseFullDateTime, which uses the same pattern and locale.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        return formatter.format(date);
    }
    
    /**
     * Format note created time
     */
    public static String formatCreatedTime(Note note) {
        // Same call as formatCreatedNoteTime and formatNoteTime(note, true).
        return formatNoteTime(note, true);
    }
    
    /**
     * Alias method for formatCreatedTime
     */
    public static String formatCreatedNoteTime(Note note) {
        return formatNoteTime(note, true);
    }
    
    /**
     * Format note time with flexible options for created vs modified time
     */
    public static String formatNoteTimeWith(Note note, boolean isCreatedTime) {
        return formatNoteTime(note, isCreatedTime);
    }

    /**
     * Parse a date string using DATE_TIME_PATTERN format
     */
    public static Date parseFullDateTime(String dateString) throws ParseException {
        // Throws ParseException for text that does not match the pattern; unlike formatNoteTime,
        // there is no fallback to the raw string.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        return formatter.parse(dateString);
    }
}

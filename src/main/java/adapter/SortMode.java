package adapter;

import com.elrelin.freenote.R;

public enum SortMode {
    MODIFIED_TIME(R.string.by_modified_time),
    DELETED_TIME(R.string.by_deleted_time),
    CREATE_TIME(R.string.by_create_time),
    ALPHABETICALLY(R.string.alphabetically),
    COLOR(R.string.by_color),
    REMINDER(R.string.by_reminder_time),
    CALENDAR_DATE(R.string.by_calendar_date),
    PRIORITY(R.string.lb_by_priority);


    public int titleRes;

    SortMode(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Returns a new array on each call in declaration order, so callers can change it without
     * affecting other callers.
     */
    public static SortMode[] all() {
        return new SortMode[]{
                MODIFIED_TIME,
                DELETED_TIME,
                CREATE_TIME,
                ALPHABETICALLY,
                COLOR,
                REMINDER,
                CALENDAR_DATE,
                PRIORITY,
        };
    }

    /**
     * Parse sort mode from string value
     *
     * @param enumString sort mode string value
     * @return sort mode, or {@link #CREATE_TIME} if the value cannot be parsed
     */
    public static SortMode parse(String enumString) {
        // valueOf throws on null or an unknown name, and any such failure falls back to
        // CREATE_TIME.
        try {
            return SortMode.valueOf(enumString);
        } catch (Exception e) {
            return CREATE_TIME;
        }
    }

    public int getTitleRes() {
        return titleRes;
    }
}

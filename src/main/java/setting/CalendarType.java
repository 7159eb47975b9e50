package setting;

/**
 * Lunar date shown in the calendar: none, Korean or Chinese. Stored by name under lunar_date_key.
 */
public enum CalendarType {
    OFF("Off"),
    KOREA("Korea"),
    CHINA("China");

    public String label;

    CalendarType(String label) {
        this.label = label;
    }

    /**
     * Parse a stored lunar date setting
     *
     * @param enumString stored name
     * @return the type, or {@link #OFF} when the value is empty or unknown
     */
    public static CalendarType parse(String enumString) {
        try {
            return CalendarType.valueOf(enumString);
        } catch (Exception e) {
            return OFF;
        }
    }

    public String getLabel() {
        return label;
    }
}

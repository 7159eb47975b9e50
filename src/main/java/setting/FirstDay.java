package setting;

/**
 * First day of the week. Stored by name under first_day_of_week_key.
 */
public enum FirstDay {
    SUNDAY("Sunday"),
    MONDAY("Monday"),
    SATURDAY("Saturday");

    public String label;

    FirstDay(String label) {
        this.label = label;
    }

    /**
     * Parse a stored first day of week
     *
     * @param enumString stored name
     * @return the day, or {@link #SUNDAY} when the value is empty or unknown
     */
    public static FirstDay parse(String enumString) {
        try {
            return FirstDay.valueOf(enumString);
        } catch (Exception e) {
            return SUNDAY;
        }
    }

    public String getLabel() {
        return label;
    }
}

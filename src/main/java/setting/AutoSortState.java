package setting;

/**
 * Whether checklists sort checked items by status. Stored by name under auto_sort_status_key.
 */
public enum AutoSortState {
    TURN_ON,
    TURN_OFF;

    /**
     * Parse a stored on/off value
     *
     * @param enumString stored name
     * @return the value, or {@link #TURN_OFF} when the value is empty or unknown
     */
    public static AutoSortState parse(String enumString) {
        try {
            return AutoSortState.valueOf(enumString);
        } catch (Exception e) {
            return TURN_OFF;
        }
    }
}

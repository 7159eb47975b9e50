package setting;

/**
 * Whether the note title can be edited. Stored by name under edit_title_key.
 */
public enum EditTitleSetting {
    TURN_ON,
    TURN_OFF;

    /**
     * Parse a stored on/off value
     *
     * @param enumString stored name
     * @return the value, or {@link #TURN_ON} when the value is empty or unknown
     */
    public static EditTitleSetting parse(String enumString) {
        try {
            return EditTitleSetting.valueOf(enumString);
        } catch (Exception e) {
            return TURN_ON;
        }
    }
}

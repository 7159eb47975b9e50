package setting;

/**
 * Whether checklist items can be dragged to reorder. Stored by name under list_item_drag_key.
 */
public enum ChecklistState {
    TURN_ON,
    TURN_OFF;

    /**
     * Parse a stored on/off value
     *
     * @param enumString stored name
     * @return the value, or {@link #TURN_ON} when the value is empty or unknown
     */
    public static ChecklistState parse(String enumString) {
        try {
            return ChecklistState.valueOf(enumString);
        } catch (Exception e) {
            return TURN_ON;
        }
    }
}

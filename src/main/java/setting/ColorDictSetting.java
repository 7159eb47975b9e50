package setting;

/**
 * Whether the ColorDict row shows in the text editor. Stored by name under use_colordict_key.
 */
public enum ColorDictSetting {
    TURN_ON,
    TURN_OFF;

    /**
     * Parse a stored on/off value
     *
     * @param enumString stored name
     * @return the value, or {@link #TURN_OFF} when the value is empty or unknown
     */
    public static ColorDictSetting parse(String enumString) {
        try {
            return ColorDictSetting.valueOf(enumString);
        } catch (Exception e) {
            return TURN_OFF;
        }
    }
}

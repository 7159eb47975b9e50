package theme;

/**
 * App colour theme. The constant name is what AppPreferences stores under theme_type_key.
 */
public enum ThemeMode {
    DEFAULT,
    DARK,
    PASTEL;

    /**
     * Parse a stored theme name
     *
     * @param value theme name as written by toString
     * @return theme mode, or {@link #DEFAULT} when the value is empty or unknown
     */
    public static ThemeMode fromValue(String value) {
        // valueOf throws on null or an unknown name; an unset key comes back as "" and lands
        // here too.
        try {
            return ThemeMode.valueOf(value);
        } catch (Exception e) {
            return DEFAULT;
        }
    }
}

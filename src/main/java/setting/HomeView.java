package setting;

import com.elrelin.freenote.R;

/**
 * Screen shown when the app starts. Stored by name under default_screen_key.
 */
public enum HomeView {
    NOTES(R.string.notes),
    CALENDAR(R.string.calendar);

    public int titleRes;

    HomeView(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Parse a stored default screen
     *
     * @param enumString stored name
     * @return the screen, or {@link #NOTES} when the value is empty or unknown
     */
    public static HomeView parse(String enumString) {
        try {
            return HomeView.valueOf(enumString);
        } catch (Exception e) {
            return NOTES;
        }
    }

    public int getTitleRes() {
        return titleRes;
    }
}

package setting;

import com.elrelin.freenote.R;

/**
 * Default text size of the note editors. Stored by name under default_font_size_key; getResId is
 * the dimension of the text size.
 */
public enum FontSizeSetting {
    TINY(R.string.lb_tiny, R.dimen.font_size_tiny),
    SMALL(R.string.lb_small, R.dimen.font_size_small),
    MEDIUM(R.string.lb_medium, R.dimen.font_size_medium),
    LARGE(R.string.lb_large, R.dimen.font_size_large),
    HUGE(R.string.lb_huge, R.dimen.font_size_huge);

    public int titleRes;
    public int resId;

    FontSizeSetting(int titleRes, int resId) {
        this.titleRes = titleRes;
        this.resId = resId;
    }

    /**
     * Parse a stored font size
     *
     * @param enumString stored name
     * @return the size, or {@link #MEDIUM} when the value is empty or unknown
     */
    public static FontSizeSetting parse(String enumString) {
        try {
            return FontSizeSetting.valueOf(enumString);
        } catch (Exception e) {
            return MEDIUM;
        }
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getResId() {
        return resId;
    }
}

package setting;

import com.elrelin.freenote.R;

/**
 * Order of notes within one colour when the list is sorted by colour: newest modified first, or by
 * title. Stored by name under sort_in_color_type_key.
 */
public enum SortInColorType {
    MODIFIED_TIME(R.string.by_modified_time),
    ALPHABETICALLY(R.string.alphabetically);

    public int titleRes;

    SortInColorType(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Parse a stored sort-in-colour type
     *
     * @param enumString stored name
     * @return the type, or {@link #MODIFIED_TIME} when the value is empty or unknown
     */
    public static SortInColorType parse(String enumString) {
        try {
            return SortInColorType.valueOf(enumString);
        } catch (Exception e) {
            return MODIFIED_TIME;
        }
    }

    public int getTitleRes() {
        return titleRes;
    }
}

package setting;

import com.elrelin.freenote.R;

/**
 * Height of the items in the note list. Stored by name under default_list_item_height_key;
 * getDimenRes is the dimension used as the item's top and bottom padding.
 */
public enum ListItemHeight {
    NORMAL(R.string.normal, R.dimen.list_item_height_normal),
    SMALL(R.string.lb_small, R.dimen.list_item_height_small),
    TINY(R.string.lb_tiny, R.dimen.list_item_height_tiny);

    public int titleRes;
    public int dimenRes;

    ListItemHeight(int titleRes, int dimenRes) {
        this.titleRes = titleRes;
        this.dimenRes = dimenRes;
    }

    /**
     * Parse a stored list item height
     *
     * @param enumString stored name
     * @return the height, or {@link #SMALL} when the value is empty or unknown
     */
    public static ListItemHeight parse(String enumString) {
        try {
            return ListItemHeight.valueOf(enumString);
        } catch (Exception e) {
            return SMALL;
        }
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDimenRes() {
        return dimenRes;
    }
}

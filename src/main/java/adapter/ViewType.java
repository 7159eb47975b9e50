/*
 * Item layout styles; parse turns a stored name into a constant, falling back to DETAILS_ITEM for
 * a null or unknown name.
 */
package adapter;

public enum ViewType {
    LIST_ITEM,
    DETAILS_ITEM,
    GIRD_ITEM,
    LARGE_ITEM;

    public static ViewType[] all() {
        return new ViewType[]{
                LIST_ITEM,
                DETAILS_ITEM,
                GIRD_ITEM,
                LARGE_ITEM
        };
    }

    public static ViewType parse(String enumString) {
        try {
            return ViewType.valueOf(enumString);
        } catch (Exception e) {
            return DETAILS_ITEM;
        }
    }

}

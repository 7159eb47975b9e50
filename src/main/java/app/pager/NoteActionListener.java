/*
 * Callbacks for sort choices; only the alphabetical, creation-time and color sorts must be
 * implemented, and the others do nothing by default.
 */
package app.pager;

public interface NoteActionListener {
    void onAlphabeticalSortSelected();
    void onCreateTimeSortSelected();
    default void onPrioritySortSelected() {}
    void onColorSortSelected();
    default void onGridSelected() {}
    default void onModifiedTimeSortSelected() {}
    default void onDeletedTimeSortSelected() {}
    default void onCalendarDateSortSelected() {}
}

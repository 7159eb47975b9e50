package app.pager;

/**
 * Implementers may skip the methods that have default bodies. Those methods then do nothing.
 */
public interface NoteActionListener {
    void onSortSelected();
    void onDateSelected();
    default void onTitleSelected() {}
    void onColorSelected();
    default void onGridSelected() {}
    default void onListSelected() {}
    default void onAscendingSelected() {}
    default void onDescendingSelected() {}
}

/*
 * Callbacks for the four note layouts: grid, list, large and details.
 */
package app.pager;

public interface ViewModeListener {
    void onGridViewSelected();
    void onListViewSelected();
    void onLargeViewSelected();
    void onDetailsViewSelected();
}

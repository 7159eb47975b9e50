package app.pager;

/**
 * Implemented by the parent fragment that ViewOptionsFragment looks up in onAttach.
 */
public interface ViewModeListener {
    void onGridSelected2();
    void onListSelected2();
    void onAscendingSelected2();
    void onDescendingSelected2();
}

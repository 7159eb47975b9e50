/*
 * Callback that receives a starting position and a target position when a list item is moved or
 * swapped.
 */
package app.notes.ui;

public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemSwap(int fromPosition, int toPosition);
}

/*
 * A single listener that receives both taps and long presses on a list item.
 */
package app.notes.ui;

import android.view.View;

public interface OnItemActionListener<T> {
    void onItemClick(View view, int position, T item);
    void onItemLongClick(View view, int position, T item);
}

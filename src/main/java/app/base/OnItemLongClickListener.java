/*
 * Callback for a long-pressed list item, given its view, position and item.
 */
package app.base;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, int position, T t);
}

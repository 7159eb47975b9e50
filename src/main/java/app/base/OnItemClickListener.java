/*
 * Callback for a tapped list item, given its view, position and item.
 */
package app.base;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T t);
}

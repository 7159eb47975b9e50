/*
 * Drag-to-reorder callback for a RecyclerView. Items move up or down only, and both swipes and
 * long-press drag are off, so a drag must be started through ItemTouchHelper.startDrag. Each step
 * goes to onItemMove for live reordering. When the item is released, clearView reports the overall
 * start and end once through onItemSwap and resets the tracking.
 */
package app.notes.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    public int fromPosition = -1;

    public int toPosition = -1;

    public ItemMoveListener adapter;

    /**
     * The background that clearView restores after a drag; it is set through setHighlightColor and
     * is 0 until then.
     */
    public int backgroundColor;

    public ItemMoveCallback(ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder sourceViewHolder,
                     @NonNull RecyclerView.ViewHolder targetViewHolder) {
        int formPos = sourceViewHolder.getAdapterPosition();
        int toPos = targetViewHolder.getAdapterPosition();

        // -1 means no step of the current drag has been seen yet. Only the first step records the
        // start; every step records its target, so the last one is where the drag ends.
        if (fromPosition == -1) {
            fromPosition = formPos;
        }

        toPosition = toPos;

        // Example: dragging from 2 past 3 to 4 calls onItemMove(2,3) and then onItemMove(3,4),
        // while fromPosition stays 2 and toPosition ends at 4.
        adapter.onItemMove(formPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // NOP
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Marks the item being dragged; clearView paints backgroundColor back when the drag
            // ends.
            viewHolder.itemView.setBackgroundColor(Color.GREEN);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                 @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(backgroundColor);
        // The example drag from 2 to 4 calls onItemSwap(2,4) once, while dragging from 2 to 3 and
        // back to 2 reports nothing.
        if (fromPosition != -1 && toPosition != -1) {
            // dont notify when not change
            if (fromPosition != toPosition) {
                adapter.onItemSwap(fromPosition, toPosition);
            }
        }
        toPosition = -1;
        fromPosition = -1;
    }

    public void setHighlightColor(int color) {
        backgroundColor = color;
    }
}

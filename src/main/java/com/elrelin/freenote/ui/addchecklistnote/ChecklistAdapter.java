/*
 * Shows a checklist's CheckItem rows in a RecyclerView, in one of two modes fixed at construction.
 * In add mode, an "add" row sits at each end of the list, so each item row is one position after
 * its list index. Each item row there offers drag, up/down, delete and edit controls, which are
 * forwarded to a ChecklistActionListener. In view mode, rows map straight to list indexes, and
 * checked items show a check icon instead of the more icon. Taps on a row go to an
 * OnItemClickListener, and both icons open the row's context menu. Both listeners must be set
 * before rows are touched, since the handlers call them directly.
 */
package com.elrelin.freenote.ui.addchecklistnote;

import android.graphics.Paint;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.OnItemClickListener;
import app.binding.ItemChecklistNoteBinding;
import app.notes.ui.ActivityHelper;
import app.notes.ui.SettingsReader;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CheckItem;

import java.util.ArrayList;
import java.util.List;

import setting.ChecklistState;

public class ChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by setItems and only read by the adapter; indexes into it are row
     * positions in view mode and row positions minus one in add mode.
     */
    public List<CheckItem> items = new ArrayList<>();
    /**
     * Only add mode uses these two types; in view mode getItemViewType reports 0 and
     * onCreateViewHolder builds an item row anyway.
     */
    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_ITEM = 2;

    public ChecklistActionListener listener;
    /**
     * Read when rows are created, bound and when each holder wires its controls, so a holder keeps
     * the mode it was built with.
     */
    public boolean addMode;
    /**
     * Background applied to every item row on each bind; setColor stores it and rebinds all rows.
     */
    public int color;

    public OnItemClickListener<CheckItem> itemClickListener;

    public ChecklistAdapter(boolean isAddMode) {
        this.addMode = isAddMode;
    }

    /**
     * Keeps the given list itself and redraws every row, because the old and new contents are not
     * compared.
     */
    public void setItems(List<CheckItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: three items in add mode give five rows, namely add, three items, add; in view
        // mode they give three rows.
        return addMode ? items.size() + 2 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 and 4 are add rows and 1 to 3 are items 0 to 2.
        if (addMode) {
            // In add mode the first and the last rows are "add item" rows
            return position == 0 || position == items.size() + 1 ? VIEW_TYPE_ADD : VIEW_TYPE_ITEM;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add rows forward their bound position (0 at the top, size+1 at the bottom) to onAddItem;
        // item rows read index position - 1.
        if (addMode) {
            if (holder instanceof AddItemViewHolder) {
                holder.itemView.setOnClickListener(view -> onAddClick(position, view));
            } else if (items.size() > 0) {
                CheckItem item = items.get(position - 1);
                if (item != null) {
                    holder.itemView.setBackgroundColor(color);
                    if (item.content != null) {
                        ((ItemViewHolder) holder).binding.tvItemCheckList.setText(item.content);
                    }
                    // Checked items get strike-through and gray text. Unchecked items clear the
                    // flag with AND-NOT rather than leaving it, because a recycled view may still
                    // carry the flag from an earlier checked item.
                    if (item.isCheck) {
                        ((ItemViewHolder) holder).binding.tvItemCheckList.setPaintFlags(((ItemViewHolder) holder).binding.tvItemCheckList.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ((ItemViewHolder) holder).binding.tvItemCheckList.setTextColor(holder.itemView.getResources().getColor(R.color.gray_800));
                    } else {
                        ((ItemViewHolder) holder).binding.tvItemCheckList.setPaintFlags(((ItemViewHolder) holder).binding.tvItemCheckList.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        ((ItemViewHolder) holder).binding.tvItemCheckList.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
                    }
                }
            }
        } else {
            // In view mode, the row position is the list index with no offset.
            if (items.size() > 0) {
                CheckItem item = items.get(position);
                holder.itemView.setBackgroundColor(color);
                ((ItemViewHolder) holder).binding.tvItemCheckList.setText(item.content);
                // Besides the text style, the check icon and the more icon swap places here, so
                // exactly one of them is visible for each row.
                if (item.isCheck) {
                    ((ItemViewHolder) holder).binding.tvItemCheckList.setPaintFlags(((ItemViewHolder) holder).binding.tvItemCheckList.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((ItemViewHolder) holder).binding.tvItemCheckList.setTextColor(holder.itemView.getResources().getColor(R.color.gray_800));
                    ((ItemViewHolder) holder).binding.imgCheck.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).binding.imgMoreItemChecklist.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).binding.tvItemCheckList.setPaintFlags(((ItemViewHolder) holder).binding.tvItemCheckList.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    ((ItemViewHolder) holder).binding.tvItemCheckList.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
                    ((ItemViewHolder) holder).binding.imgCheck.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).binding.imgMoreItemChecklist.setVisibility(View.VISIBLE);
                }
                ((ItemViewHolder) holder).binding.llContainerCheckItem.setOnClickListener(view -> onItemClick(position, item, view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // In add mode the layout follows the view type; every other case inflates the item row
        // layout.
        if (addMode) {
            if (viewType == VIEW_TYPE_ADD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_checklist_note, parent, false);
                return new AddItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checklist_note, parent, false);
                return new ItemViewHolder(view);
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checklist_note, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * A full rebind is needed because the color is applied only when a row is bound.
     */
    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    /**
     * Wires each row's controls once, when the holder is built, according to addMode, and supplies
     * the context menu for either the text (add mode) or the whole row (view mode).
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        public ItemChecklistNoteBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemChecklistNoteBinding.bind(itemView);
            if (addMode) {
                // The drag setting is read only here, so existing holders keep their drag handle
                // or up/down buttons until they are created again.
                if (SettingsReader.getListItemDrag() == ChecklistState.TURN_ON) {
                    binding.llNoDrag.setVisibility(View.GONE);
                    binding.imgDragItem.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDragItem.setVisibility(View.GONE);
                    binding.llNoDrag.setVisibility(View.VISIBLE);
                }
                binding.imgDeleteItemChecklist.setVisibility(View.VISIBLE);
                binding.imgMoreItemChecklist.setVisibility(View.GONE);
                binding.imgDragItem.setOnTouchListener(this::onDragTouch);
                binding.imgUp.setOnClickListener(this::onUpClicked);
                binding.imgDown.setOnClickListener(this::onDownClicked);
                binding.imgDeleteItemChecklist.setOnClickListener(this::onDeleteClicked);
                binding.tvItemCheckList.setOnClickListener(this::onContentClicked);
                binding.tvItemCheckList.setOnCreateContextMenuListener(this);
            } else {
                binding.imgDragItem.setVisibility(View.GONE);
                binding.imgDeleteItemChecklist.setVisibility(View.GONE);
                binding.imgMoreItemChecklist.setVisibility(View.VISIBLE);
                binding.llNoDrag.setVisibility(View.GONE);
                binding.llContainerCheckItem.setOnCreateContextMenuListener(this);
                binding.imgMoreItemChecklist.setOnClickListener(this::onMoreClicked);
                // The check icon and the more icon both trigger a long click on the container,
                // where this holder is registered as the context menu listener, so either icon
                // brings up the same menu as a long press.
                binding.imgCheck.setOnClickListener(this::onLongClickRequested);
            }
        }

        private void onLongClickRequested(View view) {
            binding.llContainerCheckItem.performLongClick();
        }

        private void onMoreClicked(View view) {
            binding.llContainerCheckItem.performLongClick();
        }

        /**
         * Only ACTION_DOWN starts a drag. Returning false lets the touch continue to the view's
         * other handling.
         */
        private boolean onDragTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(this);
            }
            return false;
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Converts the adapter position to a list index, subtracting the leading add row in
            // add mode.
            int pos;
            if (addMode) {
                pos = getAdapterPosition() - 1;
            } else {
                pos = getAdapterPosition();
            }
            // The range check skips add rows and a holder with no position (NO_POSITION, which
            // becomes -2 after the add-mode shift).
            if (pos >= 0 && pos < items.size()) {
                // Header
                menu.setHeaderTitle(items.get(pos).content);
                // Options
                menu.add(pos, 1001, 0, itemView.getContext().getResources().getString(R.string.web_search));
                // The list index is passed as the group id of both entries, so it travels with
                // whichever MenuItem is selected; 1001 and 1002 are the item ids.
                menu.add(pos, 1002, 1, itemView.getContext().getResources().getString(R.string.copy_to_clipboard));
            }
        }

        /**
         * Up and down report the raw adapter position, which in add mode is one more than the
         * item's list index.
         */
        private void onUpClicked(View view) {
            listener.onMoveUp(getAdapterPosition());
        }

        private void onDownClicked(View view) {
            listener.onMoveDown(getAdapterPosition());
        }

        /**
         * Delete reports the list index, which is the adapter position minus the leading add row.
         */
        private void onDeleteClicked(View view) {
            listener.onDeleteItem(getAdapterPosition() - 1);
        }

        /**
         * Passes the item, looked up by list index, together with its raw adapter position.
         */
        private void onContentClicked(View view) {
            listener.onEditContent(items.get(getAdapterPosition() - 1), getAdapterPosition());
        }
    }

    /**
     * Holds no state of its own; its click handler is set in onBindViewHolder, where the bound
     * position is known.
     */
    public class AddItemViewHolder extends RecyclerView.ViewHolder {
        public AddItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The position is 0 for the top add row and items.size() + 1 for the bottom one, letting the
     * listener tell the two ends apart.
     */
    private void onAddClick(int position, View view) {
        listener.onAddItem(position);
    }

    private void onItemClick(int position, CheckItem item, View view) {
        itemClickListener.onItemClick(view, position, item);
    }

    public void setListener(ChecklistActionListener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(OnItemClickListener<CheckItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks for add-mode row controls; onStartDrag receives the holder so the caller can start
     * a drag for it.
     */
    public interface ChecklistActionListener {
        void onMoveUp(int position);

        void onMoveDown(int position);

        void onDeleteItem(int position);

        void onEditContent(CheckItem item, int position);

        void onAddItem(int position);

        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }
}

/*
 * Shows the items of a trashed checklist as read-only rows, each showing only the item's text. The
 * adapter owns the item list that setItems swaps in, and the view holder reads that same list
 * again through getAdapterPosition when it builds the row's context menu. Tapping the row's more
 * icon fires a long click on the text view, so the icon and a long press open the same context
 * menu.
 */
package app.trash;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CheckItem;

import java.util.ArrayList;
import java.util.List;

import app.binding.TrashCheckItemBinding;

public class TrashChecklistAdapter extends RecyclerView.Adapter<TrashChecklistAdapter.TrashChecklistViewHolder> {
    public List<CheckItem> items = new ArrayList<>();

    @NonNull
    @Override
    public TrashChecklistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trash_check_item, parent, false);
        return new TrashChecklistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrashChecklistViewHolder holder, int position) {
        CheckItem item = items.get(position);
        holder.setContent(item.content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference instead of copying it and redraws every row, so later
     * edits to that list appear only after another notify call.
     */
    public void setItems(List<CheckItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public String getItemContent(int position) {
        return items.get(position).content;
    }

    public class TrashChecklistViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        public TrashCheckItemBinding binding;

        public TrashChecklistViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TrashCheckItemBinding.bind(itemView);
            // Registering the holder as the text view's context-menu listener is what lets the
            // long click started by onItemClicked open a menu.
            binding.tvContent.setOnCreateContextMenuListener(this);
            binding.imgMore.setOnClickListener(v -> {
                onItemClicked();
            });
        }

        public final void setContent(String content) {
            binding.tvContent.setText(content);
        }

        private void onItemClicked() {
            // performLongClick goes through the normal long-click path, which opens the context
            // menu registered in the constructor.
            binding.tvContent.performLongClick();
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            menu.setHeaderTitle(items.get(getAdapterPosition()).content);
            // The group id carries the row position so the host's context-item handler can tell
            // which row was pressed, and the item ids 1001 and 1002 tell web search from copy. The
            // order arguments keep web search above copy.
            menu.add(getAdapterPosition(), 1001, 0, itemView.getContext().getResources().getString(R.string.web_search));
            menu.add(getAdapterPosition(), 1002, 1, itemView.getContext().getResources().getString(R.string.copy_to_clipboard));
        }
    }
}

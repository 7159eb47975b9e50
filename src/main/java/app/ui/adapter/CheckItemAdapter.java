/*
 * Lists check items in a RecyclerView with one text row each, binding each item's content through
 * the row's view binding. The adapter keeps the list it is given rather than a copy. Items the
 * caller adds or removes therefore change getItemCount and the bound rows once the view refreshes.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CheckItem;

import androidx.annotation.NonNull;

import java.util.List;

import app.binding.ItemBackupCheckItemBinding;

public class CheckItemAdapter extends RecyclerView.Adapter<CheckItemAdapter.CheckItemViewHolder> {

    public List<CheckItem> checkItems;

    public CheckItemAdapter(List<CheckItem> checkItems) {
        this.checkItems = checkItems;
    }

    @NonNull
    @Override
    public CheckItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_backup_check_item, parent, false);
        return new CheckItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckItemViewHolder holder, int position) {
        CheckItem checkItem = checkItems.get(position);
        // A null entry still counts toward getItemCount but is not bound.
        if (checkItem != null) {
            holder.bind(checkItem);
        }
    }

    @Override
    public int getItemCount() {
        return checkItems.size();
    }

    public class CheckItemViewHolder extends RecyclerView.ViewHolder {
        public ItemBackupCheckItemBinding binding;

        public CheckItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBackupCheckItemBinding.bind(itemView);
        }

        public void bind(CheckItem checkItem) {
            // All text goes through setContent, which is final, so subclasses of the holder cannot
            // change how the content is shown.
            setContent(checkItem);
        }

        public final void setContent(CheckItem checkItem) {
            binding.content.setText(checkItem.content);
        }
    }
}

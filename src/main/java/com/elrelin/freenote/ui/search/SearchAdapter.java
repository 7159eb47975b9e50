/*
 * Adapter for the search history list. Each row shows one entry's content. Tapping the row passes
 * the entry and its position to the click listener, and tapping the row's close icon passes them
 * to the remove listener. setResults swaps in a new list and redraws every row.
 */
package com.elrelin.freenote.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.SearchContent;

import androidx.annotation.NonNull;

import app.base.OnItemClickListener;

import app.binding.ItemSearchRecentWordBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.WordViewHolder> {

    /**
     * Holds the very list given to setResults, so later changes the caller makes to that list show
     * up on the next redraw.
     */
    public List<SearchContent> searchResults = new ArrayList<>();
    public OnRemoveRecentWordListener removeListener;
    public OnItemClickListener<SearchContent> itemClickListener;

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item layout for one recent search word.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_search_recent_word, parent, false);

        return new WordViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        holder.setWord(searchResults.get(position).content);
        // The listeners capture the position at bind time; because setResults redraws all rows,
        // the captured positions are current after each list change.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.binding.imgClose.setOnClickListener(v -> onRemoveClick(position, v));
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    private void onItemClick(int position, View view) {
        // With no listener set, clicks on a row are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, searchResults.get(position));
        }
    }

    private void onRemoveClick(int position, View view) {
        if (removeListener != null) {
            removeListener.onRemove(searchResults.get(position), position);
        }
    }

    public void setResults(List<SearchContent> results) {
        // No copy is made, and the whole list is redrawn without per-item animations.
        this.searchResults = results;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<SearchContent> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnRemoveListener(OnRemoveRecentWordListener onRemoveRecentWord) {
        this.removeListener = onRemoveRecentWord;
    }

    /**
     * Callback for the close icon of one history row, given the entry and its row position.
     */
    public interface OnRemoveRecentWordListener {

        void onRemove(SearchContent content, int position);
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {

        public ItemSearchRecentWordBinding binding;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is made once per row view and reused each time the holder is bound to
            // another entry.
            binding = ItemSearchRecentWordBinding.bind(itemView);
        }

        public final void setWord(String word) {
            binding.tvWord.setText(word);
        }
    }
}

/*
 * Feeds a RecyclerView of pages, one per BackgroundCategory, where each page is itself a grid
 * RecyclerView of that category's backgrounds. onCreateViewHolder inflates a page and gives it a
 * four-column grid. onBindViewHolder gives the page's grid a fresh BackgroundItemAdapter for its
 * category and the current listener.
 */
package background;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.model.BackgroundCategory;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemPagerBackgroundBinding;

/**
 * The pages of the background sheet, one per category, each a grid of that category's entries.
 * Rebinding a page (notifyItemChanged) redraws its entries, for example after a download.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.PageViewHolder> {

    public static final int SPAN_COUNT = 4;

    public List<BackgroundCategory> categories = new ArrayList<>();
    /**
     * Read at bind time, so set it before pages are bound; pages already shown keep the listener
     * they were built with until they are rebound.
     */
    public BackgroundItemAdapter.OnBackgroundSelectListener listener;

    /**
     * Keeps the caller's list itself, and redraws every page.
     */
    public void setCategories(List<BackgroundCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setOnBackgroundSelectListener(BackgroundItemAdapter.OnBackgroundSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(ItemPagerBackgroundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // A new item adapter on every bind lets a recycled page show a different category without
        // leftover entries.
        holder.binding.backgroundList.setAdapter(new BackgroundItemAdapter(categories.get(position), listener));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public ItemPagerBackgroundBinding binding;

        public PageViewHolder(ItemPagerBackgroundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, because holders are reused and only the adapter changes on
            // rebind.
            binding.backgroundList.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), SPAN_COUNT));
        }
    }
}

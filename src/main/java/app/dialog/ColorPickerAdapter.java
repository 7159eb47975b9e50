/*
 * Feeds a grid of note colors into a RecyclerView, drawing each as a swatch with a check mark when
 * selected and forwarding taps to an OnItemClickListener. setColors swaps in a whole list and
 * refreshes every row. Selection comes only from each NoteColor's isSelect flag, so changing a
 * flag needs a refresh before it shows.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteColor;

import java.util.ArrayList;
import java.util.List;

import app.base.OnItemClickListener;
import app.binding.ItemSelectColorBinding;
import app.notes.ui.ActivityHelper;

public class ColorPickerAdapter 
    extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    public List<NoteColor> colors = new ArrayList<>();

    public OnItemClickListener <NoteColor> clickListener;

    public void setColors(List<NoteColor> colors) {
        // Keeps the caller's list itself, so the caller's later edits to it show up after the next
        // notify call.
        this.colors = colors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_color,parent,false);
        return new ColorViewHolder(view);
    }

    @Override
    public void 
    onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        NoteColor noteColor = colors.get(position);

        // The getColor() value is resolved against the row's context through ActivityHelper before
        // being drawn as a flat ColorDrawable.
        int color =ActivityHelper.getThemeColor(
                holder.itemView.getContext(), noteColor.getColor());
        holder.binding.imgItemSelectColor.setImageDrawable(
                new ColorDrawable(color));
        // The lambda captures the position at bind time; full refreshes rebind every row, which
        // keeps that position current. clickListener must be set before a tap, as it is called
        // without a null check.
        holder.itemView.setOnClickListener(
                view -> onItemClick(position, noteColor, view));
        holder.binding.imgSelected.setVisibility(
                noteColor.isSelect() ? View.VISIBLE : View.GONE);
    }

    private void 
    onItemClick(int position, NoteColor noteColor, View view) {
        clickListener.onItemClick(view, position, noteColor);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder{
        public ItemSelectColorBinding binding;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSelectColorBinding.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<NoteColor> listener){
        this.clickListener = listener;
    }
}

/*
 * Shows a grid of note colors preceded by one extra "no color" item at position 0. getItemViewType
 * picks the layout by position, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder fills it, so adapter position p shows colors.get(p - 1). Clicks go to the
 * registered listener with the adapter position and the color, or null for the first item.
 * Selection marks come from each NoteColor's isSelect flag, and from isAllSelected for the first
 * item.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteColor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.base.OnItemClickListener;

import app.binding.ItemColorDialogBinding;
import app.binding.ItemNoSelectColorBinding;

import app.notes.ui.ActivityHelper;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int VIEW_TYPE_NO_SELECT = 1;
  public static final int VIEW_TYPE_COLOR = 2;
  /**
   * Receives every click; clicks are dropped while it is null.
   */
  public OnItemClickListener<NoteColor> listener;
  public List<NoteColor> colors;
  /**
   * Marks the "no color" item. setSelectAll changes it without redrawing, so the change shows only
   * after the next refresh, such as setColors.
   */
  public boolean isAllSelected = false;

  public ColorAdapter() {
    colors = new ArrayList<>();
  }

  private void onColorClick(int position, NoteColor noteColor, View v) {
    if (listener != null) listener.onItemClick(v, position, noteColor);
  }

  private void onNoSelectClick(int position, View v) {
    if (listener != null) listener.onItemClick(v, position, null);
  }

  public void setColors(List<NoteColor> colors) {
    // The list is kept as given, not copied, and the whole grid is redrawn.
    this.colors = colors;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ColorViewHolder) {
      // Position 0 is the "no color" item, so colors are shifted by one
      NoteColor noteColor = colors.get(position - 1);
      ((ColorViewHolder) holder).binding.tvColorItem.setBackgroundColor(
          ActivityHelper.getThemeColor(
              holder.itemView.getContext(), noteColor.getColor()));
      // The listener gets the adapter position, which is one higher than the color's index in
      // colors; tapping the item at position 3, for example, reports 3 for colors.get(2).
      holder.itemView.setOnClickListener(v -> onColorClick(position, noteColor, v));
      if (noteColor.isSelect()) {
        ((ColorViewHolder) holder).binding.flSelectColor.setVisibility(View.VISIBLE);
      } else {
        ((ColorViewHolder) holder).binding.flSelectColor.setVisibility(View.GONE);
      }
    } else {
      // Passes null as the color, so the listener can tell this item apart from a real color.
      holder.itemView.setOnClickListener(v -> onNoSelectClick(position, v));
      if (isAllSelected)
        ((NoSelectViewHolder) holder).binding.selectColorFrame.setVisibility(View.VISIBLE);
      else ((NoSelectViewHolder) holder).binding.selectColorFrame.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == VIEW_TYPE_NO_SELECT) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_select_color, parent, false);
      holder = new NoSelectViewHolder(view);
    } else {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_dialog, parent, false);
      holder = new ColorViewHolder(view);
    }

    return holder;
  }

  @Override
  public int getItemCount() {
    // One more than the number of colors, for the "no color" item; an empty list still shows that
    // item.
    return colors.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // If the position is 0, return the first view type
    if (position == 0) {
      return VIEW_TYPE_NO_SELECT;
    }
    // Otherwise, return the second view type
    else {
      return VIEW_TYPE_COLOR;
    }
  }

  public void setSelectAll(boolean isSelect) {
    // Does not notify the RecyclerView, so call it before setColors or another refresh for the
    // mark to be drawn.
    this.isAllSelected = isSelect;
  }

  public void setOnColorSelectedListener(OnItemClickListener<NoteColor> listener) {
    this.listener = listener;
  }
  public class ColorViewHolder extends RecyclerView.ViewHolder {
    public ItemColorDialogBinding binding;
    public ColorViewHolder(@NonNull View itemView) {
      super(itemView);
      binding = ItemColorDialogBinding.bind(itemView);
    }
  }

  public class NoSelectViewHolder extends RecyclerView.ViewHolder {
    public ItemNoSelectColorBinding binding;
    public NoSelectViewHolder(@NonNull View itemView) {
      super(itemView);
      binding = ItemNoSelectColorBinding.bind(itemView);
    }
  }
}

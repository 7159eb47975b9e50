/*
 * Feeds rows of notes with reminders into a RecyclerView, one card per note. Each row shows the
 * title, a color strip and card color from the note's color or a background image, and a password
 * or checklist marker. Row taps and the dismiss button are passed to the listeners set by the
 * owner, with the position captured when the row was bound.
 */
package com.elrelin.freenote.ui.detail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.background.BackgroundUtil;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TotalNote;

import app.binding.ItemDialogReminderBinding;

import java.util.ArrayList;
import java.util.List;

import app.base.OnItemClickListener;

import theme.ThemeMode;

import app.notes.ui.AppPreferences;
import app.notes.ui.FileUtils;

public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ReminderViewHolder> {
    /**
     * Light and dark palettes, read from resources on the first bind and reused afterwards;
     * entries at the same index belong together.
     */
    public int[] backgroundColors;
    public int[] darkBackgroundColors;
    public List<TotalNote> items = new ArrayList<>();
    public OnItemClickListener<TotalNote> itemClickListener;
    public OnDismissReminderListener dismissListener;

    /**
     * A non-empty list is kept by reference, so the caller can remove entries from the same list
     * and then notify the adapter. A null or empty list is replaced with a new empty one.
     */
    public void setItems(List<TotalNote> items) {
        if (items != null && !items.isEmpty()) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_reminder, parent, false);
        return new ReminderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        final TotalNote totalNote = items.get(position);
        if (backgroundColors == null) {
            backgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (darkBackgroundColors == null) {
            darkBackgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }

        if (totalNote != null) {
            holder.bindNote(totalNote);
            // The position is captured at bind time and can go stale after earlier rows are
            // removed without rebinding.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, totalNote, v));
            holder.binding.dismiss.setOnClickListener(v -> dispatchDismiss(position, totalNote, v));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so bindNote can read the adapter's palette arrays.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        public ItemDialogReminderBinding binding;

        public ReminderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDialogReminderBinding.bind(itemView);
        }

        public final void bindNote(final TotalNote totalNote) {
            // Visibility is reset first because recycled rows may still show the image state from
            // a previous note.
            binding.colorView.setVisibility(View.VISIBLE);
            binding.bgCalendar.setVisibility(View.GONE);

            final Note note = totalNote.note;
            if (note.color != -1) {
                int color = note.color;
                int storeBackgroundColor;
                int storeColor;

                // Values 0..8 are palette indexes. A raw color found in the palette takes that
                // entry's dark pair. Any other color gets a strip color from formatting its low 24
                // bits as hex, e.g. 0xFF336699 becomes "#336699", passing that to lightenColor and
                // parsing the result.
                if (color >= 0 && color < 9) {
                    storeColor = backgroundColors[color];
                    storeBackgroundColor = darkBackgroundColors[color];
                } else {
                    final int colorIndex = BackgroundUtil.INSTANCE.indexOfColor(backgroundColors, color);
                    if (colorIndex >= 0) {
                        storeColor = color;
                        storeBackgroundColor = darkBackgroundColors[colorIndex];
                    } else {
                        storeColor = color;
                        String hex = String.format("#%06X", (0xFFFFFF & color));
                        String darken = BackgroundUtil.INSTANCE.lightenColor(hex);

                        storeBackgroundColor = Color.parseColor(darken);
                    }
                }

                binding.colorView.setColor(storeBackgroundColor);

                // In dark theme the card uses a fixed dark item color, and only the strip keeps
                // the note color.
                if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
                    binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.darkColorBackgroundItem));
                } else {
                    binding.cardView.setCardBackgroundColor(storeColor);
                }
            } else {
                // A color of -1 means the note has no color: the background image replaces the
                // strip when the file exists, otherwise palette entry 0 is used.
                if (FileUtils.fileExists(note.pathImageBackground)) {
                    binding.bgCalendar.setVisibility(View.VISIBLE);
                    binding.colorView.setVisibility(View.GONE);

                    Glide.with(binding.getRoot().getContext())
                            .load(totalNote.note.pathImageBackground)
                            .into(binding.bgCalendar);
                } else {
                    binding.colorView.setColor(darkBackgroundColors[0]);
                    binding.cardView.setCardBackgroundColor(backgroundColors[0]);
                }
            }
            binding.noteTitle.setText(totalNote.note.title);

            final String password = totalNote.note.password;

            // A non-empty password takes the place of the checklist marker. Without one, the
            // marker shows only for non-text notes.
            if (password != null && !password.isEmpty()) {
                binding.checklist.setVisibility(View.GONE);
                binding.password.setVisibility(View.VISIBLE);
            } else {
                binding.password.setVisibility(View.GONE);
                binding.checklist.setVisibility(totalNote.note.isText ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Each listener is optional; a tap with no listener set does nothing.
     */
    private void dispatchItemClick(final int position, final TotalNote note, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, note);
        }
    }

    private void dispatchDismiss(final int position, final TotalNote note, View view) {
        if (dismissListener != null) {
            dismissListener.onDismiss(position, note);
        }
    }

    public interface OnDismissReminderListener {
        void onDismiss(final int position, final TotalNote note);
    }

    public void setOnDismissReminderListener(OnDismissReminderListener dismissReminderListener) {
        this.dismissListener = dismissReminderListener;
    }


    public void setOnItemClickListener(OnItemClickListener<TotalNote> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

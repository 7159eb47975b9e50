/*
 * Draws each trashed note as a card showing a color swatch or background image, a priority icon,
 * the title, the created time, a strike-through when checked and a mark when selected. The light
 * and dark palette arrays load on the first bind and are reused after that. The card takes its
 * color from backgroundColors and the swatch from darkBackgroundColors. Taps and long presses go
 * to the host's listener along with the position and the note bound at that moment.
 */
package app.trash;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.Priority;

import ui.background.BackgroundUtil;

import theme.ThemeMode;

import java.util.ArrayList;
import java.util.List;

import priority.PriorityHelper;

import app.notes.ui.OnItemActionListener;
import app.notes.ui.FileUtils;
import app.notes.ui.AppPreferences;
import app.notes.ui.ActivityHelper;
import app.notes.ui.DateUtils;

import app.binding.ItemTrashNoteBinding;

public class TrashNoteAdapter extends RecyclerView.Adapter<TrashNoteAdapter.TrashNoteViewHolder> {
    /**
     * Holds the list handed over by setNotes instead of a copy, so the host and the adapter share
     * the same entries.
     */
    public List<NoteContent> notes = new ArrayList<>();
    public OnItemActionListener<NoteContent> listener;
    public int[] backgroundColors;
    public int[] darkBackgroundColors;

    @NonNull
    @Override
    public TrashNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trash_note, parent, false);
        return new TrashNoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrashNoteViewHolder holder, int position) {
        NoteContent noteContent = notes.get(position);
        // Both palettes load once, from the first holder's resources, and are reused for every
        // later bind.
        if (backgroundColors == null) {
            backgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (darkBackgroundColors == null) {
            darkBackgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }
        holder.bindNote(noteContent);

        if (listener != null) {
            // The position is captured at bind time, and the host uses it to redraw that row.
            // Listeners are attached only once a listener has been set.
            holder.itemView.setOnClickListener(view -> onItemClick(position, noteContent, view));
            holder.itemView.setOnLongClickListener(view -> onItemLongClick(position, noteContent, view));
        }

    }

    private void onItemClick(int position, NoteContent noteContent, View view) {
        listener.onItemClick(view, position, noteContent);
    }

    private boolean onItemLongClick(int position, NoteContent noteContent, View view) {
        listener.onItemLongClick(view, position, noteContent);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void setNotes(List<NoteContent> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener<NoteContent> listener) {
        this.listener = listener;
    }

    public class TrashNoteViewHolder extends RecyclerView.ViewHolder {
        public ItemTrashNoteBinding binding;

        public TrashNoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTrashNoteBinding.bind(itemView);
        }

        public final void bindNote(NoteContent noteContent) {
            // A color of -1 means the note has no color, and the card shows its background image
            // or the default palette entry instead.
            if (noteContent.getNote().color != -1) {
                binding.noteColor.setVisibility(View.VISIBLE);
                binding.imgBgTrash.setVisibility(View.GONE);

                int color = noteContent.getNote().color;
                int colorText;
                // Small values are indexes into the preset palettes, anything else is a raw color
                if (color >= 0 && color < 9) {
                    // The same index selects the swatch from the dark palette and the card from
                    // the light palette. Example: color 3 uses darkBackgroundColors[3] and
                    // backgroundColors[3].
                    colorText = darkBackgroundColors[color];
                    color = backgroundColors[color];

                } else {
                    BackgroundUtil backgroundUtil = BackgroundUtil.INSTANCE;
                    // A raw color found in the light palette takes the dark entry at the same
                    // index. Otherwise the swatch is derived by lightening the color.
                    int index = backgroundUtil.indexOfColor(backgroundColors, color);

                    if (index < 0) {
                        // The mask drops the alpha byte and the format gives six hex digits after
                        // '#', which Color.parseColor accepts. Example: 0xFF336699 becomes
                        // "#336699".
                        String hexColor = String.format("#%06X", (0xFFFFFF & color));
                        String colorLighten = backgroundUtil.lightenColor(hexColor);
                        colorText = Color.parseColor(colorLighten);
                    } else {
                        colorText = darkBackgroundColors[index];
                    }
                }

                binding.noteColor.setColor(colorText);

                // In the dark theme the card uses a fixed item background whatever the note's
                // color, while the swatch still shows colorText.
                if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.darkColorBackgroundItem));
                } else {
                    binding.cardView.setCardBackgroundColor(color);
                }

            } else {
                // The image is used only when the file exists. Otherwise the card falls back to
                // palette entry 0 for both swatch and card.
                if (FileUtils.fileExists(noteContent.getNote().pathImageBackground)) {
                    binding.noteColor.setVisibility(View.GONE);
                    binding.imgBgTrash.setVisibility(View.VISIBLE);
                    Glide.with(binding.getRoot().getContext()).load(noteContent.getNote().pathImageBackground).into(binding.imgBgTrash);
                } else {
                    binding.noteColor.setVisibility(View.VISIBLE);
                    binding.imgBgTrash.setVisibility(View.GONE);
                    binding.noteColor.setColor(darkBackgroundColors[0]);
                    binding.cardView.setCardBackgroundColor(backgroundColors[0]);
                }
            }

            int priority = noteContent.getNote().priority;
            // The icon is hidden for CLEAR, but setPriorityIcon is still called for every
            // priority.
            if (priority != Priority.CLEAR.getValue()) {
                binding.imgPriority.setVisibility(View.VISIBLE);

            } else {
                binding.imgPriority.setVisibility(View.GONE);
            }

            PriorityHelper.INSTANCE.setPriorityIcon(binding.getRoot().getContext(), priority, binding.imgPriority);

            binding.tvTitle.setText(noteContent.getNote().title);
            binding.tvTime.setText(DateUtils.formatCreatedNoteTime(noteContent.getNote()));

            if (noteContent.isCheck()) {
                binding.tvTitle.setPaintFlags(binding.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_700));
                binding.tvTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_700));

            } else {
                // The strike-through flag is cleared explicitly because a recycled row may still
                // carry it from a checked note bound earlier.
                binding.tvTitle.setPaintFlags(binding.tvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                binding.tvTitle.setTextColor(ActivityHelper.getThemeColor(itemView.getContext(), R.attr.colorText));
                binding.tvTime.setTextColor(ActivityHelper.getThemeColor(itemView.getContext(), R.attr.colorSecondText));
            }

            // The mark follows the entry's long-click flag, which the fragment sets and clears
            // while selecting.
            if (noteContent.isLongClick()) {
                binding.imgLongClick.setVisibility(View.VISIBLE);
            } else {
                binding.imgLongClick.setVisibility(View.GONE);
            }
        }
    }
}

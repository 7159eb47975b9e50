/*
 * Lists a day's notes as cards, each colored from the note's color value or showing its background
 * image, and forwards taps and long presses with the note and its position to optional listeners.
 * The two palettes are read from resources on the first bind and reused afterwards; the light one
 * sets the card color and the dark one the side color strip, index for index.
 */
package calendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TotalNote;

import androidx.annotation.NonNull;

import ui.background.BackgroundUtil;

import java.util.ArrayList;
import java.util.List;

import app.base.OnItemClickListener;
import app.base.OnItemLongClickListener;

import app.notes.ui.AppPreferences;
import app.notes.ui.FileUtils;

import theme.ThemeMode;

import app.binding.CalendarNoteDialogBinding;

public class CalendarNoteAdapter extends RecyclerView.Adapter<CalendarNoteAdapter.NoteViewHolder> {

    /**
     * Replaced by setNotes; a non-empty list is kept as given, not copied.
     */
    public List<TotalNote> notes = new ArrayList<>();

    public OnItemClickListener<TotalNote> itemClickListener;
    public OnItemLongClickListener<TotalNote> itemLongClickListener;

    /**
     * Filled lazily in onBindViewHolder; bindNote relies on both being loaded and on their indices
     * pairing up.
     */
    public int[] backgroundColors;
    public int[] darkBackgroundColors;

    public CalendarNoteAdapter() {
    }

    private void notifyItemClick(int position, TotalNote totalNote, View view) {
        if (itemClickListener != null) itemClickListener.onItemClick(view, position, totalNote);
    }

    /**
     * Consumes the long press only when a listener is set, so without one the view's default
     * long-click handling goes ahead.
     */
    private boolean notifyItemLongClick(int position, TotalNote totalNote, View view) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(view, position, totalNote);
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_note_dialog, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        TotalNote totalNote = notes.get(position);

        if (backgroundColors == null) {
            backgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (darkBackgroundColors == null) {
            darkBackgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }

        holder.bindNote(totalNote);
        // The position handed to listeners is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> notifyItemClick(position, totalNote, view));
        holder.itemView.setOnLongClickListener(view -> notifyItemLongClick(position, totalNote, view));
    }

    public void setNotes(List<TotalNote> mNotes) {
        if (mNotes != null && !mNotes.isEmpty()) {
            notes = mNotes;
        } else {
            notes = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void setOnItemClickListener(OnItemClickListener<TotalNote> listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<TotalNote> listener) {
        itemLongClickListener = listener;
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {

        public CalendarNoteDialogBinding binding;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CalendarNoteDialogBinding.bind(itemView);
        }

        /**
         * A color of -1 means no color: the note's background image is shown if its file exists,
         * otherwise palette entry 0 is used.
         */
        public final void bindNote(TotalNote totalNote) {
            Note note = totalNote.note;

            binding.imgBgCalendar.setVisibility(View.GONE);
            binding.colorView.setVisibility(View.VISIBLE);

            int viewBackground = note.color;
            if (viewBackground != -1) {
                // Indices 0..8 are the preset palette entries
                if (viewBackground >= 0 && viewBackground < 9) {
                    binding.colorView.setColor(darkBackgroundColors[viewBackground]);
                    viewBackground = backgroundColors[viewBackground];
                } else {
                    // Values outside 0..8, including negative ones, are treated as a color value;
                    // if it matches a palette entry the paired dark shade is used, otherwise the
                    // strip gets a lightened version of the color. Example: 0xFF336699 is masked
                    // to its RGB part and formatted as "#336699" before lightening.
                    int index = BackgroundUtil.INSTANCE.indexOfColor(backgroundColors, viewBackground);
                    if (index >= 0) {
                        binding.colorView.setColor(darkBackgroundColors[index]);
                    } else {
                        binding.colorView.setColor(Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", Integer.valueOf(0xffffff & viewBackground)))));
                    }
                }
                // In dark theme the card gets a fixed dark background, while the strip still shows
                // the note's color.
                if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
                    binding.cardView.setCardBackgroundColor(itemView.getContext().getResources().getColor(R.color.darkColorBackgroundItem));
                } else {
                    binding.cardView.setCardBackgroundColor(viewBackground);
                }
            } else {
                if (FileUtils.fileExists(note.pathImageBackground)) {
                    binding.imgBgCalendar.setVisibility(View.VISIBLE);
                    binding.colorView.setVisibility(View.GONE);
                    Glide.with(binding.getRoot().getContext()).load(note.pathImageBackground).into(binding.imgBgCalendar);
                } else {
                    binding.colorView.setColor(darkBackgroundColors[0]);
                    binding.cardView.setCardBackgroundColor(backgroundColors[0]);
                }
            }
            // INVISIBLE rather than GONE keeps the lock icon's space in the layout when no
            // password is set.
            binding.imgPassword.setVisibility(((note.password != null) && !note.password.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
            binding.tvTitle.setText(note.title);
            // The checklist icon appears for every note that is not plain text.
            binding.imgChecklist.setVisibility(note.isText ? View.GONE : View.VISIBLE);
        }
    }
}

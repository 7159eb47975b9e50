/*
 * Shows notes as search result cards and narrows them to those matching a word. allNotes holds the
 * full set and notes the visible subset: filter rebuilds notes from allNotes and redraws, and
 * setNotes copies a new set into allNotes and then re-runs filter with the stored word, so the
 * current search survives a reload. Matching lowercases both sides with the default locale and
 * tests the title first, then the note's text or checklist items. Taps go to itemClickListener
 * only when one is set.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.TotalNote;

import app.base.OnItemClickListener;

import app.binding.ItemSearchNoteBinding;

import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search results of SearchActivity: holds the notes given by setNotes and shows those whose title
 * or content contains the last word passed to filter, ignoring case.
 */
public class RecentWordAdapter extends RecyclerView.Adapter<RecentWordAdapter.NoteViewHolder> {

    /**
     * The full set; read only by filter.
     */
    public List<TotalNote> allNotes = new ArrayList<>();
    /**
     * The rows shown, replaced by a fresh list on every filter call.
     */
    public List<TotalNote> notes = new ArrayList<>();
    /**
     * The last word given to filter, reused by setNotes; starts empty.
     */
    public String word = "";
    public int[] lightColors;
    public int[] darkColors;
    public OnItemClickListener<TotalNote> itemClickListener;

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_note, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        final TotalNote totalNote = notes.get(position);
        // Palettes load lazily from the first bound row's resources and are kept for later rows.
        if (lightColors == null) lightColors = holder.itemView.getResources().getIntArray(R.array.list_background_color);
        if (darkColors == null) darkColors = holder.itemView.getResources().getIntArray(R.array.list_background_color_dark);

        holder.binding.tvTitle.setText(totalNote.note.title);
        holder.binding.tvTime.setText(DateUtils.formatNoteTime(totalNote.note, false));

        // Values 0 to 8 are palette indexes; -1 shows the background image when its file exists.
        int color = totalNote.note.color;
        holder.binding.imgBgSearch.setVisibility(View.GONE);
        // The upper bound is the palette length; example: colour 4 gives the card lightColors[4]
        // and the strip darkColors[4].
        if (color >= 0 && color < lightColors.length) {
            holder.binding.containerItemNote.setCardBackgroundColor(lightColors[color]);
            holder.binding.noteColor.setColor(darkColors[color]);
        } else if (color == -1 && FileUtils.fileExists(totalNote.note.pathImageBackground)) {
            holder.binding.imgBgSearch.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(totalNote.note.pathImageBackground).into(holder.binding.imgBgSearch);
            holder.binding.noteColor.setColor(darkColors[0]);
        } else if (color == -1) {
            holder.binding.containerItemNote.setCardBackgroundColor(lightColors[0]);
            holder.binding.noteColor.setColor(darkColors[0]);
        } else {
            holder.binding.containerItemNote.setCardBackgroundColor(color);
            holder.binding.noteColor.setColor(color);
        }

        holder.binding.imgCalendar.setVisibility(totalNote.note.inCalendar ? View.VISIBLE : View.GONE);
        holder.binding.imgChecklist.setVisibility(totalNote.note.isText ? View.GONE : View.VISIBLE);
        // The delete icon is never shown in search results.
        holder.binding.imgDelete.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v -> onItemClick(v, position, totalNote));
    }

    private void onItemClick(View view, int position, TotalNote totalNote) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, totalNote);
        }
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Keeps the whole list and shows the part that matches the current word.
     */
    public void setNotes(List<TotalNote> notes) {
        // The copy means later changes to the caller's list leave the results alone until setNotes
        // is called again.
        this.allNotes = new ArrayList<>(notes);
        filter(word);
    }

    public void filter(String word) {
        this.word = word;
        // Lowercasing both sides with the same locale makes the match case-insensitive; an empty
        // word matches every note with a non-null title or content text, since every string
        // contains the empty string.
        String query = word.toLowerCase(Locale.getDefault());
        notes = new ArrayList<>();
        for (TotalNote totalNote : allNotes) {
            if (contains(totalNote.note.title, query) || matchesContent(totalNote, query)) {
                notes.add(totalNote);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A text note is matched on its text, a checklist on each item's text.
     */
    private static boolean matchesContent(TotalNote totalNote, String query) {
        // A text note is never matched on checklist items, nor a checklist on textContent.
        if (totalNote.note.isText) {
            return totalNote.textContent != null && contains(totalNote.textContent.content, query);
        }
        if (totalNote.items != null) {
            for (CheckItem item : totalNote.items) {
                if (contains(item.content, query)) return true;
            }
        }
        return false;
    }

    /**
     * Null text never matches.
     */
    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    public void setOnItemClickListener(OnItemClickListener<TotalNote> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it binds the row's views once.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {

        public ItemSearchNoteBinding binding;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSearchNoteBinding.bind(itemView);
        }
    }
}

/*
 * Draws one colored view per note in a RecyclerView. The note list is held by reference, so
 * changes made elsewhere appear only after a notify call. The dark palette is read from resources
 * on the first bind and cached for later binds.
 */
package calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.TotalNote;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public final List<TotalNote> notes;
    public int[] darkColors;

    public ColorAdapter(final List<TotalNote> notes) {
        this.notes = notes;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        TotalNote note = notes.get(position);
        int defaultColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent);
        // Loaded lazily because the adapter has no `Context` until a view holder exists.
        if (darkColors == null) {
            darkColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }

        // -1 selects the accent color, 0..8 index the palette, anything else is a raw color
        int color;
        if (note.note.color == -1) {
            color = defaultColor;
        } else {
            // Precondition: the palette array holds at least 9 entries. For example, color 3 uses
            // `darkColors[3]`, while 9 or -2 is used directly as a color int.
            if (note.note.color >= 0 && note.note.color < 9) {
                color = darkColors[note.note.color];
            } else {
                color = note.note.color;
            }
        }

        holder.colorView.setBackgroundColor(color);
    }

    @NonNull
    @Override
    public ColorAdapter.ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public View colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the child with id `view` is colored, and the rest of the row layout is left as
            // inflated.
            colorView = itemView.findViewById(R.id.view);
        }
    }
}

/*
 * Shows a list of notes in a RecyclerView. Each row gets the note's palette color, raw color or
 * background image, plus its title, a lock icon and a tick icon. setNotes supplies the list in
 * reversed order, and onCreateViewHolder inflates item_widget_note. onBindViewHolder loads both
 * palette arrays on first use, before NoteViewHolder.bind reads them. Row taps go through
 * onItemClick to the optional listener, which receives the TotalNote at the tapped position.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.TotalNote;

import ui.background.BackgroundUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.OnItemClickListener;

import app.notes.ui.AppPreferences;
import app.notes.ui.FileUtils;

import theme.ThemeMode;

import app.binding.WidgetNoteItemBinding;

public class NoteWidgetAdapter extends RecyclerView.Adapter<NoteWidgetAdapter.NoteViewHolder> {
    /**
     * The two palettes run in parallel: lightColors[i] is a row background and darkColors[i] is
     * its matching strip color. Both stay null until the first onBindViewHolder fills them from
     * resources.
     */
    public int[] darkColors;
    public int[] lightColors;
    public OnItemClickListener<TotalNote> onItemClickListener;
    public List<TotalNote> notes = new ArrayList<>();

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public WidgetNoteItemBinding binding;

        public NoteViewHolder(@NonNull View view) {
            super(view);
            this.binding = WidgetNoteItemBinding.bind(view);
        }

        /**
         * Picks one of three looks. A color other than -1 sets the strip and, outside dark theme,
         * the row background. A color of -1 with an existing image file shows the image instead.
         * Otherwise palette entry 0 is used.
         */
        public void bind(Note note) {
            int darkColor = 0;
            if (note.color != -1) {
                this.binding.noteColor.setVisibility(View.VISIBLE);
                this.binding.imgBgWidget.setVisibility(View.GONE);
                int lightColor = note.color;
                // Colors 0..8 are indexes into the palette, anything else is a raw color
                if (note.color >= 0 && note.color < 9) {
                    darkColor = NoteWidgetAdapter.this.darkColors[note.color];
                    this.binding.noteColor.setColor(darkColor);
                    lightColor = NoteWidgetAdapter.this.lightColors[note.color];
                } else {
                    // A raw color that matches a lightColors entry takes the dark color at the
                    // same index. For example, if it equals lightColors[4], the strip gets
                    // darkColors[4].
                    int indexColor = BackgroundUtil.INSTANCE.indexOfColor(NoteWidgetAdapter.this.lightColors, note.color);
                    if (indexColor >= 0) {
                        darkColor = NoteWidgetAdapter.this.darkColors[indexColor];
                    } else {
                        // When the color is not in the palette, it is masked, formatted as # plus
                        // six hex digits, passed through lightenColor and parsed back into an int
                        // for the strip. The row background keeps the raw color itself.
                        darkColor = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", 16777215 & note.color)));
                    }
                    this.binding.noteColor.setColor(darkColor);
                }
                // Any theme other than DARK shows the note's light color. Dark theme uses one
                // fixed resource color for every colored row.
                if (ThemeMode.fromValue(AppPreferences.getThemeType()) != ThemeMode.DARK) {
                    this.binding.containerItemNote.setBackgroundColor(lightColor);
                } else {
                    this.binding.containerItemNote.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.darkColorBackgroundItem));
                }
            } else if (FileUtils.fileExists(note.pathImageBackground)) {
                this.binding.noteColor.setVisibility(View.GONE);
                this.binding.imgBgWidget.setVisibility(View.VISIBLE);
                Glide.with(this.itemView.getContext()).load(note.pathImageBackground).into(this.binding.imgBgWidget);
            } else {
                this.binding.noteColor.setVisibility(View.VISIBLE);
                this.binding.imgBgWidget.setVisibility(View.GONE);
                this.binding.noteColor.setColor(NoteWidgetAdapter.this.darkColors[0]);
                this.binding.containerItemNote.setBackgroundColor(NoteWidgetAdapter.this.lightColors[0]);
            }
            String str = note.password;
            // The lock icon shows only for a non-empty password. INVISIBLE keeps its space in
            // the layout.
            if (str == null || str.isEmpty()) {
                this.binding.imgLockItemNote.setVisibility(View.INVISIBLE);
            } else {
                this.binding.imgLockItemNote.setVisibility(View.VISIBLE);
            }
            this.binding.tvTitleItemNote.setText(note.title);
            // The tick shows only for notes whose isText flag is false.
            this.binding.imgTickItemNote.setVisibility(note.isText ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.notes.size();
    }

    /**
     * Only reached from click handlers that were attached while onItemClickListener was non-null.
     * The position is the one captured at bind time, so it indexes whatever list notes holds when
     * the tap happens.
     */
    private void onItemClick(int position, View view) {
        this.onItemClickListener.onItemClick(view, position, this.notes.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull NoteViewHolder noteViewHolder, int position) {
        TotalNote totalNote = this.notes.get(position);
        Note note = totalNote.note;
        // The arrays are loaded here because bind indexes both of them, and the adapter holds no
        // Context of its own.
        if (this.lightColors == null) {
            this.lightColors = noteViewHolder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (this.darkColors == null) {
            this.darkColors = noteViewHolder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }
        noteViewHolder.bind(note);
        // Without a listener, no click handler is attached to the row. The handler captures this
        // bind's position.
        if (this.onItemClickListener != null) {
            noteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    NoteWidgetAdapter.this.onItemClick(position, view);
                }
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_widget_note, viewGroup, false));
    }

    /**
     * Reverses the given list in place, so the caller's list is reordered too. It then keeps that
     * same list object and rebinds every row.
     */
    public void setNotes(List<TotalNote> list) {
        Collections.reverse(list);
        this.notes = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<TotalNote> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

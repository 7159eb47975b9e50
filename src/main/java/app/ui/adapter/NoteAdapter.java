/*
 * Renders notes as cards in a RecyclerView, taking colour, background image, priority, lock, tick,
 * selection and checked styling from each note. setNotes replaces the adapter's own copy of the
 * list and redraws everything. On the first bind, the light and dark colour palettes are read from
 * resources and kept for later rows. Clicks and long clicks go to one listener with the row's
 * view, position and note. The showCreatedTime and animationsEnabled flags change how later binds
 * draw the time and the fade-in.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.Priority;

import androidx.annotation.NonNull;

import setting.ListItemHeight;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.OnItemActionListener;
import app.notes.ui.SettingsReader;
import priority.PriorityHelper;
import theme.ThemeMode;
import app.binding.ItemBackupNoteBinding;
import ui.background.BackgroundUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

    public final List<NoteContent> notes = new ArrayList<>();
    public OnItemActionListener<NoteContent> listener;
    /**
     * Card colours indexed by palette slot; backgroundColorsDark holds the matching bar colour at
     * the same index. The bind code reads slots 0 to 8 in both arrays.
     */
    public int[] backgroundColors;
    public int[] backgroundColorsDark;
    /**
     * When false, each bind sets the fade animation's duration to zero instead of removing the
     * animation.
     */
    public boolean animationsEnabled = false;
    public boolean showCreatedTime = false;

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_backup_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        NoteContent noteContent = notes.get(position);
        // Loaded once from the first holder's context; later binds reuse the arrays.
        if (backgroundColors == null) {
            backgroundColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (backgroundColorsDark == null) {
            backgroundColorsDark = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }
        if (noteContent != null) {
            holder.bind(noteContent);

            if (listener != null) {
                holder.itemView.setOnClickListener(v -> {
                    onItemClick(position, noteContent, v);
                });

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                holder.itemView.setOnLongClickListener(l -> {
                    onItemLongClick(position, noteContent, l);
                    return true;
                });
            }
        }
    }

    /**
     * Copies into the adapter's own list; notifyDataSetChanged then rebinds every visible row.
     */
    public void setNotes(List<NoteContent> notes) {
        this.notes.clear();
        this.notes.addAll(notes);
        this.notifyDataSetChanged();
    }

    private void onItemClick(int position, NoteContent noteContent, View v) {
        listener.onItemClick(v, position, noteContent);
    }

    private boolean onItemLongClick(int position, NoteContent noteContent, View v) {
        listener.onItemLongClick(v, position, noteContent);
        return true;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void setOnItemNoteClickListener(OnItemActionListener<NoteContent> listener) {
        this.listener = listener;
    }

    public void setShowCreatedTime(boolean showCreatedTime) {
        this.showCreatedTime = showCreatedTime;
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {

        public ItemBackupNoteBinding binding;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBackupNoteBinding.bind(itemView);
        }

        public void bind(NoteContent noteContent) {

            // Vertical padding comes from the list item height setting, read on every bind, so a
            // changed setting takes effect when rows are next bound.
            ListItemHeight height = SettingsReader.getDefaultListItemHeight();

            int padding = itemView.getContext().getResources().getDimensionPixelSize(height.getDimenRes());

            binding.tvTitle.setPadding(0, padding, 0, padding);

            binding.tvTitle.setText(noteContent.getNote().title);
            binding.viewColor.setVisibility(View.VISIBLE);
            binding.imgBgBackup.setVisibility(View.GONE);
            // A colour of -1 means none. The note then uses its background image if that file
            // exists, and otherwise palette slot 0.
            if (noteContent.getNote().color != -1) {
                int mColor = noteContent.getNote().color;
                // small values are indexes into the colour palettes
                if (mColor >= 0 && mColor < 9) {
                    // Slot example: colour 2 gives card backgroundColors[2] and bar
                    // backgroundColorsDark[2]. mColor is overwritten with the card colour so the
                    // theme check below can use it.
                    mColor = backgroundColors[mColor];
                    binding
                            .viewColor
                            .setColor(backgroundColorsDark[noteContent.getNote().color]);
                } else {
                    // Any other value is a full ARGB colour; if it matches a palette entry, the
                    // bar uses that entry's dark partner.
                    int color = BackgroundUtil.INSTANCE.indexOfColor(backgroundColors, noteContent.getNote().color);
                    int barColor;

                    if (color >= 0) {
                        barColor = backgroundColorsDark[color];
                    } else {
                        // Only the low 24 bits are kept, so 0xFF336699 becomes "#336699".
                        // lightenColor turns that into another colour string for Color.parseColor.
                        String temp = String.format("#%06X", (0xFFFFFF & noteContent.getNote().color));
                        temp = BackgroundUtil.INSTANCE.lightenColor(temp);

                        barColor = Color.parseColor(temp);
                    }

                    binding.viewColor.setColor(barColor);
                }
                ThemeMode themeMode = ThemeMode.fromValue(AppPreferences.getThemeType());
                // In the dark theme the card ignores the note colour and uses a fixed dark item
                // colour; the colour bar keeps the note's shade.
                if (themeMode == ThemeMode.DARK)
                    binding.cardView.setCardBackgroundColor(itemView.getContext().getResources().getColor(R.color.darkColorBackgroundItem));
                else
                    binding.cardView.setCardBackgroundColor(mColor);


            } else if (FileUtils.fileExists(noteContent.note.pathImageBackground)) {
                binding.viewColor.setVisibility(View.GONE);
                binding.imgBgBackup.setVisibility(View.VISIBLE);
                // The colour bar is hidden, and Glide loads the image asynchronously from the
                // stored path.
                Glide.with(binding.getRoot().getContext()).load(noteContent.note.pathImageBackground).into(binding.imgBgBackup);
            } else {
                binding.viewColor.setColor(backgroundColorsDark[0]);
                binding.cardView.setCardBackgroundColor(backgroundColors[0]);
            }

            int priority = noteContent.getNote().priority;
            // PriorityHelper sets the icon whatever the priority; only its visibility depends on
            // whether the priority is CLEAR.
            if (priority != Priority.CLEAR.getValue()) {
                binding.imgPriority.setVisibility(View.VISIBLE);
            }else {
                binding.imgPriority.setVisibility(View.GONE);
            }
            PriorityHelper.INSTANCE.setPriorityIcon(binding.getRoot().getContext(), priority, binding.imgPriority);


            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_transition_animation);
            // A new fade animation is attached on every bind, and the duration check further down
            // relies on this, since getAnimation returns this one.
            itemView.setAnimation(animation);

            binding.tvTime.setText(DateUtils.formatNoteTimeWith(noteContent.getNote(), showCreatedTime));
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout
            // whether or not the tick shows.
            binding.imgTick.setVisibility(noteContent.getNote().isText ? View.INVISIBLE : View.VISIBLE);

            // A non-empty password shows the lock; null or empty hides it.
            if (noteContent.getNote().password != null && !noteContent.getNote().password.isEmpty()) {
                binding.imgLock.setVisibility(View.VISIBLE);
            } else {
                binding.imgLock.setVisibility(View.INVISIBLE);
            }

            if (noteContent.isLongClick()) {
                binding.imgSelected.setVisibility(View.VISIBLE);
            } else {
                binding.imgSelected.setVisibility(View.GONE);
            }
            // A zero duration makes the fade finish at once, so rows appear with no visible
            // animation.
            if (!animationsEnabled) itemView.getAnimation().setDuration(0);
            if (noteContent.isCheck()) {
                // The strike flag is added here and masked off in the other branch because holders
                // are reused. Without that, a flag left from a checked note would carry over to an
                // unchecked one.
                binding.tvTitle.setPaintFlags(binding.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvTitle.setTextColor(itemView.getResources().getColor(R.color.gray_700));
                binding.tvTime.setTextColor(itemView.getResources().getColor(R.color.gray_700));
                binding.imgTick.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_tick_gray));
                binding.imgLock.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_lock_gray));
            } else {
                binding.tvTitle.setPaintFlags(binding.tvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                binding.tvTitle.setTextColor(ActivityHelper.getThemeColor(itemView.getContext(), R.attr.colorText));
                binding.tvTime.setTextColor(ActivityHelper.getThemeColor(itemView.getContext(), R.attr.colorSecondText));
                binding.imgTick.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_tick));
                binding.imgLock.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_menu_lock));
            }
        }
    }
}

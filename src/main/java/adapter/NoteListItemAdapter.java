/*
 * Feeds a RecyclerView from the public notes list, one row per NoteContent, and reports taps and
 * long presses to clickListener with the row's position and note. onBindViewHolder restyles the
 * whole row on every call, in a fixed order: title padding and text, background colour or image,
 * priority icon, fade animation and listeners, time text, tick and lock icons, reminder icons, and
 * last the checked styling. Because ViewHolders are recycled, each optional icon has its
 * visibility set in every branch instead of relying on the layout's defaults. The two palettes are
 * read from resources on the first bind and then shared by all rows. setNotes and
 * setShowCreatedTime redraw at once, while setAnimationEnabled takes effect only at the next bind.
 */
package adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.Priority;

import app.binding.ItemTypeListNoteBinding;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.OnItemActionListener;
import app.notes.ui.SettingsReader;

import priority.PriorityHelper;

import setting.ListItemHeight;

import theme.ThemeMode;

import reminder.ReminderType;
import reminder.RepetitionType;

import ui.background.BackgroundUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each NoteContent into a one-line list row: title, time and icons, no content text. The
 * row height follows the list item height setting, read on every bind so that a change made in
 * settings shows after notifyDataSetChanged.
 */
public class NoteListItemAdapter extends RecyclerView.Adapter<NoteListItemAdapter.ListItemViewHolder> {

    /**
     * Rows in display order; setNotes stores the caller's list itself rather than a copy, so
     * changes made to that list later need a notify call before they show.
     */
    public List<NoteContent> notes = new ArrayList<>();
    /**
     * Light palette, indexed by note colour values 0 to 8 and used for the row background; stays
     * null until the first bind loads it from R.array.list_background_color.
     */
    public int listColors[];
    /**
     * Dark palette with the same indexes, used for the colour strip (colorView) and for the
     * default row.
     */
    public int listColorsDark[];
    public OnItemActionListener<NoteContent> clickListener;
    /**
     * Passed to DateUtils.formatNoteTime as its second argument on every bind.
     */
    public boolean showCreatedTime = false;
    /**
     * Read only during bind: when false, the row's fade animation is given zero duration.
     */
    public boolean animationEnabled = false;

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_list_note, parent, false);
        return new ListItemViewHolder(itemView);
    }

    /**
     * Replaces the list and redraws every row, with no diffing, so the whole visible list rebinds.
     */
    public void setNotes(List<NoteContent> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    /**
     * Needs a full redraw because the time text is set only in onBindViewHolder.
     */
    public void setShowCreatedTime(boolean showCreatedTime) {
        this.showCreatedTime = showCreatedTime;
        notifyDataSetChanged();
    }

    private void onItemClick(int position, NoteContent note, View view) {
        clickListener.onItemClick(view, position, note);
    }

    /**
     * Returning true consumes the long press, so the row's click listener does not also fire for
     * it.
     */
    private boolean onItemLongClick(int position, NoteContent note, View view) {
        clickListener.onItemLongClick(view, position, note);
        return true;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Does not notify; rows already on screen keep their current animation until they are bound
     * again.
     */
    public void setAnimationEnabled(boolean isAnimation) {
        animationEnabled = isAnimation;
    }

    public void setOnItemClickListener(OnItemActionListener<NoteContent> noteOnItemClickListener) {
        this.clickListener = noteOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ListItemViewHolder holder, final int position) {
        NoteContent note = notes.get(position);

        // The list item height setting is the title's top and bottom padding.
        ListItemHeight height = SettingsReader.getDefaultListItemHeight();
        // Converts the chosen dimension resource to pixels for the screen density; the same value
        // goes to top and bottom, while left and right keep the layout's padding.
        int padding = holder.itemView.getContext().getResources().getDimensionPixelSize(height.getDimenRes());
        holder.binding.titleText.setPadding(holder.binding.titleText.getPaddingLeft(), padding, holder.binding.titleText.getPaddingRight(), padding);
        holder.binding.titleText.setText(note.getNote().title);

        // Hidden first because a recycled row may still show the previous note's image; only the
        // image branch below turns it back on.
        holder.binding.bgImage.setVisibility(View.GONE);

        // Loaded once from the first row's resources and reused for every later row.
        if (listColors == null) {
            listColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (listColorsDark == null) {
            listColorsDark = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }
        // Same colour rules as NoteListAdapter: 0 to 8 are palette indexes, other values are ARGB
        // colours, and Color.WHITE means no colour.
        if (note.getNote().color != Color.WHITE) {
            int color = note.getNote().color;
            // colorLight starts as the raw value, so for a colour that is not a palette index it
            // already holds the row background.
            int colorLight = color;
            // Example: colour 3 gives the strip listColorsDark[3] and the background
            // listColors[3].
            if (color >= 0 && color < 9) {
                color = listColorsDark[note.getNote().color];
                colorLight = listColors[note.getNote().color];
            } else {
                // A raw colour found in the light palette takes the matching dark entry for the
                // strip; if it equals listColors[2], the strip uses listColorsDark[2] and the
                // background keeps the raw colour.
                final int index = BackgroundUtil.INSTANCE.indexOfColor(listColors, note.getNote().color);
                if (index >= 0) {
                    color = listColorsDark[index];
                } else {
                    // Any other colour has its alpha masked off and is written as six hex digits,
                    // so 0xFF3366CC becomes "#3366CC"; that string goes through lightenColor and
                    // is parsed back for the strip.
                    color = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", (0xFFFFFF & note.getNote().color))));
                }
            }
            holder.binding.colorView.setBackgroundColor(color);
            // In the dark theme the container takes the fixed dark item colour and only the strip
            // carries the note's colour.
            if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
                holder.binding.itemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.darkColorBackgroundItem));
            } else {
                holder.binding.itemContainer.setBackgroundColor(colorLight);
            }
        } else {
            // No colour but an existing background file: the image fills the row, and both colour
            // views go transparent so it shows through.
            if (FileUtils.fileExists(note.note.pathImageBackground)) {
                holder.binding.bgImage.setVisibility(View.VISIBLE);
                holder.binding.colorView.setBackgroundColor(Color.TRANSPARENT);
                holder.binding.itemContainer.setBackgroundColor(Color.TRANSPARENT);
                Glide.with(holder.binding.getRoot().getContext())
                        .load(note.note.pathImageBackground)
                        .into(holder.binding.bgImage);
            } else {
                // No colour and no image file: palette entry 0 for both strip and background.
                holder.binding.colorView.setBackgroundColor(listColorsDark[0]);
                holder.binding.itemContainer.setBackgroundColor(listColors[0]);
            }
        }

        final int priority = note.getNote().priority;
        // The icon is set for every priority value, but shown only when the priority is not CLEAR.
        if (priority != Priority.CLEAR.getValue()) {
            holder.binding.priorityImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.priorityImage.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(holder.itemView.getContext(), priority, holder.binding.priorityImage);

        // A fresh fade animation is attached on every bind; its duration is adjusted further down
        // once animationEnabled is checked.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.fade_transition_animation));
        // The lambdas capture this bind's position and note and forward them through onItemClick
        // and onItemLongClick to clickListener.
        holder.itemView.setOnClickListener(v -> onItemClick(position, note, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, note, v));
        holder.binding.timeText.setText(DateUtils.formatNoteTime(note.getNote(), showCreatedTime));

        // The tick marks a checklist; INVISIBLE keeps text and checklist rows aligned.
        holder.binding.tickImage.setVisibility(note.getNote().isText ? View.INVISIBLE : View.VISIBLE);
        // Any non-null password shows the lock, an empty string included.
        holder.binding.lockImage.setVisibility(note.getNote().password == null ? View.GONE : View.VISIBLE);

        // No icons when there is no reminder or it is dismissed; only the pin for a status bar
        // reminder; otherwise the repeat icon unless it is a one-time event, plus a calendar or
        // clock icon for all-day or timed reminders, gray when the note is checked.
        if (note.reminder == null || note.reminder.dismissed) {
            holder.binding.pushPinImage.setVisibility(View.GONE);
            holder.binding.repeatImage.setVisibility(View.GONE);
            holder.binding.reminderTypeImage.setVisibility(View.GONE);
        } else if (note.reminder.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()) {
            holder.binding.pushPinImage.setVisibility(View.VISIBLE);
            holder.binding.reminderTypeImage.setVisibility(View.GONE);
            holder.binding.repeatImage.setVisibility(View.GONE);
        } else {
            holder.binding.pushPinImage.setVisibility(View.GONE);
            holder.binding.repeatImage.setVisibility(note.reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue() ? View.GONE : View.VISIBLE);
            if (note.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                holder.binding.reminderTypeImage.setVisibility(View.VISIBLE);
                holder.binding.reminderTypeImage.setImageResource(note.isCheck() ? R.drawable.ic_calendar_gray_24dp : R.drawable.ic_calendar_24dp);
            } else if (note.reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {
                holder.binding.reminderTypeImage.setVisibility(View.VISIBLE);
                holder.binding.reminderTypeImage.setImageResource(note.isCheck() ? R.drawable.ic_clock_gray : R.drawable.ic_clock);
            } else {
                holder.binding.reminderTypeImage.setVisibility(View.GONE);
            }
        }

        // Shown only while the note reports isLongClick, and hidden on every other bind.
        holder.binding.longClickImage.setVisibility(note.isLongClick() ? View.VISIBLE : View.GONE);

        // Must follow setAnimation above, which makes getAnimation non-null here; zero duration
        // makes the fade end at once.
        if (!animationEnabled) {
            holder.itemView.getAnimation().setDuration(0);
        }
        // Both branches are needed: the strike flag is added with OR and removed with AND NOT, and
        // colours and icons are reset, so a recycled row never keeps the previous note's checked
        // styling.
        if (note.isCheck()) {
            holder.binding.titleText.setPaintFlags(holder.binding.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.titleText.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            holder.binding.timeText.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            holder.binding.tickImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_tick_gray));
            holder.binding.lockImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_lock_gray));
            holder.binding.repeatImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_refresh_gray));
        } else {
            holder.binding.titleText.setPaintFlags(holder.binding.titleText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.binding.titleText.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
            holder.binding.timeText.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorSecondText));
            holder.binding.tickImage.setImageResource(R.drawable.ic_tick);
            holder.binding.lockImage.setImageResource(R.drawable.ic_menu_lock);
            holder.binding.repeatImage.setImageResource(R.drawable.ic_refresh);
        }
    }

    /**
     * Binds the inflated row once, so each later onBindViewHolder reaches its views through fields
     * without new lookups.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        public ItemTypeListNoteBinding binding;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTypeListNoteBinding.bind(itemView);
        }
    }
}

/*
 * Binds a list of notes into detail rows for a RecyclerView, one inflated row per note. Callers
 * pass notes and options through the setters; setNotes and setShowCreatedTime call
 * notifyDataSetChanged so every visible row is bound again. onBindViewHolder derives each row's
 * stripe and body colours, background image, priority, lock, reminder icons and checked styling
 * from its note. The palette arrays are loaded from resources on the first bind and reused after
 * that. Clicks and long clicks go to the listener set with setOnItemClickListener, which must be
 * set before a row is tapped.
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

import app.binding.ItemTypeDetailsNoteBinding;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.OnItemActionListener;

import priority.PriorityHelper;

import theme.ThemeMode;

import reminder.ReminderType;
import reminder.RepetitionType;

import ui.background.BackgroundUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ListViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder. setNotes stores the caller's reference,
     * not a copy.
     */
    public List<NoteContent> notes = new ArrayList<>();
    /**
     * Light palette, loaded on the first bind while still null. Its indices match listColorsDark,
     * which is what lets a colour found here map to its dark stripe.
     */
    public int listColors[];
    public int listColorsDark[];
    public OnItemActionListener<NoteContent> clickListener;
    /**
     * Passed to DateUtils.formatNoteTime on each bind.
     */
    public boolean showCreatedTime = false;
    /**
     * When false, each bind sets the fade animation's duration to 0.
     */
    public boolean animationEnabled = false;

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_details_note, parent, false);
        return new ListViewHolder(itemView);
    }

    /**
     * Rebinds all rows so the new list is shown at once.
     */
    public void setNotes(List<NoteContent> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    public void setShowCreatedTime(boolean showCreatedTime) {
        this.showCreatedTime = showCreatedTime;
        notifyDataSetChanged();
    }

    /**
     * Passes along the position captured at bind time. Throws a NullPointerException if no
     * listener has been set.
     */
    private void onItemClick(int position, NoteContent note, View view) {
        clickListener.onItemClick(view, position, note);
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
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
     * Stored only; it takes effect on each row's next bind.
     */
    public void setAnimationEnabled(boolean isAnimation) {
        animationEnabled = isAnimation;
    }

    public void setOnItemClickListener(OnItemActionListener<NoteContent> noteOnItemClickListener) {
        this.clickListener = noteOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {
        if (position < 0 && position >= notes.size()) {
            return;
        }
        NoteContent note = notes.get(position);
        holder.binding.tvTitleItemNote.setText(note.getNote().title);

        // Reset so that a recycled row that showed an image hides it, unless the white-note branch
        // shows it again.
        holder.binding.imgBg.setVisibility(View.GONE);

        if (listColors == null) {
            listColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        }
        if (listColorsDark == null) {
            listColorsDark = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);
        }
        // Any colour other than white paints the row from the note colour. White falls back to a
        // background image or palette entry 0.
        if (note.getNote().color != Color.WHITE) {
            int color = note.getNote().color;
            int colorLight = color;
            // Values 0 to 8 index both palettes. For example, color 4 gives stripe
            // listColorsDark[4] and body listColors[4].
            if (color >= 0 && color < 9) {
                color = listColorsDark[color];
                colorLight = listColors[note.getNote().color];
            } else {
                // Other values are full ARGB colours, and the body keeps the raw value. A match in
                // the light palette selects the dark entry at the same index for the stripe.
                final int index = BackgroundUtil.INSTANCE.indexOfColor(listColors, note.getNote().color);
                if (index >= 0) {
                    color = listColorsDark[index];
                } else {
                    // Colours not in the palette are masked to RGB before lightening. For example,
                    // 0xFF336699 is formatted as "#336699", so alpha is dropped.
                    color = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", (0xFFFFFF & note.getNote().color))));
                }
            }
            holder.binding.noteColor.setBackgroundColor(color);
            // The dark theme uses a fixed item colour for the body, leaving the note colour only
            // in the stripe.
            if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
                holder.binding.containerItemNote.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.darkColorBackgroundItem));
            } else {
                holder.binding.containerItemNote.setBackgroundColor(colorLight);
            }
        } else {
            if (FileUtils.fileExists(note.note.pathImageBackground)) {
                holder.binding.imgBg.setVisibility(View.VISIBLE);
                holder.binding.noteColor.setBackgroundColor(Color.TRANSPARENT);
                holder.binding.containerItemNote.setBackgroundColor(Color.TRANSPARENT);
                // Glide fills imgBg asynchronously, while the stripe and body stay transparent
                // over it.
                Glide.with(holder
                        .binding
                        .getRoot()
                        .getContext())
                        .load(note.note.pathImageBackground)
                        .into(holder.binding.imgBg);
            } else {
                // No image file: palette entry 0 is used for both stripe and body.
                holder.binding.noteColor.setBackgroundColor(listColorsDark[0]);
                holder.binding.containerItemNote.setBackgroundColor(listColors[0]);
            }
        }

        final int priority = note.getNote().priority;
        // Hidden only for CLEAR; setPriorityIcon still runs either way.
        if (priority != Priority.CLEAR.getValue()) {
            holder.binding.imgPriority.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imgPriority.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(holder.itemView.getContext(), priority, holder.binding.imgPriority);

        // Attached fresh on every bind, and before the getAnimation call below, which depends on
        // it.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.fade_transition_animation));
        holder.itemView.setOnClickListener(v -> onItemClick(position, note, v));
        holder.binding.tvTimeItemNote.setText(DateUtils.formatNoteTime(note.getNote(), showCreatedTime));


        // A password hides the content and shows the lock. For unlocked notes the text is set only
        // when getContent(false) is non-null.
        if (note.getNote().password == null) {
            holder.binding.imgLockItemNote.setVisibility(View.GONE);
            if (note.getContent(false) != null) {
                holder.binding.tvContentItemNote.setText(note.getContent(false));
            }
        } else {
            holder.binding.imgLockItemNote.setVisibility(View.VISIBLE);
            holder.binding.tvContentItemNote.setText("");
        }

        // All three reminder icons are set in every branch. Dismissed reminders show none, and a
        // status-bar pin shows only the pin. Other types show the type icon, with the repeat icon
        // unless the reminder is one-time.
        if (note.reminder != null) {
            if (note.reminder.dismissed) {
                holder.binding.imgPushPin.setVisibility(View.GONE);
                holder.binding.imgRepeatItemNote.setVisibility(View.GONE);
                holder.binding.imgTypeReminder.setVisibility(View.GONE);
            } else {
                if (note.reminder.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()) {
                    holder.binding.imgPushPin.setVisibility(View.VISIBLE);
                    holder.binding.imgTypeReminder.setVisibility(View.GONE);
                    holder.binding.imgRepeatItemNote.setVisibility(View.GONE);
                } else {
                    holder.binding.imgPushPin.setVisibility(View.GONE);
                    holder.binding.imgTypeReminder.setVisibility(View.VISIBLE);
                    if (note.reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue()) {
                        holder.binding.imgRepeatItemNote.setVisibility(View.GONE);
                    } else {
                        holder.binding.imgRepeatItemNote.setVisibility(View.VISIBLE);
                    }

                    // The icon is chosen by reminder type and greyed for checked notes; unknown
                    // types hide it.
                    if (note.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                        if (note.isCheck()) {
                            holder.binding.imgTypeReminder.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_calendar_gray_24dp));
                        } else {
                            holder.binding.imgTypeReminder.setImageResource(R.drawable.ic_calendar_24dp);
                        }
                    } else if (note.reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {
                        if (note.isCheck()) {
                            holder.binding.imgTypeReminder.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_clock_gray));
                        } else {
                            holder.binding.imgTypeReminder.setImageResource(R.drawable.ic_clock);
                        }
                    } else {
                        holder.binding.imgTypeReminder.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            holder.binding.imgPushPin.setVisibility(View.GONE);
            holder.binding.imgRepeatItemNote.setVisibility(View.GONE);
            holder.binding.imgTypeReminder.setVisibility(View.GONE);
        }

        holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, note, v));
        // Shows the long-click marker only for notes flagged with isLongClick.
        if (note.isLongClick()) {
            holder.binding.imgLongClick.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imgLongClick.setVisibility(View.GONE);
        }

        if (!animationEnabled) {
            holder.itemView.getAnimation().setDuration(0);
        }
        // Checked notes get a struck-through title and grey text and icons. The flag is added with
        // OR and removed with a mask, so other paint flags survive.
        if (note.isCheck()) {
            holder.binding.tvTitleItemNote.setPaintFlags(holder.binding.tvTitleItemNote.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.tvTitleItemNote.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            holder.binding.tvTimeItemNote.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            holder.binding.tvContentItemNote.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            holder.binding.imgLockItemNote.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_lock_gray));
            holder.binding.imgRepeatItemNote.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_refresh_gray));
        } else {
            holder.binding.tvTitleItemNote.setPaintFlags(holder.binding.tvTitleItemNote.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.binding.tvTitleItemNote.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
            holder.binding.tvTimeItemNote.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorSecondText));
            holder.binding.tvContentItemNote.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
            holder.binding.imgLockItemNote.setImageResource(R.drawable.ic_menu_lock);
            holder.binding.imgRepeatItemNote.setImageResource(R.drawable.ic_refresh);
        }
    }

    /**
     * Holds the detail-row binding, created once per holder so rebinds avoid view lookups.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder{

        public ItemTypeDetailsNoteBinding binding;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTypeDetailsNoteBinding.bind(itemView);
        }
    }
}

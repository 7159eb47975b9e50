/*
 * Binds a list of archived notes into RecyclerView rows, each inflated from one layout and reached
 * through a view binding stored in its holder. onBindViewHolder picks the row background from the
 * note's color field, an existing background image file, or the first palette entry. It then
 * toggles the priority, lock, check-list, long-click and reminder icons and grays out checked
 * notes. Clicks and long clicks go to one optional listener together with the bound position and
 * note. setNotes and setShowCreatedTime redraw every row, while setAnimate only affects rows bound
 * after the call.
 */
package app.notes;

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

import app.binding.ItemArchiveNoteBinding;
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

public class NoteArchiveAdapter extends RecyclerView.Adapter<NoteArchiveAdapter.NoteViewHolder> {

    /**
     * Held by reference and replaced wholesale by setNotes; getItemCount reads its size, so it
     * must never be set to null.
     */
    public List<NoteContent> notes = new ArrayList<>();
    public OnItemActionListener<NoteContent> clickListener;
    public boolean showCreatedTime = false; // để hiện time update hoặc create cho note
    /**
     * Loaded lazily on first bind; color values 0 to 8 are read straight as indexes into both
     * arrays, so each needs at least nine entries, and the dark array is indexed by positions
     * found in the light one.
     */
    public int[] lightColors;
    public int[] darkColors;
    /**
     * When false, each bound row's fade animation gets zero duration, so rows appear instantly.
     */
    public boolean animate = false;

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archive_note, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        final NoteContent itemNote = notes.get(position);
        // Loaded from the holder's context because the adapter has no context of its own before
        // binding; later binds reuse the arrays.
        if (lightColors == null) lightColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color);
        if (darkColors == null) darkColors = holder.itemView.getContext().getResources().getIntArray(R.array.list_background_color_dark);

        // Reset before branching because holders are recycled: a row that last showed an image
        // would otherwise keep the swatch hidden and the image visible.
        NoteViewHolder.getBinding(holder).noteColor.setVisibility(View.VISIBLE);
        NoteViewHolder.getBinding(holder).imgBgArchive.setVisibility(View.GONE);

        // A color of -1 means no color was chosen, so the row falls through to the image file or
        // the default palette entry.
        if (itemNote.getNote().color != -1) {

            final int color;
            final int darkColor;
            // Small values are palette indexes, e.g. color 2 gives the row lightColors[2] and the
            // swatch darkColors[2].
            if (itemNote.getNote().color >= 0 && itemNote.getNote().color < 9){ // lay màu trong main color theo index
                darkColor = darkColors[itemNote.getNote().color];
                color = lightColors[itemNote.getNote().color];
            }else{
               // Otherwise the value is a full color; if it equals a light palette entry, the
               // swatch takes the dark entry at that same index while the background keeps the
               // stored value.
               int color1 = BackgroundUtil.INSTANCE.indexOfColor(lightColors, itemNote.getNote().color);

               // color này có trong main color
               if (color1 >= 0 ){
                   darkColor = darkColors[color1];
                   color = itemNote.getNote().color;
               }else{ // còn lai

                   // A color outside the palette has its alpha byte masked off and is formatted as
                   // six hex digits, e.g. 0xFF123456 becomes "#123456", then lightened and parsed
                   // back for the swatch.
                   darkColor = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", (0xFFFFFF & itemNote.getNote().color))));
                   color = itemNote.getNote().color;
               }
            }

            // In dark theme the row uses a fixed dark background resource, so the note's color
            // appears only on the swatch.
            if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK){
                // chế độ hiện tại là dark
                NoteViewHolder.getBinding(holder).containerItemNote.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.darkColorBackgroundItem));
            }else{
                NoteViewHolder.getBinding(holder).containerItemNote.setBackgroundColor(color);
            }

            // The swatch always gets the darker variant, whatever the theme.
            NoteViewHolder.getBinding(holder).noteColor.setColor(darkColor);
        }else if (FileUtils.fileExists(itemNote.getNote().pathImageBackground)){
            // hiện background
            NoteViewHolder.getBinding(holder).noteColor.setVisibility(View.GONE);
            // Reached only when color is -1 and the file exists; Glide loads the path
            // asynchronously into the image view.
            NoteViewHolder.getBinding(holder).imgBgArchive.setVisibility(View.VISIBLE);
            Glide.with(NoteViewHolder.getBinding(holder).getRoot().getContext()).load(itemNote.getNote().pathImageBackground).into(NoteViewHolder.getBinding(holder).imgBgArchive);

        }else{
            // With neither a color nor an existing image, the first palette entries are used.
            NoteViewHolder.getBinding(holder).noteColor.setColor(darkColors[0]);
            NoteViewHolder.getBinding(holder).containerItemNote.setBackgroundColor(lightColors[0]);
        }

        // Priority CLEAR hides the icon, but setPriorityIcon still runs in both cases, so the icon
        // source is updated even while hidden.
        int priority = itemNote.getNote().priority;
        if (priority != Priority.CLEAR.getValue()){
            NoteViewHolder.getBinding(holder).imgPriority.setVisibility(View.VISIBLE);
        }else{
            NoteViewHolder.getBinding(holder).imgPriority.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(holder.itemView.getContext(), priority,  NoteViewHolder.getBinding(holder).imgPriority);

        NoteViewHolder.getBinding(holder).titleText.setText(itemNote.getNote().title);

        NoteViewHolder.getBinding(holder).timeText.setText(DateUtils.formatNoteTime(itemNote.getNote(), showCreatedTime));

        // A fresh fade animation is attached on every bind; the zero-duration step below depends
        // on this running first so getAnimation is not null.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.fade_transition_animation));

        // Both listeners capture the position and note as they were at this bind.
        holder.itemView.setOnClickListener(view -> dispatchClick(position, itemNote, view));
        if (itemNote.isLongClick()){
            NoteViewHolder.getBinding(holder).imgLongClick.setVisibility(View.VISIBLE);
        }else{
            NoteViewHolder.getBinding(holder).imgLongClick.setVisibility(View.GONE);
        }

        if (!animate) holder.itemView.getAnimation().setDuration(0);

        if (itemNote.getNote().isText){ // chi view line check text khi la check list
            NoteViewHolder.getBinding(holder).imgCheckText.setVisibility(View.GONE);
        }else{
            NoteViewHolder.getBinding(holder).imgCheckText.setVisibility(View.VISIBLE);
        }

        // A null password means the note is not locked; INVISIBLE keeps the icon's space so the
        // rest of the row does not shift.
        if (itemNote.getNote().password == null){
            NoteViewHolder.getBinding(holder).imgLockNote.setVisibility(View.INVISIBLE);
        }else{
            NoteViewHolder.getBinding(holder).imgLockNote.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnLongClickListener(view -> dispatchLongClick(position, itemNote, view));

        // A dismissed reminder hides all three icons, a status-bar pin shows only the pin, and any
        // other type shows the type icon plus the repeat icon unless it is a one-time event.
        if (itemNote.reminder != null) {
            if (itemNote.reminder.dismissed){
                NoteViewHolder.getBinding(holder).imgPushPin.setVisibility(View.GONE);
                NoteViewHolder.getBinding(holder).imgRepeatItemNote.setVisibility(View.GONE);
                NoteViewHolder.getBinding(holder).imgTypeReminder.setVisibility(View.GONE);
            } else if (itemNote.reminder.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()){
                NoteViewHolder.getBinding(holder).imgPushPin.setVisibility(View.VISIBLE);
                NoteViewHolder.getBinding(holder).imgTypeReminder.setVisibility(View.GONE);
                NoteViewHolder.getBinding(holder).imgRepeatItemNote.setVisibility(View.GONE);
            }else{
                NoteViewHolder.getBinding(holder).imgPushPin.setVisibility(View.GONE);
                NoteViewHolder.getBinding(holder).imgTypeReminder.setVisibility(View.VISIBLE);
                if (itemNote.reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue()){
                    NoteViewHolder.getBinding(holder).imgRepeatItemNote.setVisibility(View.GONE);
                }else{
                    NoteViewHolder.getBinding(holder).imgRepeatItemNote.setVisibility(View.VISIBLE);
                }
                // All-day shows a calendar and a timed alarm shows a clock, each gray when the
                // note is checked; any other type hides the type icon that was just made visible.
                if (itemNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()){
                    if (itemNote.isCheck()){
                        NoteViewHolder.getBinding(holder).imgTypeReminder.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_calendar_gray_24dp));
                    }else{
                        NoteViewHolder.getBinding(holder).imgTypeReminder.setImageResource(R.drawable.ic_calendar_24dp);
                    }

                }else if (itemNote.reminder.reminderType == ReminderType.TIME_ALARM.getValue()){
                    if (itemNote.isCheck()){
                        NoteViewHolder.getBinding(holder).imgTypeReminder.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_clock_gray));
                    }else{
                        NoteViewHolder.getBinding(holder).imgTypeReminder.setImageResource(R.drawable.ic_clock);
                    }
                }else{
                    NoteViewHolder.getBinding(holder).imgTypeReminder.setVisibility(View.GONE);
                }
            }

        }else {
            NoteViewHolder.getBinding(holder).imgPushPin.setVisibility(View.GONE);
            NoteViewHolder.getBinding(holder).imgRepeatItemNote.setVisibility(View.GONE);
            NoteViewHolder.getBinding(holder).imgTypeReminder.setVisibility(View.GONE);
        }
        // Checked notes get strike-through and gray text; the else branch clears only the
        // strike-through bit with an AND mask, so a recycled row loses it while its other paint
        // flags stay.
        if (itemNote.isCheck()){
            NoteViewHolder.getBinding(holder).titleText.setPaintFlags(NoteViewHolder.getBinding(holder).titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            NoteViewHolder.getBinding(holder).titleText.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            NoteViewHolder.getBinding(holder).timeText.setTextColor(holder.itemView.getResources().getColor(R.color.gray_700));
            NoteViewHolder.getBinding(holder).imgCheckText.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_tick_gray));
            NoteViewHolder.getBinding(holder).imgLockNote.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_lock_gray));
            NoteViewHolder.getBinding(holder).imgRepeatItemNote.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_refresh_gray));
        }else{
            NoteViewHolder.getBinding(holder).titleText.setPaintFlags(NoteViewHolder.getBinding(holder).titleText.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            NoteViewHolder.getBinding(holder).titleText.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
            NoteViewHolder.getBinding(holder).timeText.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorSecondText));
            NoteViewHolder.getBinding(holder).imgLockNote.setImageResource(R.drawable.ic_menu_lock);
            NoteViewHolder.getBinding(holder).imgCheckText.setImageResource(R.drawable.ic_tick);
            NoteViewHolder.getBinding(holder).imgRepeatItemNote.setImageResource(R.drawable.ic_refresh);
        }

    }

    /**
     * Nothing happens when no listener is set.
     */
    private void dispatchClick(int position, NoteContent item, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, position, item);
        }
    }

    /**
     * Returns true even without a listener, so a long press is always consumed and never also
     * triggers the click.
     */
    private boolean dispatchLongClick(int position, NoteContent item, View view) {
        if (clickListener != null) {
            clickListener.onItemLongClick(view, position, item);
        }
        return true;
    }

    /**
     * Swaps the list reference and rebinds every row with no item-level diffing.
     */
    public void setNotes(List<NoteContent> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    public void setShowCreatedTime(boolean showCreatedTime) {
        this.showCreatedTime = showCreatedTime;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void setClickListener(OnItemActionListener<NoteContent> onItemClickListener){
        this.clickListener = onItemClickListener;
    }
    /**
     * Triggers no redraw; the flag is read only when a row is next bound.
     */
    public void setAnimate(boolean isAnimation){
        this.animate = isAnimation;
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder {

        /**
         * Created once in the constructor from the item view, so binding never has to search the
         * view tree.
         */
        public ItemArchiveNoteBinding binding;
        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemArchiveNoteBinding.bind(itemView);
        }

        public static ItemArchiveNoteBinding getBinding(NoteViewHolder holder){
            return holder.binding;
        }


    }
}

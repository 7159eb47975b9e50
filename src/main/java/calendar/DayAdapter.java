/*
 * Binds the calendar's day cells. Each cell shows its day number and styling that depends on
 * whether it belongs to the shown month. When it has notes, it also shows a 4-column grid of note
 * colors, built by a new ColorAdapter on each bind. Cell height comes from a saved preference;
 * while that is zero or less, cells are left unbound until refreshCellHeight reloads it and
 * redraws all cells.
 */
package calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.base.OnItemClickListener;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;

import app.binding.ItemDayBinding;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    public List<CalendarDate> days = new ArrayList<>();

    /**
     * Read from preferences at construction; zero or less until the fragment has measured the grid
     * and saved a height.
     */
    public int cellHeight;

    public OnItemClickListener<CalendarDate> dayClickListener;

    public DayAdapter() {
        cellHeight = AppPreferences.getCalendarItemHeight();
    }

    private void notifyDayClick(int position, CalendarDate calendarDate, View view) {
        if (dayClickListener != null) dayClickListener.onItemClick(view, position, calendarDate);
    }


    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        // Cells are only bound once their height is known
        if (cellHeight > 0) {
            // Forces every cell to the stored height so the rows match the height the fragment
            // measured.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = cellHeight;
            holder.itemView.setLayoutParams(layoutParams);

            CalendarDate calendarDate = days.get(position);
            holder.binding.tvDay.setText(String.valueOf(DateUtils.getDayOfMonth(calendarDate.date)));

            // Only days of the displayed month respond to clicks and show the today marker and the
            // weekend colors: Sunday red, Saturday blue.
            if (calendarDate.isInCurrentMonth) {
                holder.itemView.setBackgroundResource(R.drawable.bg_calendar_day_in_current_month);
                holder.binding.imgToday.setVisibility(calendarDate.isToday ? View.VISIBLE : View.GONE);
                if(calendarDate.isSunday){
                    holder.binding.tvDay.setTextColor(holder.itemView.getResources().getColor(android.R.color.holo_red_dark));
                }else if(calendarDate.isSaturday){
                    holder.binding.tvDay.setTextColor(holder.itemView.getResources().getColor(android.R.color.holo_blue_dark));
                }else{
                    holder.binding.tvDay.setTextColor(ActivityHelper.getThemeColor(holder.itemView.getContext(), R.attr.colorText));
                }
                holder.itemView.setOnClickListener(view -> notifyDayClick(position, calendarDate, view));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_calendar_day_out_of_current_month);
                // Views are recycled, so the listener must be cleared here or a reused view would
                // still report the day it was last bound to.
                holder.itemView.setOnClickListener(null);
                holder.binding.tvDay.setTextColor(holder.itemView.getResources().getColor(R.color.colorSecondText));
                holder.binding.imgToday.setVisibility(View.GONE);
            }
            if (calendarDate.notes.isEmpty()) {
                holder.binding.recyclerColor.setVisibility(View.GONE);
            } else {
                holder.binding.recyclerColor.setVisibility(View.VISIBLE);
                ColorAdapter colorAdapter = new ColorAdapter(calendarDate.notes);
                holder.binding.recyclerColor.setAdapter(colorAdapter);
                holder.binding.recyclerColor.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
            }
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the adapter until the next call.
     */
    public void setDays(List<CalendarDate> mDays) {
        this.days.clear();
        this.days.addAll(mDays);
        notifyDataSetChanged();
    }

    /**
     * Called once a measured height has been saved; the full refresh binds the cells that were
     * skipped while the height was unknown.
     */
    public void refreshCellHeight() {
        cellHeight = AppPreferences.getCalendarItemHeight();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public void setOnDayClickListener(OnItemClickListener<CalendarDate> onDayClickListener) {
        this.dayClickListener = onDayClickListener;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        public ItemDayBinding binding;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemDayBinding.bind(itemView);
        }
    }
}

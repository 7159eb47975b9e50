/*
 * Renders a two-by-two widget that lists up to five notes matched by today's date, with a header
 * showing the current day. updateWidgets formats the date and queues loadNotesAndUpdate on the
 * database executor. That method drops notes whose reminder is dismissed, then calls
 * updateTodayWidget once per widget id with the same list. updateTodayWidget sets the themed
 * header and row colors, then calls bindNoteItem for each filled row to set its title, tint,
 * divider and tap intent. Rows left empty get the plain item background.
 */
package com.elrelin.freenote.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.detail.DetailActivity;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import theme.ThemeMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayWidget2x2 extends AbstractNoteWidget {

    private void loadNotesAndUpdate(String date, int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager) {
        // Wrapping the date in '%' lets the date sit anywhere within the matched text, as in a
        // LIKE pattern.
        List<TotalNote> totalNotes = noteDao.findTotalNotesByDate('%' + date + '%');
        // Walks backwards, so removing index i never shifts an entry that has not yet been
        // visited. Each note must carry a reminder for this check.
        for (int i = totalNotes.size() - 1; i >= 0; i--) {
            TotalNote totalNote = totalNotes.get(i);
            if (totalNote.reminder.dismissed) {
                totalNotes.remove(i);
            }
        }
        // Every widget instance gets the same filtered list.
        for (int id : appWidgetIds) {
            updateTodayWidget(context, appWidgetManager, id, totalNotes);
        }
    }

    /**
     * The four id arrays are parallel and indexed by row, so index must be below both five and
     * list.size().
     */
    public static void bindNoteItem(Context context, int id, RemoteViews remoteViews, List<TotalNote> list,
                                    int[] textArr, int[] bgArr, int[] itemArr, int[] imgLineArr, int index) {
        int[] defaultColors = new int[]{R.color.defaultColor1, R.color.defaultColor2, R.color.defaultColor3,
                R.color.defaultColor4, R.color.defaultColor5, R.color.defaultColor6,
                R.color.defaultColor7, R.color.defaultColor8, R.color.defaultColor9};

        int[] pastelColors = new int[]{R.color.pastelColor1, R.color.pastelColor2, R.color.pastelColor3,
                R.color.pastelColor4, R.color.pastelColor5, R.color.pastelColor6,
                R.color.pastelColor7, R.color.pastelColor8, R.color.pastelColor9};

        TotalNote totalNote = list.get(index);
        remoteViews.setTextViewText(textArr[index], totalNote.note.title);
        int colorIndex = ActivityHelper.getColorIndex(
                context.getResources().getIntArray(R.array.list_background_color), totalNote.note.color);
        NoteColor noteColor = ActivityHelper.getNoteColors().get(Math.max(colorIndex, 0));
        // In DARK every row gets the same background. Other themes use the note's palette entry,
        // or its own color when that is outside the palette, as the lists show it.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            remoteViews.setInt(bgArr[index], "setColorFilter", context.getResources().getColor(R.color.darkColorPrimary));
        } else if (colorIndex < 0 && totalNote.note.color != Color.WHITE) {
            remoteViews.setInt(bgArr[index], "setColorFilter", totalNote.note.color);
        } else if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.PASTEL) {
            remoteViews.setInt(bgArr[index], "setColorFilter", context.getResources().getColor(pastelColors[noteColor.getId()]));
        } else {
            remoteViews.setInt(bgArr[index], "setColorFilter", context.getResources().getColor(defaultColors[noteColor.getId()]));
        }
        // Dividers start hidden in updateTodayWidget and are shown only for rows that hold a note.
        remoteViews.setViewVisibility(imgLineArr[index], View.VISIBLE);

        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("note_id_key", (int) totalNote.note.id);
        // Request code plus unique data keep row intents apart. Widget 7 with note 4 and widget 8
        // with note 3 both get request code 11, but their data "7/4" and "8/3" differ, so they do
        // not share a PendingIntent and its note id extra.
        intent.setData(Uri.fromParts("widget", id + "/" + totalNote.note.id, null));
        PendingIntent intentId = PendingIntent.getActivity(context, id + (int) totalNote.note.id,
                intent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(itemArr[index], intentId);
    }

    public static void updateTodayWidget(Context context, AppWidgetManager appWidgetManager, int id, List<TotalNote> list) {
        // The header uses the US locale, so day and month names do not follow the device language.
        SimpleDateFormat dateSdf = new SimpleDateFormat("EEE, MMM d", Locale.US);
        String date = dateSdf.format(new Date());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_today_2x2);
        remoteViews.setTextViewText(R.id.tvTitle, date);
        final int[] imgLineArr = new int[]{R.id.imgLine1, R.id.imgLine2, R.id.imgLine3, R.id.imgLine4, R.id.imgLine5};
        // Hides all five dividers first, so rows left empty show none.
        for (int i = 0; i < 5; i++) {
            remoteViews.setViewVisibility(imgLineArr[i], View.INVISIBLE);
        }

        final int[] textArr = new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
        final int[] bgArr = new int[]{R.id.bg_item1, R.id.bg_item2, R.id.bg_item3, R.id.bg_item4, R.id.bg_item5};
        final int[] itemArr = new int[]{R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5};

        int backgroundTitleColor, backgroundItemColor;
        int colorPrimaryText, colorSecondaryText;
        int dividerColor;
        // One set of header, row, text and divider colors per theme; PASTEL and DARK have their
        // own, and every other theme uses the default set.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.PASTEL) {
            backgroundTitleColor = context.getResources().getColor(R.color.pastelColorPrimaryDark);
            backgroundItemColor = context.getResources().getColor(R.color.pastelColorPrimary);
            colorPrimaryText = context.getResources().getColor(R.color.pastelColorPrimaryText);
            colorSecondaryText = context.getResources().getColor(R.color.pastelColorSecondText);
            dividerColor = context.getResources().getColor(R.color.pastelColorDivider);
        } else if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            backgroundTitleColor = context.getResources().getColor(R.color.darkColorPrimaryDark);
            backgroundItemColor = context.getResources().getColor(R.color.darkColorPrimary);
            colorPrimaryText = context.getResources().getColor(R.color.darkColorPrimaryText);
            colorSecondaryText = context.getResources().getColor(R.color.darkColorSecondText);
            dividerColor = context.getResources().getColor(R.color.darkColorDivider);
        } else {
            backgroundTitleColor = context.getResources().getColor(R.color.defaultColorPrimaryDark);
            backgroundItemColor = context.getResources().getColor(R.color.defaultColorPrimary);
            colorPrimaryText = context.getResources().getColor(R.color.defaultColorPrimaryText);
            colorSecondaryText = context.getResources().getColor(R.color.defaultColorSecondText);
            dividerColor = context.getResources().getColor(R.color.defaultColorDivider);
        }

        remoteViews.setInt(R.id.bg_title, "setColorFilter", backgroundTitleColor);
        remoteViews.setInt(R.id.bg_items, "setColorFilter", backgroundItemColor);
        remoteViews.setTextColor(R.id.tvTitle, colorPrimaryText);
        // Every row text gets the secondary color first; bindNoteItem changes only titles, not
        // colors.
        for (int textId : textArr) {
            remoteViews.setTextColor(textId, colorSecondaryText);
        }
        for (int lineId : imgLineArr) {
            remoteViews.setInt(lineId, "setColorFilter", dividerColor);
        }

        if (list.size() > 0) {
            // For example, seven matching notes fill rows 0–4. Three fill rows 0–2, and rows 3 and
            // 4 get the plain item background, keep hidden dividers and have their text left
            // unset.
            int size = Math.min(list.size(), 5);
            for (int i = 0; i < size; i++) {
                bindNoteItem(context, id, remoteViews, list, textArr, bgArr, itemArr, imgLineArr, i);
            }
            if (size < 5) {
                for (int i = size; i < 5; i++) {
                    remoteViews.setInt(bgArr[i], "setColorFilter", backgroundItemColor);
                }
            }
        } else {
            // With no notes, all five rows get the plain background and no dividers.
            for (int i = 0; i < 5; i++) {
                remoteViews.setInt(bgArr[i], "setColorFilter", backgroundItemColor);
            }
        }

        appWidgetManager.updateAppWidget(id, remoteViews);
    }

    @Override
    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // This day/month/year string is the search key; the header uses its own format.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String date = sdf.format(new Date());
        // The query and rendering run in the executor task, and date is computed before it is
        // queued.
        AppDatabase.databaseWriteExecutor.execute(() -> {
            loadNotesAndUpdate(date, appWidgetIds, context, appWidgetManager);
        });
    }
}

/*
 * Renders a two-by-two widget that shows a note's title and body, or a lock image when the note
 * has a password. Its colors come from the note's palette entry and the current theme, and two tap
 * targets are set: one opens the note, the other reopens NoteWidgetConfigure to pick another note.
 * buildNoteText turns a text note or a checklist into styled text, with the checklist sorted by
 * compareByPosition. As in NoteWidget, updateWidgets looks up the stored note id per widget on the
 * database executor and passes the result to the static updateNoteWidget, which the configure
 * screen also calls directly.
 */
package com.elrelin.freenote.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.detail.DetailActivity;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import theme.ThemeMode;
import ui.background.BackgroundUtil;

import java.util.Collections;
import java.util.List;

public class NoteWidget2x2 extends AbstractNoteWidget {
    public static final String TAG = "NoteWidget2x2";

    /**
     * For a text note, returns its text content unchanged. For a checklist, it returns one "• "
     * line per item in position order, each ending in "\n", including the last. Checked items are
     * struck through over their content only, not the bullet. For example, items {pos 2, "milk",
     * checked} and {pos 1, "eggs"} give "• eggs\n• milk\n" with only "milk" struck. A null or
     * empty list gives empty text.
     */
    public static SpannableStringBuilder buildNoteText(TotalNote totalNote) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (totalNote.note.isText) {
            builder.append(totalNote.textContent.content);
        } else {
            if (totalNote.items != null && !totalNote.items.isEmpty()) {
                // Sorts totalNote.items in place, so the caller's note keeps the new order.
                // Collections.sort is stable, so items with equal positions keep their stored
                // order.
                Collections.sort(totalNote.items, NoteWidget2x2::compareByPosition);
                for (CheckItem item : totalNote.items) {
                    builder.append("• ");
                    if (item.isCheck) {
                        SpannableString line = new SpannableString(item.content);
                        // The span covers exactly the item text; the bullet was appended before it
                        // and the newline is appended after it.
                        line.setSpan(new StrikethroughSpan(), 0, item.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(line);
                    } else {
                        builder.append(item.content);
                    }
                    builder.append("\n");
                }
            }
        }
        return builder;
    }

    /**
     * Runs inside the executor task from updateWidgets and passes the fetched note on;
     * updateNoteWidget dereferences it at once.
     */
    private void updateWidgetById(long noteId, Context context, AppWidgetManager appWidgetManager, int id) {
        TotalNote totalNote = noteDao.getTotalNoteById(noteId);
        updateNoteWidget(context, appWidgetManager, id, totalNote);
    }

    /**
     * Each of the four palettes holds nine entries indexed by noteColor.getId(), so that id has to
     * be in 0–8.
     */
    public static void updateNoteWidget(Context context, AppWidgetManager appWidgetManager, int id, TotalNote totalNote) {
        int[] defaultColors = new int[]{R.color.defaultColor1, R.color.defaultColor2, R.color.defaultColor3,
                R.color.defaultColor4, R.color.defaultColor5, R.color.defaultColor6,
                R.color.defaultColor7, R.color.defaultColor8, R.color.defaultColor9};
        int[] defaultColorsLight = new int[]{R.color.defaultColor1Light, R.color.defaultColor2Light, R.color.defaultColor3Light,
                R.color.defaultColor4Light, R.color.defaultColor5Light, R.color.defaultColor6Light,
                R.color.defaultColor7Light, R.color.defaultColor8Light, R.color.defaultColor9Light};

        int[] pastelColors = new int[]{R.color.pastelColor1, R.color.pastelColor2, R.color.pastelColor3,
                R.color.pastelColor4, R.color.pastelColor5, R.color.pastelColor6,
                R.color.pastelColor7, R.color.pastelColor8, R.color.pastelColor9};
        int[] pastelColorsLight = new int[]{R.color.pastelColor1Light, R.color.pastelColor2Light, R.color.pastelColor3Light,
                R.color.pastelColor4Light, R.color.pastelColor5Light, R.color.pastelColor6Light,
                R.color.pastelColor7Light, R.color.pastelColor8Light, R.color.pastelColor9Light};

        // The stored color becomes its palette number (0–8); a color outside the palette takes
        // entry 0 and is then shown as the lists show it.
        int colorIndex = ActivityHelper.getColorIndex(
                context.getResources().getIntArray(R.array.list_background_color), totalNote.note.color);
        NoteColor noteColor = ActivityHelper.getNoteColors().get(Math.max(colorIndex, 0));
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("note_id_key", (int) totalNote.note.id);
        // The widget id as request code keeps each widget's open-note intent separate.
        // FLAG_UPDATE_CURRENT lets a re-pointed widget carry the new note id.
        PendingIntent intentId = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentNoteWidgetConfigure = new Intent(context, NoteWidgetConfigure.class);
        intentNoteWidgetConfigure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        intentNoteWidgetConfigure.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This shares the request code with intentId but targets another component, so the two
        // PendingIntents stay distinct. Its only extra is this widget's id, which does not change,
        // so no update flag is needed.
        PendingIntent intentNoteWidgetConfigureId = PendingIntent.getActivity(context, id, intentNoteWidgetConfigure, PendingIntent.FLAG_IMMUTABLE);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_note_2x2);
        remoteViews.setTextViewText(R.id.tvTitle, totalNote.note.title);
        // Body text is built only for notes without a password, so protected content never reaches
        // the widget. INVISIBLE rather than GONE keeps the layout's space either way.
        if (totalNote.note.password == null || totalNote.note.password.isEmpty()) {
            remoteViews.setViewVisibility(R.id.imgPassword, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.tvContent, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tvContent, buildNoteText(totalNote));
        } else {
            remoteViews.setViewVisibility(R.id.imgPassword, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tvContent, View.INVISIBLE);
        }
        // downIcon defaults to the black arrow; only the DARK branch switches it to white.
        int color, lightColor, titleTextColor, detailTextColor, downIcon = R.drawable.ic_down_black_24dp;
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.PASTEL) {
            color = context.getResources().getColor(pastelColors[noteColor.getId()]);
            lightColor = context.getResources().getColor(pastelColorsLight[noteColor.getId()]);
            titleTextColor = context.getResources().getColor(R.color.pastelColorPrimaryText);
            detailTextColor = context.getResources().getColor(R.color.pastelColorSecondText);
        } else if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            color = context.getResources().getColor(defaultColors[noteColor.getId()]);
            lightColor = context.getResources().getColor(R.color.darkColorPrimary);
            titleTextColor = context.getResources().getColor(R.color.darkColorPrimaryText);
            detailTextColor = context.getResources().getColor(R.color.darkColorSecondText);
            downIcon = R.drawable.ic_down_white_24dp;
        } else {
            color = context.getResources().getColor(defaultColors[noteColor.getId()]);
            lightColor = context.getResources().getColor(defaultColorsLight[noteColor.getId()]);
            titleTextColor = context.getResources().getColor(R.color.defaultColorPrimaryText);
            detailTextColor = context.getResources().getColor(R.color.defaultColorSecondText);
        }
        if (colorIndex < 0 && totalNote.note.color != Color.WHITE) {
            // The note's own color, with a lightened copy as the accent; DARK keeps its band.
            color = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", 0xFFFFFF & totalNote.note.color)));
            if (ThemeMode.fromValue(AppPreferences.getThemeType()) != ThemeMode.DARK) lightColor = totalNote.note.color;
        }
        remoteViews.setInt(R.id.imgColor, "setColorFilter", color);
        remoteViews.setInt(R.id.imgLightColor, "setColorFilter", lightColor);
        remoteViews.setTextColor(R.id.tvTitle, titleTextColor);
        remoteViews.setTextColor(R.id.tvContent, detailTextColor);
        remoteViews.setImageViewResource(R.id.imgChoose, downIcon);
        // The arrow icon opens the picker, and the rest of the container opens the note.
        remoteViews.setOnClickPendingIntent(R.id.imgChoose, intentNoteWidgetConfigureId);

        remoteViews.setOnClickPendingIntent(R.id.container, intentId);
        appWidgetManager.updateAppWidget(id, remoteViews);
    }

    @Override
    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Skips unconfigured widgets; each queued task captures its own noteId and id.
        for (int id : appWidgetIds) {
            if (!AppPreferences.isWidgetSet(id)) continue;
            long noteId = AppPreferences.getWidgetNoteId(id);
            AppDatabase.databaseWriteExecutor.execute(() -> {
                updateWidgetById(noteId, context, appWidgetManager, id);
            });
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Clears the stored preferences for each removed widget after the superclass handling.
        for (int id : appWidgetIds) {
            AppPreferences.removeWidget(id);
        }
    }

    public static int compareByPosition(CheckItem a, CheckItem b) {
        // Integer.compare orders by ascending position without the overflow that subtracting two
        // ints could cause.
        return Integer.compare(a.position, b.position);
    }
}

/*
 * Renders a one-cell widget that shows one note's title on a background tinted from the note's
 * color, and opens that note in DetailActivity when tapped. updateWidgets reads each configured
 * widget's note id from AppPreferences and queues a lookup on the database executor. The result
 * goes to the static updateNoteWidget, which NoteWidgetConfigure also calls directly with a note
 * it already holds. Deleting widgets clears their stored preferences.
 */
package com.elrelin.freenote.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.elrelin.freenote.R;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.detail.DetailActivity;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import theme.ThemeMode;

public class NoteWidget extends AbstractNoteWidget {
    public static final String TAG = "NoteWidget";

    /**
     * Runs inside the executor task queued by updateWidgets. The fetched note goes straight to
     * updateNoteWidget, which reads totalNote.note at once, so the lookup has to return a note.
     */
    private void updateWidgetById(long noteId, Context context, AppWidgetManager appWidgetManager, int id) {
        TotalNote totalNote = noteDao.getTotalNoteById(noteId);
        updateNoteWidget(context, appWidgetManager, id, totalNote);
    }

    public static void updateNoteWidget(Context context, AppWidgetManager appWidgetManager, int id, TotalNote totalNote) {
        // Each palette holds nine resources and is indexed by noteColor.getId(), so that id has to
        // fall in 0–8.
        int[] defaultColors = new int[]{R.color.defaultColor1, R.color.defaultColor2, R.color.defaultColor3,
                R.color.defaultColor4, R.color.defaultColor5, R.color.defaultColor6,
                R.color.defaultColor7, R.color.defaultColor8, R.color.defaultColor9};
        int[] pastelColors = new int[]{R.color.pastelColor1, R.color.pastelColor2, R.color.pastelColor3,
                R.color.pastelColor4, R.color.pastelColor5, R.color.pastelColor6,
                R.color.pastelColor7, R.color.pastelColor8, R.color.pastelColor9};
        // The stored color becomes its palette number (0–8), which indexes the arrays below; a
        // color outside the palette takes entry 0 and is then shown as it is, as the lists do.
        int colorIndex = ActivityHelper.getColorIndex(
                context.getResources().getIntArray(R.array.list_background_color), totalNote.note.color);
        NoteColor noteColor = ActivityHelper.getNoteColors().get(Math.max(colorIndex, 0));
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("note_id_key", (int) totalNote.note.id);
        // Using the widget id as the request code gives each widget its own PendingIntent. Extras
        // alone do not tell PendingIntents apart, so FLAG_UPDATE_CURRENT is what replaces the note
        // id extra when a widget is pointed at another note.
        PendingIntent intentId = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_note_1x1);
        remoteViews.setTextViewText(R.id.tvTitle, totalNote.note.title);
        // PASTEL uses the pastel palette; DARK and every other theme use the default palette.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.PASTEL) {
            remoteViews.setInt(R.id.imgBackground, "setColorFilter", context.getResources().getColor(pastelColors[noteColor.getId()]));
        } else if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            remoteViews.setInt(R.id.imgBackground, "setColorFilter", context.getResources().getColor(defaultColors[noteColor.getId()]));
        } else {
            remoteViews.setInt(R.id.imgBackground, "setColorFilter", context.getResources().getColor(defaultColors[noteColor.getId()]));
        }
        // This runs after the theme tint, so it overrides it. A white note outside the palette
        // skips this step and keeps entry 0's themed color.
        if (colorIndex < 0 && totalNote.note.color != Color.WHITE) {
            remoteViews.setInt(R.id.imgBackground, "setColorFilter", totalNote.note.color);
        }

        remoteViews.setOnClickPendingIntent(R.id.imgBackground, intentId);
        appWidgetManager.updateAppWidget(id, remoteViews);
    }

    @Override
    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Widgets with no stored note are skipped and keep their current views. noteId and id are
        // fresh locals on each pass, so every queued task captures its own pair.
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
        // After the superclass handling, clears the preferences stored for each removed widget id.
        for (int id : appWidgetIds) {
            AppPreferences.removeWidget(id);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}

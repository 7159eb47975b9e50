package com.elrelin.freenote.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.elrelin.freenote.database.AppDatabase;

import app.data.NoteDao;

/**
 * Base of the note widgets. Each update opens the note DAO for the subclass, which then renders
 * the given widget ids.
 */
public abstract class AbstractNoteWidget extends AppWidgetProvider {
    public NoteDao noteDao;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        noteDao = AppDatabase.getDatabase(context).getNoteDao();
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    public abstract void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds);
}

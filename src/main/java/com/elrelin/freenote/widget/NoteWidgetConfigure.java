/*
 * Lets the user choose which note a widget shows, as a translucent picker activity. setupViews
 * reads the target widget id from the launch intent, fills the list from the view model, and
 * preloads a cancelled result. Tapping a note stores the note id for that widget. It then renders
 * the widget with whichever provider owns the id, reports success and closes.
 */
package com.elrelin.freenote.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.TotalNote;

import java.util.List;

import app.adapter.NoteWidgetAdapter;
import app.binding.ActivityPickerBinding;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.data.NoteViewModel;

public class NoteWidgetConfigure extends BaseActivity {
    public static final String TAG = NoteWidget.class.getSimpleName();
    public NoteViewModel viewModel;
    public NoteWidgetAdapter adapter;
    public int appWidgetId;
    public ActivityPickerBinding binding;

    /**
     * The mapping is saved before rendering, so later updateWidgets passes load this same note.
     */
    private void onNoteClick(View view, int position, TotalNote totalNote) {
        AppPreferences.setWidgetNoteId(appWidgetId, totalNote.note.id);
        showWidget(totalNote);
    }

    @Override
    public void setupViews() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActivityHelper.makeActivityTranslucent(this);
        // binding is read here, so createContentView must already have run.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        adapter = new NoteWidgetAdapter();
        adapter.setOnItemClickListener(this::onNoteClick);
        binding.recyclerNote.setAdapter(adapter);
        binding.recyclerNote.setHasFixedSize(true);
        binding.recyclerNote.setLayoutManager(new LinearLayoutManager(this));

        viewModel.observeCurrentNotes().observe(this, this::submitList);

        // Set before any choice is made, so leaving without picking reports the configuration as
        // cancelled.
        setResult(RESULT_CANCELED);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // appWidgetId starts at 0, which equals INVALID_APPWIDGET_ID. With no extras it stays
        // invalid and the activity closes. finish() does not return, so the listener below is
        // still attached.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        binding.addNoteText.setOnClickListener(this::onButtonClick);
    }

    /**
     * Renders from the note already in hand, on the calling thread, with no database lookup. An id
     * owned by neither provider gets no render but still returns RESULT_OK.
     */
    public final void showWidget(TotalNote totalNote) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] idx1 = appWidgetManager.getAppWidgetIds(new ComponentName(this, NoteWidget.class));
        int[] idx2 = appWidgetManager.getAppWidgetIds(new ComponentName(this, NoteWidget2x2.class));
        if (containsId(idx1, appWidgetId)) {
            NoteWidget.updateNoteWidget(NoteWidgetConfigure.this, appWidgetManager, appWidgetId, totalNote);
        } else if (containsId(idx2, appWidgetId)) {
            NoteWidget2x2.updateNoteWidget(NoteWidgetConfigure.this, appWidgetManager, appWidgetId, totalNote);
        }
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    @Override
    public View createContentView() {
        binding = ActivityPickerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void submitList(List<TotalNote> notes) {
        adapter.setNotes(notes);
    }

    private void onButtonClick(View view) {
        ActivityHelper.showNoteTypeDialog(this);
    }

    /**
     * A linear scan; an empty array returns false.
     */
    public final boolean containsId(int[] idx, int id) {
        for (int value : idx) {
            if (value == id) return true;
        }
        return false;
    }
}

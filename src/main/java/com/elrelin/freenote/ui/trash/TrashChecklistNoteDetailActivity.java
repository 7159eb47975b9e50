/*
 * Shows a trashed checklist note read-only and offers to restore it or delete it for good.
 * setupViews builds the toolbar and item list and then observes the note whose id arrives in the
 * "note_id_key" extra; it finishes at once if the extra is absent. Each non-null emission is
 * stored in note and drawn by bindNote. bindNote colours the screen from the note's color value,
 * or from its background image file, or from the first palette colour. applyColor turns a palette
 * index or raw colour into a dark toolbar shade and a light content shade. The dialogs change the
 * note through the view model and close the screen.
 */
package com.elrelin.freenote.ui.trash;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.CheckListNote;

import androidx.annotation.NonNull;

import ui.background.BackgroundUtil;

import theme.ThemeMode;

import java.text.ParseException;
import java.util.Date;

import app.trash.TrashChecklistAdapter;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.ListDividerDecoration;

import app.data.NoteViewModel;

import app.binding.ActivityTrashChecklistNoteDetailBinding;

public class TrashChecklistNoteDetailActivity extends BaseActivity {

    public ActivityTrashChecklistNoteDetailBinding binding;

    public CheckListNote note;

    /**
     * The light palette. applyColor reads this and darkBackgroundColors at the same index, so a
     * position valid in one must be valid in the other.
     */
    public int[] backgroundColors;

    public int[] darkBackgroundColors;

    public NoteViewModel viewModel;

    public TrashChecklistAdapter adapter;

    @Override
    public void setupViews() {
        setupToolbar();

        adapter = new TrashChecklistAdapter();

        binding.recycler.setAdapter(adapter);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decoration = new ListDividerDecoration(
                binding.recycler.getContext(), RecyclerView.VERTICAL, 16);
        binding.recycler.addItemDecoration(decoration);

        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        // Without a note id there is nothing to show, so the activity closes.
        if (getIntent().hasExtra("note_id_key")) {

            loadNote(getIntent().getLongExtra("note_id_key", 0));

        } else {
            finish();
        }
    }

    public final void loadNote(long noteId) {
        // Each emission rebinds the whole screen, including the colours and the item list.
        viewModel.observeCheckListNote(noteId)
                .observe(this, this::setNote);
    }

    private void setNote(CheckListNote note) {
        // Null emissions are ignored, so the last bound note stays on screen and bindNote never
        // receives null.
        if (note != null) {

            this.note = note;

            bindNote();
        }
    }

    /**
     * createContentView lets content extend behind the status bar. This listener gives the app bar
     * a top margin equal to the status bar inset so the bar sits below it, and returns the insets
     * unconsumed.
     */
    public static WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsets) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.topMargin = windowInsets.getSystemWindowInsetTop();
        view.setLayoutParams(mlp);
        return windowInsets;
    }

    @Override
    public View createContentView() {
        // Content draws under the status bar; onApplyInsets then pushes the app bar down by the
        // inset.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityTrashChecklistNoteDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void setupToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, (v, windowInsets) -> onApplyInsets(v, windowInsets));
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }

        // The palettes are loaded only once, even if setupToolbar runs again.
        if (backgroundColors == null) {
            backgroundColors = getResources().getIntArray(R.array.list_background_color);
        }

        if (darkBackgroundColors == null) {
            darkBackgroundColors = getResources().getIntArray(R.array.list_background_color_dark);
        }
    }

    /**
     * Values 0 to 8 are palette positions: color 2 gives darkBackgroundColors[2] for the toolbar
     * and backgroundColors[2] for the container. Any other value is an ARGB colour used as the
     * container colour. If it equals a light palette entry, the dark entry at that index colours
     * the toolbar; otherwise a lightened form of its RGB does.
     */
    public final void applyColor(int color) {
        int primaryColor, secondaryColor = color;

        if (color >= 0 && color < 9) {

            primaryColor = darkBackgroundColors[color];
            secondaryColor = backgroundColors[color];

        } else {

            int index = BackgroundUtil.INSTANCE.indexOfColor(backgroundColors, color);

            if (index >= 0) {
                primaryColor = darkBackgroundColors[index];
            } else {
                // Drops the alpha and formats six hex digits for lightenColor; for example,
                // 0xFF336699 becomes "#336699".
                primaryColor = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", (0xFFFFFF & color))));
            }
        }

        applyTextColor(primaryColor);

        // In dark theme the note colour only tints the trash icon and the timestamp, while the
        // toolbar and container take theme colours and the status bar is not set.
        ThemeMode type = ThemeMode.fromValue(AppPreferences.getThemeType());

        if (type == ThemeMode.DARK) {
            binding.toolbar.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            binding.container.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));

        } else {

            binding.toolbar.setBackgroundColor(primaryColor);

            binding.container.setBackgroundColor(secondaryColor);

            getWindow().setStatusBarColor(primaryColor);
        }

    }

    public final void bindNote() {

        binding.toolbar.setTitle(note.note.title);

        try {

            // A createdTime that fails to parse, or is too short, is logged and leaves the time
            // view unchanged instead of ending the binding.
            Date date = DateUtils.parseFullDateTime(this.note.note.createdTime);

            String formatDate = DateUtils.formatDateTime(date);

            binding.time.setText(formatDate);

        } catch (ParseException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // A color of -1 means no colour was chosen. The note then uses its background image if the
        // file exists, or else the first light palette colour.
        boolean hasColor = note.note.color != -1;

        if (hasColor) {

            applyColor(note.note.color);

        } else {

            if (FileUtils.fileExists(note.note.pathImageBackground)) {

                // Transparent bars let the image that Glide loads into the background view show
                // behind the toolbar and status bar.
                binding.appBar.setBackgroundColor(Color.TRANSPARENT);
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

                Glide.with(this)
                        .load(note.note.pathImageBackground)
                        .into(binding.background);

            } else {
                // This passes the colour value itself, not index 0, so applyColor takes its lookup
                // branch, finds the value in the light palette and uses the matching dark shade.
                applyColor(backgroundColors[0]);

            }
        }

        // The item list is replaced on every emission.
        adapter.setItems(note.items);
    }

    /**
     * Hands the row's text to whichever app handles ACTION_WEB_SEARCH.
     */
    public final void searchWeb(String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        startActivity(intent);
    }

    public final void applyTextColor(int primaryColor) {

        // Only in dark theme, where applyColor keeps the bars neutral, does the note colour
        // appear, on the trash icon and the time text.
        ThemeMode type = ThemeMode.fromValue(AppPreferences.getThemeType());

        if (type == ThemeMode.DARK) {

            binding.trash.setColorFilter(primaryColor);
            binding.time.setTextColor(primaryColor);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trash_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        } else if (id == R.id.itemPermanentlyDelete) {

            showDeleteDialog();

            return true;

        } else if (id == R.id.itemRestore) {

            showRestoreDialog();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showDeleteDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(R.string.permanently_delete)
                .setMessage(R.string.message_permanently_delete_note)
                .setPositiveButton(android.R.string.ok, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.cancel, TrashChecklistNoteDetailActivity::dismissDialog)
                .create();

        alert.show();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        // Deletes the note by id, then dismisses and finishes without waiting for the view model.
        viewModel.deleteNoteById(note.note.id);
        dialogInterface.dismiss();
        finish();
    }

    public final void showRestoreDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(R.string.restore)
                .setMessage(R.string.message_restore_note)
                .setPositiveButton(android.R.string.ok, this::onRestoreConfirmed)
                .setNegativeButton(android.R.string.cancel, TrashChecklistNoteDetailActivity::dismissDialog2)
                .create();

        alert.show();
    }

    public static void dismissDialog2(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onRestoreConfirmed(DialogInterface dialogInterface, int i) {
        // Restoring clears the trashed flag for this id, and the screen closes because the note no
        // longer belongs in trash.
        viewModel.setTrashed(note.note.id, false, null);
        dialogInterface.dismiss();
        finish();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // The group id of the chosen menu item picks the row whose text is searched or copied.
        String content = adapter.getItemContent(item.getGroupId());

        // Item id 1001 runs a web search on the text and 1002 copies it to the clipboard; any
        // other id falls through, and returning true still reports the item as handled.
        switch (item.getItemId()) {
            case 1001: {
                searchWeb(content);
                break;
            }
            case 1002: {
                ActivityHelper.copyToClipboard(this, content);
                break;
            }
        }

        return true;
    }
}

/*
 * Shows a trashed text note read-only with its attached photos and offers to restore it or delete
 * it for good. loadNote observes both the note and its photos using the id from the "note_id_key"
 * extra. Note emissions pass through setNote to bindNote, and photo emissions refill the photos
 * list that PhotoAdapter displays. Colouring follows the same order as the checklist trash screen,
 * tinting the text editor and photo strip as well. Permanent delete removes the note and whatever
 * photos are loaded at that moment.
 */
package com.elrelin.freenote.ui.trash;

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

import common.PhotoAdapter;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.ui.addtextnote.PreviewPhotoActivity;

import androidx.annotation.NonNull;

import ui.background.BackgroundUtil;

import theme.ThemeMode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;

import app.data.NoteViewModel;

import app.binding.ActivityTrashTextNoteBinding;

import kotlin.Unit;

public class TrashTextNoteDetailActivity extends BaseActivity {

    public ActivityTrashTextNoteBinding binding;

    public PhotoAdapter photoAdapter;

    public NoteViewModel viewModel;

    public TextNote note;

    /**
     * Final, so the list given to PhotoAdapter stays the same instance; updatePhotos refills it in
     * place and then notifies the adapter.
     */
    public final ArrayList<Photo> photos = new ArrayList<>();

    public int[] backgroundColors;

    public int[] darkBackgroundColors;

    @Override
    public void setupViews() {
        setupToolbar();

        setupPhotoList();

        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        if (getIntent().hasExtra("note_id_key")) {
            loadNote(getIntent().getLongExtra("note_id_key", 0));
        } else {
            finish();
        }

    }

    public final void setupPhotoList() {
        // Tapping a photo calls openPhotoPreview; the strip scrolls horizontally.
        photoAdapter = new PhotoAdapter(photos, false, this::openPhotoPreview);

        binding.photoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.photoList.setAdapter(photoAdapter);
    }

    /**
     * Pushes the app bar below the status bar by the top inset, since createContentView lays
     * content out behind it, and returns the insets unconsumed.
     */
    public static WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsets) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.topMargin = windowInsets.getSystemWindowInsetTop();
        view.setLayoutParams(mlp);
        return windowInsets;
    }

    @Override
    public View createContentView() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityTrashTextNoteBinding.inflate(getLayoutInflater());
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

        // The light and dark palettes are loaded once and indexed together by applyColor.
        if (backgroundColors == null) {
            backgroundColors = getResources().getIntArray(R.array.list_background_color);
        }

        if (darkBackgroundColors == null) {
            darkBackgroundColors = getResources().getIntArray(R.array.list_background_color_dark);
        }
    }

    /**
     * Same mapping as the checklist screen: 5 uses darkBackgroundColors[5] and
     * backgroundColors[5]. A colour outside 0 to 8 keeps itself as the light shade and takes a
     * matched dark palette entry or a lightened RGB. For example, 0x80112233 is formatted as
     * "#112233" before lightening.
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
                primaryColor = Color.parseColor(BackgroundUtil.INSTANCE.lightenColor(String.format("#%06X", (0xFFFFFF & color))));
            }
        }

        // The editor gets the dark shade in every theme, whereas the bars follow it only outside
        // dark theme.
        binding.textEditor.setColor(primaryColor);

        applyTextColor(primaryColor);

        ThemeMode type = ThemeMode.fromValue(AppPreferences.getThemeType());

        // In dark theme the toolbar, container and photo strip take theme colours, and the status
        // bar is not set.
        if (type == ThemeMode.DARK) {
            binding.toolbar.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            binding.container.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.photoList.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
        } else {

            binding.toolbar.setBackgroundColor(primaryColor);

            binding.container.setBackgroundColor(secondaryColor);
            binding.photoList.setBackgroundColor(secondaryColor);

            getWindow().setStatusBarColor(primaryColor);
        }

    }

    /**
     * Null emissions are ignored, so the screen keeps showing the last note it bound.
     */
    private void setNote(TextNote note) {
        if (note != null) {

            this.note = note;

            bindNote();
        }
    }

    public final void bindNote() {

        binding.toolbar.setTitle(note.note.title);

        binding.textEditor.setText(note.textContent.content);

        // A parse failure is logged and leaves the time view as it was.
        try {

            Date date = DateUtils.parseFullDateTime(this.note.note.createdTime);

            String formatDate = DateUtils.formatDateTime(date);

            binding.time.setText(formatDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A color of -1 means no colour was chosen; the note falls back to its background image
        // file, then to the first light palette colour.
        boolean hasColor = note.note.color != -1;

        if (hasColor) {

            applyColor(note.note.color);

        } else {

            if (FileUtils.fileExists(note.note.pathImageBackground)) {

                binding.appBar.setBackgroundColor(Color.TRANSPARENT);
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT);

                // The photo strip is cleared too, so the Glide-loaded background image shows
                // beneath it.
                binding.photoList.setBackgroundColor(Color.TRANSPARENT);

                getWindow().setStatusBarColor(Color.TRANSPARENT);

                Glide.with(this)
                        .load(note.note.pathImageBackground)
                        .into(binding.background);

            } else {
                // This passes the palette colour itself, so applyColor finds it by lookup and
                // pairs it with the dark entry at the same index.
                applyColor(backgroundColors[0]);
            }
        }
    }

    /**
     * Returns Unit because PhotoAdapter takes a Kotlin function. Only the photo's path goes to
     * PreviewPhotoActivity; the flag and index arguments are not used.
     */
    private Unit openPhotoPreview(Photo photo, Boolean aBoolean, Integer integer) {
        Intent intent = new Intent(TrashTextNoteDetailActivity.this, PreviewPhotoActivity.class);

        intent.putExtra("key_path_preview", photo.path);

        startActivity(intent);

        return Unit.INSTANCE;
    }

    public final void applyTextColor(int primaryColor) {
        ThemeMode type = ThemeMode.fromValue(AppPreferences.getThemeType());

        if (type == ThemeMode.DARK) {

            binding.trash.setColorFilter(primaryColor);
            binding.time.setTextColor(primaryColor);
        }
    }

    /**
     * There are two independent observers: the note and its photos can arrive in either order, and
     * the photo list does not wait for the note to be bound.
     */
    public final void loadNote(long id) {
        viewModel.observeTextNote(id)
                .observe(this, this::setNote);

        viewModel.observePhotos(id)
                .observe(this, this::updatePhotos);
    }

    /**
     * Empty emissions leave the current list as it is; non-empty ones replace it completely before
     * the adapter is told to redraw.
     */
    private void updatePhotos(List<Photo> photos) {
        if (!photos.isEmpty()) {
            this.photos.clear();
            this.photos.addAll(photos);
            photoAdapter.notifyDataSetChanged();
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
                .setNegativeButton(android.R.string.cancel, TrashTextNoteDetailActivity::dismissDialog)
                .create();

        alert.show();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        // Deletes the note by id and, when any photos are loaded, those photo records as well;
        // closing the screen does not wait for either.
        viewModel.deleteNoteById(note.note.id);

        if (!photos.isEmpty()) {
            viewModel.deletePhotos(photos);
        }

        dialogInterface.dismiss();
        finish();
    }

    public final void showRestoreDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(R.string.restore)
                .setMessage(R.string.message_restore_note)
                .setPositiveButton(android.R.string.ok, this::onRestoreConfirmed)
                .setNegativeButton(android.R.string.cancel, TrashTextNoteDetailActivity::dismissDialog2)
                .create();

        alert.show();
    }

    public static void dismissDialog2(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onRestoreConfirmed(DialogInterface dialogInterface, int i) {
        // Clears the trashed flag for this id and closes the screen; photos are left as they are.
        viewModel.setTrashed(note.note.id, false, null);
        dialogInterface.dismiss();
        finish();
    }

}

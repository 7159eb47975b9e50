/*
 * Shows one note read from a backup file and lets the user restore it into the app database as a
 * new text note. The note is picked by the id and file path in the launching intent, then styled
 * from its color or background image, and its photos fill a horizontal list. If the note has a
 * password, the content is bound only after the entered value matches the decrypted stored
 * password; otherwise it is bound at once. Restoring asks for confirmation, clones the note
 * without its id, and writes it on the database executor. The reminder and photos are then
 * attached to the id that insert returns.
 */
package com.elrelin.freenote.ui.backup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.background.BackgroundUtil;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.addtextnote.PreviewPhotoActivity;

import common.PhotoAdapter;
import priority.PriorityHelper;

import app.binding.ActivityBackupTextNoteBinding;

import app.dialog.InputDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import reminder.ReminderType;
import reminder.RepetitionType;

import theme.ThemeMode;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.PasswordValidator;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

/**
 * Activity for displaying backup text note details.
 */
public class BackupTextNoteDetailActivity extends BaseActivity {

    /**
     * View binding created in createContentView; every other method reaches the views through it,
     * so it must be inflated before setupViews runs.
     */
    public ActivityBackupTextNoteBinding binding;
    /**
     * The backup entry whose id matched the intent; stays null when no match is found, which makes
     * loadNoteFromIntent finish the activity and makes bindNoteDetails and restoreNote do nothing.
     */
    public TotalNote selectedNote;
    /**
     * Backing list shared by reference with photoAdapter and later read by saveRestoredNote, so it
     * is refilled in place rather than replaced.
     */
    public final ArrayList<Photo> photos = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    /**
     * Preset palettes read from resources; the two arrays are used in parallel, with a dark entry
     * paired to the light entry at the same index.
     */
    public int[] backgroundColors;
    public int[] darkBackgroundColors;

    public NoteViewModel noteViewModel;
    public ReminderViewModel reminderViewModel;


    @Override
    public View createContentView() {
        // The layout is drawn under the status bar, which is why applyTopInset pushes the app bar
        // down by the top inset.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityBackupTextNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        // The toolbar and photo list must be set up before loadNoteFromIntent, which reads the
        // palette arrays and notifies photoAdapter.
        setupToolbar();
        setupPhotoList();

        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);

        // Restore stays disabled until a matching note is found in the backup file.
        binding.imgRestore.setEnabled(false);
        binding.imgRestore.setOnClickListener(this::onRestoreClicked);

        loadNoteFromIntent();
    }

    public final void setupToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout, (v, i) -> applyTopInset(v, i));
        setSupportActionBar(binding.toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }

        // Palettes are loaded only once; later calls keep the arrays already read.
        if (backgroundColors == null) {
            backgroundColors = getResources().getIntArray(R.array.list_background_color);
        }
        if (darkBackgroundColors == null) {
            darkBackgroundColors = getResources().getIntArray(R.array.list_background_color_dark);
        }
    }

    /**
     * Sets the view's top margin to the current top system inset and returns the insets unchanged.
     * For example, a 24 px status bar gives a 24 px top margin.
     */
    public static WindowInsetsCompat applyTopInset(View view, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.topMargin = insets.getSystemWindowInsetTop();
        view.setLayoutParams(mlp);
        return insets;
    }

    public final void setupPhotoList() {
        photoAdapter = new PhotoAdapter(photos, false, this::openPhotoPreview);
        binding.rcPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcPhoto.setAdapter(photoAdapter);
    }

    /**
     * Returns Unit because the adapter takes a Kotlin function; only the photo path is passed on
     * to the preview screen.
     */
    private Unit openPhotoPreview(Photo photo, Boolean isText, Integer index) {
        Intent intent = new Intent(this, PreviewPhotoActivity.class);
        intent.putExtra("key_path_preview", photo.path);
        startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless both extras are present. Otherwise it reads every note in the file and
     * stops at the first one whose id equals the requested id.
     */
    public final void loadNoteFromIntent() {
        if (!getIntent().hasExtra("backup_note_id") || !getIntent().hasExtra("backup_file_path")) {
            return;
        }

        // With no id extra the default is -1, which a stored note id would need to equal to match.
        long noteId = getIntent().getLongExtra("backup_note_id", -1);
        String filePath = getIntent().getStringExtra("backup_file_path");
        
        List<TotalNote> notes = ActivityHelper.readNotesFromFile(filePath);
        if (!notes.isEmpty()) {
            for (TotalNote note : notes) {
                if (note.note.id == noteId) {
                    selectedNote = note;
                    binding.imgRestore.setEnabled(true);
                    binding.toolbar.setTitle(selectedNote.note.title);

                    Note noteData = selectedNote.note;
                    // A color of -1 means the note has no color. Its background image is then
                    // shown when the file exists, and the bars are made transparent so the image
                    // shows through.
                    if (noteData.color != -1) {
                        applyBackgroundColor(noteData.color);
                    } else {
                        if (FileUtils.fileExists(noteData.pathImageBackground)) {
                            binding.appBarLayout.setBackgroundColor(0);
                            binding.toolbar.setBackgroundColor(0);
                            getWindow().setStatusBarColor(0);
                            Glide.with(this).load(selectedNote.note.pathImageBackground).into(binding.imgBackground);
                        } else {
                            // This passes the first palette color as a raw value, so
                            // applyBackgroundColor resolves it through its palette lookup rather
                            // than as index 0.
                            applyBackgroundColor(backgroundColors[0]);
                        }
                    }

                    if (note.photos != null) {
                        photos.clear();
                        photos.addAll(note.photos);
                        photoAdapter.notifyDataSetChanged();
                    }

                    // The priority icon is hidden only for the clear priority, but the helper is
                    // still asked to set an icon for every value.
                    int priorityValue = note.note.priority;
                    if (priorityValue != Priority.CLEAR.getValue()) {
                        binding.imgPriority.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgPriority.setVisibility(View.GONE);
                    }
                    PriorityHelper.INSTANCE.setPriorityIcon(this, priorityValue, binding.imgPriority);

                    String password = note.note.password;
                    // An empty password counts as none; only a non-empty one holds back
                    // bindNoteDetails until checkPassword succeeds.
                    if (password != null && !password.isEmpty()) {
                        binding.imgPassword.setVisibility(View.VISIBLE);
                        // Show password dialog
                        InputDialog passwordDialog = new InputDialog(this);
                        passwordDialog.setOnSubmitListener(value -> checkPassword(note, passwordDialog, value));
                        passwordDialog.show();
                    } else {
                        binding.imgPassword.setVisibility(View.GONE);
                        bindNoteDetails();
                    }
                    break;
                }
            }
        }

        // Finishes when the backup file has no note with the requested id, including when the file
        // yields an empty list.
        if (selectedNote == null) {
            finish();
        }
    }

    /**
     * Input that fails PasswordValidator is rejected without decrypting. Otherwise the stored
     * password is decrypted and compared with the input exactly. The dialog is dismissed only on a
     * match; each failure clears the field and shows the same message.
     */
    private void checkPassword(TotalNote note, InputDialog dialog, String valueInput) {
        if (!PasswordValidator.isValid(valueInput)) {
            dialog.clearText();
            showToastMessage(getString(R.string.lb_incorrect_password));
            return;
        }
        String passwordForDecrypt = AesCipher.decryptStored(note.note.password);
        if (valueInput.equals(passwordForDecrypt)) {
            bindNoteDetails();
            dialog.dismiss();
        } else {
            dialog.clearText();
            showToastMessage(getString(R.string.lb_incorrect_password));
        }
    }

    public final void bindNoteDetails() {
        if (selectedNote != null) {
            // The text is set before parsing, so a ParseException below still leaves the content
            // visible but skips the time and reminder views.
            binding.linedEditText.setText(selectedNote.textContent.content);

            try {
                Date modifiedTime = DateUtils.parseFullDateTime(selectedNote.note.modifiedTime);
                String relativeTimeText = DateUtils.getRelativeTimeText(modifiedTime, this);
                binding.tvTime.setText(relativeTimeText);

                if (selectedNote.reminder != null) {
                    Reminder reminderData = selectedNote.reminder;
                    // The dismiss icon shows only for a dismissed reminder. The repeat icon shows
                    // only for a reminder that is neither dismissed nor one-time.
                    binding.imgDismiss.setVisibility(reminderData.dismissed ? View.VISIBLE : View.GONE);
                    binding.imgRepeat.setVisibility(
                            reminderData.dismissed || reminderData.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue()
                                    ? View.GONE
                                    : View.VISIBLE);
                    binding.imgReminder.setVisibility(View.VISIBLE);

                    // Pinned reminders show the note's modified time. All-day and alarm reminders
                    // show their own start time, as a short date or as a local date and time. Any
                    // other reminder type leaves the detail text and icon untouched.
                    if (reminderData.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()) {
                        binding.imgReminder.setImageResource(R.drawable.ic_push_pin_black);
                        binding.tvTimeDetail.setText(DateUtils.formatDateTime(modifiedTime));
                    } else {
                        Date startTime = DateUtils.parseFullDateTime(selectedNote.reminder.startTime);
                        if (selectedNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                            binding.tvTimeDetail.setText(DateUtils.formatShortDate(startTime));
                            binding.imgReminder.setImageResource(R.drawable.ic_calendar_24dp);
                        } else if (selectedNote.reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {
                            binding.tvTimeDetail.setText(DateUtils.formatDateTimeLocal(startTime));
                            binding.imgReminder.setImageResource(R.drawable.ic_alarm_black_18dp);
                        }
                    }
                } else {
                    binding.imgDismiss.setVisibility(View.GONE);
                    binding.imgRepeat.setVisibility(View.GONE);
                    binding.imgReminder.setVisibility(View.GONE);
                    binding.tvTimeDetail.setText(DateUtils.formatDateTime(modifiedTime));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks a background color and a paired darker accent. The accent is the palette's dark entry
     * for a known color; for any other color it is built by formatting the low 24 bits as hex,
     * e.g. 0xFF336699 becomes "#336699", passing that to lightenColor and parsing the result.
     */
    public final void applyBackgroundColor(int color) {
        int bgColor;
        int statusBarColor;
        
        // Values 0..8 index the preset palette; anything else is a raw color.
        if (color >= 0 && color < 9) {
            bgColor = backgroundColors[color];
            statusBarColor = darkBackgroundColors[color];
        } else {
            int colorIndex = BackgroundUtil.INSTANCE.indexOfColor(backgroundColors, color);
            if (colorIndex >= 0) {
                bgColor = color;
                statusBarColor = darkBackgroundColors[colorIndex];
            } else {
                bgColor = color;
                String hex = String.format("#%06X", (0xFFFFFF & color));
                String darken = BackgroundUtil.INSTANCE.lightenColor(hex);
                statusBarColor = Color.parseColor(darken);
            }
        }

        // The lined editor always takes the accent color, whatever the theme.
        binding.linedEditText.setColor(statusBarColor);
        
        // In dark theme the surfaces use theme attributes and only icons and detail text take the
        // accent; the status bar color is set only in light theme.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            binding.toolbar.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            binding.clContainer.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.rcPhoto.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.linedEditText.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.imgPassword.setColorFilter(statusBarColor);
            binding.imgReminder.setColorFilter(statusBarColor);
            binding.imgRepeat.setColorFilter(statusBarColor);
            binding.imgDismiss.setColorFilter(statusBarColor);
            binding.tvTimeDetail.setTextColor(statusBarColor);
        } else {
            binding.toolbar.setBackgroundColor(statusBarColor);
            binding.linedEditText.setBackgroundColor(bgColor);
            binding.clContainer.setBackgroundColor(bgColor);
            binding.rcPhoto.setBackgroundColor(bgColor);
            getWindow().setStatusBarColor(statusBarColor);
        }
    }

    private void onRestoreClicked(View view) {
        showRestoreDialog();
    }

    /**
     * Only confirming proceeds to restoreNote; cancelling just closes the dialog.
     */
    public final void showRestoreDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.restore)
                .setMessage(R.string.message_restore_note)
                .setPositiveButton(android.R.string.ok, this::onRestoreConfirmed)
                .setNegativeButton(android.R.string.cancel, BackupTextNoteDetailActivity::onRestoreCancelled)
                .create()
                .show();
    }

    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        restoreNote();
    }

    public static void onRestoreCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The clone has no id, so the insert creates a new row instead of overwriting an existing
     * note. The text content object is reused as is. The toast appears as soon as the write is
     * queued and does not wait for it.
     */
    public final void restoreNote() {
        if (selectedNote != null) {
            TextNote textNote = new TextNote();
            Note clonedNote = selectedNote.note.cloneNoteWithoutId();
            textNote.note = clonedNote;
            textNote.textContent = selectedNote.textContent;

            AppDatabase.databaseWriteExecutor.execute(() -> saveRestoredNote(textNote));
            showToastMessage(getString(R.string.done));
        }
    }

    /**
     * Runs on AppDatabase.databaseWriteExecutor. The insert must come first because the reminder and photos are
     * re-pointed at the id it returns.
     */
    private void saveRestoredNote(TextNote newNote) {
        long newNoteId = noteViewModel.insertTextNote(newNote);

        // The backup reminder object is re-pointed to the new id before it is saved.
        Reminder reminder = selectedNote.reminder;
        if (reminder != null) {
            reminder.noteId = newNoteId;
            reminderViewModel.saveReminder(reminder);
        }

        if (!photos.isEmpty()) {
            // Each photo becomes a new row tied to the new note; the path is reused, so it refers
            // to the same file as the backup entry.
            for (Photo photo : photos) {
                Photo newPhoto = new Photo();
                newPhoto.idNote = newNoteId;
                newPhoto.path = photo.path;
                noteViewModel.addPhoto(newPhoto);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home is routed to back handling, and the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

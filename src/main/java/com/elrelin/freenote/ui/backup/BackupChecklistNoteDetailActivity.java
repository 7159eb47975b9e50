/*
 * Shows one checklist note read from a backup JSON file and lets the user copy it back into the
 * database as a new note. The intent extras "backup_note_id" and "backup_file_path" pick the file
 * and the note. loadNote parses the file, styles the screen from the note's colour or background
 * image, and either shows the checklist at once or waits for the note's password. setupToolbar
 * must run before loadNote because the colour code indexes the palette arrays it loads. The
 * restore button stays disabled until a matching note is found. Restoring clones the note and its
 * items, inserts them on the database write executor, and attaches any reminder to the new note
 * id.
 */
package com.elrelin.freenote.ui.backup;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.CheckItemAdapter;
import app.binding.ActivityBackupChecklistBinding;
import app.dialog.InputDialog;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.KeyboardUtils;
import app.notes.ui.PasswordValidator;
import app.data.NoteViewModel;
import app.data.ReminderViewModel;

import priority.PriorityHelper;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;

import theme.ThemeMode;

import reminder.ReminderType;
import reminder.RepetitionType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ui.background.BackgroundUtil;

public class BackupChecklistNoteDetailActivity extends BaseActivity {

    public ActivityBackupChecklistBinding binding;
    /**
     * Stays null until loadNote finds the matching note. showChecklist and restoreNote do nothing
     * while it is null.
     */
    public TotalNote totalNote;
    public NoteViewModel noteViewModel;
    public ReminderViewModel reminderViewModel;
    /**
     * Preset background colours from resources. The entry at the same index in darkColors is the
     * paired darker colour.
     */
    public int[] lightColors;
    public int[] darkColors;

    @Override
    public View createContentView() {
        // Lets content draw behind the status bar. applyTopInset then pushes the app bar down so
        // it stays out from under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        binding = ActivityBackupChecklistBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        setupToolbar();
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        // Kept disabled until loadNote finds the note, so restore cannot run without a totalNote.
        binding.imgRestore.setEnabled(false);
        binding.imgRestore.setOnClickListener(this::onRestoreClick);
        loadNote();
    }

    /**
     * Sets the top margin to the status bar inset and returns the insets unconsumed. The view's
     * layout params must be MarginLayoutParams or the cast throws.
     */
    public static WindowInsetsCompat applyTopInset(View root, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        params.topMargin = insets.getSystemWindowInsetTop();
        root.setLayoutParams(params);
        return insets;
    }

    public final void setupToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout, BackupChecklistNoteDetailActivity::applyTopInset);
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
        // Loaded only once; the null checks keep existing arrays if this runs again.
        if (lightColors == null) {
            lightColors = getResources().getIntArray(R.array.list_background_color);
        }
        if (darkColors == null) {
            darkColors = getResources().getIntArray(R.array.list_background_color_dark);
        }
    }

    /**
     * If either extra is missing nothing loads and the screen stays open but empty. Otherwise the
     * first note whose id matches is shown and the loop stops. If none matches, including when the
     * file yields no notes, the activity finishes.
     */
    public final void loadNote() {
        if (getIntent().hasExtra("backup_note_id") && getIntent().hasExtra("backup_file_path")) {
            long noteId = getIntent().getLongExtra("backup_note_id", -1);
            List<TotalNote> totalNotes = ActivityHelper.readNotesFromFile(getIntent().getStringExtra("backup_file_path"));
            if (!totalNotes.isEmpty()) {
                for (TotalNote item : totalNotes) {
                    if (item.note.id != noteId) {
                        continue;
                    }
                    int priority = item.note.priority;
                    // Every priority other than CLEAR shows an icon.
                    if (priority != Priority.CLEAR.getValue()) {
                        binding.imgPriority.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgPriority.setVisibility(View.GONE);
                    }
                    PriorityHelper.INSTANCE.setPriorityIcon(this, priority, binding.imgPriority);

                    totalNote = item;
                    binding.imgRestore.setEnabled(true);
                    binding.toolbar.setTitle(totalNote.note.title);
                    Note noteData = totalNote.note;
                    // A colour of -1 means the note has no colour. In that case an existing
                    // background image file is shown behind transparent bars, and failing that the
                    // first palette colour is used.
                    if (noteData.color != -1) {
                        applyNoteColor(noteData.color);
                    } else {
                        if (FileUtils.fileExists(noteData.pathImageBackground)) {
                            binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT);
                            binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                            getWindow().setStatusBarColor(Color.TRANSPARENT);
                            Glide.with(this).load(totalNote.note.pathImageBackground).into(binding.imgBackground);
                        } else {
                            applyNoteColor(lightColors[0]);
                        }
                    }
                    String password = item.note.password;
                    // A non-empty stored password keeps the checklist hidden until
                    // onPasswordEntered accepts the input.
                    if (password != null && !password.isEmpty()) {
                        binding.imgPassword.setVisibility(View.VISIBLE);
                        InputDialog inputDialog = new InputDialog(this);
                        inputDialog.setOnSubmitListener(text -> onPasswordEntered(item, inputDialog, text));
                        inputDialog.show();
                    } else {
                        binding.imgPassword.setVisibility(View.GONE);
                        showChecklist();
                    }
                    break;
                }
            }
            if (totalNote == null) {
                finish();
            }
        }
    }

    private void onPasswordEntered(TotalNote item, InputDialog inputDialog, String password) {
        // Unlike the backup list screen, this check decrypts the stored password and compares it
        // with the typed text. A wrong entry leaves the dialog open with its text intact.
        if (PasswordValidator.isValid(password) && password.equals(AesCipher.decryptStored(item.note.password))) {
            showChecklist();
            inputDialog.dismiss();
            KeyboardUtils.hideKeyboard(this);
        } else {
            showToastMessage(getString(R.string.lb_incorrect_password));
        }
    }

    public final void showChecklist() {
        if (totalNote == null) {
            return;
        }
        CheckItemAdapter checkItemAdapter =
                new CheckItemAdapter(totalNote.items != null ? totalNote.items : new ArrayList<>());
        binding.recyclerItems.setAdapter(checkItemAdapter);
        binding.recyclerItems.setHasFixedSize(true);
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerItems.getContext(),
                DividerItemDecoration.VERTICAL);
        binding.recyclerItems.addItemDecoration(dividerItemDecoration);

        try {
            // If a ParseException is thrown here or at the reminder start time, the views set
            // before it keep their values and the rest are left unchanged.
            Date dateModify = DateUtils.parseFullDateTime(totalNote.note.modifiedTime);
            binding.tvTime.setText(DateUtils.getRelativeTimeText(dateModify, this));
            if (totalNote.reminder != null) {
                binding.imgDismiss.setVisibility(totalNote.reminder.dismissed ? View.VISIBLE : View.GONE);
                // The repeat icon is shown only for a reminder that is neither dismissed nor a
                // one-time event.
                binding.imgRepeat.setVisibility(totalNote.reminder.dismissed || totalNote.reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue() ? View.GONE : View.VISIBLE);
                binding.imgReminder.setVisibility(View.VISIBLE);
                // Pinned reminders show the modified time, all-day ones the start date, and alarms
                // the full local start time. Any other reminder type leaves tvTimeDetail
                // unchanged.
                if (totalNote.reminder.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()) {
                    binding.imgReminder.setImageResource(R.drawable.ic_push_pin_black);
                    binding.tvTimeDetail.setText(DateUtils.formatDateTime(
                            dateModify
                    ));
                } else {
                    Date reminderTime = DateUtils.parseFullDateTime(totalNote.reminder.startTime);
                    if (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                        binding.tvTimeDetail.setText(DateUtils.formatShortDate(reminderTime));
                        binding.imgReminder.setImageResource(R.drawable.ic_calendar_24dp);
                    } else if (totalNote.reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {
                        binding.tvTimeDetail.setText(DateUtils.formatDateTimeLocal(reminderTime));
                        binding.imgReminder.setImageResource(R.drawable.ic_alarm_black_18dp);
                    }
                }
            } else {
                binding.imgDismiss.setVisibility(View.GONE);
                binding.imgRepeat.setVisibility(View.GONE);
                binding.imgReminder.setVisibility(View.GONE);
                binding.tvTimeDetail.setText(DateUtils.formatDateTime(dateModify));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is routed through the back dispatcher so it behaves like a back press. The item
            // still falls through to super.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onRestoreClick(View view) {
        showRestoreDialog();
    }

    public final void showRestoreDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.restore)
                .setMessage(R.string.message_restore_note)
                .setPositiveButton(android.R.string.ok, this::onRestoreConfirmed)
                .setNegativeButton(android.R.string.cancel, BackupChecklistNoteDetailActivity::cancelRestore)
                .create()
                .show();
    }

    public static void cancelRestore(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        restoreNote();
    }

    public final void restoreNote() {
        if (totalNote != null) {
            CheckListNote checkListNote = new CheckListNote();
            // Insertion uses copies from cloneNoteWithoutId for the note and for each item, not
            // the objects parsed from the file.
            checkListNote.note = totalNote.note.cloneNoteWithoutId();

            List<CheckItem> items = new ArrayList<>();
            if (totalNote.items != null) {
                for (CheckItem item : totalNote.items) {
                    items.add(item.cloneNoteWithoutId());
                }
            }
            checkListNote.items = items;

            // The database write happens on the executor, so the "done" toast appears before the
            // insert has finished.
            AppDatabase.databaseWriteExecutor.execute(() -> saveRestoredNote(checkListNote));

            showToastMessage(getString(R.string.done));
        }
    }

    public final void applyNoteColor(int color) {
        int bgColor;
        int textColor;
        // Values 0..8 are indices into the preset palette; anything else is a colour value
        if (color >= 0 && color < 9) {
            bgColor = lightColors[color];
            textColor = darkColors[color];
        } else {
            BackgroundUtil backgroundUtil = BackgroundUtil.INSTANCE;
            int index = backgroundUtil.indexOfColor(lightColors, color);
            if (index >= 0) {
                textColor = darkColors[index];
            } else {
                // Keeps only the lower 24 bits as RGB, so 0xFF336699 becomes "#336699". That
                // string is lightened and parsed to give the bar colour.
                String hex = String.format("#%06X", 0xFFFFFF & color);
                textColor = Color.parseColor(backgroundUtil.lightenColor(hex));
            }
            bgColor = color;
        }

        ThemeMode currentTheme = ThemeMode.fromValue(AppPreferences.getThemeType());
        // In the dark theme, bars and background come from theme attributes and only the icons and
        // detail text take the note colour. In the light theme, toolbar and status bar use the
        // paired darker colour and the container uses bgColor.
        if (currentTheme == ThemeMode.DARK) {
            binding.toolbar.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            binding.clContainer.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.imgPassword.setColorFilter(textColor);
            binding.imgReminder.setColorFilter(textColor);
            binding.imgRepeat.setColorFilter(textColor);
            binding.imgDismiss.setColorFilter(textColor);
            binding.tvTimeDetail.setTextColor(textColor);
        } else {
            binding.toolbar.setBackgroundColor(textColor);
            binding.clContainer.setBackgroundColor(bgColor);
            getWindow().setStatusBarColor(textColor);
        }
    }

    /**
     * Runs on the database write executor. The id returned for the new note replaces the
     * reminder's noteId, changing totalNote.reminder in place so that it points at the inserted
     * copy.
     */
    private void saveRestoredNote(CheckListNote checkListNote) {
        long newNoteId = noteViewModel.insertCheckListNote(checkListNote);
        Reminder reminder = totalNote.reminder;
        if (reminder != null) {
            reminder.noteId = newNoteId;
            reminderViewModel.saveReminder(reminder);
        }
    }
}

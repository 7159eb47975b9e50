/*
 * Lets the user write a new text note, style it, attach photos and save it, either as a plain note
 * or as a note tied to a calendar date taken from the launching intent. setupViews builds
 * everything: toolbar, listeners, photo list, undo history and view model, then applies settings
 * and the note type, and must create noteViewModel before setupBottomSheet, which observes its
 * download state. Background choices from the bottom sheet and the color picker write the shared
 * fields backgroundColor, textColor and imagePath, and picked photos are appended to the photos
 * list shared with PhotoAdapter. saveNote reads all of these fields to build the stored note.
 * Calendar notes are written on the database executor together with their photos and an all-day
 * reminder; other notes go through the view model.
 */
package com.elrelin.freenote.ui.addtextnote;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AddPhotoListener;
import common.PhotoAdapter;
import priority.PriorityHelper;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Background;
import com.elrelin.freenote.model.BackgroundCategory;
import com.elrelin.freenote.model.CalendarNoteType;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import background.BackgroundAdapter;
import background.BackgroundItemAdapter;
import background.BackgroundListener;
import ui.background.BackgroundUtil;
import ui.background.DownloadState;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.dialog.InputDialog;
import app.dialog.PriorityDialog;
import app.dialog.UndoRedoHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.binding.ActivityAddTextNoteBinding;

import kotlin.Unit;

import reminder.ReminderType;
import reminder.RepetitionType;

import androidx.core.content.ContextCompat;

import setting.ColorDictSetting;
import setting.EditTitleSetting;

import theme.ThemeMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.KeyboardUtils;
import app.notes.ui.PasswordValidator;
import utils.PermissionHelper;
import app.notes.ui.SettingsReader;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddTextNoteActivity extends BaseActivity implements
        ColorPickerDialogListener,
        BackgroundListener,
        AddPhotoListener {
    public static final String TAG = "AddTextNoteActivity";
    /**
     * Plain-text lock password. null means unlocked. It is encrypted only in saveNote, and an
     * empty string is stored as no password.
     */
    public String password;
    /**
     * Kept from onCreateOptionsMenu so updateLockMenuItem can retitle the lock item. While it is
     * null, that update does nothing.
     */
    public Menu optionsMenu;
    /**
     * Absolute path of the chosen image background. saveNote stores it only while backgroundColor
     * equals Color.WHITE, the value setCustomBackground assigns.
     */
    public String imagePath;
    public BackgroundAdapter backgroundAdapter;
    /**
     * One index into both backgroundColorsLight and backgroundColorsDark, so the two arrays are
     * always read at the same position.
     */
    public int backgroundIndex = 0;
    public CalendarNoteType noteType = CalendarNoteType.NOTE_TYPE;
    /**
     * Id given to the color picker. onColorSelected ignores results that carry any other id.
     */
    public static final int COLOR_DIALOG_ID = 0;
    public ActivityAddTextNoteBinding binding;
    public PhotoAdapter photoAdapter;
    public UndoRedoHelper editHistory;
    public PriorityDialog priorityDialog;
    public NoteViewModel noteViewModel;
    public final ArrayList<BackgroundCategory> categories = new ArrayList<>();
    /**
     * Color of the note surfaces, and the value saved as Note.color.
     */
    public int backgroundColor = 0;
    /**
     * Darker companion color from backgroundColorsDark, used for the toolbar and status bar, and
     * in applyBackgroundColors also for the divider and the editor's setColor.
     */
    public int textColor = 0;
    public int[] backgroundColorsLight;
    public int[] backgroundColorsDark;
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public final ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Date string from the intent, parsed with parseFullDateTime. It becomes the note's
     * createdTime and the reminder's startTime.
     */
    public String calendarDate;
    /**
     * Stored as Priority's int value. It starts at CLEAR and changes only through
     * onPriorityChanged.
     */
    public int priority = Priority.CLEAR.getValue();

    @Override
    public void setupViews() {
        // The text watcher added here reads editHistory, which is created a few lines later. It
        // only touches it when the text changes.
        setupToolbar();
        setupListeners();
        setupPhotoList();
        editHistory = new UndoRedoHelper(binding.lEditAddNote);
        // Must run before setupBottomSheet at the end of this method, which observes the download
        // state and calls downloadJson on this model.
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        binding.lEditAddNote.requestFocus();
        backgroundColorsLight = getResources().getIntArray(R.array.list_background_color);
        backgroundColorsDark = getResources().getIntArray(R.array.list_background_color_dark);
        // The default palette index from settings. applyBackgroundColors then reads both color
        // arrays at it.
        backgroundIndex = SettingsReader.getDefaultColor();
        applyBackgroundColors();
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        binding.lEditAddNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(SettingsReader.getDefaultFontSize().getResId()));
        // When title editing is off, the title only changes through the content watcher's sync or
        // through the date fallback in saveNote.
        if (SettingsReader.getEditTitle() == EditTitleSetting.TURN_ON) {
            binding.edtTitleAdd.setFocusable(true);
            binding.edtTitleAdd.setEnabled(true);
        } else {
            binding.edtTitleAdd.setFocusable(false);
            binding.edtTitleAdd.setEnabled(false);
        }
        if (SettingsReader.getUseColorDict() == ColorDictSetting.TURN_ON) {
            binding.llColorDict.setVisibility(View.VISIBLE);
        } else {
            binding.llColorDict.setVisibility(View.GONE);
        }
        // If the extra is missing or holds an unknown value, noteType stays NOTE_TYPE. Only the
        // calendar type also reads the date extra.
        if (getIntent().hasExtra("calendar_note_type_key")) {
            int type = getIntent().getIntExtra("calendar_note_type_key", 0);
            if (type == CalendarNoteType.NOTE_TYPE.getValue()) {
                noteType = CalendarNoteType.NOTE_TYPE;
            } else if (type == CalendarNoteType.CALENDAR_TYPE.getValue()) {
                noteType = CalendarNoteType.CALENDAR_TYPE;
                calendarDate = getIntent().getStringExtra("calendar_date_key");
            }
        }
        if (noteType == CalendarNoteType.NOTE_TYPE) {
            binding.tvTimeCurrentAddNote.setText(DateUtils.formatNowDateTime());
            binding.imgCalendar.setVisibility(View.GONE);
        } else if (noteType == CalendarNoteType.CALENDAR_TYPE) {
            // If calendarDate cannot be parsed, the time label keeps its layout text, but the
            // calendar icon is still shown.
            try {
                Date date = DateUtils.parseFullDateTime(calendarDate);
                binding.tvTimeCurrentAddNote.setText(DateUtils.formatDate(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            binding.imgCalendar.setVisibility(View.VISIBLE);
        }
        // The top-inset listener is installed only when the tutorial banner is hidden.
        if (AppPreferences.getTutorial()) {
            binding.llTutorial.setVisibility(View.VISIBLE);
            binding.tvTutorialOne.setText(R.string.type_some_text);
        } else {
            binding.llTutorial.setVisibility(View.GONE);
            ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout, AddTextNoteActivity::applyTopInset);
        }
        setBackgroundListener(this);
        setAddPhotoListener(this);
        setupBottomSheet();
        // Back saves the note only while the sheet is hidden; otherwise it just hides the sheet.
        // With the sheet open, two presses are needed to save and close.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                boolean isHidden = bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN;

                if (isHidden) {
                    saveNote();
                } else {
                    hideSheet(bottomSheet);
                }
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        // Returning false lets the title field still receive and handle the touch.
        binding.edtTitleAdd.setOnTouchListener((v, event) -> {
            hideSheet(bottomSheet);
            return false;
        });

        binding.btnChangeBg.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            // The sheet is shown 30 ms after the keyboard hide request, in a later message rather
            // than in the same click.
            new Handler().postDelayed(() -> showSheet(bottomSheet), 30);
        });

        binding.lEditAddNote.addTextChangedListener(new TextWatcher() {
            // Title follows the content while both are equal and the content is a single line
            public boolean syncTitle;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (binding.lEditAddNote.getText() != null) {
                    // s is the text before the edit. Example: title and content both "Hi" gives
                    // syncTitle true, so typing "!" makes the title "Hi!". A content of "a\nb"
                    // gives false. While the two differ, the previous value is kept.
                    if (binding.edtTitleAdd.getText().toString().equals(binding.lEditAddNote.getText().toString())) {
                        syncTitle = !s.toString().contains("\n");
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (syncTitle) {
                    binding.edtTitleAdd.setText(s);
                }
                // UndoRedoHelper records edits on this editor, so the icons are refreshed after
                // every change.
                updateUndoIcon(editHistory.canUndo());
                updateRedoIcon(editHistory.canRedo());
                // The tutorial prompts depend on whether the content is empty.
                if (AppPreferences.getTutorial()) {
                    if (s.length() == 0) {
                        binding.tvTutorialOne.setText(R.string.type_some_text);
                        binding.tvTutorialTwo.setText("");
                    } else {
                        binding.tvTutorialOne.setText(R.string.Press_he_back_button_to_close);
                        binding.tvTutorialTwo.setText(R.string.Press_he_back_button_again);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // onDoubleTap returns true, so the detector reports double taps as consumed. The editor's
        // touch listener then returns true, and the editor does not get that event.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                return true;
            }
        });

        binding.lEditAddNote.setOnTouchListener((v, event) -> {
            hideSheet(bottomSheet);
            return gestureDetector.onTouchEvent(event);
        });

        binding.imgApplyTextNote.setOnClickListener(view -> saveNote());
        // An undo can make redo possible, so both icons are refreshed.
        binding.imgUndoTextNote.setOnClickListener(view -> {
            editHistory.undo();
            updateUndoIcon(editHistory.canUndo());
            updateRedoIcon(editHistory.canRedo());
        });
        binding.imgRedoTextNote.setOnClickListener(view -> {
            editHistory.redo();
            updateRedoIcon(editHistory.canRedo());
        });
    }

    /**
     * Tạo view cho activity.
     *
     * @return trả về view
     */
    @Override
    public View createContentView() {
        // Content is drawn under the status bar. applyTopInset then moves the app bar down by the
        // inset when the tutorial banner is off.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityAddTextNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The item shows "lock" with no password and "unlock" with one. The icon variant follows the
     * global default night mode.
     */
    public final void updateLockMenuItem() {
        if (optionsMenu != null) {
            MenuItem lockItem = optionsMenu.findItem(R.id.itemLock);
            if (lockItem != null) {
                if (password == null) {
                    lockItem.setTitle(getResources().getString(R.string.lock));
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                        lockItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_lock_white));
                    } else {
                        lockItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu_lock));
                    }
                } else {
                    lockItem.setTitle(getResources().getString(R.string.unlock));
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                        lockItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_unlock_white));
                    } else {
                        lockItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu_unlock));
                    }
                }
            }
        }
    }

    /**
     * Always returns true without calling super, so every item, including unmatched ones, counts
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemLock -> {
                if (password == null) {
                    showPasswordDialog();
                } else {
                    showUnlockDialog();
                }
            }
            case R.id.itemDiscard -> showDiscardDialog();
            case R.id.itemPriority -> showPriorityDialog();
            // Shares the current content text. The title is not included.
            case R.id.itemSend -> {
                if (binding.lEditAddNote.getText() != null) {
                    ActivityHelper.shareText(binding.lEditAddNote.getText().toString(), this);
                }
            }
            default -> {
            }
        }
        return true;
    }

    /**
     * On a valid password, the plain value is kept in password, a lock icon is drawn beside the
     * time label and the menu item switches to unlock.
     */
    public final void showPasswordDialog() {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setOnSubmitListener(content -> {
            // On an invalid password the dialog stays open. A specific message is shown when
            // isInvalid matches, and a general one otherwise.
            if (PasswordValidator.isValid(content)) {
                password = content;
                binding.tvTimeCurrentAddNote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_12dp, 0, 0, 0);
                updateLockMenuItem();
                inputDialog.dismiss();
                showToastMessage(getString(R.string.lb_lock_success));
            } else {
                String validPassword = getString(R.string.validate_password);
                validPassword = PasswordValidator.isInvalid(content) ? getString(R.string.lb_invalid_password) : validPassword;
                showToastMessage(validPassword);
            }
        });
        inputDialog.show();
    }

    /**
     * After confirmation, the lock is cleared and the note is later saved with no password.
     */
    public final void showUnlockDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.unlock).setMessage(R.string.message_unlock_note).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            password = null;
            updateLockMenuItem();
            binding.tvTimeCurrentAddNote.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            dialog.dismiss();
            Toast.makeText(this, getString(R.string.lb_unlocl_succsess), Toast.LENGTH_SHORT).show();
        }).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Only the enabled state has a night-mode variant. The disabled drawable is shared.
     */
    public final void updateUndoIcon(boolean canUndo) {
        if (canUndo) {
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                binding.imgUndoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_undo_24_white));
            } else {
                binding.imgUndoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_undo_24dp));
            }
        } else {
            binding.imgUndoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_not_undo));
        }
    }

    public final void updateRedoIcon(boolean canRedo) {
        if (canRedo) {
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                binding.imgRedoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_redo_24_white));
            } else {
                binding.imgRedoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_redo_24dp));
            }
        } else {
            binding.imgRedoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_not_redo));
        }
    }

    /**
     * OK closes the screen without writing anything.
     */
    public void showDiscardDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.permanently_delete).setMessage(R.string.message_exit_not_save).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            this.finish();
        }).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Khởi tạo menu.
     *
     * @param menu menu
     * @return trả về true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shares the menu resource with other screens and hides the items a new note does not use.
        // The lock item keeps its resource title until updateLockMenuItem runs.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        optionsMenu = menu;
        menu.findItem(R.id.itemRevert).setVisible(false);
        menu.findItem(R.id.itemList).setVisible(false);
        menu.findItem(R.id.itemFind).setVisible(false);
        menu.findItem(R.id.itemArchive).setVisible(false);
        menu.findItem(R.id.itemDelete).setVisible(false);
        menu.findItem(R.id.itemReminder).setVisible(false);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the undo history, and dismisses a still-visible priority dialog so its window
        // does not outlive the activity.
        editHistory.clearHistory();
        if (priorityDialog != null && priorityDialog.isShowing()) {
            priorityDialog.dismiss();
        }
    }

    public final void showColorPicker() {
        // Custom-only picker that starts at the current background. The result arrives in
        // onColorSelected with id 0.
        ColorPickerDialog.newBuilder().setAllowPresets(false).setAllowCustom(true).setDialogId(COLOR_DIALOG_ID).setColor(backgroundColor).show(this);
    }

    /**
     * Light-array color goes to the note surfaces, dark-array color to the toolbar, divider,
     * status bar and editor. In the DARK theme, the toolbar and surfaces switch to theme attribute
     * colors, while the divider and status bar keep the palette color.
     */
    public final void applyBackgroundColors() {
        backgroundColor = backgroundColorsLight[backgroundIndex];
        textColor = backgroundColorsDark[backgroundIndex];
        getWindow().setStatusBarColor(textColor);
        binding.lEditAddNote.setColor(textColor);
        binding.viewDividerAdd.setBackgroundColor(textColor);
        binding.toolbarAdd.setBackgroundColor(textColor);
        binding.lEditAddNote.setBackgroundColor(backgroundColor);
        binding.scrollViewAddNotes.setBackgroundColor(backgroundColor);
        binding.flFeatureTextNote.setBackgroundColor(backgroundColor);
        binding.rcPhoto.setBackgroundColor(backgroundColor);

        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            binding.toolbarAdd.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            binding.lEditAddNote.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.scrollViewAddNotes.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.flFeatureTextNote.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.rcPhoto.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
        }
    }

    public final void loadBackgroundCategories() {
        // Loads on the io scheduler and delivers on the main thread. Errors are only printed, so
        // the loading indicator is left as it was.
        addDisposables(
                BackgroundUtil.INSTANCE.observeBackgroundCategories(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCategoriesLoaded, Throwable::printStackTrace)
        );
    }

    /**
     * Refills the same list object the adapter holds, then attaches tab titles that read from it
     * by position.
     */
    private void onCategoriesLoaded(List<BackgroundCategory> result) throws Throwable {
        categories.clear();
        categories.addAll(result);
        backgroundAdapter.setCategories(categories);
        setupTabs();
        binding.frBackground.loadingBg.setVisibility(View.GONE);
        binding.frBackground.tvNoInternet.setVisibility(View.GONE);
    }

    /**
     * Restores the settings default color. Unlike applyBackgroundColors, it leaves the divider and
     * editor color untouched and applies no dark-theme override.
     */
    public final void resetBackground() {
        backgroundIndex = SettingsReader.getDefaultColor();
        backgroundColor = backgroundColorsLight[backgroundIndex];
        binding.scrollViewAddNotes.setBackgroundColor(backgroundColor);
        binding.flFeatureTextNote.setBackgroundColor(backgroundColor);
        binding.rcPhoto.setBackgroundColor(backgroundColor);
        binding.lEditAddNote.setBackgroundColor(backgroundColor);
        textColor = backgroundColorsDark[backgroundIndex];
        binding.toolbarAdd.setBackgroundColor(textColor);
        getWindow().setStatusBarColor(textColor);
    }

    /**
     * Maps download states from the view model to the sheet's indicators. Both finished states
     * load the categories.
     */
    private void handleDownloadState(DownloadState state) {
        switch (state) {
            case NoNetwork -> {
                binding.frBackground.tvNoInternet.setVisibility(View.VISIBLE);
                binding.frBackground.loadingBg.setVisibility(View.GONE);
            }
            case DownloadRunning -> {
                binding.frBackground.loadingBg.setVisibility(View.VISIBLE);
                binding.frBackground.tvNoInternet.setVisibility(View.GONE);
            }
            case Downloaded, DownloadSuccessfully -> loadBackgroundCategories();
        }
    }

    /**
     * The index picks textColor from the dark array; -1 keeps the current textColor.
     * backgroundColor must already be set by the caller. Example: adapter position 3 arrives as
     * index 2, giving backgroundColorsDark[2].
     */
    public final void applyBackgroundColor(int index) {
        if (index >= 0 && backgroundColorsDark != null) {
            textColor = backgroundColorsDark[index];
        }
        binding.toolbarAdd.setBackgroundColor(textColor);
        binding.scrollViewAddNotes.setBackgroundColor(backgroundColor);
        binding.flFeatureTextNote.setBackgroundColor(backgroundColor);
        binding.rcPhoto.setBackgroundColor(backgroundColor);
        binding.lEditAddNote.setBackgroundColor(backgroundColor);
        getWindow().setStatusBarColor(textColor);
    }

    /**
     * Color.WHITE marks an image background for saveNote. The surfaces become transparent (0) so
     * the image loaded into imgBackground shows through.
     */
    public final void setCustomBackground(File file) {
        backgroundColor = Color.WHITE;
        binding.toolbarAdd.setBackgroundColor(0);
        binding.appBarLayout.setBackgroundColor(0);
        binding.scrollViewAddNotes.setBackgroundColor(0);
        binding.flFeatureTextNote.setBackgroundResource(R.drawable.bg_ly_undo);
        binding.lEditAddNote.setBackgroundColor(0);
        binding.rcPhoto.setBackgroundColor(0);
        getWindow().setStatusBarColor(0);
        Glide.with(this).load(file).into(binding.imgBackground);
    }

    /**
     * Decodes the picked URIs off the main thread. onPhotosLoaded or onLoadError then hides the
     * loading overlay.
     */
    public final void loadPhotos(ArrayList<Uri> uriList) {
        addDisposables(
                PriorityHelper.INSTANCE.loadImages(this, uriList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPhotosLoaded, this::onLoadError));
    }

    /**
     * Applies the emitted hex as textColor. Index -1 keeps it from being overwritten from the
     * palette.
     */
    private void setTextColorFromHex(String hex) throws Throwable {
        textColor = Color.parseColor(hex);
        applyBackgroundColor(-1);
    }

    public final void setColorFromInt(int color) {
        // The mask drops alpha and %06X zero-pads. Example: 0xFF0000FF becomes "#0000FF".
        String hex = String.format("#%06X", (0xFFFFFF & color));
        addDisposables(BackgroundUtil.INSTANCE.observeColorHex(hex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::setTextColorFromHex));
    }

    public final void setupBottomSheet() {
        // The sheet starts hidden. The back handler and the touch listeners rely on its hidden
        // state.
        bottomSheet = BottomSheetBehavior.from(binding.frBackground.bottomSheet);
        hideSheet(bottomSheet);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheetView, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideSheet(bottomSheet);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheetView, float slideOffset) {
            }
        });
        backgroundAdapter = new BackgroundAdapter();
        backgroundAdapter.setOnBackgroundSelectListener(new BackgroundItemAdapter.OnBackgroundSelectListener() {
            @Override
            public void onBackgroundSelected(Background bg, String type, int position) {
                // BG_IMAGE uses the local file once downloaded and otherwise starts a download,
                // whose completion refreshes the page through onDownloadCompleted. Gallery and
                // camera first check their permission and request it if missing.
                switch (bg.getType()) {
                    case BG_COLOR:
                        backgroundColor = bg.getColor();
                        applyBackgroundColor(position - 1);
                        break;
                    case BG_IMAGE:
                        if (bg.isDownloaded()) {
                            File file = BackgroundUtil.INSTANCE.getBackgroundFile(AddTextNoteActivity.this, type, bg.getPreview());
                            imagePath = file.getAbsolutePath();
                            setCustomBackground(file);
                        } else {
                            downloadBackground(bg, type);
                        }
                        break;
                    case BG_GALLERY:
                        if (PermissionHelper.INSTANCE.hasStoragePermission(AddTextNoteActivity.this)) {
                            pickImage();
                        } else {
                            launchStoragePermission(false);
                        }
                        break;
                    case BG_CAMERA:
                        if (PermissionHelper.INSTANCE.hasPermission(com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity.this,
                                Manifest.permission.CAMERA)) {
                            launchCamera();
                        } else {
                            requestCameraPermission();
                        }
                        break;
                    case BG_CUSTOM:
                        showColorPicker();
                        break;
                }
            }

            @Override
            public void onResetColor() {
                resetBackground();
            }
        });
        // The adapter is attached before observing, so categories loaded after downloadJson have a
        // target.
        binding.frBackground.pagerBackground.setAdapter(backgroundAdapter);
        observeState();
        noteViewModel.downloadJson();
    }

    public final void observeState() {
        noteViewModel.getDownloadState()
                .observe(this, this::handleDownloadState);
    }

    /**
     * Content that is empty or only whitespace is not saved. Either way, an interstitial ad is
     * requested with finish as its callback, so the screen closes in both cases.
     */
    public final void saveNote() {
        if (binding.lEditAddNote.getText() != null && binding.lEditAddNote.getText() != null
                && binding.lEditAddNote.getText().toString().trim().length() > 0) {
            Note note = new Note();
            // A plain note gets the current time for both stamps. A calendar note keeps
            // calendarDate, as received, as its creation time.
            if (noteType == CalendarNoteType.NOTE_TYPE) {
                note.createdTime = DateUtils.formatFullDateTime(new Date());
                note.modifiedTime = DateUtils.formatFullDateTime(new Date());
            } else if (noteType == CalendarNoteType.CALENDAR_TYPE) {
                note.createdTime = calendarDate;
                note.modifiedTime = DateUtils.formatFullDateTime(new Date());
            }
            note.color = backgroundColor;
            // Any non-white color clears the image path. White keeps imagePath, which may still be
            // null.
            if (backgroundColor != Color.WHITE) {
                note.pathImageBackground = "";
            } else {
                note.pathImageBackground = imagePath;
            }
            // A blank title becomes today's date in parentheses.
            if (binding.edtTitleAdd.getText().toString().trim().length() == 0) {
                note.title = "(" + DateUtils.formatTodayDate() + ")";
            } else {
                note.title = binding.edtTitleAdd.getText().toString();
            }
            note.isText = true;
            note.priority = priority;
            // Only the encrypted form is stored, and an empty password counts as none.
            if (password != null && !password.isEmpty()) {
                note.password = AesCipher.encryptStored(password);
            }
            note.inCalendar = noteType == CalendarNoteType.CALENDAR_TYPE;
            TextContent textContent = new TextContent();
            textContent.content = binding.lEditAddNote.getText().toString();
            TextNote textNote = new TextNote();
            textNote.note = note;
            textNote.textContent = textContent;
            // Calendar notes need the inserted id for their photos and reminder, so they are
            // written on the database executor. Plain notes pass the photos to the view model
            // instead.
            if (noteType == CalendarNoteType.CALENDAR_TYPE) {
                AppDatabase.databaseWriteExecutor.execute(() -> {
                    saveNoteToDatabase(textNote);
                });
            } else {
                noteViewModel.saveTextNote(textNote, photos);
            }
            // Shown right after the write is queued, without waiting for it to finish.
            showToastMessage(getString(R.string.save_success));
        } else {
            showToastMessage(getString(R.string.message_not_save));
        }
        com.azmobile.adsmodule.AdManager.getInstance().showInterstitialAd(this, this::finish);
    }

    /**
     * Runs on the database executor thread, so the label update goes through runOnUiThread. The
     * new note's id links each copied photo and the reminder.
     */
    private void saveNoteToDatabase(TextNote textNote) {
        long noteId = noteViewModel.insertTextNote(textNote);

        if (!photos.isEmpty()) {
            for (Photo photo : photos) {
                Photo photoInsert = new Photo();
                photoInsert.idNote = noteId;
                photoInsert.path = photo.path;
                noteViewModel.addPhoto(photoInsert);
            }
        }

        // An all-day, one-time reminder starting at calendarDate, with no end time.
        Reminder reminder = new Reminder();
        reminder.noteId = noteId;
        reminder.startTime = calendarDate;
        reminder.endTime = null;
        reminder.reminderType = ReminderType.ALL_DAY.getValue();
        reminder.repetitionType = RepetitionType.ONE_TIME_EVENT.getValue();
        scheduleReminder(reminder);
        try {
            Date d = DateUtils.parseFullDateTime(calendarDate);
            runOnUiThread(() -> showDate(d));
            // The today widget is refreshed only when the calendar date falls on today. A parse
            // failure skips both the label and the widget.
            if (DateUtils.isToday(d)) {
                ActivityHelper.updateTodayWidget(this);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the reminder through ReminderViewModel and schedules its all-day alarm.
     */
    public final void scheduleReminder(Reminder reminder) {
        new ViewModelProvider(this).get(ReminderViewModel.class).saveReminder(reminder);
        AlarmScheduler.scheduleAllDayAlarm(this, reminder);
    }

    public final void setupPhotoList() {
        // The adapter shares the photos list. A delete outside the list's current size is ignored,
        // and any other tap opens the photo path in the preview screen.
        photoAdapter = new PhotoAdapter(photos, true, (photo, isDelete, position) -> {
            if (isDelete) {
                if (position < photos.size()) {
                    photos.remove((int) position);
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                Intent intent = new Intent(this, PreviewPhotoActivity.class);
                intent.putExtra("key_path_preview", photo.path);
                startActivity(intent);
            }
            // The Kotlin callback expects Unit.
            return Unit.INSTANCE;
        });
        binding.rcPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rcPhoto.setAdapter(photoAdapter);
        binding.imgAddPhoto.setOnClickListener(v -> {
            // The flag passed here is true, while the background gallery path passes false.
            if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
                pickMultipleImages();
            } else {
                launchStoragePermission(true);
            }
        });
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbarAdd);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The tutorial top margin is 30 dp on screens narrower than 1080 px and 20 dp at 1080 px
        // or wider. Without display metrics, the width is taken as 1080. Example: a 720 px screen
        // gets 30 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llTutorial.getLayoutParams();
        int width = 1080;
        if (getResources().getDisplayMetrics() != null) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int topPadding = (int) ActivityHelper.dpToPxFloat(this, 30);
        if (width >= 1080) {
            topPadding = (int) ActivityHelper.dpToPxFloat(this, 20);
        }
        layoutParams.setMargins(0, topPadding, 0, 0);
        binding.llTutorial.setLayoutParams(layoutParams);
    }

    public final void setupTabs() {
        // Tab titles come from categories by position, so the list must be filled before this
        // runs.
        new TabLayoutMediator(binding.frBackground.tabLayout, binding.frBackground.pagerBackground, (tab, position) -> {
            setTabTitle(tab, position);
        }).attach();
    }

    private void setTabTitle(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(categories.get(position).getName());
    }

    /**
     * The priority icon is hidden only for CLEAR. The value is saved as the note's priority.
     */
    private Unit onPriorityChanged(Priority p) {
        priority = p.getValue();
        if (p != Priority.CLEAR) {
            binding.imgPriority.setVisibility(View.VISIBLE);
        } else {
            binding.imgPriority.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(this, p.getValue(), binding.imgPriority);
        return Unit.INSTANCE;
    }

    /**
     * Sets the app bar's top margin to the system inset and returns the insets unchanged so they
     * keep propagating.
     */
    public static WindowInsetsCompat applyTopInset(View view, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = insets.getSystemWindowInsetTop();
        view.setLayoutParams(params);
        return insets;
    }

    /**
     * Preselects the current priority. The dialog is kept in a field so onDestroy can dismiss it.
     */
    public final void showPriorityDialog() {
        KeyboardUtils.hideKeyboard(this);
        priorityDialog = PriorityDialog.Companion.create(this);
        priorityDialog.setCancelable(true)
                .selectPriority(priority)
                .setOnSelectListener(this::onPriorityChanged)
                .show();
    }

    @Override
    public void onPhotosSelected(@Nullable ArrayList<Uri> uris) {
        if (uris != null) {
            binding.lyLoading.setVisibility(View.VISIBLE);
            loadPhotos(uris);
        }
    }

    @Override
    public void onBackgroundSelected(@NonNull File file) {
        imagePath = file.getAbsolutePath();
        setCustomBackground(file);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == COLOR_DIALOG_ID) {
            backgroundColor = color;
            setColorFromInt(color);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onDownloadCompleted() {
        backgroundAdapter.notifyItemChanged(binding.frBackground.pagerBackground.getCurrentItem());
    }

    /**
     * Only hides the overlay. The error is not shown to the user.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        binding.lyLoading.setVisibility(View.GONE);
    }

    /**
     * Appends to the existing photos, so repeated picks accumulate.
     */
    private void onPhotosLoaded(List<Photo> photoList) throws Throwable {
        photos.addAll(photoList);
        photoAdapter.notifyDataSetChanged();
        binding.lyLoading.setVisibility(View.GONE);
    }

    /**
     * Called on the main thread from saveNoteToDatabase after the calendar note is written.
     */
    private void showDate(Date d) {
        binding.tvTimeCurrentAddNote.setText(DateUtils.formatDate(d));
    }
}

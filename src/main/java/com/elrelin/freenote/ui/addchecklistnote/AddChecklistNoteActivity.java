/*
 * Shows, creates and edits one checklist note; the intent picks ADD (empty note), DETAILS (stored
 * note loaded by id, possibly behind a password) or EDIT, which reuses the ADD layout over the
 * loaded items. Every item edit works on the shared items list that both RecyclerView adapters
 * display, and is pushed as a ChecklistChange onto undoStack so undo and redo can replay it. New
 * notes are inserted on the database executor and then observed by their new id, while stored
 * notes are compared with a cloned, identically ordered baseline (originalNote) and written only
 * when something differs. Background choices become an accent/background color pair through an Rx
 * Single, and a background value of -1 (Color.WHITE) marks an image background. onPause autosaves,
 * back first closes the background sheet, and when the tutorial preference is on, ShowCaseView
 * steps drive much of the same code through scripted actions.
 */
package com.elrelin.freenote.ui.addchecklistnote;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import background.BackgroundAdapter;
import background.BackgroundItemAdapter;
import background.BackgroundListener;
import ui.background.BackgroundUtil;
import ui.background.DownloadState;

import com.azmobile.adsmodule.AdManager;
import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.Background;
import com.elrelin.freenote.model.BackgroundCategory;
import com.elrelin.freenote.model.CalendarNoteType;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.showcaseview.ShowCaseView;
import com.elrelin.freenote.ui.reminder.service.AllDayService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.binding.ActivityAddChecklistNoteBinding;

import app.dialog.EditTextDialog;
import app.dialog.InputDialog;
import app.dialog.NoteDialog;
import app.dialog.PriorityDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import priority.PriorityHelper;

import reminder.ReminderType;
import reminder.RepetitionType;

import setting.AutoSortState;
import setting.ChecklistState;

import showcase.ViewTarget;

import theme.ThemeMode;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.ItemMoveCallback;
import app.notes.ui.ItemMoveListener;
import app.notes.ui.KeyboardUtils;
import app.notes.ui.ListDividerDecoration;
import app.notes.ui.PasswordValidator;
import utils.PermissionHelper;
import app.notes.ui.SettingsReader;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity for a single checklist note; it receives drag moves as an ItemMoveListener, custom
 * picker colors as a ColorPickerDialogListener and picked or downloaded image files as a
 * BackgroundListener.
 */
public class AddChecklistNoteActivity
        extends BaseActivity
        implements ItemMoveListener,
        ColorPickerDialogListener,
        BackgroundListener {

    // =========================================================
    // CONSTANTS
    // =========================================================

    public static final int DEFAULT_VALUE = 0;

    // =========================================================
    // NOTE MODE
    // =========================================================

    public enum NoteMode {

        ADD,
        DETAILS,
        EDIT;

        /**
         * Builds a fresh array on every call, in declaration order.
         */
        public static NoteMode[] getAll() {
            return new NoteMode[]{
                    ADD,
                    DETAILS,
                    EDIT
            };
        }

        /**
         * Null and unknown names both end in DETAILS, because valueOf throws for them and the
         * catch returns the default. Example: "EDIT" gives EDIT, while "edit" gives DETAILS, since
         * valueOf matches case exactly.
         */
        public static NoteMode fromString(
                String enumString
        ) {

            try {

                return valueOf(enumString);

            } catch (Exception e) {

                return DETAILS;
            }
        }
    }

    // =========================================================
    // ANDROID VIEWS
    // =========================================================

    public ActivityAddChecklistNoteBinding binding;

    /**
     * Adapter for ADD and EDIT; undo, redo, addItem and the drag callbacks notify this one.
     */
    public ChecklistAdapter editAdapter;

    /**
     * Adapter for DETAILS; row taps reach onItemCheckChanged through it, and bulk check actions
     * notify it.
     */
    public ChecklistAdapter detailsAdapter;

    /**
     * Attached to rcChecklistNote in setupViews, so onStartDrag from the edit adapter can begin a
     * drag.
     */
    public ItemTouchHelper itemTouchHelper;

    /**
     * Always an ItemMoveCallback; applyColorPair casts it to set its highlight color.
     */
    public ItemTouchHelper.Callback
            dragCallback;

    /**
     * Kept from onCreateOptionsMenu; the update*MenuItem methods and updateUiForMode do nothing to
     * it while it is still null.
     */
    public Menu menu;

    /**
     * Kept so onDestroy can dismiss it if it is still showing.
     */
    public PriorityDialog priorityPicker;

    // =========================================================
    // VIEWMODELS
    // =========================================================

    public NoteViewModel noteViewModel;

    /**
     * Used by deleteReminderFor; saveReminder fetches the same activity-scoped instance again
     * through a provider.
     */
    public ReminderViewModel reminderViewModel;

    // =========================================================
    // BACKGROUND
    // =========================================================

    public BottomSheetBehavior<RelativeLayout>
            bottomSheetBehavior;

    /**
     * One page per background category; its selection listener is set in setupBottomSheet.
     */
    public BackgroundAdapter backgroundAdapter;

    /**
     * Light background colors from resources; loadColorPair uses the same index here and in
     * darkColors.
     */
    public int[] lightColors;

    /**
     * Dark accent colors, parallel to lightColors; applyStatusColor indexes it by the picker
     * offset minus one.
     */
    public int[] darkColors;

    /**
     * Filled by the category callbacks and read by bindTabTitle by tab position, so it must be
     * filled before setupTabs runs.
     */
    public final ArrayList<BackgroundCategory>
            categories = new ArrayList<>();

    // =========================================================
    // COLOR STATE
    // =========================================================

    public int noteColor = DEFAULT_VALUE;

    /**
     * The value saveNote and saveExistingNote write as the note color; -1 (Color.WHITE) means an
     * image background, and then imagePath is stored instead of a path reset.
     */
    public int backgroundColor =
            Color.WHITE;

    /**
     * Darker color used for toolbar and status bar; set from the first element of each color pair
     * or from a picker hex.
     */
    public int accentColor = DEFAULT_VALUE;

    /**
     * Accent of the first color pair applied on this screen; hasNoteChanged compares accentColor
     * against it.
     */
    public int defaultColor = DEFAULT_VALUE;

    /**
     * Makes defaultColor take only the first pair's accent.
     */
    public boolean isColorInitialized = false;

    // =========================================================
    // DATA
    // =========================================================

    public List<CheckItem> items;

    /**
     * Item last moved by onItemMove, recorded by onItemSwap in the DRAG change.
     */
    public CheckItem draggedItem;

    /**
     * Each user edit is pushed here and clears redoStack; undo pops from it.
     */
    public Stack<ChecklistChange> undoStack;

    /**
     * Filled only by undo; any new edit empties it.
     */
    public Stack<ChecklistChange> redoStack;

    // =========================================================
    // NOTE STATE
    // =========================================================

    public NoteMode mode;

    /**
     * The note as bound from the database; null for a new note until the inserted row is observed.
     */
    public TotalNote currentNote;

    /**
     * Cloned copy of the loaded note, ordered like items, used as the baseline by hasItemsChanged
     * and revertNote.
     */
    public TotalNote originalNote;

    /**
     * Stays -1 until the intent supplies an id or saveNewNote gets one from the insert; onRestart
     * does nothing below zero.
     */
    public long noteId = -1;

    /**
     * Becomes true in loadNoteItems; onPause saves a locked note only then, and the password
     * dialog's dismissal closes the screen while it is false.
     */
    public boolean isLoaded = false;

    /**
     * Working password in its stored encrypted form; null means unlocked. Differences from the
     * stored value are what isPasswordChanged detects.
     */
    public String password;

    /**
     * Working priority value; written on save and compared with originalPriority by
     * hasNoteChanged.
     */
    public int priority = Priority.CLEAR.getValue();

    /**
     * Priority as loaded, reset by each details emission.
     */
    public int originalPriority;

    /**
     * Path of the chosen image background; written to the note only when backgroundColor is -1.
     */
    public String imagePath;

    /**
     * Date passed in for a calendar note, in the format DateUtils.parseFullDateTime reads; it
     * becomes the creation time and reminder start.
     */
    public String calendarDate;

    /**
     * Chosen only in ADD mode from the intent; decides creation time, inCalendar and whether an
     * all-day reminder is created.
     */
    public CalendarNoteType noteType = CalendarNoteType.NOTE_TYPE;

    /**
     * Read once in setupViews; TURN_OFF keeps stored positions, any other value moves checked
     * items to the bottom.
     */
    public AutoSortState sortMode;

    // =========================================================
    // PASSWORD STATE
    // =========================================================

    public InputDialog passwordDialog;

    /**
     * Lets only the first bindNote with a password check open the password dialog; later emissions
     * load items directly.
     */
    public boolean isPasswordCheckPending = true;

    // =========================================================
    // FLAGS
    // =========================================================

    public final boolean isDebug = false;

    /**
     * Set by tutorial steps just before calling handleBackPress so it takes the save path instead
     * of only hiding the showcase.
     */
    public boolean isSwipeFlag = false;

    // =========================================================
    // LIFECYCLE
    // =========================================================

    @Override
    public View createContentView() {

        // Lets content draw under the status bar; setupToolbar then moves the app bar down by the
        // top inset so it is not covered.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );

        // The binding must exist before setupViews, which every later step relies on.
        binding =
                ActivityAddChecklistNoteBinding.inflate(
                        getLayoutInflater()
                );

        return binding.getRoot();
    }

    @Override
    public void setupViews() {

        // Runs first because it loads lightColors and darkColors, which setupAddMode reaches
        // through applyBackgroundColor and loadColorPair.
        setupToolbar();

        // Registers this activity to receive picked or downloaded image files through
        // onBackgroundSelected.
        setBackgroundListener(this);

        // A missing or unrecognised extra falls back to DETAILS through fromString.
        mode = NoteMode.fromString(
                getIntent()
                        .getStringExtra(
                                "check_list_note_type"
                        )
        );

        noteViewModel =
                new ViewModelProvider(this)
                        .get(NoteViewModel.class);

        reminderViewModel =
                new ViewModelProvider(this)
                        .get(ReminderViewModel.class);

        // The stacks and list are created before setupAddMode and the tutorial, whose steps add
        // items and push changes.
        undoStack = new Stack<>();

        redoStack = new Stack<>();

        items = new ArrayList<>();

        // Both adapters exist before any color is applied, because applyColorPair sets
        // editAdapter's color and the drag highlight.
        editAdapter =
                new ChecklistAdapter(true);

        detailsAdapter =
                new ChecklistAdapter(false);

        // ItemMoveCallback reports moves back through onItemMove and onItemSwap; its highlight
        // starts from the theme color and is replaced by applyColorPair.
        dragCallback =
                new ItemMoveCallback(this);

        ((ItemMoveCallback) dragCallback)
                .setHighlightColor(
                        ActivityHelper.getThemeColor(
                                this,
                                R.attr.color1Light
                        )
                );

        // The helper wraps the callback and performs the actual drag gestures on the list.
        itemTouchHelper =
                new ItemTouchHelper(dragCallback);

        itemTouchHelper.attachToRecyclerView(
                binding.rcChecklistNote
        );

        // Vertical, top-to-bottom list, so adapter positions grow downwards as onMoveUp and
        // onMoveDown assume.
        binding.rcChecklistNote.setLayoutManager(
                new LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );

        binding.rcChecklistNote.addItemDecoration(
                new ListDividerDecoration(
                        this,
                        1,
                        16
                )
        );

        // The list's own size does not depend on its content, so item changes don't trigger a
        // relayout of its bounds.
        binding.rcChecklistNote.setHasFixedSize(true);

        // Acts only in ADD mode: sets the displayed date, reads the calendar extras and applies
        // the default color.
        setupAddMode();

        setupShowcase();

        // Read before loadNoteForDetails because loadNoteItems and prepareNote order items by it.
        sortMode =
                SettingsReader.getAutoSortStatus();

        // Only in DETAILS mode does this start observing the note whose id came in the intent.
        loadNoteForDetails();

        setupListeners();

        // Shows the layout for the current mode and attaches the matching adapter.
        updateUiForMode();

        // Last step; it starts the background download after observing its state.
        setupBottomSheet();

        // Back first closes an open background sheet; only with the sheet hidden does it consult
        // the tutorial and then handleBackPress.
        getOnBackPressedDispatcher()
                .addCallback(
                        this,
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                // Counts as not hidden when the behavior has not been created, so
                                // that case goes to hideSheet.
                                boolean sheetHidden =
                                        bottomSheetBehavior != null &&
                                                bottomSheetBehavior.getState()
                                                        ==
                                                        BottomSheetBehavior.STATE_HIDDEN;

                                if (sheetHidden) {

                                    // In the tutorial the showcase step count decides what back
                                    // does: steps 12, 13 and 20 only advance, 24 and 25 advance
                                    // and close the screen, and any other step clears isSwipeFlag
                                    // so handleBackPress hides the showcase instead of saving.
                                    if (AppPreferences.getTutorial()) {

                                        int step =
                                                binding.showCaseView.getCount();

                                        if (step != 12 && step != 13) {

                                            if (step == 20) {

                                                binding.showCaseView.nextStep();

                                            } else if (step != 25 && step != 24) {

                                                isSwipeFlag = false;

                                                handleBackPress();

                                            } else {

                                                binding.showCaseView.nextStep();

                                                finish();
                                            }

                                        } else {

                                            binding.showCaseView.nextStep();
                                        }

                                    } else {

                                        handleBackPress();
                                    }

                                } else {

                                    // An open sheet is closed and the screen stays.
                                    hideSheet(
                                            bottomSheetBehavior
                                    );
                                }
                            }
                        }
                );
    }

    @Override
    public void onResume() {

        // Tutorial only: the showcase refreshes its current step before the screen resumes.
        if (AppPreferences.getTutorial()) {

            binding.showCaseView.updateStep();
        }

        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();

        // New notes and notes with no password always autosave; a locked note autosaves only after
        // its items were loaded past the password check.
        if (mode == NoteMode.ADD ||
                password == null) {

            autoSaveOnPause();

        } else if (isLoaded) {

            autoSaveOnPause();
        }
    }

    @Override
    public void onRestart() {

        super.onRestart();

        // An unsaved new note has no id yet, so there is nothing to reload.
        if (noteId < 0) {
            return;
        }

        // Only when a password dialog was created and is no longer showing: the note is marked not
        // loaded and is either observed again or asked for its password again.
        if (passwordDialog != null &&
                !passwordDialog.isShowing()) {

            isLoaded = false;

            // No note bound yet: observe it and bind each emission through loadNoteOnRestart.
            if (currentNote == null) {

                noteViewModel
                        .observeTotalNote(noteId)
                        .observe(
                                this,
                                this::loadNoteOnRestart
                        );

            } else if (password != null) {

                // A locked note reopens the password dialog, and checkPasswordOrLoad hides the
                // list until it is answered.
                checkPasswordOrLoad(
                        currentNote.note
                );
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Undo and redo history do not outlive the screen.
        clearStacks();

        // Dialogs still showing are closed so they don't outlive the window.
        dismissPasswordDialog();

        if (priorityPicker != null &&
                priorityPicker.isShowing()) {

            priorityPicker.dismiss();
        }
    }

    // =========================================================
    // MENU
    // =========================================================

    @Override
    public boolean onCreateOptionsMenu(
            Menu menu
    ) {

        // Every item is inflated; the branches below hide the ones that don't apply to the mode.
        getMenuInflater().inflate(
                R.menu.menu_add,
                menu
        );

        // Stored so the update methods and updateUiForMode can change items later.
        this.menu = menu;

        // findItem can return null when the resource lacks an id, hence the null checks below.
        MenuItem checkAll = menu.findItem(R.id.itemList);

        MenuItem revert = menu.findItem(R.id.itemRevert);

        MenuItem find = menu.findItem(R.id.itemFind);

        MenuItem discard = menu.findItem(R.id.itemDiscard);

        MenuItem archive = menu.findItem(R.id.itemArchive);

        MenuItem detete = menu.findItem(R.id.itemDelete);

        MenuItem priority = menu.findItem(R.id.itemPriority);

        MenuItem reminder = menu.findItem(R.id.itemReminder);

        // ADD hides every action that needs a stored note; EDIT is not handled here,
        // updateUiForMode sets its items.
        if (mode == NoteMode.ADD) {

            if (checkAll != null)
                checkAll.setVisible(false);
            if (revert != null)
                revert.setVisible(false);
            if (find != null)
                find.setVisible(false);
            if (detete != null)
                detete.setVisible(false);
            if (archive != null)
                archive.setVisible(false);
            if (reminder != null)
                reminder.setVisible(false);
        } else if (mode == NoteMode.DETAILS) {

            // A stored note can't be discarded from here, so that action is hidden in DETAILS.
            if (discard != null)
                discard.setVisible(false);

            if (checkAll != null)
                checkAll.setVisible(true);
            if (revert != null)
                revert.setVisible(false);
            if (detete != null)
                detete.setVisible(true);
            if (archive != null)
                archive.setVisible(true);
            if (reminder != null)
                reminder.setVisible(true);
            if (priority != null)
                priority.setVisible(false);

            // These read password and currentNote, which may still be empty; bindNote calls them
            // again when the note arrives.
            updateLockMenuItem();

            updateArchiveMenuItem();

            updateReminderMenuItems();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(
            @NonNull MenuItem item
    ) {

        // Each id opens a dialog or another screen; the changes themselves happen in the dialog
        // callbacks.
        switch (item.getItemId()) {

            case R.id.itemArchive:

                showArchiveDialog();

                break;

            case R.id.itemCalendar:

                // Needs currentNote bound; updateReminderMenuItems shows this action only for
                // calendar notes.
                ActivityHelper.openReminderCalendar(
                        this,
                        currentNote.note.id
                );

                break;

            case R.id.itemRevert:

                showRevertDialog();

                break;

            case R.id.itemDelete:

                showDeleteDialog();

                break;

            case R.id.itemDiscard:

                showDiscardDialog();

                break;

            case R.id.itemList:

                showListOptions();

                break;

            // One action toggles: without a password it asks for one, with a password it confirms
            // unlocking.
            case R.id.itemLock:

                if (password == null) {

                    showPasswordDialog();

                } else {

                    showUnlockDialog();
                }

                break;

            case R.id.itemSend:

                shareNote();

                break;

            case R.id.itemPriority:

                showPriorityPicker();

                break;

            case R.id.itemReminder:

                // Needs currentNote bound; shown only for notes that are not calendar notes.
                ActivityHelper.openReminderNote(
                        this,
                        currentNote.note.id
                );

                break;
        }

        // Returns true for every id, so no other handler receives the selection.
        return true;
    }

    @Override
    public boolean onContextItemSelected(
            @NonNull MenuItem item
    ) {

        // The group id carries the item's index in items, so that index must still be valid when
        // the menu is used.
        int position =
                item.getGroupId();

        String content =
                items.get(position).content;

        // Id 1002 copies the item text to the clipboard and 1001 starts a web search for it.
        switch (item.getItemId()) {

            case 1002:

                ActivityHelper.copyToClipboard(
                        this,
                        content
                );

                break;

            case 1001:

                searchWeb(content);

                break;
        }

        return true;
    }

    // =========================================================
    // SETUP
    // =========================================================

    public final void setupAddMode() {
        // Only ADD mode sets up a fresh note here; other modes are bound when the stored note
        // arrives.
        if (mode == NoteMode.ADD) {

            binding.edtTitleChecklistNote.requestFocus();

            binding.tvTimeCurrent.setText(
                    DateUtils.formatNowDateTime()
            );

            // A calendar-type launch also carries the day the note belongs to; any other type
            // value leaves NOTE_TYPE.
            if (getIntent().hasExtra(
                    "calendar_note_type_key"
            )) {

                int type =
                        getIntent().getIntExtra(
                                "calendar_note_type_key",
                                0
                        );

                if (type == CalendarNoteType.NOTE_TYPE.getValue()) {

                    noteType =
                            CalendarNoteType.NOTE_TYPE;

                } else if (type == CalendarNoteType.CALENDAR_TYPE.getValue()) {

                    noteType =
                            CalendarNoteType.CALENDAR_TYPE;

                    calendarDate =
                            getIntent().getStringExtra(
                                    "calendar_date_key"
                            );
                }
            }

            // Plain notes show the current time and no reminder icon; calendar notes show their
            // date with a calendar icon.
            if (noteType ==
                    CalendarNoteType.NOTE_TYPE) {

                binding.tvTimeCurrent.setText(
                        DateUtils.formatNowDateTime()
                );

                binding.imgReminder.setVisibility(
                        View.GONE
                );

            } else if (noteType ==
                    CalendarNoteType.CALENDAR_TYPE) {

                // If calendarDate can't be parsed, the text keeps the current time set above.
                try {

                    binding.tvTimeCurrent.setText(
                            DateUtils.formatDate(
                                    DateUtils.parseFullDateTime(
                                            calendarDate
                                    )
                            )
                    );

                } catch (ParseException e) {

                    e.printStackTrace();
                }

                binding.imgReminder.setVisibility(
                        View.VISIBLE
                );

                binding.imgReminder.setImageResource(
                        R.drawable.ic_calendar_24dp
                );
            }
            // The stored default color goes through applyBackgroundColor, which also derives the
            // accent; values 0 to 8 are used by loadColorPair as palette indexes.
            noteColor = AppPreferences.getDefaultColor();
            applyBackgroundColor(
                    noteColor
            );
        }
    }

    public final void setupToolbar() {
        // Pushes the app bar below the status bar by the top inset, needed because
        // createContentView lets content draw full screen.
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.appBarLayout,
                (v, insets) -> {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    int topInset = insets.getSystemWindowInsetTop();
                    p.topMargin = topInset;
                    v.setLayoutParams(p);
                    return insets;
                }
        );
        // The toolbar becomes the action bar so onCreateOptionsMenu fills it.
        setSupportActionBar(binding.toolbarChecklistNote);

        ActionBar bar = getSupportActionBar();

        if (bar != null) {

            bar.setDisplayHomeAsUpEnabled(false);

            bar.setDisplayShowHomeEnabled(true);
        }

        // Cast to ConstraintLayout parameters because llMenu sits in a ConstraintLayout.
        ViewGroup.MarginLayoutParams
                layoutParams = (ConstraintLayout.LayoutParams) binding.llMenu.getLayoutParams();

        // Width is in pixels; missing metrics count as 1080, which selects the 33 dp margin.
        // Example: a 720 px wide screen gets 40 dp, a 1440 px screen 33 dp.
        int screenWidth = getResources().getDisplayMetrics() != null
                ? getResources().getDisplayMetrics().widthPixels
                : 1080;
        int defaultMargin = (int) ActivityHelper.dpToPxFloat(this, 40f);
        int newMargin = (screenWidth >= 1080) ? (int) ActivityHelper.dpToPxFloat(this, 33f) : defaultMargin;

        layoutParams.setMargins(0, newMargin, 0, 0);
        binding.llMenu.setLayoutParams(layoutParams);

        // Both palettes are loaded here because loadColorPair indexes them with the same index and
        // applyStatusColor reads darkColors.
        darkColors = getResources().getIntArray(
                R.array.list_background_color_dark
        );

        lightColors = getResources().getIntArray(
                R.array.list_background_color
        );
    }

    public final void setupBottomSheet() {

        // The sheet is created before the back handler can read its state.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.frBackground.bottomSheet);

        // Starts hidden, which is the state the back handler treats as closed.
        hideSheet(bottomSheetBehavior);

        bottomSheetBehavior.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(
                            @NonNull View bottomSheet,
                            int newState
                    ) {
                        // Closing by swipe goes through hideSheet too, so both ways of closing
                        // share one path.
                        if (newState ==
                                BottomSheetBehavior.STATE_HIDDEN) {

                            hideSheet(
                                    bottomSheetBehavior
                            );
                        }
                    }

                    @Override
                    public void onSlide(
                            @NonNull View bottomSheet,
                            float slideOffset
                    ) {
                    }
                }
        );

        // Created here so the selection listener below can route each background type.
        backgroundAdapter = new BackgroundAdapter();

        backgroundAdapter.setOnBackgroundSelectListener(
                new BackgroundItemAdapter.OnBackgroundSelectListener() {

                    @Override
                    public void onResetColor() {

                        onBackgroundEditRequested();
                    }

                    @Override
                    public void onBackgroundSelected(
                            Background background,
                            String folder,
                            int offset
                    ) {
                        // A plain color is applied at once, gallery and camera first need
                        // permission, a catalogue image is used or downloaded, and the custom
                        // entry opens the color picker.
                        switch (background.getType()) {

                            case BG_COLOR:

                                // The color is set directly as background; offset minus one then
                                // selects the matching dark accent, and applyStatusColor ignores
                                // an index below zero.
                                backgroundColor =
                                        background.getColor();

                                applyStatusColor(
                                        offset - 1
                                );

                                // In the tutorial, choosing a color advances to the next step.
                                if (AppPreferences.getTutorial()) {

                                    binding.showCaseView.nextStep();
                                }

                                break;

                            case BG_GALLERY:

                                // Without storage permission the request is launched instead of
                                // the picker.
                                if (PermissionHelper.INSTANCE.hasStoragePermission(AddChecklistNoteActivity.this)) {

                                    pickImage();

                                } else {

                                    launchStoragePermission(
                                            Boolean.FALSE
                                    );
                                }

                                break;

                            case BG_CAMERA:

                                // The camera needs its own runtime permission, asked for when
                                // missing.
                                if (PermissionHelper.INSTANCE.hasPermission(AddChecklistNoteActivity.this, "android.permission.CAMERA")) {

                                    launchCamera();
                                } else {
                                    requestCameraPermission();
                                }

                                break;

                            case BG_IMAGE:

                                // A downloaded image is used at once; otherwise it is downloaded
                                // first.
                                if (background.isDownloaded()) {

                                    File file =
                                            BackgroundUtil.INSTANCE.getBackgroundFile(
                                                    AddChecklistNoteActivity.this,
                                                    folder,
                                                    background.getPreview()

                                            );

                                    // Kept for saving; saveNote stores it only when
                                    // backgroundColor is -1, which applyImageBackground sets next.
                                    imagePath =
                                            file.getAbsolutePath();

                                    applyImageBackground(
                                            file
                                    );

                                } else {

                                    downloadBackground(
                                            background,
                                            folder
                                    );
                                }

                                break;

                            case BG_CUSTOM:


                                // The picker's answer arrives in onColorSelected with dialog id 0.
                                showColorPicker();

                                break;
                        }
                    }
                }
        );

        // Each category becomes one page of the pager.
        binding.frBackground.pagerBackground.setAdapter(
                backgroundAdapter
        );

        // Observing starts before the download is triggered, so no state change is missed.
        observeDownloadState();

        // Fetches the background catalogue; observeDownloadState loads the categories once it
        // reports success.
        noteViewModel.downloadJson();
    }

    public final void setupTabs() {

        // A new mediator is attached on every category load; titles come from categories by
        // position, so categories must be filled first.
        new TabLayoutMediator(
                binding.frBackground.tabLayout,
                binding.frBackground.pagerBackground,
                this::bindTabTitle
        ).attach();
    }

    private void bindTabTitle(
            TabLayout.Tab tab,
            int position
    ) {

        // position matches the category index because the adapter received the same list.
        tab.setText(
                categories.get(position)
                        .getName()
        );
    }

    public final void setupShowcase() {

        // In the tutorial the add-item footer becomes unfocusable and taps on its buttons, the
        // background image and the menu strip only advance the showcase.
        if (AppPreferences.getTutorial()) {

            binding.showCaseView.setVisibility(
                    View.VISIBLE
            );

            binding.llMenu.setVisibility(
                    View.VISIBLE
            );

            binding.dialogAddItem.edtDialogAddNote.setFocusable(
                    false
            );

            binding.dialogAddItem.edtDialogAddNote.setOnClickListener(
                    this::onCheckHintClick
            );

            binding.dialogAddItem.tvNextDialogAddNote.setOnClickListener(
                    this::onAddHintClick
            );

            binding.dialogAddItem.tvOkeDialogAddNote.setOnClickListener(
                    this::onDeleteHintClick
            );

            binding.imgBackground.setOnClickListener(
                    this::onSortHintClick
            );

            binding.llMenu.setOnClickListener(
                    this::onMenuHintClick
            );

            // Runs updateShowcaseTarget on every layout pass so the step's target follows views
            // once they are measured.
            getWindow()
                    .getDecorView()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            this::updateShowcaseTarget
                    );

            binding.showCaseView.setListener(
                    new ShowCaseView.OnStepListener() {

                        @Override
                        public void onStepChanged(
                                int positionSlide
                        ) {

                            // Each step sets up what the showcase highlights next; steps with no
                            // case here only move the showcase itself.
                            switch (positionSlide) {

                                // Points at the first visible checklist row and hides the
                                // keyboard.
                                case 7:

                                    showShowcaseStep();

                                    break;

                                case 8:

                                    // Shows the add-item footer and targets its text field.
                                    setFooterVisibleState(true);

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.dialogAddItem.edtDialogAddNote
                                            )
                                    );

                                    break;

                                case 9:

                                    // Prefills sample text, then targets the footer's next button.
                                    binding.dialogAddItem.edtDialogAddNote.setText(
                                            getString(
                                                    R.string.item_first
                                            )
                                    );

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.dialogAddItem.tvNextDialogAddNote
                                            )
                                    );

                                    break;

                                case 10:

                                    // Adds the prefilled text at the top (position type 0), then
                                    // clears the field for the second item.
                                    addItem(
                                            binding.dialogAddItem.edtDialogAddNote
                                                    .getText()
                                                    .toString(),
                                            0
                                    );

                                    binding.dialogAddItem.edtDialogAddNote.setText(
                                            ""
                                    );

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.dialogAddItem.edtDialogAddNote
                                            )
                                    );

                                    break;

                                case 11:

                                    // Prefills a second sample item and targets the footer's OK
                                    // button.
                                    binding.dialogAddItem.edtDialogAddNote.setText(
                                            getString(
                                                    R.string.item_second
                                            )
                                    );

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.dialogAddItem.tvOkeDialogAddNote
                                            )
                                    );

                                    break;

                                case 12:

                                    // Adds the second item at the top too, hides the footer and
                                    // clears the target.
                                    addItem(
                                            binding.dialogAddItem.edtDialogAddNote
                                                    .getText()
                                                    .toString(),
                                            0
                                    );

                                    setFooterVisibleState(false);

                                    binding.showCaseView.setTarget(
                                            null
                                    );

                                    break;

                                // Steps 13 and 14 set isSwipeFlag so handleBackPress saves; in ADD
                                // mode that inserts the note and switches to DETAILS.
                                case 13:
                                case 14:

                                    binding.showCaseView.setTarget(
                                            null
                                    );

                                    isSwipeFlag = true;

                                    handleBackPress();

                                    break;

                                case 17:

                                    // Checks the first item and points at the edit button.
                                    highlightFirstItem();

                                    break;

                                case 18:

                                    // Switches to EDIT and targets the color button.
                                    mode = NoteMode.EDIT;

                                    updateUiForMode();

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.imgSelectColor
                                            )
                                    );

                                    break;

                                case 19:

                                    // Opens the sheet on the second category when there is one,
                                    // else on the first.
                                    if (categories.size() > 1) {

                                        binding.frBackground.pagerBackground.setCurrentItem(
                                                1
                                        );

                                    } else {

                                        binding.frBackground.pagerBackground.setCurrentItem(
                                                0
                                        );
                                    }

                                    openBottomSheet();

                                    // Aims at the first thumbnail. Example: container height 2000
                                    // px, sheet 800, tabs 100 and pager width 1080 give a pager
                                    // quarter half of 135, so y = 2000 - 800 + 100 + 135 = 1435.
                                    int y =
                                            binding.frBackground.containerBg.getHeight() -
                                                    binding.frBackground.bottomSheet.getHeight() +
                                                    binding.frBackground.tabLayout.getHeight() +
                                                    binding.frBackground.pagerBackground.getWidth() / 4 / 2;

                                    // Example with the same sizes: container width 1080 minus 24
                                    // dp (72 px at density 3) minus 135 gives x = 873.
                                    int x =
                                            binding.frBackground.containerBg.getWidth() -
                                                    (int) ActivityHelper.dpToPxFloat(
                                                            AddChecklistNoteActivity.this,
                                                            24
                                                    ) -
                                                    binding.frBackground.pagerBackground.getWidth() / 4 / 2;

                                    binding.showCaseView.setTargetLocation(
                                            x,
                                            y
                                    );

                                    binding.showCaseView.setRadiusCircle(
                                            ActivityHelper.dpToPxFloat(
                                                    AddChecklistNoteActivity.this,
                                                    30
                                            )
                                    );

                                    break;

                                case 20:

                                    // Closes the sheet and applies lightColors[2] as a sample
                                    // background.
                                    hideSheet(
                                            bottomSheetBehavior
                                    );

                                    applyBackgroundColor(
                                            lightColors[2]
                                    );

                                    binding.showCaseView.setTarget(
                                            null
                                    );

                                    // Restores the smaller highlight radius used by the following
                                    // steps.
                                    binding.showCaseView.setRadiusCircle(
                                            ActivityHelper.dpToPxFloat(
                                                    AddChecklistNoteActivity.this,
                                                    20
                                            )
                                    );

                                    break;

                                case 21:

                                    // Step 18 left the note in EDIT, so with isSwipeFlag set this
                                    // saves it and returns to DETAILS before the menu strip is
                                    // targeted.
                                    isSwipeFlag = true;

                                    handleBackPress();

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.llMenu
                                            )
                                    );

                                    break;

                                case 22:

                                    // From here back presses go through the tutorial branch again
                                    // instead of saving.
                                    isSwipeFlag = false;

                                    binding.imgMenuTutorial.setVisibility(
                                            View.VISIBLE
                                    );

                                    binding.showCaseView.setTarget(
                                            new ViewTarget(
                                                    binding.imgBackground
                                            )
                                    );

                                    break;

                                case 23:

                                    // Opens the reminder screen for the saved note, so currentNote
                                    // must be bound by this step.
                                    binding.imgMenuTutorial.setVisibility(
                                            View.GONE
                                    );

                                    binding.showCaseView.setTarget(
                                            null
                                    );

                                    ActivityHelper.openReminderNote(
                                            AddChecklistNoteActivity.this,
                                            currentNote.note.id
                                    );

                                    break;

                                case 25:

                                    // Last step closes the screen.
                                    finish();

                                    break;
                            }
                        }

                        @Override
                        public void onSkipped() {

                            // Skipping hides every tutorial view in one call.
                            hideShowcase();
                        }
                    }
            );

        } else {

            // Without the tutorial the overlay never shows, and the hint click handlers are never
            // attached.
            binding.showCaseView.setVisibility(
                    View.GONE
            );
        }
    }

    // =========================================================
    // UI LOGIC
    // =========================================================

    public final void updateLockMenuItem() {

        // Nothing to update until the options menu exists.
        if (menu == null) {
            return;
        }

        MenuItem item =
                menu.findItem(R.id.itemLock);

        if (item == null) {
            return;
        }

        // The title and icon name the available action: lock when there is no password, unlock
        // otherwise, with white icons when the default night mode is MODE_NIGHT_YES.
        if (password == null) {

            item.setTitle(
                    getResources().getString(
                            R.string.lock
                    )
            );

            if (AppCompatDelegate.getDefaultNightMode() ==
                    AppCompatDelegate.MODE_NIGHT_YES) {

                item.setIcon(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_lock_white
                        )
                );

            } else {

                item.setIcon(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_menu_lock
                        )
                );
            }

        } else {

            item.setTitle(
                    getResources().getString(
                            R.string.unlock
                    )
            );

            if (AppCompatDelegate.getDefaultNightMode() ==
                    AppCompatDelegate.MODE_NIGHT_YES) {

                item.setIcon(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_unlock_white
                        )
                );

            } else {

                item.setIcon(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_menu_unlock
                        )
                );
            }
        }
    }

    public final void updateArchiveMenuItem() {

        if (menu == null) {
            return;
        }

        MenuItem item =
                menu.findItem(R.id.itemArchive);

        // Needs both the menu item and a bound note; otherwise the title is left as inflated.
        if (item != null && currentNote != null) {

            if (currentNote.note.isArchive) {

                item.setTitle(getString(R.string.un_archive));

            } else {

                item.setTitle(getString(R.string.archive));
            }
        }
    }

    public final void updateReminderMenuItems() {

        if (menu == null) {
            return;
        }

        MenuItem reminder =
                menu.findItem(R.id.itemReminder);

        MenuItem calendar =
                menu.findItem(R.id.itemCalendar);

        // Calendar notes show the calendar action and hide the reminder action; all other notes
        // the reverse.
        if (reminder != null &&
                calendar != null &&
                currentNote != null) {

            reminder.setVisible(!currentNote.note.inCalendar);

            calendar.setVisible(currentNote.note.inCalendar);
        }
    }

    /**
     * Called on every global layout pass, so each branch only reacts to one step count.
     */
    private void updateShowcaseTarget() {

        // Step 6 targets the title with a 50 dp radius.
        if (binding.showCaseView.getCount() == 6) {

            binding.showCaseView.setRadius(
                    ActivityHelper.dpToPxFloat(
                            this,
                            50
                    )
            );

            binding.showCaseView.setTarget(
                    new ViewTarget(
                            binding.edtTitleChecklistNote
                    )
            );

        } else if (binding.showCaseView.getCount() == 16) {

            // Step 16 targets the first visible row once it is laid out; this radius 30 is passed
            // without dp conversion.
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager)
                            binding.rcChecklistNote.getLayoutManager();

            if (layoutManager != null) {

                View view =
                        layoutManager.findViewByPosition(
                                layoutManager.findFirstVisibleItemPosition()
                        );

                if (view != null) {

                    binding.showCaseView.setTarget(
                            new ViewTarget(view)
                    );

                    binding.showCaseView.setRadius(
                            30
                    );
                }
            }
        }
    }

    /**
     * Targets the first visible row if one exists; the keyboard is hidden either way.
     */
    public final void showShowcaseStep() {

        LinearLayoutManager layoutManager =
                (LinearLayoutManager)
                        binding.rcChecklistNote.getLayoutManager();

        if (layoutManager != null) {

            View view =
                    layoutManager.findViewByPosition(
                            layoutManager.findFirstVisibleItemPosition()
                    );

            if (view != null) {

                binding.showCaseView.setRadius(
                        30
                );

                binding.showCaseView.setTarget(
                        new ViewTarget(view)
                );
            }
        }

        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * ADD and EDIT share the editable layout and the edit adapter; DETAILS makes the title
     * read-only and shows the details adapter.
     */
    public final void updateUiForMode() {

        switch (mode) {

            case EDIT:

                // EDIT first rebinds the edit adapter with the current items and sets its own menu
                // and undo state.
                editAdapter.setItems(items);

                // The menu is null until onCreateOptionsMenu has run.
                if (menu != null) {

                    menu.findItem(R.id.itemList).setVisible(false);

                    menu.findItem(R.id.itemFind).setVisible(false);

                    menu.findItem(R.id.itemRevert).setVisible(true);

                    menu.findItem(R.id.itemPriority).setVisible(true);
                }

                // Icons reflect whether there is anything to undo or redo.
                updateUndoButton(
                        undoStack.size() > 0
                );

                updateRedoButton(
                        redoStack.size() > 0
                );

                // editing shares the ADD layout below

            case ADD:

                binding.imgBack.setVisibility(
                        View.GONE
                );

                binding.flFutureChecklistNote.setVisibility(
                        View.VISIBLE
                );

                binding.edtTitleChecklistNote.setCursorVisible(
                        true
                );

                binding.edtTitleChecklistNote.setFocusable(
                        true
                );

                binding.edtTitleChecklistNote.setFocusableInTouchMode(
                        true
                );

                // The modified-time label reads as editing in both editable modes.
                binding.tvTimeModified.setText(
                        R.string.editing
                );

                binding.edtTitleChecklistNote.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.bg_edit_text_note_title)
                );

                binding.imgSelectColor.setVisibility(
                        View.VISIBLE
                );

                binding.imgEditNote.setVisibility(
                        View.GONE
                );

                binding.imgApplyChecklistNote.setVisibility(
                        View.VISIBLE
                );

                // Swapping the adapter is what switches the list between editable and read-only
                // rows.
                binding.rcChecklistNote.setAdapter(
                        editAdapter
                );

                break;

            case DETAILS:

                // Leaving an editable mode drops the keyboard.
                KeyboardUtils.hideKeyboard(this);

                if (menu != null) {

                    menu.findItem(R.id.itemList).setVisible(true);

                    menu.findItem(R.id.itemRevert).setVisible(false);

                    menu.findItem(R.id.itemArchive).setVisible(true);

                    menu.findItem(R.id.itemPriority).setVisible(false);
                }

                // modifiedTime is parsed with parseFullDateTime; on failure the label keeps its
                // previous text.
                if (currentNote != null &&
                        currentNote.note != null) {

                    try {

                        binding.tvTimeModified.setText(
                                DateUtils.getRelativeTimeText(
                                        DateUtils.parseFullDateTime(
                                                currentNote.note.modifiedTime
                                        ),
                                        this
                                )
                        );

                    } catch (ParseException e) {

                        e.printStackTrace();
                    }
                }

                binding.imgBack.setVisibility(
                        View.VISIBLE
                );

                binding.flFutureChecklistNote.setVisibility(
                        View.GONE
                );

                binding.edtTitleChecklistNote.setCursorVisible(
                        false
                );

                binding.edtTitleChecklistNote.setFocusable(
                        false
                );

                binding.edtTitleChecklistNote.setFocusableInTouchMode(
                        false
                );

                // Dark theme colors the title with the theme primary; light theme uses the accent
                // color for title, toolbar and status bar.
                if (ThemeMode.fromValue(AppPreferences.getThemeType()) ==
                        ThemeMode.DARK) {

                    binding.edtTitleChecklistNote.setBackgroundColor(
                            ActivityHelper.getThemeColor(
                                    this,
                                    R.attr.colorPrimary
                            )
                    );

                } else {

                    binding.edtTitleChecklistNote.setBackgroundColor(accentColor);

                    binding.toolbarChecklistNote.setBackgroundColor(accentColor);

                    getWindow().setStatusBarColor(accentColor);
                }
                binding.imgSelectColor.setVisibility(
                        View.GONE
                );

                binding.imgEditNote.setVisibility(
                        View.VISIBLE
                );

                binding.imgApplyChecklistNote.setVisibility(
                        View.GONE
                );

                // Both adapters receive the same items list, so edits in one mode are visible in
                // the other.
                binding.rcChecklistNote.setAdapter(
                        detailsAdapter
                );

                detailsAdapter.setItems(items);

                break;
        }
    }

    public final void updateUndoButton(
            boolean enabled
    ) {

        // Enabled icons differ by night mode; the disabled icon is the same in both.
        if (enabled) {

            if (AppCompatDelegate.getDefaultNightMode() ==
                    AppCompatDelegate.MODE_NIGHT_YES) {

                binding.imgUndoChecklistNote.setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_undo_24_white
                        )
                );

            } else {

                binding.imgUndoChecklistNote.setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_undo_24dp
                        )
                );
            }

        } else {

            binding.imgUndoChecklistNote.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_not_undo
                    )
            );
        }
    }

    public final void updateRedoButton(
            boolean enabled
    ) {

        // Same rules as updateUndoButton, for the redo icon.
        if (enabled) {

            if (AppCompatDelegate.getDefaultNightMode() ==
                    AppCompatDelegate.MODE_NIGHT_YES) {

                binding.imgRedoChecklistNote.setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_redo_24_white
                        )
                );

            } else {

                binding.imgRedoChecklistNote.setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_redo_24dp
                        )
                );
            }

        } else {

            binding.imgRedoChecklistNote.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_not_redo
                    )
            );
        }
    }

    public final void tintIconsForDark(
            int color
    ) {

        // Only the dark theme tints the header icons and time text with the accent; the light
        // theme leaves them unchanged.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) ==
                ThemeMode.DARK) {

            binding.imgPassword.setColorFilter(color);

            binding.imgReminder.setColorFilter(color);

            binding.imgRepeat.setColorFilter(color);

            binding.imgDismiss.setColorFilter(color);

            binding.tvTimeCurrent.setTextColor(color);
        }
    }

    // =========================================================
    // CHECKLIST HELPERS
    // =========================================================

    public final void addItem(
            String content,
            int positionType
    ) {

        // Blank or whitespace-only text is ignored and records no change.
        if (content.trim().isEmpty()) {
            return;
        }

        CheckItem item =
                new CheckItem();

        item.content = content;

        // positionType 0 inserts at the top and any other value appends; the same value becomes
        // the change position, which undo and redo read to pick head or tail.
        if (positionType == 0) {

            items.add(
                    positionType,
                    item
            );

        } else {

            items.add(item);
        }

        ChecklistChange change = new ChecklistChange(
                ChecklistChange.ChangeType.ADD,
                item,
                positionType
        );

        undoStack.push(
                change
        );

        // A new edit makes undone changes unreachable, so redo history is dropped.
        redoStack.clear();

        updateUndoButton(
                undoStack.size() > 0
        );

        updateRedoButton(false);

        // The whole list is rebound so positions after the insert stay correct.
        editAdapter.setItems(
                items
        );
    }

    public final boolean hasCheckedItems() {

        // Stops at the first checked item; an empty list gives false.
        for (CheckItem item : items) {

            if (item.isCheck) {
                return true;
            }
        }

        return false;
    }

    public final void sortCheckedToBottom() {

        // A null or empty list is left untouched.
        if (items == null ||
                items.isEmpty()) {
            return;
        }

        List<CheckItem> checkedItems =
                new ArrayList<>();

        // Sorting by content first keeps both groups alphabetical, because removeAll and addAll
        // keep their relative order.
        items.sort(
                Comparator.comparing(
                        item -> item.content
                )
        );

        for (CheckItem item : items) {

            if (item.isCheck) {
                checkedItems.add(item);
            }
        }

        // Example: milk checked, eggs, bread checked sorts to bread, eggs, milk and then becomes
        // eggs, bread, milk with both checked items last.
        items.removeAll(checkedItems);

        items.addAll(checkedItems);
    }

    public final void strikeCheckedText(
            boolean checked
    ) {

        // Checked state strikes the title through and greys it with the secondary text color.
        if (checked) {

            binding.edtTitleChecklistNote.setPaintFlags(
                    binding.edtTitleChecklistNote.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG
            );

            binding.edtTitleChecklistNote.setTextColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorSecondText
                    )
            );

        } else {

            // Clearing uses AND with the inverted flag so other paint flags stay set.
            binding.edtTitleChecklistNote.setPaintFlags(
                    binding.edtTitleChecklistNote.getPaintFlags()
                            & ~Paint.STRIKE_THRU_TEXT_FLAG
            );

            binding.edtTitleChecklistNote.setTextColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorText
                    )
            );
        }
    }

    public final void updateTitleCheckState() {

        int checkedCount = 0;

        for (CheckItem item : items) {

            if (item.isCheck) {
                checkedCount++;
            }
        }

        // The title is struck only when every item is checked; an empty list also counts, since 0
        // checked equals size 0.
        strikeCheckedText(
                checkedCount == items.size()
        );
    }

    public final void undo() {

        if (undoStack.size() > 0) {

            // The popped change moves to redo so it can be replayed.
            ChecklistChange change =
                    undoStack.pop();

            redoStack.push(
                    change
            );

            switch (change.getType()) {

                case ADD:

                    // Mirrors addItem: position 0 removes the head and any other value removes the
                    // tail, so the added item must still be there.
                    if (change.getPosition() == 0) {

                        items.remove(0);

                    } else {

                        items.remove(
                                items.size() - 1
                        );
                    }

                    break;

                case EDIT_CONTENT:

                    // Restores the old text at the recorded list index.
                    items.get(
                            change.getPosition()
                    ).content =
                            change.getOldContent();

                    break;

                case REMOVE:

                    // Reinserts the removed item where it was taken from.
                    items.add(
                            change.getPosition(),
                            change.getCheckItem()
                    );

                    break;

                case CHECK:

                    // CHECK stores the state after the tap, so undo writes its negation.
                    items.get(
                            change.getPosition()
                    ).isCheck =
                            !change.isChecked();

                    break;

                case DRAG:

                    // Moves the item back by removing at the target and reinserting at the source.
                    // Example: a moved from 0 to 2 in a, b, c gave b, c, a; undo removes index 2
                    // and inserts a at 0.
                    if (change.getToPosition() > -1 &&
                            change.getPosition() > -1) {

                        items.remove(
                                change.getToPosition()
                        );

                        items.add(
                                change.getPosition(),
                                change.getCheckItem()
                        );
                    }

                    break;

                case CHECK_ALL:

                    // Only items the bulk action changed are restored, matched by equals against
                    // the stored list, each to the opposite of the recorded state.
                    for (CheckItem item : items) {

                        for (int i = 0;
                             i < change.getOldList().size();
                             i++) {

                            if (item.equals(
                                    change.getOldList().get(i)
                            )) {

                                item.isCheck =
                                        !change.isChecked();
                            }
                        }
                    }

                    break;

                case SORT:

                    // SORT holds full snapshots, so undo replaces the list with the previous order
                    // and contents, which also restores removed checked items.
                    items.clear();

                    items.addAll(
                            change.getOldList()
                    );

                    break;
            }

            // Only the edit adapter is notified after any change type.
            editAdapter.notifyDataSetChanged();
        }

        // Icons are refreshed even when both stacks were empty.
        updateUndoButton(
                undoStack.size() > 0
        );

        updateRedoButton(
                redoStack.size() > 0
        );
    }

    public final void redo() {

        if (redoStack.size() > 0) {

            ChecklistChange change =
                    redoStack.pop();

            undoStack.push(
                    change
            );

            switch (change.getType()) {

                case ADD:

                    // Replays addItem: position 0 inserts at the head, any other value appends.
                    if (change.getPosition() == 0) {

                        items.add(
                                0,
                                change.getCheckItem()
                        );

                    } else {

                        items.add(
                                change.getCheckItem()
                        );
                    }

                    break;

                case EDIT_CONTENT:

                    // Writes the new text again at the recorded index.
                    items.get(
                            change.getPosition()
                    ).content =
                            change.getNewContent();

                    break;

                case REMOVE:

                    // Removes the item again at the same index.
                    items.remove(
                            change.getPosition()
                    );

                    break;

                case CHECK:

                    // CHECK stores the state after the tap, so redo writes it unchanged.
                    items.get(
                            change.getPosition()
                    ).isCheck =
                            change.isChecked();

                    break;

                case DRAG:

                    // Replays the move: remove at the source index, insert at the target.
                    items.remove(
                            change.getPosition()
                    );

                    items.add(
                            change.getToPosition(),
                            change.getCheckItem()
                    );

                    break;

                case CHECK_ALL:

                    for (CheckItem item : items) {

                        for (int i = 0;
                             i < change.getOldList().size();
                             i++) {

                            if (item.equals(
                                    change.getOldList().get(i)
                            )) {

                                // Reapplies the recorded state to the same items undo touched.
                                item.isCheck =
                                        change.isChecked();
                            }
                        }
                    }

                    break;

                case SORT:

                    // Replaces the list with the after snapshot.
                    items.clear();

                    items.addAll(
                            change.getNewList()
                    );

                    break;
            }

            editAdapter.notifyDataSetChanged();
        }

        updateUndoButton(
                undoStack.size() > 0
        );

        updateRedoButton(
                redoStack.size() > 0
        );
    }

    public final void clearStacks() {

        // Used after saves and on destroy, so history never crosses a save.
        redoStack.clear();

        undoStack.clear();
    }

    // =========================================================
    // NOTE LOGIC
    // =========================================================

    public final boolean saveNote() {

        // Nothing is stored when the title is blank and there are no items; the caller then gets
        // false.
        if ((binding.edtTitleChecklistNote.getText() == null ||
                binding.edtTitleChecklistNote
                        .getText()
                        .toString()
                        .trim()
                        .isEmpty()) &&
                items.size() <= 0) {

            return false;
        }

        Note note =
                new Note();

        // A calendar note keeps its chosen day as creation time; a plain note uses now for both
        // times.
        if (noteType == CalendarNoteType.NOTE_TYPE) {

            note.createdTime =
                    DateUtils.formatFullDateTime(
                            new Date()
                    );

            note.modifiedTime =
                    DateUtils.formatFullDateTime(
                            new Date()
                    );

        } else if (noteType == CalendarNoteType.CALENDAR_TYPE) {
            note.createdTime =
                    calendarDate;

            note.modifiedTime =
                    DateUtils.formatFullDateTime(
                            new Date()
                    );
        }

        note.color = backgroundColor;

        // Color.WHITE is -1 as an int (0xFFFFFFFF), the value applyImageBackground sets, so -1
        // means an image background: only then is imagePath kept, while any other color clears the
        // path.
        if (backgroundColor != -1) {

            note.pathImageBackground = "";

        } else {

            note.pathImageBackground =
                    imagePath;
        }

        if (binding.edtTitleChecklistNote
                .getText() != null) {

            if (binding.edtTitleChecklistNote
                    .getText()
                    .toString()
                    .trim()
                    .isEmpty()) {

                // A blank title becomes today's date in parentheses and is written back into the
                // field, so later comparisons with the stored title match.
                note.title =
                        ("(" + DateUtils.formatTodayDate() + ")");

                binding.edtTitleChecklistNote.setText(note.title);

            } else {

                note.title =
                        binding.edtTitleChecklistNote
                                .getText()
                                .toString();
            }
        }

        // An empty string counts as no password and leaves the field unset.
        if (password != null &&
                !password.isEmpty()) {

            note.password = password;
        }

        note.inCalendar =
                noteType ==
                        CalendarNoteType.CALENDAR_TYPE;

        note.priority = priority;

        CheckListNote checkListNote =
                new CheckListNote();

        checkListNote.note = note;

        // The items list itself is passed on, not a copy.
        checkListNote.items = items;

        // The insert runs on the database executor; saveNewNote continues there and posts view
        // work back to the UI thread.
        AppDatabase.databaseWriteExecutor.execute(
                () -> saveNewNote(checkListNote)
        );

        // true means a save was started, not that the insert has finished.
        return true;
    }

    public final void saveAndFinish() {
        if (saveNote()) {

            // After a successful save the screen stays open in DETAILS.
            mode = NoteMode.DETAILS;

            updateUiForMode();

            showToastMessage(getString(R.string.saved));

        } else {

            // Nothing worth saving: the screen closes and says so.
            finish();

            showToastMessage(getString(R.string.message_not_save));
        }
    }

    public final void saveAndShowDetails() {

        // The mode switches to DETAILS before saving, so the view changes even when nothing
        // differs and nothing is saved.
        mode = NoteMode.DETAILS;

        updateUiForMode();

        if (saveExistingNote()) {

            showToastMessage(getString(R.string.saved));

        }
    }

    public final boolean saveExistingNote() {

        // Writes only when hasNoteChanged finds a difference, which also guarantees a bound
        // currentNote and note below.
        boolean isChanged = hasNoteChanged();

        if (!isChanged) {
            return false;
        }

        // The bound note object is changed in place.
        Note note =
                currentNote.note;

        note.modifiedTime =
                DateUtils.formatFullDateTime(
                        new Date()
                );
        note.color = backgroundColor;

        if (backgroundColor != -1) {

            note.pathImageBackground = "";

        } else {

            note.pathImageBackground =
                    imagePath;
        }

        // Unlike saveNote, the blank-title fallback is not written back into the field.
        if (binding.edtTitleChecklistNote.getText().toString().trim().isEmpty()) {

            note.title =
                    ("(" + DateUtils.formatTodayDate() + ")");

        } else {

            note.title =
                    binding.edtTitleChecklistNote
                            .getText()
                            .toString();
        }

        // A null or empty password clears it; a different one replaces it; an equal one leaves the
        // stored value.
        if (password == null ||
                password.isEmpty()) {

            note.password = null;

        } else if (!password.equals(
                currentNote.note.password
        )) {

            note.password = password;
        }

        note.priority = priority;

        currentNote.items = items;

        // Positions are renumbered 0 to n-1 from the current order, which loadNoteItems sorts by
        // when auto sort is off. Example: items c, a get c = 0 and a = 1.
        for (int i = 0;
             i < items.size();
             i++) {

            currentNote.items
                    .get(i)
                    .position = i;
        }

        currentNote.note = note;

        CheckListNote checkListNote =
                new CheckListNote();

        checkListNote.note =
                currentNote.note;

        checkListNote.items =
                currentNote.items;

        noteViewModel.updateCheckListNote(
                checkListNote
        );

        // Home-screen widgets are refreshed after the update is handed to the view model.
        ActivityHelper.updateAllWidgets(
                this
        );

        return true;
    }

    /**
     * Runs on the database executor thread started by saveNote.
     */
    private void saveNewNote(
            CheckListNote checkListNote
    ) {

        // The insert returns the new row id directly, and noteId is used below and by observeNote.
        noteId = noteViewModel.insertCheckListNote(checkListNote);

        // observeNote needs the id returned by the insert, so it starts only after
        // insertCheckListNote has returned.
        runOnUiThread(this::observeNote);

        // A calendar note also gets a one-time all-day reminder starting on its date, with no end
        // time.
        if (noteType == CalendarNoteType.CALENDAR_TYPE) {

            Reminder reminder = new Reminder();

            reminder.noteId = noteId;

            reminder.startTime = calendarDate;

            reminder.endTime = null;

            reminder.reminderType = ReminderType.ALL_DAY.getValue();

            reminder.repetitionType = RepetitionType.ONE_TIME_EVENT.getValue();

            saveReminder(reminder);

            try {

                // The date text is posted to the UI thread because this runs on the executor.
                Date date = DateUtils.parseFullDateTime(calendarDate);

                runOnUiThread(() -> bindCalendarDate(date));

                // The today widget is refreshed only when the note's day is today.
                if (DateUtils.isToday(date)) {

                    ActivityHelper.updateTodayWidget(this);
                }

            } catch (ParseException e) {

                e.printStackTrace();
            }
        }
    }

    private void bindCalendarDate(
            Date date
    ) {

        // Shows the calendar date of a newly inserted calendar note.
        binding.tvTimeCurrent.setText(
                DateUtils.formatDate(date)
        );
    }

    public final void saveReminder(
            Reminder reminder
    ) {

        // A provider returns the activity-scoped ReminderViewModel, the same one stored in
        // reminderViewModel.
        new ViewModelProvider(this)
                .get(ReminderViewModel.class)
                .saveReminder(reminder);

        // The alarm is scheduled after the reminder is handed to the view model.
        AlarmScheduler.scheduleAllDayAlarm(this, reminder);
    }

    public final void autoSaveOnPause() {

        switch (mode) {

            // ADD: a successful insert switches the screen to EDIT; with no break, the
            // EDIT/DETAILS case runs next, where saveExistingNote returns false while currentNote
            // is unbound.
            case ADD:

                if (saveNote()) {

                    mode = NoteMode.EDIT;

                    updateUiForMode();

                    showToastMessage(getString(R.string.saved));
                }

            case EDIT:
            case DETAILS:

                // Existing notes save only when hasNoteChanged finds a difference.
                if (saveExistingNote()) {

                    showToastMessage(getString(R.string.saved));

                }

                break;
        }
    }

    public final void handleBackPress() {
        // In every mode, during the tutorial and with isSwipeFlag false, back only hides the
        // showcase; tutorial steps set isSwipeFlag to force the save path.
        switch (mode) {

            case ADD:

                if (!isSwipeFlag &&
                        AppPreferences.getTutorial()) {

                    hideShowcase();

                } else {
                    // ADD saves and switches to DETAILS, or closes when there is nothing to save.
                    saveAndFinish();

                }

                break;

            case EDIT:

                if (!isSwipeFlag &&
                        AppPreferences.getTutorial()) {

                    hideShowcase();

                } else {
                    // EDIT saves any changes and returns to DETAILS without closing.
                    saveAndShowDetails();

                }

                break;

            default:

                if (!isSwipeFlag &&
                        AppPreferences.getTutorial()) {

                    hideShowcase();

                } else {

                    // DETAILS stores item or password changes before leaving.
                    saveChanges();

                    if (AppPreferences.getTutorial()) {

                        // In the tutorial with isSwipeFlag set, the note id is returned to the
                        // caller with RESULT_OK before closing.
                        if (isSwipeFlag) {
                            Intent data = new Intent();
                            data.putExtra(
                                    "note_id_key",
                                    currentNote.note.id
                            );
                            setResult(RESULT_OK, data);

                            finish();

                        } else {

                            hideShowcase();
                        }

                    } else {

                        // Outside the tutorial the screen closes in the interstitial ad's
                        // callback.
                        AdManager
                                .getInstance()
                                .showInterstitialAd(
                                        this,
                                        this::finish
                                );
                    }
                }

                break;
        }
    }

    public final void saveChanges() {

        // Nothing to save until a stored note is bound.
        if (currentNote == null ||
                currentNote.note == null) {
            return;
        }

        boolean isSave = false;

        // A full save runs only when items differ; a changed password alone is written with
        // setNotePassword.
        if (hasItemsChanged()) {

            isSave = saveExistingNote();
        }

        // Checked after the full save, which may already have copied the password into
        // currentNote.
        if (isPasswordChanged()) {

            if (password == null) {

                currentNote.note.password =
                        null;

                noteViewModel.setNotePassword(
                        null,
                        currentNote.note.id
                );

            } else {

                currentNote.note.password =
                        password;

                noteViewModel.setNotePassword(
                        password,
                        currentNote.note.id
                );
            }

            // A password change alone still counts as a save for the widget refresh and toast.
            isSave = true;
        }

        if (isSave) {

            ActivityHelper.updateAllWidgets(
                    this
            );

            // Only after something was saved is the current time passed to setModifiedTime along with
            // the note id.
            noteViewModel.setModifiedTime(
                    DateUtils.formatFullDateTime(
                            new Date()
                    ),
                    currentNote.note.id
            );

            showToastMessage(
                    getString(R.string.saved)
            );
        }
    }

    /**
     * Compares items with originalNote, which prepareNote must have set, index by index on check
     * state and content. The same items in another order count as changed.
     */
    public final boolean hasItemsChanged() {

        // Items where the baseline had none is a change; an empty list against a null baseline is
        // not.
        if (items != null &&
                items.size() > 0 &&
                originalNote.items == null) {

            return true;
        }

        if (items != null &&
                originalNote.items != null) {

            // Different lengths differ without looking at items.
            if (items.size() !=
                    originalNote.items.size()) {

                return true;
            }

            for (int i = 0;
                 i < items.size();
                 i++) {

                // Example: a checked then b, against a unchecked then b, is a change at index 0.
                if (items.get(i).isCheck !=
                        originalNote.items.get(i).isCheck) {

                    return true;
                }

                if (!items.get(i).content.equals(
                        originalNote.items.get(i).content
                )) {

                    return true;
                }
            }
        }

        return false;
    }

    public final boolean hasNoteChanged() {

        // Without a bound note or title text there is nothing to compare, so false.
        if (currentNote == null ||
                binding.edtTitleChecklistNote.getText() == null ||
                currentNote.note == null) {

            return false;
        }

        // An image counts as changed only when a path is set and differs from the stored one.
        boolean differentImage =
                imagePath != null &&
                        !imagePath.equals(
                                currentNote.note.pathImageBackground
                        );

        // Also true when the stored color matches but the accent has moved away from the first
        // accent recorded by applyColorPair.
        boolean differentColor =
                noteColor ==
                        currentNote.note.color &&
                        accentColor != defaultColor;

        // The cheaper field checks come first; the item-by-item comparison runs only when all of
        // them are false.
        return isPasswordChanged() ||
                !binding.edtTitleChecklistNote.getText().toString().equals(
                        currentNote.note.title
                ) ||
                noteColor != currentNote.note.color ||
                differentImage ||
                differentColor ||
                originalPriority != priority ||
                hasItemsChanged();
    }

    public final boolean isPasswordChanged() {

        // No bound note means no stored password to differ from.
        if (currentNote == null ||
                currentNote.note == null) {

            return false;
        }

        // Setting a password where none was stored is a change.
        if (currentNote.note.password == null &&
                password != null) {

            return true;
        }

        // Removing or replacing a stored password is a change; equal values are not.
        return currentNote.note.password != null &&
                !currentNote.note.password.equals(password);
    }

    public final void loadNoteForDetails() {

        // Only DETAILS loads a stored note at start.
        if (mode != NoteMode.DETAILS) {
            return;
        }

        // A missing extra gives -1.
        noteId = getIntent().getLongExtra("check_list_note_details", -1L);

        // The observer fires again on each database change, rebinding the note each time.
        noteViewModel
                .observeTotalNote(noteId)
                .observe(this, this::onNoteDetailsLoaded);
    }

    /**
     * Handles each emission of the details query.
     */
    private void onNoteDetailsLoaded(TotalNote note) {
        if (note == null) {
            return;
        }

        // Binds with the password check, so the first emission may open the password dialog.
        bindNote(note, true);
        // prepareNote orders the clone exactly as loadNoteItems orders items.
        prepareNote(note.cloneTotalNote());

        // Both priorities reset on every emission, so a fresh emission drops an unsaved priority
        // difference.
        priority = note.note.priority;
        originalPriority = note.note.priority;

        // The priority icon is shown only for a priority other than CLEAR.
        if (priority != Priority.CLEAR.getValue()) {
            binding.imgPriority.setVisibility(View.VISIBLE);
        } else {
            binding.imgPriority.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(this, this.priority, binding.imgPriority);
    }

    /**
     * Restart path: like onNoteDetailsLoaded, but priority and originalPriority are left as they
     * were.
     */
    private void loadNoteOnRestart(TotalNote note) {
        if (note == null) {
            return;
        }

        bindNote(note, true);
        // The baseline is a copy, so edits made in place through items are seen as changes.
        prepareNote(note.cloneTotalNote());
    }

    /**
     * Shows title, dates, reminder and background of the note; items are loaded here or after the
     * password check.
     */
    public final void bindNote(
            TotalNote totalNote,
            boolean isCheckPassword
    ) {

        // Replaced on every emission, which the menu updates below read.
        currentNote = totalNote;

        binding.edtTitleChecklistNote.setText(totalNote.note.title);

        // Each menu update returns early while the menu does not exist yet.
        updateArchiveMenuItem();

        updateReminderMenuItems();

        updateLockMenuItem();

        try {

            // modifiedTime and reminder times are parsed with parseFullDateTime; a failure skips
            // the rest of this block.
            Date modifiedDate =
                    DateUtils.parseFullDateTime(totalNote.note.modifiedTime);

            binding.tvTimeModified.setText(
                    DateUtils.getRelativeTimeText(modifiedDate, this)
            );

            Reminder reminder = totalNote.reminder;

            if (reminder != null) {

                // The dismiss mark shows only for a dismissed reminder.
                binding.imgDismiss.setVisibility(
                        reminder.dismissed ? View.VISIBLE : View.GONE
                );

                // The repeat mark shows only for an active reminder that is not one-time.
                if (!reminder.dismissed &&
                        reminder.repetitionType != RepetitionType.ONE_TIME_EVENT.getValue()) {

                    binding.imgRepeat.setVisibility(View.VISIBLE);

                } else {

                    binding.imgRepeat.setVisibility(View.GONE);
                }

                binding.imgReminder.setVisibility(View.VISIBLE);

                // A status-bar pin shows the note's modified time; other reminders show their
                // start, as a short date for all-day or as local date-time for alarms.
                if (totalNote.reminder.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()) {

                    binding.imgReminder.setImageResource(R.drawable.ic_push_pin_black);

                    binding.tvTimeCurrent.setText(DateUtils.formatDateTime(modifiedDate));

                    binding.imgRepeat.setVisibility(View.GONE);

                } else {

                    Date startDate =
                            DateUtils.parseFullDateTime(totalNote.reminder.startTime);

                    if (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {

                        binding.tvTimeCurrent.setText(DateUtils.formatShortDate(startDate));

                        binding.imgReminder.setImageResource(R.drawable.ic_calendar_24dp);

                    } else if (totalNote.reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {

                        binding.tvTimeCurrent.setText(DateUtils.formatDateTimeLocal(startDate));

                        binding.imgReminder.setImageResource(R.drawable.ic_alarm_black_18dp);
                    }
                }

            } else {

                // No reminder: all reminder marks are hidden and the modified time is shown.
                binding.imgDismiss.setVisibility(View.GONE);

                binding.imgRepeat.setVisibility(View.GONE);

                binding.imgReminder.setVisibility(View.GONE);

                binding.tvTimeCurrent.setText(DateUtils.formatDateTime(modifiedDate));
            }

        } catch (ParseException e) {

            e.printStackTrace();
        }

        Note note = totalNote.note;

        // A stored color of -1 (Color.WHITE) marks an image background; if that file is gone the
        // first light color is used.
        noteColor = note.color;

        if (noteColor != -1) {

            applyBackgroundColor(noteColor);

        } else if (FileUtils.fileExists(note.pathImageBackground)) {

            // Transparent surfaces let the image behind show through.
            binding.llContainerChecklistNote.setBackgroundColor(Color.TRANSPARENT);

            binding.edtTitleChecklistNote.setBackgroundColor(Color.TRANSPARENT);

            File file = new File(totalNote.note.pathImageBackground);

            // Kept so a later save writes the same path back.
            imagePath = file.getAbsolutePath();

            applyImageBackground(file);

        } else {

            applyBackgroundColor(lightColors[0]);
        }

        // EDIT keeps the editable title background; otherwise the dark theme uses the theme
        // primary.
        if (mode == NoteMode.EDIT) {

            binding.edtTitleChecklistNote.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.bg_edit_text_note_title)
            );

        } else if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {

            binding.edtTitleChecklistNote.setBackgroundColor(
                    ActivityHelper.getThemeColor(this, R.attr.colorPrimary)
            );
        }

        // Only the first bind with a password check asks for the password; later emissions load
        // items directly because isPasswordCheckPending is then false.
        if (isCheckPassword) {

            if (isPasswordCheckPending) {

                checkPasswordOrLoad(totalNote.note);

                isPasswordCheckPending = false;

            } else {

                loadNoteItems(totalNote);
            }

        } else {

            // Binds without a password check load items at once.
            loadNoteItems(totalNote);
        }
    }

    public final void loadNoteItems(
            TotalNote totalNote
    ) {

        // The shared list is refilled in place so both adapters keep the same list object.
        items.clear();

        currentNote = totalNote;

        // Lets onPause save a locked note and keeps the password dialog's dismissal from closing
        // the screen.
        isLoaded = true;

        // With auto sort off, items follow their stored position; otherwise checked items go to
        // the bottom in content order.
        if (sortMode == AutoSortState.TURN_OFF) {

            // The note's own list is sorted in place before being copied.
            totalNote.items.sort(
                    Comparator.comparingInt(
                            item -> item.position
                    )
            );

            items.addAll(totalNote.items);

        } else {

            items.addAll(totalNote.items);

            sortCheckedToBottom();
        }

        detailsAdapter.setItems(items);
    }

    /**
     * Orders the baseline exactly as loadNoteItems orders items, so hasItemsChanged's
     * index-by-index comparison lines up.
     */
    public final void prepareNote(TotalNote note) {
        if (note.items != null &&
                !note.items.isEmpty()) {

            if (sortMode ==
                    AutoSortState.TURN_OFF) {

                note.items.sort(
                        Comparator.comparingInt(
                                item -> item.position
                        )
                );

            } else {

                // Same ordering as sortCheckedToBottom: alphabetical, then checked items moved to
                // the end.
                List<CheckItem> checkedItems =
                        new ArrayList<>();

                note.items.sort(
                        Comparator.comparing(
                                item -> item.content
                        )
                );

                for (CheckItem item : note.items) {

                    if (item.isCheck) {
                        checkedItems.add(item);
                    }
                }

                note.items.removeAll(
                        checkedItems
                );

                note.items.addAll(
                        checkedItems
                );
            }
        }

        // Becomes the baseline used by hasItemsChanged and revertNote.
        originalNote = note;
    }

    public final void showListOptions() {

        ChecklistMenuDialog dialog =
                new ChecklistMenuDialog(this);

        dialog.setListener(
                new ChecklistMenuDialog.ChecklistMenuListener() {

                    // onDelete opens the remove-checked dialog.
                    @Override
                    public void onDelete() {

                        showRemoveCheckedDialog();
                    }

                    // onCopy opens the check-all dialog.
                    @Override
                    public void onCopy() {

                        showCheckAllDialog();
                    }

                    // onCheckAll opens the uncheck-all dialog.
                    @Override
                    public void onCheckAll() {

                        showUncheckAllDialog();
                    }

                    // Sorts by content and records before and after snapshots as one SORT change,
                    // so undo restores the previous order.
                    @Override
                    public void onSort() {

                        List<CheckItem> oldList =
                                new ArrayList<>(items);

                        items.sort(
                                Comparator.comparing(
                                        item -> item.content
                                )
                        );

                        ChecklistChange change =
                                new ChecklistChange(
                                        ChecklistChange.ChangeType.SORT,
                                        oldList,
                                        new ArrayList<>(items)
                                );

                        undoStack.push(change);

                        redoStack.clear();

                        // Only the details adapter is refreshed, since this menu is shown in
                        // DETAILS.
                        detailsAdapter.notifyDataSetChanged();
                    }

                    // Does nothing when no item is checked; otherwise moves checked items to the
                    // bottom as one undoable SORT.
                    @Override
                    public void onClearChecked() {

                        if (hasCheckedItems()) {

                            List<CheckItem> oldList =
                                    new ArrayList<>(items);

                            sortCheckedToBottom();

                            ChecklistChange change =
                                    new ChecklistChange(
                                            ChecklistChange.ChangeType.SORT,
                                            oldList,
                                            new ArrayList<>(items)
                                    );

                            undoStack.push(change);

                            redoStack.clear();

                            detailsAdapter.notifyDataSetChanged();
                        }
                    }
                }
        );

        dialog.show();
    }

    public final void showPriorityPicker() {

        // The keyboard is hidden before the picker opens.
        KeyboardUtils.hideKeyboard(this);

        priorityPicker =
                PriorityDialog.Companion.create(this);

        // Preselects the working priority; the answer goes to onPrioritySelected.
        priorityPicker
                .setCancelable(true)
                .selectPriority(priority)
                .setOnSelectListener(this::onPrioritySelected)
                .show();
    }

    /**
     * Kotlin-style callback, hence the Unit return. Only the working priority changes; it is
     * stored on the next save, where hasNoteChanged compares it with originalPriority.
     */
    private Unit onPrioritySelected(
            Priority selected
    ) {

        priority = selected.getValue();

        if (selected != Priority.CLEAR) {

            binding.imgPriority.setVisibility(View.VISIBLE);

        } else {

            binding.imgPriority.setVisibility(View.GONE);
        }

        PriorityHelper.INSTANCE.setPriorityIcon(this, selected.getValue(), binding.imgPriority);

        return Unit.INSTANCE;
    }

    /**
     * Called by the details adapter on a row tap: toggles the item, records a CHECK change with
     * the new state and re-evaluates the title strike-through.
     */
    private void onItemCheckChanged(
            View view,
            int position,
            CheckItem item
    ) {
        item.isCheck = !item.isCheck;

        ChecklistChange change =
                new ChecklistChange(
                        ChecklistChange.ChangeType.CHECK,
                        item.isCheck,
                        position
                );

        undoStack.push(change);
        redoStack.clear();

        updateTitleCheckState();

        // In the tutorial a tap on a row advances one step.
        if (AppPreferences.getTutorial()) {

            binding.showCaseView.nextStep();
        }

        detailsAdapter.notifyDataSetChanged();
    }

    public final void shareNote() {

        StringBuilder content = new StringBuilder();

        for (CheckItem item : items) {

            // Checked items get a marked box. For example, two items give "[x] milk\n[ ] eggs\n".
            content.append(item.isCheck ? "[x] " : "[ ] ")
                    .append(item.content)
                    .append("\n");
        }

        // The text is handed to the system share flow.
        ActivityHelper.shareText(content.toString(), this);
    }

    public final void searchWeb(
            String query
    ) {

        // Web-search intent with the item text as the query.
        Intent intent =
                new Intent(Intent.ACTION_WEB_SEARCH);

        intent.putExtra(
                SearchManager.QUERY,
                query
        );

        startActivity(intent);
    }

    // =========================================================
    // BACKGROUND / COLOR
    // =========================================================

    public final void applyBackgroundColor(
            int color
    ) {

        // Set right away so a save before the pair resolves still has a value; applyColorPair may
        // then replace it. Example: palette index 2 is stored first and becomes lightColors[2]
        // once the Single succeeds.
        backgroundColor = color;

        // loadColorPair runs on the io scheduler and applyColorPair on the main thread; the
        // subscription is handed to addDisposables.
        addDisposables(
                createColorObservable(color)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::applyColorPair)
        );
    }

    /**
     * Used when offline during the tutorial; the color categories come from BackgroundUtil.
     */
    public final void loadDownloadedCategories() {

        addDisposables(
                BackgroundUtil.INSTANCE
                        .observeColorCategories(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onCategoriesDownloaded
                        )
        );
    }

    public final void loadAllCategories() {

        // Loads the full catalogue after a download; errors are only printed and the categories
        // stay as they were.
        addDisposables(
                BackgroundUtil.INSTANCE
                        .observeBackgroundCategories(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onCategoriesLoaded,
                                Throwable::printStackTrace
                        )
        );
    }

    private void onCategoriesDownloaded(
            List list
    ) throws Throwable {

        // Replaces rather than appends, so repeated loads don't duplicate tabs.
        categories.clear();

        categories.addAll(list);

        backgroundAdapter.setCategories(categories);

        setupTabs();

        binding.frBackground.loadingBg.setVisibility(View.GONE);

        binding.frBackground.tvNoInternet.setVisibility(View.GONE);
    }

    private void onCategoriesLoaded(
            List list
    ) throws Throwable {

        // Same steps as onCategoriesDownloaded, for the full catalogue.
        categories.clear();

        categories.addAll(list);

        backgroundAdapter.setCategories(categories);

        setupTabs();

        binding.frBackground.loadingBg.setVisibility(View.GONE);

        binding.frBackground.tvNoInternet.setVisibility(View.GONE);
    }

    /**
     * Receives the pair from loadColorPair. A second value of -1 leaves backgroundColor as the
     * caller set it, which is how a custom color keeps its value.
     */
    private void applyColorPair(
            Pair<Integer, Integer> pair
    ) throws Throwable {
        if (pair.second != -1) {

            backgroundColor =
                    pair.second;
        }

        // Only the first pair sets defaultColor; hasNoteChanged compares later accents against it.
        if (!isColorInitialized) {

            isColorInitialized = true;

            defaultColor =
                    pair.first;
        }

        accentColor =
                pair.first;

        // The root always takes the background color, whatever the theme.
        binding.root.setBackgroundColor(
                backgroundColor
        );

        getWindow().setStatusBarColor(
                accentColor
        );

        tintIconsForDark(accentColor);

        // The dark theme ignores the note color on surfaces and uses theme attributes; the light
        // theme paints toolbar and menu with the accent and content areas with the background.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) ==
                ThemeMode.DARK) {

            binding.toolbarChecklistNote.setBackgroundColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorPrimary
                    )
            );

            binding.llMenu.setBackgroundColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorPrimary
                    )
            );

            binding.llContainerChecklistNote.setBackgroundColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorBackground
                    )
            );

            binding.flFutureChecklistNote.setBackgroundColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorBackground
                    )
            );

            ((ItemMoveCallback) dragCallback)
                    .setHighlightColor(
                            ActivityHelper.getThemeColor(
                                    this,
                                    R.attr.colorBackground
                            )
                    );

            editAdapter.setColor(
                    ActivityHelper.getThemeColor(
                            this,
                            R.attr.colorBackground
                    )
            );

        } else {

            // Light theme: accent on the top bars, background on the list areas and the drag
            // highlight.
            binding.toolbarChecklistNote.setBackgroundColor(
                    accentColor
            );

            binding.llMenu.setBackgroundColor(
                    accentColor
            );

            binding.llContainerChecklistNote.setBackgroundColor(
                    backgroundColor
            );

            binding.flFutureChecklistNote.setBackgroundColor(
                    backgroundColor
            );

            ((ItemMoveCallback) dragCallback)
                    .setHighlightColor(
                            backgroundColor
                    );

            editAdapter.setColor(
                    backgroundColor
            );
        }
    }

    public final void applyStatusColor(
            int index
    ) {

        // The index selects a dark accent; values below zero keep the current accentColor, which
        // applyColorString relies on by passing -1.
        if (index >= 0 &&
                darkColors != null) {

            accentColor =
                    darkColors[index];
        }

        // Surfaces take the accent and current background directly, without going through the
        // theme check.
        binding.toolbarChecklistNote.setBackgroundColor(accentColor);
        binding.llContainerChecklistNote.setBackgroundColor(backgroundColor);
        binding.flFutureChecklistNote.setBackgroundColor(backgroundColor);
        editAdapter.setColor(backgroundColor);

        getWindow().setStatusBarColor(
                accentColor
        );
    }

    public final void applyImageBackground(
            File file
    ) {

        // Sets the -1 marker (Color.WHITE) that saveNote and saveExistingNote read as an image
        // background.
        backgroundColor = Color.WHITE;

        // All bars and list areas turn transparent so the image behind them shows.
        binding.appBarLayout.setBackgroundColor(
                Color.TRANSPARENT
        );

        binding.toolbarChecklistNote.setBackgroundColor(
                Color.TRANSPARENT
        );

        binding.llContainerChecklistNote.setBackgroundColor(
                Color.TRANSPARENT
        );

        // The undo/redo footer gets its own drawable so it stays readable over the image.
        binding.flFutureChecklistNote.setBackgroundResource(
                R.drawable.bg_ly_undo
        );

        editAdapter.setColor(
                Color.TRANSPARENT
        );

        getWindow().setStatusBarColor(
                Color.TRANSPARENT
        );

        // Glide loads the file into the background image view.
        Glide.with(this)
                .load(file)
                .into(binding.imgBackground);
    }

    private void applyColorString(
            String hexColor
    ) throws Throwable {

        // Parses the hex string into the accent; applyStatusColor(-1) then applies it without
        // reading darkColors.
        accentColor =
                Color.parseColor(hexColor);

        applyStatusColor(-1);
    }

    public final void applyColorFromHex(
            int color
    ) {

        // Drops the alpha byte and formats six hex digits. Example: 0xFF3366CC becomes "#3366CC".
        String hex =
                String.format(
                        "#%06X",
                        0xFFFFFF & color
                );

        // BackgroundUtil derives a hex string on io, and the result becomes the accent color.
        addDisposables(
                BackgroundUtil.INSTANCE
                        .observeColorHex(hex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::applyColorString
                        )
        );
    }

    public final void showColorPicker() {

        // Custom colors only, starting from the current background; dialog id 0 is what
        // onColorSelected checks for.
        ColorPickerDialog.newBuilder()
                .setAllowPresets(false)
                .setAllowCustom(true)
                .setDialogId(0)
                .setColor(backgroundColor)
                .show(this);
    }

    // =========================================================
    // RECYCLERVIEW
    // =========================================================

    @Override
    public void onItemMove(
            int fromPosition,
            int toPosition
    ) {

        // Adapter positions are one ahead of list indexes; 0 and items.size()+1 are outside the
        // items and refused. Example: with 3 items, a move from 2 to 3 takes items[1] and
        // reinserts it at index 2.
        if (toPosition == 0 ||
                toPosition == items.size() + 1) {
            return;
        }

        CheckItem item =
                items.get(fromPosition - 1);

        // Kept for onItemSwap, which records this item in the DRAG change.
        this.draggedItem = item;

        items.remove(item);

        items.add(
                toPosition - 1,
                item
        );

        // The adapter is told about the move in its own positions.
        editAdapter.notifyItemMoved(
                fromPosition,
                toPosition
        );

        // With the drag setting off, each single step is recorded at once through onItemSwap.
        if (SettingsReader.getListItemDrag() ==
                ChecklistState.TURN_OFF) {

            onItemSwap(
                    fromPosition,
                    toPosition
            );
        }
    }

    @Override
    public void onItemSwap(
            int fromPosition,
            int toPosition
    ) {

        // Out-of-range targets are clamped to the first and last item positions: 0 becomes 1 and
        // size+1 becomes size.
        if (toPosition == 0) {

            toPosition = 1;

        } else if (toPosition ==
                items.size() + 1) {

            toPosition = items.size();
        }

        // Dropping at the start position records nothing.
        if (toPosition != fromPosition) {

            // Both positions are turned into list indexes by subtracting one.
            ChecklistChange change =
                    new ChecklistChange(
                            ChecklistChange.ChangeType.DRAG,
                            draggedItem,
                            fromPosition - 1,
                            toPosition - 1
                    );

            undoStack.push(change);

            redoStack.clear();

            redoStack.size();
            // A new change leaves nothing to redo and something to undo.
            updateRedoButton(false);
            updateUndoButton(true);
        }
    }

    // =========================================================
    // PASSWORD
    // =========================================================

    public final void checkPasswordOrLoad(
            Note note
    ) {

        // Takes the stored encrypted password as the working value, so isPasswordChanged sees no
        // difference until the user changes it.
        password = note.password;

        // The list stays invisible until the password is accepted or the note turns out to have
        // none.
        binding.rcChecklistNote.setVisibility(View.INVISIBLE);

        if (password != null &&
                !password.isEmpty()) {

            binding.imgPassword.setVisibility(View.VISIBLE);

        } else {

            binding.imgPassword.setVisibility(View.GONE);
        }

        // A stored password of any value, even empty, asks for input.
        if (note.password != null) {

            passwordDialog =
                    new InputDialog(this);

            passwordDialog.setCanceledOnTouchOutside(
                    true
            );

            // Dismissing the dialog before the items are loaded closes the screen.
            passwordDialog.setOnDismissListener(
                    this::onPasswordDialogDismiss
            );

            passwordDialog.setOnSubmitListener(
                    this::verifyPassword
            );

            // Showing a dialog on a finishing or destroyed activity would fail, so it is skipped
            // then.
            if (!isFinishing() &&
                    !isDestroyed()) {

                passwordDialog.show();
            }

        } else {

            // No password: items load at once and the list becomes visible.
            loadNoteItems(
                    currentNote
            );

            binding.rcChecklistNote.setVisibility(
                    View.VISIBLE
            );
        }
    }

    private void onPasswordDialogDismiss(
            DialogInterface dialogInterface
    ) {

        // isLoaded is true only after a correct password, so any other dismissal leaves the
        // screen.
        if (!isLoaded) {

            finish();
        }
    }

    private void verifyPassword(
            String input
    ) {

        // Accepts only input that passes PasswordValidator and equals the stored password after
        // decryption.
        if (PasswordValidator.isValid(input) &&
                input.equals(AesCipher.decryptStored(password))) {

            // loadNoteItems sets isLoaded before the dialog is dismissed, so the dismiss listener
            // doesn't finish the screen.
            loadNoteItems(currentNote);

            dismissPasswordDialog();

            binding.rcChecklistNote
                    .setVisibility(View.VISIBLE);

        } else {

            // A wrong password clears the field and keeps the dialog open.
            passwordDialog.clearText();

            showToastMessage(getString(R.string.lb_incorrect_password));
        }
    }

    private void onPasswordSet(
            InputDialog dialog,
            String password
    ) {

        // Only the field is set, encrypted; the note gets it on the next save, through
        // hasNoteChanged or isPasswordChanged.
        if (PasswordValidator.isValid(password)) {

            this.password =
                    AesCipher.encryptStored(
                            password
                    );

            binding.imgPassword.setVisibility(View.VISIBLE);

            updateLockMenuItem();

            dialog.dismiss();

            showToastMessage(
                    getString(R.string.lb_lock_success)
            );

        } else {
            // The default message asks for a valid password; isInvalid selects the more specific
            // one.
            String errorMsg =
                    getString(R.string.validate_password);

            if (PasswordValidator.isInvalid(password)) {

                errorMsg =
                        getString(R.string.lb_invalid_password);
            }

            showToastMessage(errorMsg);
        }
    }

    // =========================================================
    // DIALOGS
    // =========================================================

    public void showDiscardDialog() {

        // Confirming leaves without saving; cancelling only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.permanently_delete)
                .setMessage(R.string.message_exit_not_save)
                .setPositiveButton(
                        android.R.string.ok,
                        this::onDiscardConfirm
                )
                .setNegativeButton(
                        android.R.string.cancel,
                        this::dismissDiscardDialog
                )
                .show();
    }

    public final void showRevertDialog() {

        // Confirming reloads the stored note into the screen in revertNote.
        new AlertDialog.Builder(this)
                .setTitle(R.string.revert)
                .setMessage(R.string.message_revert_note)
                .setPositiveButton(
                        android.R.string.ok,
                        this::revertNote
                )
                .setNegativeButton(
                        android.R.string.cancel,
                        this::dismissRevertDialog
                )
                .show();
    }

    public final void showArchiveDialog() {

        // An archived note is unarchived at once without confirmation and the screen closes.
        if (currentNote.note.isArchive) {

            noteViewModel.setArchived(
                    false,
                    currentNote.note.id
            );

            finish();

        } else {

            new AlertDialog.Builder(this)
                    .setTitle(R.string.archive)
                    .setMessage(R.string.message_move_archive)
                    .setPositiveButton(
                            android.R.string.ok,
                            this::archiveNote
                    )
                    .setNegativeButton(
                            android.R.string.cancel,
                            this::dismissArchiveDialog
                    )
                    .show();
        }
    }

    public final void showUncheckAllDialog() {

        // Only an OK button; closing by back or an outside tap leaves the items unchanged.
        new AlertDialog.Builder(this)
                .setTitle(
                        R.string.uncheck_all_items
                )
                .setMessage(
                        R.string.message_uncheck_all
                )
                .setPositiveButton(
                        android.R.string.ok,
                        this::uncheckAllItems
                )
                .show();
    }

    public final void showCheckAllDialog() {

        // Confirming checks every unchecked item as one undoable change.
        new AlertDialog.Builder(this)
                .setTitle(
                        R.string.check_all_item
                )
                .setMessage(
                        R.string.message_check_all_items
                )
                .setPositiveButton(
                        android.R.string.ok,
                        this::checkAllItems
                )
                .setNegativeButton(
                        android.R.string.cancel,
                        this::dismissCheckAllDialog
                )
                .show();
    }

    public final void showRemoveCheckedDialog() {

        // Confirming removes every checked item as one undoable change.
        new AlertDialog.Builder(this)
                .setTitle(
                        R.string.remove_checked_items
                )
                .setMessage(
                        R.string.message_remove_checked_items
                )
                .setPositiveButton(
                        android.R.string.ok,
                        this::removeCheckedItems
                )
                .setNegativeButton(
                        android.R.string.cancel,
                        this::dismissRemoveDialog
                )
                .show();
    }

    public final void showPasswordDialog() {

        InputDialog dialog = new InputDialog(this);

        // The lambda passes the dialog along so onPasswordSet can close it on success and keep it
        // open on invalid input.
        dialog.setOnSubmitListener(
                input -> onPasswordSet(dialog, input)
        );

        dialog.show();
    }

    public final void showUnlockDialog() {

        // Confirming clears the working password in unlockNote.
        new AlertDialog.Builder(this)
                .setTitle(R.string.unlock)
                .setMessage(R.string.message_unlock_note)
                .setNegativeButton(
                        android.R.string.cancel,
                        this::dismissUnlockDialog
                )
                .setPositiveButton(
                        android.R.string.ok,
                        this::unlockNote
                )
                .show();
    }

    public final void showDeleteDialog() {

        // Confirming moves the note to the trash in deleteNote.
        new AlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(
                        R.string.message_delete_note_move_trash_can
                )
                .setPositiveButton(
                        android.R.string.ok,
                        this::deleteNote
                )
                .setNegativeButton(
                        android.R.string.cancel,
                        this::dismissDeleteDialog
                )
                .show();
    }

    private void uncheckAllItems(
            DialogInterface dialog,
            int which
    ) {

        // Only items that actually change are recorded, so undo re-checks exactly those.
        List<CheckItem> changedItems =
                new ArrayList<>();

        for (CheckItem item : items) {

            if (item.isCheck) {

                item.isCheck = false;

                changedItems.add(item);
            }
        }

        // With nothing checked the title loses its strike-through.
        strikeCheckedText(false);

        ChecklistChange change =
                new ChecklistChange(
                        ChecklistChange.ChangeType.CHECK_ALL,
                        changedItems,
                        false
                );

        undoStack.push(change);

        redoStack.clear();

        detailsAdapter.notifyDataSetChanged();
    }

    private void checkAllItems(
            DialogInterface dialog,
            int which
    ) {

        // Only items that were unchecked are recorded, so undo unchecks exactly those.
        List<CheckItem> changedItems =
                new ArrayList<>();

        for (CheckItem item : items) {

            if (!item.isCheck) {

                item.isCheck = true;

                changedItems.add(item);
            }
        }

        // With every item checked the title is struck through.
        strikeCheckedText(true);

        ChecklistChange change =
                new ChecklistChange(
                        ChecklistChange.ChangeType.CHECK_ALL,
                        changedItems,
                        true
                );

        undoStack.push(change);

        redoStack.clear();

        detailsAdapter.notifyDataSetChanged();
    }

    private void removeCheckedItems(
            DialogInterface dialog,
            int which
    ) {

        // Recorded as SORT with full before and after snapshots, so undo brings the removed items
        // back at their old places.
        List<CheckItem> oldList =
                new ArrayList<>(items);

        // The iterator's remove keeps the loop valid while deleting.
        Iterator<CheckItem> iterator =
                items.iterator();

        while (iterator.hasNext()) {

            if (iterator.next().isCheck) {

                iterator.remove();
            }
        }

        ChecklistChange change =
                new ChecklistChange(
                        ChecklistChange.ChangeType.SORT,
                        oldList,
                        new ArrayList<>(items)
                );

        undoStack.push(change);

        redoStack.clear();

        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Drops unsaved edits by reloading color, title, password and items from the stored note and
     * its baseline, then returns to DETAILS.
     */
    private void revertNote(
            DialogInterface dialogInterface,
            int i
    ) {
        applyBackgroundColor(
                currentNote.note.color
        );

        binding.edtTitleChecklistNote.setText(currentNote.note.title);

        // The stored encrypted password becomes the working value again.
        password = currentNote.note.password;

        noteColor = currentNote.note.color;

        items.clear();

        // A copy of the baseline, so later edits leave originalNote as loaded. Its items are
        // null when the note had none.
        List<CheckItem> originalItems =
                originalNote.cloneTotalNote().items;

        if (originalItems != null) {

            items.addAll(
                    originalItems
            );
        }

        mode = NoteMode.DETAILS;

        updateUiForMode();

        dialogInterface.dismiss();
    }

    private void onDiscardConfirm(
            DialogInterface dialog,
            int which
    ) {

        // Leaves without saving, as the dialog says.
        finish();
    }

    private void archiveNote(
            DialogInterface dialog,
            int which
    ) {

        // Archiving also cancels and dismisses the note's reminder before closing.
        noteViewModel.setArchived(
                true,
                currentNote.note.id
        );

        deleteReminderFor(
                currentNote
        );

        showToastMessage(
                getString(R.string.archive)
        );

        dialog.dismiss();

        finish();
    }

    private void deleteNote(
            DialogInterface dialog,
            int which
    ) {

        // The trash time is stamped as the note's modified time.
        String modifiedTime =
                DateUtils.formatFullDateTime(
                        new Date()
                );

        noteViewModel.setTrashed(
                currentNote.note.id,
                true,
                modifiedTime
        );

        deleteReminderFor(
                currentNote
        );

        showToastMessage(
                getString(R.string.delete)
        );

        dialog.dismiss();

        finish();
    }

    public final void deleteReminderFor(
            TotalNote totalNote
    ) {

        // A note without a reminder has nothing to cancel.
        Reminder reminder = totalNote.reminder;

        if (reminder == null) {
            return;
        }

        // The alarm is keyed by the note id.
        AlarmScheduler.cancelAlarm(this, reminder.noteId);

        // An all-day reminder is handled by AllDayService, told by broadcast only while it runs;
        // other reminders are plain notifications whose id is the note id narrowed to int.
        if (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {

            if (ActivityHelper.isServiceRunning(this, AllDayService.class)) {

                Intent intent =
                        new Intent("com.elrelin.freenote.remove_reminder_all_day.action");

                intent.putExtra("note_id_key", totalNote.reminder.noteId);

                sendBroadcast(intent);
            }

        } else {

            NotificationManagerCompat.from(this)
                    .cancel((int) totalNote.reminder.noteId);
        }

        // The reminder is marked dismissed and stored rather than deleted.
        totalNote.reminder.dismissed = true;

        reminderViewModel.updateReminder(totalNote.reminder);
    }

    private void unlockNote(
            DialogInterface dialog,
            int which
    ) {

        // Only the working password is cleared; isPasswordChanged then sees a difference and the
        // next save removes it from the note.
        password = null;

        updateLockMenuItem();

        binding.imgPassword.setVisibility(View.GONE);

        dialog.dismiss();

        Toast.makeText(this, getString(R.string.lb_unlocl_succsess),
                Toast.LENGTH_SHORT).show();
    }

    private void dismissRemoveDialog(
            DialogInterface dialog,
            int which
    ) {
        // These cancel handlers only close their dialog and change nothing.
        dialog.dismiss();
    }

    private void dismissRevertDialog(
            DialogInterface dialog,
            int which
    ) {

        dialog.dismiss();
    }

    private void dismissCheckAllDialog(
            DialogInterface dialog,
            int which
    ) {

        dialog.dismiss();
    }

    private void dismissArchiveDialog(
            DialogInterface dialog,
            int which
    ) {

        dialog.dismiss();
    }

    private void dismissUnlockDialog(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }

    private void dismissDiscardDialog(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }

    public final void dismissPasswordDialog() {

        // Safe to call when no password dialog was ever created.
        if (passwordDialog != null &&
                passwordDialog.isShowing()) {

            passwordDialog.dismiss();
        }
    }

    private void dismissDeleteDialog(
            DialogInterface dialog,
            int which
    ) {

        dialog.dismiss();
    }

    // =========================================================
    // BOTTOM SHEET
    // =========================================================

    public final void openBottomSheet() {

        // The keyboard is hidden first so it doesn't cover the sheet.
        KeyboardUtils.hideKeyboard(this);

        showSheet(bottomSheetBehavior);
    }

    // =========================================================
    // DOWNLOAD OBSERVER
    // =========================================================

    public final void observeDownloadState() {
        // Each state change goes to onDownloadStateChanged.
        noteViewModel.getDownloadState().observe(this, state -> onDownloadStateChanged(state));
    }


    private void observeNote() {
        // Watches the row just inserted; it binds without a password check, since the note was
        // created on this screen.
        noteViewModel.observeTotalNote(noteId).observe(this, this::onNoteLoadedNoPassword);
    }

    private void onDownloadStateChanged(DownloadState state) {
        // Both download-done states load the full catalogue, DownloadRunning shows the spinner,
        // and NoNetwork loads local color categories in the tutorial or otherwise shows the
        // offline message; other states change nothing.
        switch (state) {

            case Downloaded:
            case DownloadSuccessfully:

                loadAllCategories();

                break;

            case DownloadRunning:

                binding.frBackground.loadingBg.setVisibility(View.VISIBLE);
                binding.frBackground.tvNoInternet.setVisibility(View.GONE);

                break;

            case NoNetwork:

                binding.frBackground.loadingBg.setVisibility(View.GONE);

                if (AppPreferences.getTutorial()) {

                    loadDownloadedCategories();

                } else {

                    binding.frBackground.tvNoInternet.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    private void onNoteLoadedNoPassword(TotalNote note) {
        if (note == null) {
            return;
        }

        // Binds without a password check, so items load at once.
        bindNote(note, false);
        // As on restart, the baseline is a copy that shares no CheckItem objects with items.
        prepareNote(note.cloneTotalNote());
    }

    // =========================================================
    // COLOR OBSERVABLE
    // =========================================================

    public final Single<Pair<Integer, Integer>>
    createColorObservable(int color) {

        // Wraps loadColorPair so it can run on a scheduler; errors come only from what
        // loadColorPair throws.
        return Single.create(
                emitter ->
                        loadColorPair(color, emitter)
        );
    }

    // Emits (dark color, light color); the light color is -1 for a custom color
    private void loadColorPair(
            int color,
            SingleEmitter<Pair<Integer, Integer>> emitter
    ) throws Throwable {

        int primary;
        int background;

        // Values 0 to 8 are palette indexes into both arrays; anything else is an ARGB color.
        // Example: color 2 gives darkColors[2] as accent and lightColors[2] as background.
        if (color >= 0 && color < 9) {

            primary = lightColors[color];

            background = darkColors[color];

        } else {

            // A color found in the light palette maps to its dark partner by the same index.
            int index =
                    BackgroundUtil.INSTANCE.indexOfColor(lightColors, color);

            if (index >= 0) {

                background = darkColors[index];

            } else {

                // Any other color gets an accent from BackgroundUtil.lightenColor, given the color
                // as six hex digits.
                background =
                        Color.parseColor(
                                BackgroundUtil.INSTANCE.lightenColor(
                                        String.format(
                                                "#%06X",
                                                0xFFFFFF & color
                                        )
                                )
                        );

            }

            // Color.WHITE is -1, which applyColorPair reads as keeping the current background.
            primary = Color.WHITE;
        }

        emitter.onSuccess(
                new Pair<>(
                        background,
                        primary
                )
        );
    }

    // =========================================================
    // BACKGROUND SELECTED
    // =========================================================

    @Override
    public void onBackgroundSelected(
            @NonNull File imageFile
    ) {
        // Remembered for saving, then shown as the background.
        imagePath =
                imageFile.getAbsolutePath();
        applyImageBackground(
                imageFile
        );
    }

    @Override
    public void onDownloadCompleted() {

        // Refreshes the current page so a finished download updates its item.
        backgroundAdapter.notifyItemChanged(
                binding.frBackground.pagerBackground.getCurrentItem()
        );
    }

    @Override
    public void onColorSelected(
            int dialogId,
            int color
    ) {

        // Only the picker opened by showColorPicker, id 0, is handled.
        if (dialogId == 0) {

            // The picked color becomes the background directly; only the accent is derived from
            // it.
            backgroundColor = color;

            applyColorFromHex(color);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

        // no op
    }

    public final void onBackgroundEditRequested() {
    }

    // =========================================================
    // TUTORIAL
    // =========================================================

    public final void hideShowcase() {

        // Ends the tutorial overlay and hides every tutorial-only view.
        binding.showCaseView.setVisibility(
                View.GONE
        );

        binding.showCaseView.dismiss();

        binding.dialogAddItem.addItemDialogContainer.setVisibility(
                View.GONE
        );

        binding.imgMenuTutorial.setVisibility(
                View.GONE
        );

        binding.llMenu.setVisibility(
                View.GONE
        );
    }

    public final void setFooterVisibleState(
            boolean visible
    ) {

        // Shows or hides the tutorial's add-item footer.
        binding.dialogAddItem.addItemDialogContainer.setVisibility(
                visible
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    public final void highlightFirstItem() {
        // Clears isSwipeFlag so later back presses go through the tutorial branch.
        isSwipeFlag = false;
        // Checks the first item, if any, without recording an undo change.
        if (items.size() > 0) {
            items.get(0).isCheck = true;
            detailsAdapter.notifyDataSetChanged();
        }
        binding.showCaseView.setTarget(
                new ViewTarget(
                        binding.imgEditNote
                )
        );
    }

    // =========================================================
    // LISTENERS
    // =========================================================

    public final void setupListeners() {

        // Double-tapping the title switches to EDIT and focuses it.
        GestureDetector detector =
                new GestureDetector(
                        this,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onDoubleTap(
                                    @NonNull MotionEvent event
                            ) {

                                mode = NoteMode.EDIT;

                                updateUiForMode();

                                binding.edtTitleChecklistNote.requestFocus();

                                return true;
                            }
                        }
                );

        // The listener returns the detector's result, so a handled double tap isn't also passed on
        // to the text field.
        binding.edtTitleChecklistNote.setOnTouchListener(
                (view, event) -> detector.onTouchEvent(event)
        );

        binding.imgSelectColor.setOnClickListener(
                this::onPageTabClick
        );

        binding.imgApplyChecklistNote.setOnClickListener(
                this::onSaveButtonClick
        );

        binding.imgUndoChecklistNote.setOnClickListener(
                this::onUndoClick
        );

        binding.imgRedoChecklistNote.setOnClickListener(
                this::onRedoClick
        );

        binding.imgEditNote.setOnClickListener(
                this::onEditButtonClick
        );

        editAdapter.setListener(
                new ChecklistAdapter.ChecklistActionListener() {

                    @Override
                    public void onDeleteItem(
                            int position
                    ) {

                        // position is used as a list index as given; positions past the end are
                        // ignored.
                        if (position <
                                items.size()) {

                            CheckItem item =
                                    items.get(position);

                            items.remove(item);

                            editAdapter.notifyDataSetChanged();

                            // Records the removed item and its index so undo can reinsert it.
                            ChecklistChange change =
                                    new ChecklistChange(
                                            ChecklistChange.ChangeType.REMOVE,
                                            item,
                                            position
                                    );

                            undoStack.push(
                                    change
                            );

                            redoStack.clear();

                            updateRedoButton(
                                    false
                            );

                            updateUndoButton(
                                    true
                            );
                        }
                    }

                    @Override
                    public void onEditContent(
                            CheckItem item,
                            int position
                    ) {

                        // The dialog starts with the item's current text.
                        EditTextDialog dialog =
                                new EditTextDialog(
                                        AddChecklistNoteActivity.this,
                                        item.content
                                );

                        dialog.setListener(
                                content -> {

                                    // Records position minus one as the list index, with old and
                                    // new text, before the item is changed.
                                    ChecklistChange change =
                                            new ChecklistChange(
                                                    ChecklistChange.ChangeType.EDIT_CONTENT,
                                                    position - 1,
                                                    item.content,
                                                    content
                                            );

                                    undoStack.push(
                                            change
                                    );

                                    redoStack.clear();

                                    updateRedoButton(
                                            false
                                    );

                                    updateUndoButton(
                                            true
                                    );

                                    // The item object is changed in place, so both adapters see
                                    // the new text.
                                    item.content = content;

                                    editAdapter.notifyItemChanged(
                                            position
                                    );
                                }
                        );

                        dialog.show();
                    }

                    // During the tutorial a tap only advances the showcase; otherwise a dialog
                    // collects text and both callbacks add it at the requested position type.
                    @Override
                    public void onAddItem(
                            int positionType
                    ) {
                        binding.edtTitleChecklistNote.clearFocus();

                        if (AppPreferences.getTutorial()) {

                            binding.showCaseView.nextStep();

                        } else {

                            NoteDialog dialog =
                                    new NoteDialog(
                                            AddChecklistNoteActivity.this
                                    );

                            dialog.setListener(
                                    new NoteDialog.NoteListener() {

                                        @Override
                                        public void onNoteAdded(
                                                String content
                                        ) {

                                            addItem(
                                                    content,
                                                    positionType
                                            );
                                        }

                                        @Override
                                        public void onNoteUpdated(
                                                String content
                                        ) {

                                            addItem(
                                                    content,
                                                    positionType
                                            );
                                        }
                                    }
                            );

                            dialog.show();
                        }
                    }

                    @Override
                    public void onStartDrag(
                            RecyclerView.ViewHolder viewHolder
                    ) {

                        // Starts a drag through the helper attached in setupViews.
                        itemTouchHelper.startDrag(
                                viewHolder
                        );
                    }

                    @Override
                    public void onMoveUp(
                            int position
                    ) {
                        // Up and down buttons reuse onItemMove with a one-step move, so the same
                        // bounds and recording apply.
                        onItemMove(position, position - 1);
                    }

                    @Override
                    public void onMoveDown(
                            int position
                    ) {

                        onItemMove(position, position + 1);
                    }
                }
        );

        binding.imgBack.setOnClickListener(
                this::onBackClick
        );

        // Row taps in DETAILS toggle the item.
        detailsAdapter.setItemClickListener(
                this::onItemCheckChanged
        );
    }

    private void onPageTabClick(View view) {

        // In the tutorial the color button only advances; otherwise the sheet opens on its first
        // category.
        if (AppPreferences.getTutorial()) {

            binding.showCaseView.nextStep();

        } else {

            binding.frBackground.pagerBackground.setCurrentItem(
                    0
            );

            openBottomSheet();
        }
    }

    private void onSaveButtonClick(View view) {

        // DETAILS has nothing to save here.
        switch (mode) {

            case ADD:

                saveAndFinish();

                break;

            case EDIT:

                saveAndShowDetails();

                break;
        }
        // History is cleared after every tap, so undo can't reach back across a save.
        clearStacks();
    }

    private void onEditButtonClick(View view) {

        // Switching to EDIT moves the list to the edit adapter.
        mode = NoteMode.EDIT;

        updateUiForMode();

        if (AppPreferences.getTutorial()) {

            binding.showCaseView.nextStep();
        }
    }

    private void onUndoClick(View view) {

        undo();
    }

    private void onRedoClick(View view) {

        redo();
    }

    private void onBackClick(
            View view
    ) {

        // Goes through the dispatcher so the sheet and tutorial handling of the back callback
        // apply.
        getOnBackPressedDispatcher().onBackPressed();
    }

    // =========================================================
    // HINTS
    // =========================================================

    private void onMenuHintClick(View view) {

        // The hint handlers for menu, background, delete, add and check all advance the tutorial
        // one step.
        binding.showCaseView.nextStep();
    }

    private void onSortHintClick(View view) {

        binding.showCaseView.nextStep();
    }

    private void onDeleteHintClick(View view) {

        binding.showCaseView.nextStep();
    }

    private void onAddHintClick(View view) {

        binding.showCaseView.nextStep();
    }

    private void onCheckHintClick(View view) {

        binding.showCaseView.nextStep();
    }
}

/*
 * Shows one stored text note, lets the user switch into an edit mode, and writes title, content,
 * colour or image background, priority, password and photos back through NoteViewModel. setupViews
 * wires everything together. observeNote feeds each emitted TotalNote into bindNote and each photo
 * list into setPhotos, while the background sheet loads its categories once the download state
 * reports them ready. Edits live in activity fields (selectedColor, backgroundColor, imagePath,
 * priority, password, photos) until saveNote checks them with hasUnsavedChanges and calls
 * persistNote, which also reconciles photos against originalPhotos. A stored password hides the
 * content until onPasswordVerify accepts the input, and isContentLoaded then decides both whether
 * onPause saves and whether dismissing the prompt closes the screen.
 */
package com.elrelin.freenote.ui.textnotedetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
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
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import background.BackgroundAdapter;
import background.BackgroundItemAdapter;
import background.BackgroundListener;
import ui.background.BackgroundUtil;
import ui.background.DownloadState;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import com.azmobile.adsmodule.AdsManager;
import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.Background;
import com.elrelin.freenote.model.BackgroundCategory;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Priority;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.addtextnote.PreviewPhotoActivity;
import com.elrelin.freenote.ui.reminder.service.AllDayService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import app.binding.ActivityTextNoteDetailsBinding;

import app.dialog.InputDialog;
import app.dialog.PriorityDialog;
import app.dialog.UndoRedoHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import common.AddPhotoListener;
import common.PhotoAdapter;
import priority.PriorityHelper;

import reminder.ReminderType;
import reminder.RepetitionType;

import setting.ColorDictSetting;
import setting.EditTitleSetting;

import theme.ThemeMode;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AesCipher;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.FileUtils;
import app.notes.ui.KeyboardUtils;
import app.notes.ui.PasswordValidator;
import utils.PermissionHelper;
import app.notes.ui.SettingsReader;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

/**
 * Registers itself for the colour picker dialog, the background sheet and photo picking, so the
 * results of those flows come back to the override methods below.
 */
public class TextNoteDetailsActivity extends BaseActivity implements ColorPickerDialogListener,
    BackgroundListener, AddPhotoListener {

    /**
     * Field copy of the edit state; setEditMode only changes views, so every caller sets this
     * field itself.
     */
    public boolean editMode = false;
    /**
     * Working password in the stored form that AesCipher.decryptStored turns back into the typed
     * value; null means unlocked. isPasswordChanged compares it with the note's value and saveNote
     * writes it.
     */
    public String password;
    public ActivityTextNoteDetailsBinding binding;
    /**
     * Latest note emitted by observeNote; it stays null until the first emission, so methods that
     * can run earlier check it.
     */
    public TotalNote totalNote;
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    /**
     * Colour value the note had when bound; hasUnsavedChanges compares it with the stored colour,
     * and onRevertConfirmed resets it.
     */
    public int originalColor = 0;
    public boolean isChecklist;
    public NoteViewModel noteViewModel;
    public boolean isTyping = false;
    /**
     * Set by setContent; it stays false while a locked note waits for its password, which blocks
     * saving in onPause and makes dismissing the prompt close the screen.
     */
    public boolean isContentLoaded = false;
    public UndoRedoHelper undoRedoHelper;
    public Menu menu;
    public InputDialog passwordDialog;
    /**
     * Makes bindNote run the password prompt only for the first emission, not for later updates of
     * the same note.
     */
    public boolean isFirstLoad = true;
    public BackgroundAdapter backgroundAdapter;
    public final ArrayList<BackgroundCategory> categories = new ArrayList<>();
    /**
     * Light colour of the current background, or -1 once an image background is chosen; saveNote
     * stores it as the note colour and uses -1 to keep imagePath.
     */
    public int selectedColor = -1;
    /**
     * Shade used for the toolbar, status bar, title and editor; hasUnsavedChanges compares it with
     * originalBackgroundColor.
     */
    public int backgroundColor = 0;
    /**
     * Reset together with backgroundColor in applyColorPair, so only later changes through
     * applyBackgroundPosition count as a background change.
     */
    public int originalBackgroundColor = 0;
    public String imagePath;
    public int priority;
    public int originalPriority;
    public static final int COLOR_DIALOG_ID = 0;
    public PriorityDialog priorityDialog;
    /**
     * Preset palettes read from resources, in parallel: index i in one pairs with index i in the
     * other, and loadColorPair relies on that.
     */
    public int[] lightColors;
    public int[] darkColors;
    /**
     * Snapshot of the photos last loaded from the database; photos is the edited copy, and
     * syncPhotos turns the difference into adds and deletes.
     */
    public final ArrayList<Photo> originalPhotos = new ArrayList<>();
    public final ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Holds -1 until observeNote runs; new photos are given this id before being added.
     */
    public long noteId = -1L;
    public PhotoAdapter photoAdapter;
    public ReminderViewModel reminderViewModel;

    @Override
    public View createContentView() {
        // Lets the layout extend under the status bar; the inset listener in setupViews then moves
        // the app bar down by the top inset so it is not drawn under it.
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityTextNoteDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        // Sets the app bar's top margin to the current top inset each time insets arrive; the
        // margin is replaced, not added to.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout,
            (v, insets) -> {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                lp.topMargin = insets.getSystemWindowInsetTop();
                v.setLayoutParams(lp);
                return insets;
            });

        // setupToolbar must run before observeNote, because bindNote and loadColorPair read
        // lightColors and darkColors.
        setupToolbar();
        setupPhotoList();

        setAddPhotoListener(this);
        setBackgroundListener(this);

        // Undo and redo track the content field only, not the title.
        undoRedoHelper = new UndoRedoHelper(binding.lEditTextNote);

        // Note id passed by the caller; the default -1 is used when the extra is absent.
        long id = getIntent().getLongExtra("text_note_details", -1L);

        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);

        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX.
        binding.lEditTextNote.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(SettingsReader.getDefaultFontSize().getResId()));

        // Chỉnh sửa tiêu đề
        if (SettingsReader.getEditTitle() == EditTitleSetting.TURN_ON) {
            // Both focusability and the enabled flag follow the setting here. setEditMode later
            // changes focusability but never the enabled flag, so a title disabled here stays
            // disabled.
            binding.edtTitleTextNote.setFocusable(true);
            binding.edtTitleTextNote.setEnabled(true);
        } else {
            binding.edtTitleTextNote.setFocusable(false);
            binding.edtTitleTextNote.setEnabled(false);
        }

        // The menu does not exist yet, so setEditMode skips its menu changes; onCreateOptionsMenu
        // sets the starting visibility itself.
        setEditMode(false);

        // Note and photos arrive asynchronously through LiveData, in bindNote and setPhotos.
        observeNote(id);
        setupListeners();
        setupBackgroundPicker();

        // Back is handled in layers. An open background sheet is closed first. After that, edit
        // mode is left, which saves. Only from read-only mode does the screen close.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Any state other than STATE_HIDDEN, such as expanded or collapsed, counts as an
                // open sheet, and back then only hides it.
                boolean isBottomSheetHidden = bottomSheetBehavior != null
                    && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;

                if (isBottomSheetHidden) {
                    if (editMode) { // Nếu đang editMode
                        exitEditMode();
                    } else {
                        // Content edits were already saved when edit mode ended, so this branch
                        // writes only a lock or unlock made in read-only mode; an empty password
                        // string is stored as null.
                        if (isPasswordChanged()) {
                            if (password != null && !password.isEmpty()) {
                                totalNote.note.password = password;
                            } else {
                                totalNote.note.password = null;
                            }
                            // Marks the note as modified now, in the full date-time format that
                            // bindNote parses back.
                            totalNote.note.modifiedTime = DateUtils.formatFullDateTime(new Date());
                            persistNote(totalNote.note, totalNote.textContent);
                            showToastMessage(getString(R.string.saved));
                        }
                        // finish is passed as the callback, so the screen closes only when
                        // AdsManager invokes it after its interstitial step.
                        AdsManager.getInstance().showInterstitialAd(TextNoteDetailsActivity.this, this::finishScreen); // Nếu không, thoát trực tiếp
                    }
                } else {
                    hideSheet(bottomSheetBehavior);
                }
            }

            private void finishScreen() {
                TextNoteDetailsActivity.this.finish();
            }
        });
    }

    // Leaves edit mode and saves any changes
    public final void exitEditMode() {
        // Clears the field, restores the read-only views and photo controls, then saves; saveNote
        // writes only when hasUnsavedChanges finds a difference.
        editMode = false;
        setEditMode(false);
        setPhotoEditMode(false);
        saveNote();
    }

    /**
     * Compares the working password with the stored one. Stored null with a non-null working value
     * gives true. A non-null stored value with any different working value, including null, gives
     * true. Both null gives false, and without a loaded note it reports no change.
     */
    public final boolean isPasswordChanged() {
        boolean changed = false;
        if (totalNote != null && totalNote.note != null) {
            String notePassword = totalNote.note.password;
            if (notePassword == null && password != null) {
                return true;
            }
            if (notePassword != null && !notePassword.equals(password)) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Stores the id for syncPhotos, then subscribes to the note and to its photos separately for
     * the activity's lifetime, so each can update on its own.
     */
    public final void observeNote(long id) {
        noteId = id;
        noteViewModel.observeTotalNote(id).observe(this, this::bindNote);
        noteViewModel.observePhotos(id).observe(this, this::setPhotos);
    }

    /**
     * Shows the home icon without the up arrow; the layout's own imgBack button handles going
     * back.
     */
    public final void setupToolbar() {
        setSupportActionBar(binding.toolbarTextNote);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setDisplayShowHomeEnabled(true);
        }
        lightColors = getResources().getIntArray(R.array.list_background_color);
        darkColors = getResources().getIntArray(R.array.list_background_color_dark);
    }

    public final void setupPhotoList() {
        // The adapter receives the photos list; this class changes that list in place and then
        // calls notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(photos, false, this::onPhotoAction);
        binding.rcPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcPhoto.setAdapter(photoAdapter);
        binding.imgAddPhoto.setOnClickListener(this::onAddPhotoClick);
    }

    /**
     * Adapter callback; it returns Unit to satisfy the Kotlin function type. A delete removes the
     * item only from the working list, so the database changes on the next save through
     * syncPhotos, and a position past the end is ignored. Any other action opens the preview with
     * the photo's path.
     */
    private Unit onPhotoAction(
        Photo photo, Boolean isDelete, Integer position
    ) {
        if (isDelete) {
            if (position < photos.size()) {
                photos.remove(position.intValue());
                photoAdapter.notifyDataSetChanged();
            }
        } else {
            Intent intent = new Intent(this, PreviewPhotoActivity.class);
            String path = photo.path;
            intent.putExtra("key_path_preview", path);
            startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the background sheet, starts it hidden, and handles selections: preset colours,
     * gallery and camera after permission checks, downloadable images and a custom colour picker.
     * It then observes the download state and asks the view model to fetch the category data.
     */
    public final void setupBackgroundPicker() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.frBackground.bottomSheet);
        hideSheet(bottomSheetBehavior);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe that hides the sheet goes through the same hideSheet path as closing it
                // in code.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideSheet(bottomSheetBehavior);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        backgroundAdapter = new BackgroundAdapter();
        backgroundAdapter.setOnBackgroundSelectListener(new BackgroundItemAdapter.OnBackgroundSelectListener() {
            @Override
            public void onBackgroundSelected(Background bg, String category, int position) {
                switch (bg.getType()) {
                    case BG_COLOR:
                        selectedColor = bg.getColor();
                        // Adapter positions are offset by one against darkColors. Position 1
                        // selects darkColors[0], while position 0 gives -1 and keeps the current
                        // backgroundColor.
                        applyBackgroundPosition(position - 1);
                        break;
                    case BG_GALLERY:
                        if (PermissionHelper.INSTANCE.hasStoragePermission(TextNoteDetailsActivity.this)) {
                            pickImage();
                        } else {
                            launchStoragePermission(false);
                        }
                        break;
                    case BG_CAMERA:
                        if (PermissionHelper.INSTANCE.hasPermission(TextNoteDetailsActivity.this, Manifest.permission.CAMERA)) {
                            launchCamera();
                        } else {
                            requestCameraPermission();
                        }
                        break;
                    case BG_IMAGE:
                        // Downloaded images are read from their category folder and kept as
                        // imagePath. Others go to downloadBackground, and onDownloadCompleted
                        // later refreshes the visible page.
                        if (bg.isDownloaded()) {
                            File file = BackgroundUtil.INSTANCE
                                .getBackgroundFile(TextNoteDetailsActivity.this, category, bg.getPreview());
                            imagePath = file.getAbsolutePath();
                            applyImageBackground(file);
                        } else {
                            downloadBackground(bg, category);
                        }
                        break;
                    case BG_CUSTOM:
                        openColorPicker();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onResetColor() {
                resetColor();
            }
        });
        binding.frBackground.pagerBackground.setAdapter(backgroundAdapter);

        observeDownloadState();
        // downloadJson drives the state changes handled in onDownloadStateChanged.
        noteViewModel.downloadJson();
    }

    public final void observeDownloadState() {
        noteViewModel.getDownloadState().observe(this, t -> onDownloadStateChanged(t));
    }

    /**
     * Downloaded and DownloadSuccessfully both load the categories. The loading and no-internet
     * views are switched so that only one shows, and other states change nothing.
     */
    private void onDownloadStateChanged(DownloadState state) {
        switch (state) {
            case Downloaded:
            case DownloadSuccessfully:
                loadCategories();
                break;
            case NoNetwork:
                binding.frBackground.tvNoInternet.setVisibility(View.VISIBLE);
                binding.frBackground.loadingBg.setVisibility(View.GONE);
                break;
            case DownloadRunning:
                binding.frBackground.loadingBg.setVisibility(View.VISIBLE);
                binding.frBackground.tvNoInternet.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Reads categories on the io scheduler and handles them on the main thread; an error is only
     * printed, leaving the loading view as it was. The subscription is handed to addDisposables.
     */
    public final void loadCategories() {
        addDisposables(BackgroundUtil.INSTANCE.observeBackgroundCategories(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCategoriesLoaded, Throwable::printStackTrace));
    }

    /**
     * Replaces the list contents in place, so bindTabTitle, which reads categories by index, sees
     * the new data.
     */
    private void onCategoriesLoaded(List<BackgroundCategory> data) throws Throwable {
        categories.clear();
        categories.addAll(data);
        backgroundAdapter.setCategories(categories);
        setupTabs();
        binding.frBackground.loadingBg.setVisibility(View.GONE);
        binding.frBackground.tvNoInternet.setVisibility(View.GONE);
    }

    /**
     * A new mediator is attached on every category load; each tab takes its title from the
     * category at the same index as its page.
     */
    public final void setupTabs() {
        new TabLayoutMediator(
            binding.frBackground.tabLayout,
            binding.frBackground.pagerBackground,
            (tab, pos) -> bindTabTitle(tab, pos))
            .attach();
    }

    private void bindTabTitle(TabLayout.Tab tab, int pos) {
        tab.setText(categories.get(pos).getName());
    }

    /**
     * Opens the custom colour dialog at selectedColor; the result comes back in onColorSelected
     * tagged with COLOR_DIALOG_ID.
     */
    public final void openColorPicker() {
        ColorPickerDialog.newBuilder()
            .setAllowPresets(false)
            .setAllowCustom(true)
            .setDialogId(COLOR_DIALOG_ID)
            .setColor(selectedColor)
            .show(this);
    }

    /**
     * Only updates the working priority and its icon, and Priority.CLEAR hides the icon. saveNote
     * writes the value, and hasUnsavedChanges notices it through originalPriority.
     */
    private Unit onPriorityChanged(Priority priority) {
        this.priority = priority.getValue();
        if (priority != Priority.CLEAR) {
            binding.imgPriority.setVisibility(View.VISIBLE);
        } else {
            binding.imgPriority.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(this, priority.getValue(), binding.imgPriority);
        return Unit.INSTANCE;
    }

    /**
     * Runs for every note emission, and a null note closes the screen. Otherwise it copies title,
     * menu states, password, priority, modified time, reminder icons and background from the note.
     * originalPriority is reset, so the current value counts as unchanged. The password prompt or
     * content loading happens only on the first emission, so later emissions leave the content
     * field alone.
     */
    public final void bindNote(TotalNote entity) {
        if (entity == null) {
            finish();
            return;
        }

        totalNote = entity;
        isChecklist = totalNote.textContent.isCheck;

        binding.edtTitleTextNote.setText(totalNote.note.title);

        updateArchiveMenu();
        updateReminderMenu();
        updateLockMenu();

        // Overwrites the working password with the stored one, so a lock or unlock not yet saved
        // is dropped when a new emission arrives.
        password = totalNote.note.password;
        if (password == null || password.isEmpty()) {
            binding.imgPassword.setVisibility(View.GONE);
        } else {
            binding.imgPassword.setVisibility(View.VISIBLE);
        }
        priority = totalNote.note.priority;
        originalPriority = priority;
        if (priority != Priority.CLEAR.getValue()) {
            binding.imgPriority.setVisibility(View.VISIBLE);
        } else {
            binding.imgPriority.setVisibility(View.GONE);
        }
        PriorityHelper.INSTANCE.setPriorityIcon(this, priority, binding.imgPriority);
        try {
            // A ParseException skips the rest of the reminder display. The background below is
            // still applied because it sits after the try block.
            Date date = DateUtils.parseFullDateTime(totalNote.note.modifiedTime);
            binding.mTvTimeModified.setText(DateUtils.getRelativeTimeText(date, this));

            if (totalNote.reminder != null) {
                binding.imgDismiss.setVisibility(totalNote.reminder.dismissed ? View.VISIBLE : View.GONE);
                // The repeat icon shows only for a reminder that is not dismissed and is not a
                // one-time event.
                if (totalNote.reminder.dismissed || totalNote.reminder.repetitionType == RepetitionType.ONE_TIME_EVENT.getValue()) {
                    binding.imgRepeat.setVisibility(View.GONE);
                } else {
                    binding.imgRepeat.setVisibility(View.VISIBLE);
                }
                binding.imgReminder.setVisibility(View.VISIBLE);

                // Pinned reminders show the modified date, all-day ones the start date, and timed
                // alarms the local start date and time. Any other type leaves tvTime unchanged.
                if (totalNote.reminder.reminderType == ReminderType.PIN_TO_STATUS_BAR.getValue()) {
                    binding.imgReminder.setImageResource(R.drawable.ic_push_pin_black);
                    binding.tvTime.setText(DateUtils.formatDateTime(date));
                } else {
                    Date startTime = DateUtils.parseFullDateTime(totalNote.reminder.startTime);
                    if (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                        binding.tvTime.setText(DateUtils.formatShortDate(startTime));
                        binding.imgReminder.setImageResource(R.drawable.ic_calendar_24dp);
                    } else if (totalNote.reminder.reminderType == ReminderType.TIME_ALARM.getValue()) {
                        binding.tvTime.setText(DateUtils.formatDateTimeLocal(startTime));
                        binding.imgReminder.setImageResource(R.drawable.ic_alarm_black_18dp);
                    }
                }
            } else {
                binding.imgDismiss.setVisibility(View.GONE);
                binding.imgRepeat.setVisibility(View.GONE);
                binding.imgReminder.setVisibility(View.GONE);
                binding.tvTime.setText(DateUtils.formatDateTime(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Colour -1 marks an image background. The stored path is used if that file exists;
        // otherwise the first light preset applies.
        originalColor = totalNote.note.color;
        if (originalColor != -1) {
            applyBackgroundColor(originalColor);
        } else {
            if (FileUtils.fileExists(totalNote.note.pathImageBackground)) {
                binding.edtTitleTextNote.setBackgroundColor(0);
                File imgFile = new File(totalNote.note.pathImageBackground);
                imagePath = imgFile.getAbsolutePath();
                applyImageBackground(imgFile);
                binding.lyLoading.setVisibility(View.GONE);
            } else {
                // Passes the colour value itself. Unless that value falls within 0 to 8,
                // loadColorPair finds it in lightColors to get its pair.
                applyBackgroundColor(lightColors[0]);
            }
        }

        // While editing, the title keeps its edit frame; outside editing in dark theme, it takes
        // the primary theme colour.
        if (editMode) {
            binding.edtTitleTextNote.setBackground(
                ContextCompat.getDrawable(this, R.drawable.bg_edit_text_note_title));
        } else if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            binding.edtTitleTextNote.setBackgroundColor(
                ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
        }
        if (isFirstLoad) {
            showPasswordPromptIfLocked();
            isFirstLoad = false;
        }
    }

    /**
     * Records the colour at once, works out the colour pair off the main thread, and applies it in
     * applyColorPair.
     */
    public final void applyBackgroundColor(int color) {
        selectedColor = color;
        addDisposables(loadColorPairObservable(color)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::applyColorPair)
        );
    }

    /**
     * Wraps loadColorPair so it can be subscribed on a background scheduler.
     */
    public final Single<Pair<Integer, Integer>> loadColorPairObservable(int color) {
        return Single.create(emitter -> loadColorPair(color, emitter));
    }

    // Emits (dark colour, light colour); the light colour is -1 for a colour outside the preset list
    private void loadColorPair(int color, SingleEmitter<Pair<Integer, Integer>> emitter) throws Throwable {
        // Values 0 to 8 are taken as palette indices, so 3 gives lightColors[3] and darkColors[3].
        // Any other value is a colour. If lightColors contains it, the first value comes from
        // darkColors at the same index; otherwise it comes from BackgroundUtil.lightenColor.
        int selectedColor;
        int bgColor;
        // The index branch requires both palettes to hold at least nine entries.
        if (color >= 0 && color < 9) {
            selectedColor = lightColors[color];
            bgColor = darkColors[color];
        } else {
            int index = BackgroundUtil.INSTANCE.indexOfColor(lightColors, color);
            if (index >= 0) {
                bgColor = darkColors[index];
            } else {
                // Drops the alpha byte and writes the RGB part as six hex digits, so 0xFF1E88E5
                // becomes "#1E88E5".
                int hex = color & 0xFFFFFF;
                String finalColor = String.format("#%06X", hex);
                String result = BackgroundUtil.INSTANCE.lightenColor(finalColor);
                bgColor = Color.parseColor(result);
            }
            // -1 tells applyColorPair to keep the selectedColor that applyBackgroundColor already
            // set.
            selectedColor = -1;
        }
        emitter.onSuccess(new Pair<>(bgColor, selectedColor));
    }

    /**
     * Applies the pair on the main thread. For a palette index, selectedColor becomes the real
     * light colour, so saveNote later stores a colour value rather than the index. Both background
     * fields are set to the same value, which resets the baseline for backgroundChanged in
     * hasUnsavedChanges.
     */
    private void applyColorPair(Pair<Integer, Integer> pair) throws Throwable {
        if (pair.second != -1) {
            selectedColor = pair.second;
        }

        originalBackgroundColor = pair.first;
        backgroundColor = pair.first;

        binding.lEditTextNote.setColor(backgroundColor);
        binding.viewDivider.setBackgroundColor(selectedColor);
        binding.edtTitleTextNote.setBackgroundColor(backgroundColor);

        getWindow().setStatusBarColor(backgroundColor);
        tintIcons(backgroundColor);

        // In dark theme the toolbar and body areas keep theme colours; only the title, status bar,
        // divider and editor take the note colour.
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            binding.toolbarTextNote.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            binding.scrollViewNotes.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.rcPhoto.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
            binding.flFeatureTextNote.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorBackground));
        } else {
            binding.toolbarTextNote.setBackgroundColor(backgroundColor);
            binding.scrollViewNotes.setBackgroundColor(selectedColor);
            binding.rcPhoto.setBackgroundColor(selectedColor);
            binding.flFeatureTextNote.setBackgroundColor(selectedColor);
        }
        binding.lyLoading.setVisibility(View.GONE);
    }

    /**
     * Icons are tinted only in dark theme; in light theme they keep whatever tint they already
     * have.
     */
    public final void tintIcons(int color) {
        if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
            binding.imgPassword.setColorFilter(color);
            binding.imgReminder.setColorFilter(color);
            binding.imgRepeat.setColorFilter(color);
            binding.imgDismiss.setColorFilter(color);
            binding.tvTime.setTextColor(color);
        }
    }

    /**
     * A negative position or a missing palette keeps backgroundColor as it is, which is how
     * onColorHexParsed applies a custom colour by passing -1. Unlike applyColorPair, this gives
     * the toolbar backgroundColor in every theme and leaves the title colour alone.
     */
    public final void applyBackgroundPosition(int position) {
        if (position >= 0 && darkColors != null) {
            backgroundColor = darkColors[position];
        }

        binding.lEditTextNote.setColor(backgroundColor);
        binding.toolbarTextNote.setBackgroundColor(backgroundColor);
        binding.scrollViewNotes.setBackgroundColor(selectedColor);
        binding.flFeatureTextNote.setBackgroundColor(selectedColor);
        binding.rcPhoto.setBackgroundColor(selectedColor);

        getWindow().setStatusBarColor(backgroundColor);
    }

    /**
     * saveNote and hasUnsavedChanges read selectedColor -1 as an image background, so each caller
     * sets imagePath before calling this.
     */
    public final void applyImageBackground(File imgFile) {
        selectedColor = -1;

        binding.lEditTextNote.setColor(Color.GRAY);
        binding.toolbarTextNote.setBackgroundColor(Color.TRANSPARENT);
        binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.scrollViewNotes.setBackgroundColor(Color.TRANSPARENT);
        binding.rcPhoto.setBackgroundColor(Color.TRANSPARENT);
        binding.flFeatureTextNote.setBackgroundResource(R.drawable.bg_ly_undo);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Glide.with(this).load(imgFile).into(binding.imgBackground);
    }

    /**
     * Only the custom colour dialog's id is handled. The chosen colour becomes selectedColor at
     * once, and its background shade is computed in loadColorFromHex.
     */
    @Override
    public void onColorSelected(int dialogId, int selectedColor) {
        if (dialogId == COLOR_DIALOG_ID) {
            this.selectedColor = selectedColor;
            loadColorFromHex(selectedColor);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Refreshes the page now showing in the pager so that a finished download appears there.
     */
    @Override
    public void onDownloadCompleted() {
        backgroundAdapter.notifyItemChanged(binding.frBackground.pagerBackground.getCurrentItem());
    }

    /**
     * Uses the same masking as loadColorPair, so 0xFF43A047 is sent as "#43A047"; the parsed
     * result becomes backgroundColor.
     */
    public final void loadColorFromHex(int color) {
        int hex = color & 0xFFFFFF;
        String finalColor = String.format("#%06X", hex);
        addDisposables(BackgroundUtil.INSTANCE.observeColorHex(finalColor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onColorHexParsed));
    }

    /**
     * Passing -1 skips the palette lookup, so the parsed backgroundColor stays.
     */
    private void onColorHexParsed(String result) throws Throwable {
        backgroundColor = Color.parseColor(result);
        applyBackgroundPosition(-1);
    }

    /**
     * Receives an image from outside the preset list. Storing imagePath lets saveNote keep it,
     * because applyImageBackground sets selectedColor to -1.
     */
    @Override
    public void onBackgroundSelected(@NonNull File file) {
        imagePath = file.getAbsolutePath();
        applyImageBackground(file);
    }

    /**
     * Installs double-tap-to-edit on title and content, the edit, colour and apply buttons,
     * title-to-content sync, undo and redo, and the back button.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        // Each field gets its own detector, so a double tap focuses the field that was tapped.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                editMode = true;
                setEditMode(true);
                binding.edtTitleTextNote.requestFocus();
                return true;
            }
        });

        GestureDetector gestureDetector1 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                editMode = true;
                setEditMode(true);
                binding.lEditTextNote.requestFocus();
                return true;
            }
        });

        // setEditMode replaces this title listener with onNoteBodyTouch. Since setupViews already
        // called it before this point, the title double tap works only until the next setEditMode
        // call.
        binding.edtTitleTextNote.setOnTouchListener((v, event) -> onTitleTouch(gestureDetector, v, event));
        binding.lEditTextNote.setOnTouchListener((v, event) -> onContentTouch(gestureDetector1, v, event));

        binding.imgEditNote.setOnClickListener(this::onEditClick);
        binding.imgSelectColorAdd.setOnClickListener(this::onBodyClick);
        binding.imgApplyTextNote.setOnClickListener(this::onApplyClick);

        // While the title equals the content, a single-line content keeps the title in sync
        binding.lEditTextNote.addTextChangedListener(new TextWatcher() {
            // Decided in beforeTextChanged while title and content are still equal; when they
            // differ, it keeps its previous value.
            private boolean shouldSync;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: title and content are both "Buy"; typing "s" copies "Buys" into the
                // title. Once the old content contains a newline, syncing stops.
                if (shouldSync) {
                    binding.edtTitleTextNote.setText(s);
                }
                // The first change seen clears the undo history once; it can be the text placed by
                // setContent or the blank set before a password prompt. Later changes keep the
                // history.
                if (!isTyping) {
                    isTyping = true;
                    undoRedoHelper.clearHistory();
                }
                setUndoIcon(undoRedoHelper.canUndo());
                setRedoIcon(undoRedoHelper.canRedo());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the change, so s is still the old content.
                if (binding.lEditTextNote.getText() == null) return;
                if (binding.edtTitleTextNote.getText().toString().equals(binding.lEditTextNote.getText().toString())) {
                    shouldSync = !s.toString().contains("\n");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no-op
            }
        });

        binding.imgUndoTextNote.setOnClickListener(this::onUndoClick);
        binding.imgRedoTextNote.setOnClickListener(this::onRedoClick);
        binding.imgBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Returns the detector's result, so a touch that is not a double tap is reported unhandled and
     * the field handles it as usual.
     */
    private boolean onTitleTouch(GestureDetector gestureDetector, View v, MotionEvent event) {

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Both icons are refreshed after an undo, since either state can change.
     */
    private void onUndoClick(View v) {
        undoRedoHelper.undo();
        setUndoIcon(undoRedoHelper.canUndo());
        setRedoIcon(undoRedoHelper.canRedo());
    }

    private void onRedoClick(View v) {
        undoRedoHelper.redo();
        // A redo can make undo possible again, so both icons are refreshed.
        setUndoIcon(undoRedoHelper.canUndo());
        setRedoIcon(undoRedoHelper.canRedo());
    }

    /**
     * Sends the on-screen back button through the dispatcher, so it takes the same path as system
     * back.
     */
    private void onBackClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Shows one of three icons: enabled in a night or day variant, or a disabled icon when nothing
     * can be undone.
     */
    public final void setUndoIcon(boolean canUndo) {
        if (canUndo) {
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                binding.imgUndoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_undo_24_white));
            } else {
                binding.imgUndoTextNote.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_undo_24dp));
            }
        } else {
            binding.imgUndoTextNote.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_not_undo));
        }
    }

    public final void setRedoIcon(boolean canRedo) {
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
     * The listener receives the typed value. A valid one is stored through AesCipher.encryptStored
     * and reaches the note only on the next save.
     */
    public final void showLockDialog() {
        InputDialog builder = new InputDialog(this);
        builder.setOnSubmitListener(password -> onPasswordEntered(builder, password));
        builder.show();
    }

    /**
     * A valid value sets the working password, shows the lock icon and closes the dialog.
     * Otherwise the dialog stays open with a message: lb_invalid_password when isInvalid is true,
     * validate_password in the other failing cases.
     */
    private void onPasswordEntered(InputDialog builder, String newPassword) {
        if (PasswordValidator.isValid(newPassword)) {
            password = AesCipher.encryptStored(newPassword);
            binding.imgPassword.setVisibility(View.VISIBLE);
            updateLockMenu();
            builder.dismiss();
            showToastMessage(getString(R.string.lb_lock_success));
        } else {
            String message = getString(R.string.validate_password);
            if (PasswordValidator.isInvalid(newPassword)) {
                message = getString(R.string.lb_invalid_password);
            }
            showToastMessage(message);
        }
    }

    public final void showUnlockDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.unlock)
            .setMessage(R.string.message_unlock_note)
            .setPositiveButton(android.R.string.ok, this::onUnlockConfirmed)
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
            .show();
    }

    /**
     * Clears only the working password. saveNote or the back handler later writes null to the
     * note, because isPasswordChanged then reports a change.
     */
    private void onUnlockConfirmed(DialogInterface dialog, int which) {
        password = null;
        updateLockMenu();
        binding.imgPassword.setVisibility(View.GONE);
        dialog.dismiss();
        Toast.makeText(
            TextNoteDetailsActivity.this,
            getString(R.string.lb_unlocl_succsess),
            Toast.LENGTH_SHORT).show();
    }

    public final void showRevertDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.revert)
            .setMessage(R.string.message_revert_note)
            .setPositiveButton(android.R.string.ok, this::onRevertConfirmed)
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
            .show();
    }

    /**
     * Puts back title, content, colour, password and photo list from the stored note and leaves
     * edit mode without calling saveNote.
     */
    private void onRevertConfirmed(DialogInterface dialog, int which) {
        applyBackgroundColor(totalNote.note.color);
        binding.edtTitleTextNote.setText(totalNote.note.title);
        binding.lEditTextNote.setText(totalNote.textContent.content);
        originalColor = totalNote.note.color;
        password = totalNote.note.password;
        editMode = false;
        setEditMode(false);
        photos.clear();
        photos.addAll(originalPhotos);
        setPhotoEditMode(false);
        dialog.dismiss();
    }

    /**
     * Hides the keyboard, then opens the dialog at the working priority; the choice arrives in
     * onPriorityChanged.
     */
    public final void showPriorityDialog() {
        KeyboardUtils.hideKeyboard(this);
        priorityDialog = PriorityDialog.Companion.create(this);
        priorityDialog.setCancelable(true)
            .selectPriority(priority)
            .setOnSelectListener(this::onPriorityChanged)
            .show();
    }

    private void onApplyClick(View v) {
        exitEditMode();
    }

    /**
     * Switches views between editing and reading but never sets the editMode field, so callers set
     * it. Each call also replaces the title touch listener with onNoteBodyTouch. Editing shows
     * restore and priority and hides check and find; reading hides restore and shows check and
     * find, leaving priority as it was. Menu items are skipped while the menu is null.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setEditMode(boolean editMode) {
        binding.edtTitleTextNote.setOnTouchListener((v, event) -> onNoteBodyTouch(v, event));

        if (editMode) { // bật chế độ edit
            if (menu != null) {
                menu.findItem(R.id.itemRestore).setVisible(true);
                menu.findItem(R.id.itemPriority).setVisible(true);
                menu.findItem(R.id.itemCheck).setVisible(false);
                menu.findItem(R.id.itemFind).setVisible(false);
            }
            // cho phép sửa và mở keyboard
            binding.edtTitleTextNote.setCursorVisible(true);
            binding.edtTitleTextNote.setFocusable(true);
            binding.edtTitleTextNote.setFocusableInTouchMode(true);
            binding.edtTitleTextNote.setBackground(
                ContextCompat.getDrawable(this, R.drawable.bg_edit_text_note_title));

            // cho phép sửa và mở keyboard
            binding.lEditTextNote.setCursorVisible(true);
            binding.lEditTextNote.setFocusable(true);
            binding.lEditTextNote.setFocusableInTouchMode(true);

            binding.imgSelectColorAdd.setVisibility(View.VISIBLE);
            binding.imgEditNote.setVisibility(View.GONE);
            binding.imgApplyTextNote.setVisibility(View.VISIBLE);
            binding.flFeatureTextNote.setVisibility(View.VISIBLE);

            binding.imgBack.setVisibility(View.GONE);
            // The colour dictionary bar shows only in edit mode, and only when its setting is on.
            if (SettingsReader.getUseColorDict() == ColorDictSetting.TURN_ON) {
                binding.llColorDict.setVisibility(View.VISIBLE);
            } else {
                binding.llColorDict.setVisibility(View.GONE);
            }

        } else { // tắt chế độ edit
            KeyboardUtils.hideKeyboard(this);

            if (menu != null) {
                menu.findItem(R.id.itemRestore).setVisible(false);
                menu.findItem(R.id.itemCheck).setVisible(true);
                menu.findItem(R.id.itemFind).setVisible(true);
            }

            binding.edtTitleTextNote.setCursorVisible(false);
            binding.edtTitleTextNote.setFocusable(false);
            binding.edtTitleTextNote.setFocusableInTouchMode(false);

            // In dark theme the read-only title uses the primary colour, matching bindNote.
            if (ThemeMode.fromValue(AppPreferences.getThemeType()) == ThemeMode.DARK) {
                binding.edtTitleTextNote.setBackgroundColor(ActivityHelper.getThemeColor(this, R.attr.colorPrimary));
            } else {
                binding.edtTitleTextNote.setBackgroundColor(backgroundColor);
            }

            binding.lEditTextNote.setCursorVisible(false);
            binding.lEditTextNote.setFocusable(false);
            binding.lEditTextNote.setFocusableInTouchMode(false);

            binding.imgSelectColorAdd.setVisibility(View.GONE);

            binding.imgEditNote.setVisibility(View.VISIBLE);
            binding.imgApplyTextNote.setVisibility(View.GONE);
            binding.flFeatureTextNote.setVisibility(View.GONE);

            binding.imgBack.setVisibility(View.VISIBLE);
            binding.llColorDict.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, so the touch still reaches the title view after the sheet is hidden.
     */
    private boolean onNoteBodyTouch(View v, MotionEvent event) {
        hideSheet(bottomSheetBehavior);
        return false;
    }

    /**
     * Any touch on the content hides the sheet; the double-tap detector then decides the result.
     */
    private boolean onContentTouch(GestureDetector gestureDetector, View v, MotionEvent event) {
        hideSheet(bottomSheetBehavior);
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * The keyboard is hidden before the background sheet opens.
     */
    private void onBodyClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        showSheet(bottomSheetBehavior);
    }

    /**
     * Entering edit mode also switches the photo adapter into its edit mode.
     */
    private void onEditClick(View v) {
        editMode = true;
        setEditMode(true);
        setPhotoEditMode(true);
    }


    /**
     * Places the content in the editor with the cursor at its end and marks it loaded. It then
     * refreshes the check menu and the strike-through style.
     */
    public final void setContent(TextContent content) {
        binding.lEditTextNote.setText(content.content);
        binding.lEditTextNote.setSelection(content.content.length());
        isContentLoaded = true;
        updateCheckMenu();
    }

    /**
     * An archived note is unarchived at once, without a dialog, and the screen closes; archiving a
     * note waits for confirmation.
     */
    public final void archiveNote() {
        Note note = totalNote.note;
        if (note.isArchive) {
            noteViewModel.setArchived(false, note.id);
            finish();
        } else {
            new AlertDialog.Builder(this)
                .setTitle(R.string.archive)
                .setMessage(R.string.message_move_archive)
                .setPositiveButton(android.R.string.ok, this::onArchiveConfirmed)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
        }
    }

    /**
     * Archiving also cancels the note's reminder before the screen closes.
     */
    private void onArchiveConfirmed(DialogInterface dialog, int which) {
        noteViewModel.setArchived(true, totalNote.note.id);
        cancelReminder(totalNote);
        showToastMessage(getString(R.string.archive));
        dialog.dismiss();
        finish();
    }

    public final void deleteNote() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.delete)
            .setMessage(R.string.message_delete_note_move_trash_can)
            .setPositiveButton(android.R.string.ok, this::onDeleteConfirmed)
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
            .show();
    }

    /**
     * Moves the note to trash stamped with the current time, cancels its reminder and closes.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        String deleteDate = DateUtils.formatFullDateTime(new Date());
        noteViewModel.setTrashed(totalNote.note.id, true, deleteDate);
        cancelReminder(totalNote);
        showToastMessage(getString(R.string.delete));
        dialog.dismiss();
        finish();
    }

    /**
     * Toggles the checklist state and saves immediately, outside the edit-mode path; persistNote
     * also syncs photos. Nothing happens until the content is loaded.
     */
    public final void checkNote() {
        if (totalNote != null && totalNote.textContent != null) {
            isChecklist = !isChecklist;
            totalNote.textContent.isCheck = isChecklist;
            totalNote.note.modifiedTime = DateUtils.formatFullDateTime(new Date());
            persistNote(totalNote.note, totalNote.textContent);
            updateCheckMenu();
            showToastMessage(getString(R.string.saved));
        }
    }

    /**
     * A locked note clears the editor and waits for the password; an unlocked note shows its
     * content at once. The check uses the stored password, not the working one.
     */
    public final void showPasswordPromptIfLocked() {
        if (totalNote.note.password != null) {
            // Blanks the editor to hide the content; onPause does not save this blank, because
            // isContentLoaded is still false.
            binding.lEditTextNote.setText("");
            passwordDialog = new InputDialog(this);
            // A tap outside dismisses the prompt, which closes the screen through
            // onPasswordDialogDismissed.
            passwordDialog.setCanceledOnTouchOutside(true);

            passwordDialog.setOnDismissListener(dialog -> onPasswordDialogDismissed(dialog));

            passwordDialog.setOnSubmitListener(this::onPasswordVerify);
            passwordDialog.show();
        } else {
            setContent(totalNote.textContent);
        }
    }

    /**
     * Any dismissal before the content was shown closes the screen.
     */
    private void onPasswordDialogDismissed(DialogInterface dialog) {
        if (!isContentLoaded) {
            finish();
        }
    }

    /**
     * Checks validity, then compares the input with AesCipher.decryptStored of the working
     * password. setContent runs before dismiss, so isContentLoaded is already true when the
     * dismiss listener fires and the screen stays open. A wrong value clears the field and keeps
     * the dialog up.
     */
    private void onPasswordVerify(String inputPw) {
        if (PasswordValidator.isValid(inputPw)
            && inputPw.equals(AesCipher.decryptStored(password))) {
            setContent(totalNote.textContent);
            passwordDialog.dismiss();
            KeyboardUtils.hideKeyboard(this);
        } else {
            passwordDialog.clearText();
            showToastMessage(getString(R.string.lb_incorrect_password));
        }
    }

    /**
     * Re-applies the stored note colour and drops the picked one; nothing happens before a note is
     * bound.
     */
    public final void resetColor() {
        if (totalNote != null) {
            applyBackgroundColor(totalNote.note.color);
        }
    }

    /**
     * Returns early until both the menu and the note exist. bindNote and onCreateOptionsMenu both
     * call it, so whichever runs last sets the state. With no working password it offers lock,
     * otherwise unlock, and the icon variant follows night mode.
     */
    public final void updateLockMenu() {
        if (menu == null || totalNote == null) return;

        MenuItem lockItem = menu.findItem(R.id.itemLock);
        if (lockItem == null) return;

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

    /**
     * The title follows the stored archive flag.
     */
    public final void updateArchiveMenu() {
        if (menu == null || totalNote == null) return;

        MenuItem archiveItem = menu.findItem(R.id.itemArchive);
        if (archiveItem == null) return;

        if (totalNote.note.isArchive) {
            archiveItem.setTitle(getString(R.string.un_archive));
        } else {
            archiveItem.setTitle(getString(R.string.archive));
        }
    }

    /**
     * Only one of the reminder and calendar items is visible, depending on inCalendar.
     */
    public final void updateReminderMenu() {
        if (menu == null || totalNote == null) return;

        MenuItem reminderItem = menu.findItem(R.id.itemReminder);
        MenuItem calendarItem = menu.findItem(R.id.itemCalendar);

        if (reminderItem == null || calendarItem == null) return;

        reminderItem.setVisible(!totalNote.note.inCalendar);
        calendarItem.setVisible(totalNote.note.inCalendar);
    }

    /**
     * Also applies the strike-through style, but only once both the menu and the note exist.
     */
    public final void updateCheckMenu() {
        if (menu == null || totalNote == null) return;

        MenuItem checkItem = menu.findItem(R.id.itemCheck);
        if (checkItem == null) return;

        applyCheckedStyle(isChecklist);

        if (isChecklist) {
            checkItem.setTitle(getResources().getString(R.string.uncheck));
            checkItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_uncheck));
        } else {
            checkItem.setTitle(getResources().getString(R.string.check));
            checkItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_checkbox));
        }
    }

    /**
     * Compares size first, then membership using Photo's equals. Original [A, B] against current
     * [B, A] counts as unchanged; [A, B] against [A, C] counts as changed.
     */
    public final boolean hasPhotoChanged() {
        if (originalPhotos.size() != photos.size()) return true;
        for (Photo photo : photos) {
            if (!originalPhotos.contains(photo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets or clears only the strike-through bit, so other paint flags stay as they are.
     */
    public final void applyCheckedStyle(boolean checked) {
        if (checked) {
            binding.edtTitleTextNote.setPaintFlags(
                binding.edtTitleTextNote.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.edtTitleTextNote.setTextColor(
                ActivityHelper.getThemeColor(this, R.attr.colorSecondText));
            binding.lEditTextNote.setTextColor(
                getResources().getColor(R.color.gray_700));
        } else {
            binding.edtTitleTextNote.setPaintFlags(
                binding.edtTitleTextNote.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            binding.edtTitleTextNote.setTextColor(
                ActivityHelper.getThemeColor(this, R.attr.colorText));
            binding.lEditTextNote.setTextColor(
                ActivityHelper.getThemeColor(this, R.attr.colorText));
        }
    }

    /**
     * Dismisses only a dialog that is showing; onDestroy calls it.
     */
    public final void dismissPasswordDialog() {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
    }

    /**
     * Writes only when hasUnsavedChanges finds a difference. It copies the working values into
     * totalNote.note and its content, then persists them.
     */
    public final void saveNote() {
        if (hasUnsavedChanges()) {
            totalNote.note.modifiedTime = DateUtils.formatFullDateTime(new Date());
            // selectedColor -1 means an image background, so the path is taken from imagePath; any
            // colour clears the path to an empty string.
            totalNote.note.color = selectedColor;
            if (selectedColor != -1) {
                totalNote.note.pathImageBackground = "";
            } else {
                totalNote.note.pathImageBackground = imagePath;
            }
            // A blank title, such as spaces only, becomes today's date in parentheses.
            if (binding.edtTitleTextNote.getText().toString().trim().isEmpty()) {
                totalNote.note.title = "(" + DateUtils.formatTodayDate() + ")";
            } else {
                totalNote.note.title = binding.edtTitleTextNote.getText().toString();
            }
            // An empty password string is stored as null, so the note reads as unlocked.
            if (password != null && !password.isEmpty()) {
                totalNote.note.password = password;
            } else {
                totalNote.note.password = null;
            }
            if (binding.lEditTextNote.getText() != null) {
                totalNote.textContent.content = binding.lEditTextNote.getText().toString();
            }

            totalNote.note.priority = priority;

            persistNote(totalNote.note, totalNote.textContent);
            showToastMessage(getString(R.string.saved));
        }
    }

    /**
     * Returns false until a note is bound. Otherwise it is true when any of these hold: title or
     * content text differs from the note; originalColor differs from the stored colour; imagePath
     * is set and differs from the stored path; the shade changed while the colour stayed; photos,
     * priority or password changed.
     */
    public final boolean hasUnsavedChanges() {
        if (totalNote == null || totalNote.note == null) {
            return false;
        }
        boolean imageChanged = imagePath != null && !imagePath.equals(totalNote.note.pathImageBackground);
        // Counts a shade change only while originalColor still equals the stored colour. For
        // example, a preset tap sets backgroundColor through applyBackgroundPosition while
        // originalBackgroundColor keeps its old value, making this true.
        boolean backgroundChanged = originalColor == totalNote.note.color && backgroundColor != originalBackgroundColor;
        return binding.edtTitleTextNote.getText() != null
            && binding.lEditTextNote.getText() != null
            && totalNote != null
            && totalNote.note != null
            && (
            !binding.edtTitleTextNote.getText().toString().equals(totalNote.note.title)
                || !binding.lEditTextNote.getText().toString().equals(totalNote.textContent.content)
                || originalColor != totalNote.note.color
                || imageChanged
                || backgroundChanged
                || hasPhotoChanged()
                || priority != originalPriority
                || isPasswordChanged());
    }

    /**
     * Every write also reconciles photos and refreshes widgets, so callers such as checkNote and
     * the back handler save photo edits too.
     */
    public final void persistNote(Note noteData, TextContent textContent) {
        TextNote textNote = new TextNote();
        textNote.note = noteData;
        textNote.textContent = textContent;
        noteViewModel.updateTextNote(textNote);
        // xóa ảnh cũ
        syncPhotos();
        ActivityHelper.updateAllWidgets(this);
    }

    /**
     * Turns the difference between originalPhotos and photos into database calls. With no
     * originals, every current photo is added; with no current photos, all originals are deleted.
     * Otherwise removed photos are deleted by id and new ones added, each new photo getting noteId
     * first. originalPhotos is refreshed only through setPhotos.
     */
    public final void syncPhotos() {
        if (originalPhotos.isEmpty()) {
            if (!photos.isEmpty()) {
                for (Photo photo : photos) {
                    photo.idNote = noteId;
                    noteViewModel.addPhoto(photo);
                }
            }
        } else {
            if (photos.isEmpty()) {
                noteViewModel.deletePhotos(originalPhotos);
            } else {
                for (Photo photo : originalPhotos) {
                    if (!photos.contains(photo)) {
                        noteViewModel.deletePhoto(photo.id);
                    }
                }
                // thêm các ảnh mới
                for (Photo photo : photos) {
                    if (!originalPhotos.contains(photo)) {
                        photo.idNote = noteId;
                        noteViewModel.addPhoto(photo);
                    }
                }
            }
        }
    }

    public final void notifyPhotoAdapter() {
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the adapter's mode and redraws the list.
     */
    public final void setPhotoEditMode(Boolean enable) {
        photoAdapter.setEditMode(enable);
        notifyPhotoAdapter();
    }

    /**
     * An empty result leaves both lists as they are. Otherwise both are replaced with the loaded
     * photos and become equal, so hasPhotoChanged starts out false.
     */
    private void setPhotos(List<Photo> data) {
        if (!data.isEmpty()) {
            photos.clear();
            originalPhotos.clear();

            photos.addAll(data);
            originalPhotos.addAll(data);
            notifyPhotoAdapter();
        }
    }

    /**
     * With storage permission several images can be picked; without it, the permission request is
     * launched with true, where the background flow passes false.
     */
    private void onAddPhotoClick(View v) {
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            pickMultipleImages();
        } else {
            launchStoragePermission(true);
        }
    }

    /**
     * Shows the loading view while images load; onPhotosPicked or onPhotoLoadError hides it again.
     */
    @Override
    public void onPhotosSelected(@NonNull ArrayList<Uri> fileImages) {
        if (fileImages != null) {
            binding.lyLoading.setVisibility(View.VISIBLE);
            uploadImages(fileImages);
        }
    }

    /**
     * Loads on the io scheduler and delivers on the main thread; the subscription goes to
     * addDisposables.
     */
    public final void uploadImages(ArrayList<Uri> imageUris) {
        addDisposables(PriorityHelper.INSTANCE.loadImages(this, imageUris).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPhotosPicked, this::onPhotoLoadError));
    }

    /**
     * Appends to the working list only; the database sees the new photos on the next save through
     * syncPhotos.
     */
    private void onPhotosPicked(List<Photo> photos1) throws Throwable {
        photos.addAll(photos1);
        notifyPhotoAdapter();
        binding.lyLoading.setVisibility(View.GONE);
    }

    private void onPhotoLoadError(Throwable throwable) throws Throwable {
        binding.lyLoading.setVisibility(View.GONE);
    }

    /**
     * Does nothing for a note without a reminder. It cancels the alarm first. All-day reminders
     * send the removal broadcast only while AllDayService runs; other types cancel the
     * notification whose id is the note id cast to int. The reminder is then marked dismissed and
     * saved.
     */
    public final void cancelReminder(TotalNote totalNote) {
        if (totalNote.reminder == null) {
            return;
        }

        AlarmScheduler.cancelAlarm(this, totalNote.reminder.noteId);
        if (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
            if (ActivityHelper.isServiceRunning(this, AllDayService.class)) {
                Intent intent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
                intent.putExtra("note_id_key", totalNote.reminder.noteId);
                sendBroadcast(intent);
            }
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.cancel((int) totalNote.reminder.noteId);
        }
        totalNote.reminder.dismissed = true;
        reminderViewModel.updateReminder(totalNote.reminder);
    }

    /**
     * Keeps the menu for the update methods and applies the read-only state by hiding restore and
     * priority. The update calls do nothing if the note has not arrived yet; bindNote applies them
     * later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note_details, menu);
        this.menu = menu;

        menu.findItem(R.id.itemRestore).setVisible(false);
        menu.findItem(R.id.itemPriority).setVisible(false);

        updateLockMenu();
        updateCheckMenu();
        updateArchiveMenu();
        updateReminderMenu();
        return true;
    }

    /**
     * Closes any open dialog so no dialog window outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (priorityDialog != null && priorityDialog.isShowing()) {
            priorityDialog.dismiss();
        }
        dismissPasswordDialog();
    }

    /**
     * Returns true for every id, including ones not listed, so no item is passed on. The lock item
     * opens the lock or unlock dialog depending on the working password.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemDelete:
                deleteNote();
                break;
            case R.id.itemArchive:
                archiveNote();
                break;
            case R.id.itemCheck:
                checkNote();
                break;
            case R.id.itemSend:
                if (binding.lEditTextNote.getText() != null) {
                    ActivityHelper.shareText(binding.lEditTextNote.getText().toString(), this);
                }
                break;
            case R.id.itemReminder:
                ActivityHelper.openReminderNote(this, totalNote.note.id);
                break;
            case R.id.itemCalendar:
                ActivityHelper.openReminderCalendar(this, totalNote.note.id);
                break;
            case R.id.itemRestore:
                showRevertDialog();
                break;
            case R.id.itemLock:
                if (password == null) {
                    showLockDialog();
                } else {
                    showUnlockDialog();
                }
                break;
            case R.id.itemPriority:
                showPriorityDialog();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Always saves unlocked notes, and saves locked notes only after their content was shown, so
     * the blank editor of an unverified note is never written over the stored content. The
     * keyboard is hidden afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (password == null) {
            saveNote();
        } else if (isContentLoaded) {
            saveNote();
        }
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Applies when the note was locked at first load and its prompt is not showing: on return, the
     * content is marked unloaded and the password is asked for again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (passwordDialog != null && !passwordDialog.isShowing()) {
            isContentLoaded = false;
            showPasswordPromptIfLocked();
        }
    }

}

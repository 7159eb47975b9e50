/*
 * Runs the app's main screen: it swaps the notes, calendar, archive and trash fragments in one
 * container, drives the navigation drawer and toolbar, and runs a step-by-step showcase tutorial
 * on top. setupViews wires the views, picks the start fragment from settings and starts the
 * tutorial when the preference is set. Tutorial steps arrive in onStepChanged, which moves the
 * highlight, opens the add-note dialog or launches the note editors; the two result launchers then
 * resume the tutorial when the editor closes. Fragments report multi-selection through the
 * listener callbacks, which swap the toolbar for a selection bar whose buttons are forwarded to
 * toolbarActionListener. The fragment fields, fabTarget, checklistNoteId and selectionTotal are
 * shared state that these paths read and write.
 */
package com.elrelin.freenote.ui.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseViewModelFragment;
import app.binding.ActivityMainBinding;
import app.dialog.ThemeDialog;
import setting.HomeView;
import app.notes.ArchiveFragment;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.NoteEditListener;
import app.notes.ui.SettingsReader;
import app.rating.OnItemClickListener;
import app.rating.RatingDialog;
import showcase.ViewTarget;
import theme.ThemeMode;
import app.trash.TrashFragment;
import calendar.CalendarFragment;
import adapter.NoteListFragment;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.CalendarNoteType;
import com.elrelin.freenote.showcaseview.ShowCaseView;
import com.elrelin.freenote.ui.addchecklistnote.AddChecklistNoteActivity;
import com.elrelin.freenote.ui.addtextnote.AddTextNoteActivity;
import com.elrelin.freenote.ui.settings.SettingsActivity;
import com.elrelin.freenote.ui.sync.LoginActivity;
import com.elrelin.freenote.ui.sync.SyncDataService;
import com.elrelin.freenote.ui.sync.SyncDetailActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * MainActivity
 * Handles navigation drawer, toolbar, fragment switching,
 * showcase tutorial, and bottom-bar interactions
 */
public class MainActivity extends BaseActivity
        implements NoteListFragment.NoteActionListener, NoteEditListener, OnItemClickListener.Callback {
    
    /**
     * onValueChanged sets this and onColorChanged reads it to build the "count/total" text;
     * onReset puts it back to 0.
     */
    public int selectionTotal; // Total shown in the selection counter
    /**
     * Receives the selection bar's left and right clicks. It stays null until
     * setToolbarActionListener is called, and handleLeftClick and handleRightClick call it
     * directly, so a listener must be set before those buttons can be tapped.
     */
    public ToolbarActionListener toolbarActionListener;

    /**
     * Each screen fragment is created on first use and then reused when the drawer returns to it;
     * updateNavigationCheck inspects these fields to find which one is attached.
     */
    public NoteListFragment noteListFragment;
    public CalendarFragment calendarFragment;
    public ArchiveFragment archiveFragment;
    public TrashFragment trashFragment;

    // Binding
    public ActivityMainBinding binding;

    // Showcase target view in NoteListFragment
    public ViewTarget fabTarget;

    // Selected note id for checklist navigation
    public long checklistNoteId;

    // Firebase auth instance
    public FirebaseAuth firebaseAuth;

    // Rate the app
    public RatingDialog ratingDialog;

    @Override
    public View createContentView() {
        // binding is assigned here and every other method reads it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        // onUserClick and onStart both read this field.
        firebaseAuth = FirebaseAuth.getInstance();
        setupToolbar();

        binding.contentMain.imgMenu.setOnClickListener(this::onMenuButtonClick);
        setupNavigation();

        // Load default screen based on user preference
        if (SettingsReader.getDefaultScreen() == HomeView.NOTES) {
            noteListFragment = NoteListFragment.newInstance();
            showFragment(noteListFragment);
            noteListFragment.setActionListener(this);
        } else {
            calendarFragment = CalendarFragment.newInstance();
            showFragment(calendarFragment);
        }

        // Wait for DecorView ready to initialize showcase target
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this::scheduleShowcaseTarget);

        // When isTutorialDone reports false, the tutorial preference is switched on, so the check
        // below starts the showcase.
        if (!AppPreferences.isTutorialDone()) {
            AppPreferences.setTutorial(true);
        }
        // Outside the tutorial the overlay is hidden and the drawer unlocked; startShowcase locks
        // it closed instead.
        if (AppPreferences.getTutorial()) {
            startShowcase();
        } else {
            binding.contentMain.showCaseView.setVisibility(View.GONE);
            binding.drawingViewMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        // Both entries of the add-note dialog only advance the showcase; the step handler in
        // startShowcase opens the editors.
        binding.contentMain.dialogAddNotes.tvAddTextNote.setOnClickListener(this::onFirstNextClick);
        binding.contentMain.dialogAddNotes.tvAddCheckListNote.setOnClickListener(this::onSecondNextClick);

        // Request the notification permission when it is needed and not granted yet
        if(ActivityHelper.isAndroidTOrLater()){
            if(!hasNotificationPermission()){
                requestRuntimeNotificationPermission(MainActivity::noop);
            }
        }

        setupBottomBarListeners();

        // Back press priority: a running tutorial is reset first, then an open drawer is closed,
        // and only otherwise the exit dialog appears. resetShowcase leaves the tutorial preference
        // unchanged, so while it stays set each back press takes the first branch.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (AppPreferences.getTutorial()) {
                    resetShowcase();
                } else if (binding.drawingViewMain.isDrawerOpen(GravityCompat.START)) {
                    binding.drawingViewMain.closeDrawers();
                } else {
                    showExitDialog();
                }
            }
        });
    }

    /**
     * Empty callback handed to the notification permission request.
     */
    public static void noop() {
    }

    //Bắt đầu hướng dẫn tutorial
    public final void startShowcase() {
        // The tutorial highlights the notes list's fab and first item, so that fragment is created
        // here if needed.
        if (noteListFragment == null) {
            noteListFragment = NoteListFragment.newInstance();
            noteListFragment.setActionListener(this);
        }

        // An attached list is switched to modified-time sorting and list view; a detached one is
        // put into the container instead.
        if (noteListFragment.isAdded()) {
            noteListFragment.onModifiedTimeSortSelected();
            noteListFragment.onListViewSelected();
        } else {
            showFragment(noteListFragment);
        }

        // Locked closed so the drawer cannot be swiped open over the tutorial.
        binding.drawingViewMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.contentMain.showCaseView.setVisibility(View.VISIBLE);
        // The current step is redrawn with no highlighted view; the step cases below set a target
        // where one is needed.
        binding.contentMain.showCaseView.updateStep();
        binding.contentMain.showCaseView.setTarget(null);

        binding.contentMain.showCaseView.setListener(new ShowCaseView.OnStepListener() {
            @Override
            public void onStepChanged(int positionSlide) {
                // Step numbers map to actions: 1 and 4 highlight the fab, 2 and 5 open the
                // add-note dialog with the overlay and highlight its text or checklist entry, 3
                // and 6 launch the editors, 15 highlights the first visible note, 16 opens the
                // checklist saved during step 6, and 26 ends the showcase. Any other step changes
                // nothing here.
                switch (positionSlide) {
                    case 1:
                    case 4:
                        // fabTarget is still null when initShowcaseTarget has not yet found a fab,
                        // and then no view is highlighted.
                        binding.contentMain.showCaseView.setTarget(fabTarget);
                        break;

                    case 2:
                        // Step 2 shows the dialog only if the list fragment is attached; step 5
                        // shows it without that check.
                        if (noteListFragment.isAdded()) {
                            setOverlayVisible(true);
                            binding.contentMain.dialogAddNotes.addNoteDialogContainer.setVisibility(View.VISIBLE);
                            binding.contentMain.showCaseView.setTarget(new ViewTarget(binding.contentMain.dialogAddNotes.tvAddTextNote));
                        }
                        break;

                    case 3: // tạo text note
                        openAddTextNote();
                        break;

                    case 5:
                        setOverlayVisible(true);
                        binding.contentMain.dialogAddNotes.addNoteDialogContainer.setVisibility(View.VISIBLE);
                        binding.contentMain.showCaseView.setTarget(new ViewTarget(binding.contentMain.dialogAddNotes.tvAddCheckListNote));
                        break;

                    case 6: // tạo checklist note
                        openAddChecklistNote();
                        break;

                    case 15:
                        binding.contentMain.showCaseView.setTarget(new ViewTarget(noteListFragment.getFirstVisibleView()));
                        // Gives the highlight on the note item rounded corners of 4 dp converted
                        // to pixels.
                        binding.contentMain.showCaseView.setRadius(ActivityHelper.dpToPxFloat(MainActivity.this, 4.0F));
                        break;
                    
                    case 16:
                        // checklistNoteId stays 0 unless the checklist launcher received RESULT_OK
                        // with data while the tutorial ran.
                        ActivityHelper.openChecklistDetails(MainActivity.this, checklistNoteId);
                        break;
                    
                    case 26:
                        // The drawer stays locked at this point; resetShowcase unlocks it, for
                        // example on back press or in onRestart once the tutorial preference is
                        // off.
                        binding.contentMain.showCaseView.setVisibility(View.GONE);
                        binding.contentMain.showCaseView.dismiss();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSkipped() {
                // Skipping goes through the same reset as pressing back.
                resetShowcase();
            }
        });
    }

    // Reset showcase
    public final void resetShowcase() {
        // Undoes everything startShowcase and steps 2 and 5 turned on: showcase, add-note dialog,
        // dim overlay and drawer lock. It changes only views, so onRestart and the launchers call
        // it even when no tutorial is showing.
        binding.contentMain.showCaseView.dismiss();
        binding.contentMain.showCaseView.setVisibility(View.GONE);
        binding.contentMain.dialogAddNotes.addNoteDialogContainer.setVisibility(View.GONE);
        setOverlayVisible(false);
        binding.drawingViewMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    // Set up toolbar and title font
    public final void setupToolbar() {
        setSupportActionBar(binding.contentMain.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // createFromAsset throws if the font file is not in the assets.
        binding.contentMain.tvTitleToolbar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Gotham-Medium.otf"));
    }

    // Set up navigation drawer and header actions
    public final void setupNavigation() {
        // The initially checked drawer item mirrors the start fragment chosen in setupViews.
        if (SettingsReader.getDefaultScreen() == HomeView.NOTES) {
            binding.navigationView.setCheckedItem(R.id.notesNav);
        } else {
            binding.navigationView.setCheckedItem(R.id.calendarNav);
        }

        binding.navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        // Header view 0 holds the user row plus the sync and back buttons.
        binding.navigationView.getHeaderView(0).findViewById(R.id.llUser).setOnClickListener(this::onUserClick);
        binding.navigationView.getHeaderView(0).findViewById(R.id.imgSync).setOnClickListener(this::onSyncClick);
        binding.navigationView.getHeaderView(0).findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);

        MenuItem itemRate = binding.navigationView.getMenu().findItem(R.id.itemRate);
        // Once the app is rated the item stays hidden; onRatingDone hides it immediately as well.
        if (AppPreferences.isRated()) {
            itemRate.setVisible(false);
        } else {
            itemRate.setVisible(true);
        }
    }

    public final void setupBottomBarListeners() {
        binding.contentMain.imgCloseLongClick.setOnClickListener(this::onLeftButtonClick);
        binding.contentMain.imgChooseBetween.setOnClickListener(this::onRightButtonClick);
    }

    // Handle navigation drawer item click
    private boolean onNavigationItemSelected(MenuItem item) {
        // Close the drawer
        binding.drawingViewMain.closeDrawers();

        // Fragment items create their fragment on first use, replace the container and set the
        // toolbar title; other items open screens or dialogs. Returning true shows the item as
        // selected in the NavigationView, and false for unknown ids leaves the selection as it
        // was.
        switch (item.getItemId()) {
            case R.id.notesNav:
                if (noteListFragment == null) {
                    noteListFragment = NoteListFragment.newInstance();
                    noteListFragment.setActionListener(this);
                }
                showFragment(noteListFragment);
                binding.contentMain.tvTitleToolbar.setText(R.string.notes);
                return true;

            case R.id.calendarNav:
                if (calendarFragment == null) {
                    calendarFragment = CalendarFragment.newInstance();
                }
                showFragment(calendarFragment);
                binding.contentMain.tvTitleToolbar.setText(R.string.calendar);
                return true;

            case R.id.archiveNav:
                if (archiveFragment == null) {
                    archiveFragment = ArchiveFragment.newInstance();
                }
                showFragment(archiveFragment);
                // The archive and trash listeners are set after showFragment on every selection,
                // not only when the fragment is created.
                archiveFragment.setActionListener(this);
                binding.contentMain.tvTitleToolbar.setText(getString(R.string.archive));
                return true;

            case R.id.trashNav:
                if (trashFragment == null) {
                    trashFragment = TrashFragment.newInstance();
                }
                showFragment(trashFragment);
                trashFragment.setNoteEditListener(this);
                binding.contentMain.tvTitleToolbar.setText(R.string.trash_can);
                return true;

            case R.id.settingNav:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;

            case R.id.searchNav:
                ActivityHelper.openSearch(this);
                return true;

            case R.id.themNav:
                showThemeDialog();
                return true;

            case R.id.tutorialNav:
                // The preference is set before startShowcase so that back press, onResume and both
                // launchers treat the tutorial as running.
                AppPreferences.setTutorial(true);
                startShowcase();
                return true;

            case R.id.itemRate:
                showRatingDialog();
                return true;

            default:
                return false;
        }
    }

    // Replace current fragment
    public final void showFragment(BaseViewModelFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container held; commit is asynchronous, so the new
        // fragment can report isAdded false right after this call.
        transaction.replace(R.id.flContainer, fragment);
        transaction.commit();
    }

    private void onUserClick(View v) {
        // Without a signed-in Firebase user the login screen opens; otherwise the sync details
        // screen.
        if (firebaseAuth.getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, SyncDetailActivity.class));
        }
    }

    private void onSyncClick(View v) {
        // Starts the sync service and closes the drawer.
        SyncDataService.startSync(this);
        binding.drawingViewMain.closeDrawers();
    }

    private void onBackClick(View v) {
        binding.drawingViewMain.closeDrawers();
    }

    private void onMenuButtonClick(View view) {
        if (binding.drawingViewMain.isDrawerOpen(GravityCompat.START)) {
            binding.drawingViewMain.closeDrawer(GravityCompat.START);
        } else {
            binding.drawingViewMain.openDrawer(GravityCompat.START);
        }
    }

    private void onFirstNextClick(View view) {
        binding.contentMain.showCaseView.nextStep();
    }

    private void onSecondNextClick(View view) {
        binding.contentMain.showCaseView.nextStep();
    }

    // Show dialog with app theme options
    public final void showThemeDialog() {
        // Each theme choice sets the AppCompat night mode and then relaunches this activity; the
        // pastel choice maps to MODE_NIGHT_FOLLOW_SYSTEM.
        ThemeDialog themeDialog = new ThemeDialog(this);
        themeDialog.setListener(new ThemeDialog.ThemeListener() {
            @Override
            public void onDarkSelected() {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                restartActivity();
            }

            @Override
            public void onPastelSelected() {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                restartActivity();
            }

            @Override
            public void onDefaultSelected() {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                restartActivity();
            }
        });
        // Widgets are refreshed on every dismissal, whether or not a theme was chosen.
        themeDialog.setOnDismissListener(di -> ActivityHelper.updateAllWidgets(this));
        themeDialog.show();
    }

    // Confirmation dialog before exiting the app
    public final void showExitDialog() {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.exit)
                .setMessage(R.string.message_exit_app)
                .setPositiveButton(R.string.exit, this::onExitConfirmed)
                .setNegativeButton(android.R.string.no, MainActivity::onExitCancelled)
                .create().show();
    }

    /**
     * Confirming closes only this activity through finish; cancelling just dismisses the dialog.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public static void onExitCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Show rating dialog
    public final void showRatingDialog() {
        // The dialog is created lazily once and reused. It is shown only while the instance
        // carries no fragment tag, which show assigns. show throws IllegalStateException once the
        // activity state is saved; that case is printed and skipped.
        if (ratingDialog == null) {
            ratingDialog = RatingDialog.Factory.create("com.elrelin.freenote");
        }

        if (ratingDialog.getTag() == null) {
            try {
                ratingDialog.show(getSupportFragmentManager(),
                        RatingDialog.class.getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    // Delay for DecorView ready before creating showcase target
    private void scheduleShowcaseTarget() {
        // Posts to the main thread's looper with a 40 ms delay before reading the fab.
        new Handler().postDelayed(this::initShowcaseTarget, 40L);
    }

    private void initShowcaseTarget() {
        // fabTarget keeps its previous value when the list fragment or its fab is missing, for
        // example while the calendar is shown.
        if (noteListFragment != null && noteListFragment.getFab() != null) {
            fabTarget = new ViewTarget(noteListFragment.getFab());
        }
    }

    @Override
    public void onRatingDone() {
        // After recreation the field is empty, so the restored dialog is looked up by its tag.
        if (ratingDialog == null) {
            ratingDialog = (RatingDialog) getSupportFragmentManager()
                    .findFragmentByTag(RatingDialog.class.getSimpleName());
        }
        if (ratingDialog != null && ratingDialog.isVisible()) {
            ratingDialog.dismiss();
        }
        // Persisted so setupNavigation hides the rate item on later launches too.
        AppPreferences.setRated(true);
        binding.navigationView.getMenu().findItem(R.id.itemRate).setVisible(false);
    }

    @Override
    public void onSecretNoteRequested() {
        // Tapping the fab or opening a checklist while the tutorial runs advances it by one step.
        binding.contentMain.showCaseView.nextStep();
    }

    @Override
    public void onSecretNoteOpened() {
        // Advances the tutorial exactly like onSecretNoteRequested.
        binding.contentMain.showCaseView.nextStep();
    }

    @Override
    public void onToggle(boolean isChoose) {
        // The fragment's choose state drives the colour of the selection bar's right button.
        setToggleIcon(isChoose);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back from another activity, the checked drawer item is matched to the attached
        // fragment, and leftover tutorial views are cleared once the preference is off.
        updateNavigationCheck();

        if (!AppPreferences.getTutorial()) {
            resetShowcase();
        }
    }

    @Override
    public void onResume() {
        // The current tutorial step is redrawn before super.onResume.
        if (AppPreferences.getTutorial()) {
            binding.contentMain.showCaseView.updateStep();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a sign-in made in LoginActivity shows up when the user comes
        // back.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        TextView tvUserName = binding.navigationView.getHeaderView(0).findViewById(R.id.tvUserName);
        if (currentUser != null) {
            tvUserName.setText(currentUser.getDisplayName());
        } else {
            tvUserName.setText(getString(R.string.not_singed_in));
        }
    }

    // Ensure navigation item checked matches current fragment
    public final void updateNavigationCheck() {
        // The first attached fragment in the order notes, calendar, archive wins; otherwise trash
        // is checked, including when no fragment is attached.
        if (noteListFragment != null && noteListFragment.isAdded()) {
            binding.navigationView.setCheckedItem(R.id.notesNav);

        } else if (calendarFragment != null && calendarFragment.isAdded()) {
            binding.navigationView.setCheckedItem(R.id.calendarNav);

        } else if (archiveFragment != null && archiveFragment.isAdded()) {
            binding.navigationView.setCheckedItem(R.id.archiveNav);

        } else {
            binding.navigationView.setCheckedItem(R.id.trashNav);
        }
    }

    // Update the selected count
    @Override
    public void onColorChanged(int count) {
        // With selectionTotal 5 and count 2 the counter reads "2/5".
        String formatted = count + "/" + selectionTotal;
        binding.contentMain.tvLongClickItem.setText(formatted);
    }

    // Update the total count and show the selection bar
    @Override
    public void onValueChanged(int all) {
        // Enters selection mode: the toolbar is replaced by the selection bar and the counter
        // starts at one item, so all = 7 shows "1/7"; the toggle icon starts gray.
        binding.contentMain.llLongClickNotes.setVisibility(View.VISIBLE);
        binding.contentMain.toolbar.setVisibility(View.GONE);
        selectionTotal = all;
        String value = "1" + "/" + selectionTotal;
        binding.contentMain.tvLongClickItem.setText(value);
        setToggleIcon(false);
    }

    // Reset ui
    @Override
    public void onReset() {
        // Leaves selection mode and clears the total that onColorChanged would use.
        binding.contentMain.llLongClickNotes.setVisibility(View.GONE);
        binding.contentMain.toolbar.setVisibility(View.VISIBLE);
        setToggleIcon(false);
        selectionTotal = 0;
    }

    private void onLeftButtonClick(View v) {
        handleLeftClick();
    }

    private void onRightButtonClick(View v) {
        handleRightClick();
    }

    // Listener xử lý click các button bottom bar
    public final void handleLeftClick() {
        // Both forwarders require toolbarActionListener to be set first.
        toolbarActionListener.onLeftClick();
    }

    public final void handleRightClick() {
        toolbarActionListener.onRightClick();
    }

    // Cập nhật màu icon toggle
    public final void setToggleIcon(boolean isChoose) {
        // true gives the coloured arrow and background, false the gray pair.
        if (isChoose) {
            binding.contentMain.imgChooseBetween.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_double_arrow));
            binding.contentMain.imgChooseBetween.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_choose_between_btn));
        } else {
            binding.contentMain.imgChooseBetween.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_double_arrow_gray));
            binding.contentMain.imgChooseBetween.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_choose_between_btn_gray));
        }
    }

    // Bật/tắt overlay mờ khi quick action mở
    public final void setOverlayVisible(boolean isShow) {

        // The dim overlay is drawn only when showing and the theme is not DARK; hiding, or any
        // call in dark theme, sets a transparent background.
        if (isShow && ThemeMode.fromValue(AppPreferences.getThemeType()) != ThemeMode.DARK) {
            binding.contentMain.flContainerDialog.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black));
        } else {
            binding.contentMain.flContainerDialog.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    public final void openAddTextNote() {
        // The dialog is hidden before the editor opens; the showcase is hidden too and
        // addTextNoteLauncher brings it back when the editor returns.
        binding.contentMain.dialogAddNotes.addNoteDialogContainer.setVisibility(View.GONE);

        Intent intent = new Intent(MainActivity.this, AddTextNoteActivity.class);
        addTextNoteLauncher.launch(intent);
        binding.contentMain.showCaseView.setVisibility(View.GONE);

    }

    public final void openAddChecklistNote() {
        binding.contentMain.dialogAddNotes.addNoteDialogContainer.setVisibility(View.GONE);

        Intent intent = new Intent(MainActivity.this, AddChecklistNoteActivity.class);
        // The editor is told to add a plain note rather than a calendar note; its result carries
        // the new id under "note_id_key".
        intent.putExtra("calendar_note_type_key", CalendarNoteType.NOTE_TYPE.getValue());
        intent.putExtra("check_list_note_type", AddChecklistNoteActivity.NoteMode.ADD.toString());
        addChecklistNoteLauncher.launch(intent);
    }

    public final void restartActivity() {
        // Starts a fresh instance and finishes this one so the new night mode and theme apply to a
        // newly built screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Registered as field initializers, so the registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires. The result code is
     * ignored: during the tutorial the showcase is restored with no target, otherwise everything
     * is reset, and the overlay is cleared either way.
     */
    public final ActivityResultLauncher<Intent> addTextNoteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (AppPreferences.getTutorial()) {
                    binding.contentMain.showCaseView.setVisibility(View.VISIBLE);
                    binding.contentMain.showCaseView.updateStep();
                    binding.contentMain.showCaseView.setTarget(null);
                } else {
                    resetShowcase();
                }
                setOverlayVisible(false);
            }
    );

    public final ActivityResultLauncher<Intent> addChecklistNoteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (AppPreferences.getTutorial()) {
                    binding.contentMain.showCaseView.updateStep();

                    // The id is kept only for RESULT_OK with data; a missing extra yields 0.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent intent = result.getData();
                        checklistNoteId = intent.getLongExtra("note_id_key", 0L);
                    }

                    // Cleared so the next step sets its own highlight.
                    binding.contentMain.showCaseView.setTarget(null);

                } else {
                    resetShowcase();
                }
                setOverlayVisible(false);
            }
    );

    /**
     * Implemented by whichever fragment owns the current selection: left is the close button and
     * right the choose-between button of the selection bar.
     */
    public interface ToolbarActionListener {
        void onRightClick();

        void onLeftClick();
    }

    public void setToolbarActionListener(ToolbarActionListener listener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.toolbarActionListener = listener;
    }

}

/*
 * Runs the settings screen: it inflates one view binding, fills each row's label from
 * SettingsReader, and wires every row to either a choice dialog or an in-place toggle. Dialog
 * results come back through private callbacks that write the choice to AppPreferences, refresh the
 * row label and, for some settings, notify other screens through GlideRefreshBus or a local
 * broadcast. Four sub-panels (text editor, checklist editor, more settings, auto link) replace the
 * main scroll list when opened, and the back callback closes whichever is open before it lets the
 * activity finish. The binding field must be set by createContentView before setupViews or any
 * handler runs.
 */
package com.elrelin.freenote.ui.settings;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.NoteColor;

import adapter.SortMode;

import app.binding.ActivitySettingsBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.CalendarDialog;
import app.dialog.ColorDialog;
import app.dialog.FirstDayDialog;
import app.dialog.ListItemHeightDialog;
import app.dialog.HomeViewDialog;
import app.dialog.OpacityDialog;
import app.dialog.SortDialog;
import app.dialog.SortInColorDialog;
import app.dialog.DefaultFontSizeDialog;
import events.GlideRefreshBus;
import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import app.notes.ui.SettingsReader;

import setting.AutoSortState;
import setting.ChecklistState;
import setting.ColorDictSetting;
import setting.EditTitleSetting;
import setting.FirstDay;
import setting.ListItemHeight;
import setting.FontSizeSetting;
import setting.HomeView;
import setting.SortInColorType;
import setting.CalendarType;

public class SettingsActivity extends BaseActivity {

    /**
     * Assigned only in createContentView; every other method dereferences it, so it must be set
     * before setupViews runs.
     */
    public ActivitySettingsBinding binding;

    // State variables to track option selections
    public boolean isShowCountWidgetChecked = false;
    /**
     * Along with isShowCountWidgetChecked, isGpuRenderingChecked and isAutoBackupChecked, these
     * flags live only in this instance. Nothing here reads them from or writes them to
     * AppPreferences, so they start false on every launch.
     */
    public boolean isShowAllDayChecked = false;
    public boolean isGpuRenderingChecked = false;
    /**
     * Unlike the flags above, this one and the next three are loaded from stored settings in
     * setupViews and written back by their toggle methods.
     */
    public boolean isEditTitleChecked = false;
    public boolean isUseColorDictChecked = false;
    public boolean isListItemDragChecked = false;
    public boolean isAutoSortByStatusChecked = false;
    /**
     * Read by updateSecuredBackupEnabledState to decide whether the secured-backup row is enabled
     * or greyed out.
     */
    public boolean isAutoBackupChecked = false;

    @Override
    public void setupViews() {
        setupActionBar();

        // Set initial background color for the default color preference
        NoteColor noteColor = ActivityHelper.getNoteColors().get(SettingsReader.getDefaultColor());
        binding.tvDefaultColor.setBackgroundColor(ActivityHelper.getThemeColor(SettingsActivity.this, noteColor.getDarkColor()));

        // Set app version
        String versionName = getResources().getString(R.string.app_version) + "2.0.3";
        binding.tvAppVersion.setText(versionName);

        // Display the current default screen
        binding.tvTypeDefaultScreen.setText(getResources().getString(SettingsReader.getDefaultScreen().getTitleRes()));

        // Display the current default font size
        binding.tvDefaultFontSize.setText(getResources().getString(SettingsReader.getDefaultFontSize().getTitleRes()));

        // Display the current default list item height
        binding.tvListItemHeight.setText(getResources().getString(SettingsReader.getDefaultListItemHeight().getTitleRes()));

        // Display the default note sort order based on last used sort type
        if (AppPreferences.getSaveSortType()) {
            // When the save-last-used flag is on, the row shows the last-used label and the stored
            // sort type is not displayed; onSortOrderSelected turns this flag on for its null
            // choice.
            binding.tvDefaultNoteSortOrder.setText(getResources().getString(R.string.last_used_sort_order));
        } else {
            binding.tvDefaultNoteSortOrder.setText(getResources().getString(SettingsReader.getSortType().getTitleRes()));
        }

        // Display the current sort order in color
        binding.tvSortOderInColor.setText(getResources().getString(SettingsReader.getSortInColor().getTitleRes()));

        // Display the current showing lunar date setting
        binding.tvShowLunarDate.setText(SettingsReader.getLunarDate().getLabel());

        // Display the current first day of the week setting
        binding.tvFirstDayOfWeek.setText(SettingsReader.getFirstDayOfWeek().getLabel());

        // Initialize the edit-title option based on stored preferences
        isEditTitleChecked = (SettingsReader.getEditTitle() == EditTitleSetting.TURN_ON);
        // The edit-title checkbox is driven by the edit-title setting and saved through
        // setEditTitle. Reading and writing must keep using the same TURN_ON string.
        binding.layoutTextEditor.checkboxEditTitle.setChecked(isEditTitleChecked);

        // Initialize the use-colordict option based on stored preferences
        isUseColorDictChecked = (SettingsReader.getUseColorDict() == ColorDictSetting.TURN_ON);
        binding.layoutTextEditor.checkboxUseColorDict.setChecked(isUseColorDictChecked);

        // Initialize the auto-sort-by-status option based on stored preferences
        isAutoSortByStatusChecked = (SettingsReader.getAutoSortStatus() == AutoSortState.TURN_ON);
        // The auto-sort-by-status checkbox reads getAutoSortStatus and is saved through
        // setAutoSortStatus, so both sides compare against the TURN_ON string.
        binding.layoutCheckListEditor.checkboxAutoSortByStatus.setChecked(isAutoSortByStatusChecked);

        // Initialize the list-item-drag option based on stored preferences
        isListItemDragChecked = (SettingsReader.getListItemDrag() == ChecklistState.TURN_ON);
        binding.layoutCheckListEditor.checkboxListItemDrag.setChecked(isListItemDragChecked);

        // Hides the sort-in-color row unless the stored sort type is SortMode.COLOR; it runs again
        // after every sort-order choice.
        updateSortOrderVisibility();

        setupClickListeners();

        // Registered with this activity as its lifecycle owner, so the dispatcher drops it when
        // the activity is destroyed. The panels are checked in a fixed order and only the first
        // visible one is closed per press; finish runs only when none of the four is showing.
        // Example: after showChecklistSettings, one press hides the checklist panel and restores
        // the main list, and a second press finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.layoutTextEditor.layoutTextEditorContainer.getVisibility() == View.VISIBLE) {
                    binding.layoutTextEditor.layoutTextEditorContainer.setVisibility(View.GONE);
                    // Brings back the main scroll list and its title, undoing what the matching
                    // show...Settings method hid.
                    showMainSettingsTitle();
                } else if (binding.layoutCheckListEditor.layoutCheckListEditorContainer.getVisibility() == View.VISIBLE) {
                    binding.layoutCheckListEditor.layoutCheckListEditorContainer.setVisibility(View.GONE);
                    showMainSettingsTitle();
                } else if (binding.layoutMoreSettings.layoutMoreContainer.getVisibility() == View.VISIBLE) {
                    binding.layoutMoreSettings.layoutMoreContainer.setVisibility(View.GONE);
                    showMainSettingsTitle();
                } else if (binding.layoutAutoLink.layoutAutoLinkDetails.getVisibility() == View.VISIBLE) {
                    binding.layoutAutoLink.layoutAutoLinkDetails.setVisibility(View.GONE);
                    showMainSettingsTitle();
                } else {
                    finish();
                }
            }
        });
    }

    public final void setupActionBar() {
        // Making the toolbar the support action bar lets its home button raise android.R.id.home,
        // which onOptionsItemSelected routes to the back callback.
        setSupportActionBar(binding.toolbarSettings);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case the Up arrow is simply not
        // configured.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
    }

    public final void showLunarDateDialog() {
        // The CalendarType result goes to onLunarDateSelected, which stores it and updates the
        // lunar date label.
        CalendarDialog calendarDialog = new CalendarDialog(this);
        calendarDialog.setListener(this::onLunarDateSelected);
        calendarDialog.show();
    }

    public final void showMainSettingsTitle() {
        // Only restores the main list and title; callers must hide the open sub-panel themselves,
        // as the back callback does before calling this.
        binding.nScrollViewSetting.setVisibility(View.VISIBLE);
        binding.toolbarSettings.setTitle(getResources().getString(R.string.settings));
    }

    /**
     * The widget-transparency row opens OpacityDialog. The selected value is passed to
     * onWidgetTransparencySelected, which discards it, so nothing is stored.
     */
    public final void showWidgetTransparencyDialog() {
        OpacityDialog opacityDialog = new OpacityDialog(this);
        opacityDialog.setListener(SettingsActivity::onWidgetTransparencySelected);
        opacityDialog.show();
    }

    /**
     * Static, since it uses no instance state; the dialog listener accepts it as a method
     * reference.
     */
    public static void onWidgetTransparencySelected(Integer item) {
        // The selected value is not used here
    }

    public final void toggleAutoBackup() {
        // Toggle enabled state
        isAutoBackupChecked = !isAutoBackupChecked;
        binding.checkboxAutoBackup.setChecked(isAutoBackupChecked);
        updateSecuredBackupEnabledState();
    }

    public final void showAutoLinkSettings() {
        // Each show...Settings method hides the main list and shows one panel; since the back
        // callback closes one panel per press, opening one at a time keeps a single press enough
        // to return.
        binding.nScrollViewSetting.setVisibility(View.GONE);
        binding.layoutAutoLink.layoutAutoLinkDetails.setVisibility(View.VISIBLE);
        binding.toolbarSettings.setTitle(getResources().getString(R.string.auto_link));
    }

    public final void toggleAutoSortByStatus() {
        // The flag, not the checkbox, decides the new state: the checkbox is set to the opposite
        // value and the new state is saved with setAutoSortStatus.
        if (isAutoSortByStatusChecked) {
            binding.layoutCheckListEditor.checkboxAutoSortByStatus.setChecked(false);
            isAutoSortByStatusChecked = false;
            AppPreferences.setAutoSortStatus(EditTitleSetting.TURN_OFF.toString());
        } else {
            binding.layoutCheckListEditor.checkboxAutoSortByStatus.setChecked(true);
            isAutoSortByStatusChecked = true;
            AppPreferences.setAutoSortStatus(EditTitleSetting.TURN_ON.toString());
        }
    }

    public final void showChecklistSettings() {
        binding.nScrollViewSetting.setVisibility(View.GONE);
        binding.layoutCheckListEditor.layoutCheckListEditorContainer.setVisibility(View.VISIBLE);
        binding.toolbarSettings.setTitle(getResources().getString(R.string.checklist_editor));
    }

    public final void showSortOrderDialog() {
        // onSortOrderSelected treats a null SortMode as the last-used choice and a non-null one as
        // a fixed order.
        SortDialog sortDialog = new SortDialog(this);
        sortDialog.setSortListener(this::onSortOrderSelected);
        sortDialog.show();
    }

    public final void showSortInColorDialog() {
        // Reachable only while the sort-in-color row is visible, which updateSortOrderVisibility
        // allows only for SortMode.COLOR.
        SortInColorDialog sortInColorDialog = new SortInColorDialog(this);
        sortInColorDialog.setListener(this::onSortInColorSelected);
        sortInColorDialog.show();
    }

    public final void showColorDialog() {
        // The dialog is constructed with the stored default color id, and onNoteColorSelected
        // saves the id of the color picked.
        ColorDialog colorDialog = new ColorDialog(SettingsReader.getDefaultColor(), this);
        colorDialog.setListener(this::onNoteColorSelected);
        colorDialog.show();
    }

    /**
     * The default font size row opens DefaultFontSizeDialog. Its FontSizeSetting result is stored
     * as the default font size.
     */
    public final void showDefaultFontSizeDialog() {
        DefaultFontSizeDialog defaultFontSizeDialog = new DefaultFontSizeDialog(this);
        defaultFontSizeDialog.setListener(this::onDefaultFontSizeSelected);
        defaultFontSizeDialog.show();
    }

    /**
     * The list item height row opens ListItemHeightDialog. Its ListItemHeight result is stored as
     * the list item height.
     */
    public final void showListItemHeightDialog() {
        ListItemHeightDialog listItemHeightDialog = new ListItemHeightDialog(this);
        listItemHeightDialog.setSizeListener(this::onListItemHeightSelected);
        listItemHeightDialog.show();
    }

    public final void showDefaultScreenDialog() {
        // The chosen HomeView is saved by onDefaultScreenSelected; no broadcast or bus event is
        // sent for this setting.
        HomeViewDialog homeViewDialog = new HomeViewDialog(this);
        homeViewDialog.setHomeViewListener(this::onDefaultScreenSelected);
        homeViewDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Routing Up through the back dispatcher means it closes an open sub-panel first instead
        // of always leaving the screen.
        if (item.getItemId() == android.R.id.home) {
            // Handle the Up button.
            getOnBackPressedDispatcher().onBackPressed(); // Trigger the back event
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void toggleEditTitle() {
        // Same flip pattern as toggleAutoSortByStatus: the flag decides, the checkbox mirrors it,
        // and setEditTitle stores the string that setupViews compares on the next launch.
        if (isEditTitleChecked) {
            binding.layoutTextEditor.checkboxEditTitle.setChecked(false);
            isEditTitleChecked = false;
            AppPreferences.setEditTitle(EditTitleSetting.TURN_OFF.toString());
        } else {
            binding.layoutTextEditor.checkboxEditTitle.setChecked(true);
            isEditTitleChecked = true;
            AppPreferences.setEditTitle(EditTitleSetting.TURN_ON.toString());
        }
    }

    @Override
    public View createContentView() {
        // The only place binding is assigned; its root is returned as the activity's content view.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * toggleGpuRendering, toggleShowAllDay and toggleShowCountWidget change only the checkbox and
     * the flag. None of them writes a preference.
     */
    public final void toggleGpuRendering() {
        if (isGpuRenderingChecked) {
            binding.layoutMoreSettings.checkboxGPU.setChecked(false);
            isGpuRenderingChecked = false;
        } else {
            binding.layoutMoreSettings.checkboxGPU.setChecked(true);
            isGpuRenderingChecked = true;
        }
    }

    public final void toggleListItemDrag() {
        // The drag choice is saved through setListItemDrag and reloaded in setupViews by comparing
        // getListItemDrag with ChecklistState.TURN_ON.
        if (isListItemDragChecked) {
            binding.layoutCheckListEditor.checkboxListItemDrag.setChecked(false);
            isListItemDragChecked = false;
            AppPreferences.setListItemDrag(EditTitleSetting.TURN_OFF.toString());
        } else {
            binding.layoutCheckListEditor.checkboxListItemDrag.setChecked(true);
            isListItemDragChecked = true;
            AppPreferences.setListItemDrag(EditTitleSetting.TURN_ON.toString());
        }
    }

    public final void showMoreSettings() {
        // Opens the panel holding the GPU rendering row; the back callback closes it again.
        binding.nScrollViewSetting.setVisibility(View.GONE);
        binding.layoutMoreSettings.layoutMoreContainer.setVisibility(View.VISIBLE);
        binding.toolbarSettings.setTitle(getResources().getString(R.string.more_settings));
    }

    public final void toggleShowAllDay() {
        // checkboxAllDayReminder is a field of the main binding, not of a sub-panel binding, so
        // this toggle works without opening any panel.
        if (isShowAllDayChecked) {
            binding.checkboxAllDayReminder.setChecked(false);
            isShowAllDayChecked = false;
        } else {
            binding.checkboxAllDayReminder.setChecked(true);
            isShowAllDayChecked = true;
        }
    }

    public final void toggleShowCountWidget() {
        if (isShowCountWidgetChecked) {
            binding.checkboxShowCountReminder.setChecked(false);
            isShowCountWidgetChecked = false;
        } else {
            binding.checkboxShowCountReminder.setChecked(true);
            isShowCountWidgetChecked = true;
        }
    }

    public final void showTextEditorSettings() {
        binding.nScrollViewSetting.setVisibility(View.GONE);
        binding.layoutTextEditor.layoutTextEditorContainer.setVisibility(View.VISIBLE);
        binding.toolbarSettings.setTitle(getResources().getString(R.string.text_editor));
    }

    public final void toggleUseColorDict() {
        // The colordict choice is saved through setUseColorDict and reloaded in setupViews by
        // comparing against ColorDictSetting.TURN_ON.
        if (isUseColorDictChecked) {
            binding.layoutTextEditor.checkboxUseColorDict.setChecked(false);
            isUseColorDictChecked = false;
            AppPreferences.setUseColorDict(EditTitleSetting.TURN_OFF.toString());
        } else {
            binding.layoutTextEditor.checkboxUseColorDict.setChecked(true);
            isUseColorDictChecked = true;
            AppPreferences.setUseColorDict(EditTitleSetting.TURN_ON.toString());
        }
    }

    public final void updateSecuredBackupEnabledState() {
        // Update UI based on enabled state
        if (isAutoBackupChecked) {
            binding.tvTitleSecured.setTextColor(ActivityHelper.getThemeColor(SettingsActivity.this, R.attr.colorText));
            binding.tvSecondSecured.setTextColor(ActivityHelper.getThemeColor(SettingsActivity.this, R.attr.colorSecondText));
            binding.checkboxSecured.setEnabled(true);
        } else {
            binding.tvTitleSecured.setTextColor(getResources().getColor(R.color.gray_400));
            binding.tvSecondSecured.setTextColor(getResources().getColor(R.color.gray_400));
            binding.checkboxSecured.setEnabled(false);
        }
    }

    public final void showFirstDayOfWeekDialog() {
        // The FirstDay result goes to onFirstDayOfWeekSelected, which saves it and broadcasts the
        // change.
        FirstDayDialog firstDayDialog = new FirstDayDialog(this);
        firstDayDialog.setListener(this::onFirstDayOfWeekSelected);
        firstDayDialog.show();
    }

    private void onSortOrderSelected(SortMode sortMode) {
        // A null sortMode is the last-used choice: only the save flag is set, no sort type is
        // written and no refresh is sent. Otherwise the flag is cleared, the mode's string is
        // stored and GlideRefreshBus subscribers get true. Visibility is recomputed last, so in
        // the null case the sort-in-color row follows the sort type already stored; for example,
        // with COLOR stored, choosing last used keeps the row visible.
        if (sortMode == null) {
            // Save last-used sort type
            AppPreferences.setSaveSortType(true);
            binding.tvDefaultNoteSortOrder.setText(getResources().getText(R.string.last_used_sort_order));
        } else {
            AppPreferences.setSaveSortType(false);
            AppPreferences.setSortType(sortMode.toString());
            // Notify subscribers of the sort change
            GlideRefreshBus.Companion.getSubject().onNext(true);
            binding.tvDefaultNoteSortOrder.setText(getResources().getString(sortMode.getTitleRes()));
        }
        updateSortOrderVisibility();
    }

    private void onSortInColorSelected(SortInColorType sortInColorType) {
        // The SortInColorType choice is stored under the sort-in-color key, which is the value the
        // tvSortOderInColor label reads at startup.
        AppPreferences.setSortInColorType(sortInColorType.toString());
        binding.tvSortOderInColor.setText(getResources().getString(sortInColorType.getTitleRes()));

        // GlideRefreshBus subscribers receive true after the label changes, the same signal a
        // fixed sort order choice sends.
        GlideRefreshBus.Companion.getSubject().onNext(true);
    }

    private void onNoteColorSelected(NoteColor noteColor) {
        // Only the color id is stored; the swatch is repainted from the same NoteColor's
        // theme-resolved dark color, matching setupViews.
        AppPreferences.setDefaultColor(noteColor.getId());
        binding.tvDefaultColor.setBackgroundColor(ActivityHelper.getThemeColor(SettingsActivity.this, noteColor.getDarkColor()));
    }

    private void onDefaultFontSizeSelected(FontSizeSetting fontSizeSetting) {
        // The enum's string form is stored and setupViews reads it back through
        // SettingsReader.getDefaultFontSize; no other screen is notified here.
        AppPreferences.setDefaultFontSize(fontSizeSetting.toString());
        binding.tvDefaultFontSize.setText(getResources().getString(fontSizeSetting.getTitleRes()));
    }

    private void onListItemHeightSelected(ListItemHeight height) {
        // The setting is written before the broadcast is sent. The intent carries only the action
        // string and no extra, so a receiver registered for action_send_list_item_height learns
        // only that the height changed.
        AppPreferences.setDefaultListItemHeight(height.toString());
        binding.tvListItemHeight.setText(getResources().getString(height.getTitleRes()));
        // Broadcast list item height change
        Intent intent = new Intent();
        intent.setAction("action_send_list_item_height");
        LocalBroadcastManager
                .getInstance(getApplicationContext())
                .sendBroadcast(intent);
    }

    private void onDefaultScreenSelected(HomeView homeView) {
        AppPreferences.setDefaultScreen(homeView.toString());
        binding.tvTypeDefaultScreen.setText(getResources().getString(homeView.getTitleRes()));
    }

    private void onFirstDayOfWeekSelected(FirstDay firstDay) {
        // Saved before the action_send_first_day_of_week broadcast goes out; like the height
        // broadcast, the intent holds no extra. The label uses getLabel rather than a string
        // resource.
        AppPreferences.setFirstDayOfWeek(firstDay.toString());
        binding.tvFirstDayOfWeek.setText(firstDay.getLabel());
        // Broadcast first day of week change
        Intent intent = new Intent();
        intent.setAction("action_send_first_day_of_week");
        LocalBroadcastManager
                .getInstance(getApplicationContext())
                .sendBroadcast(intent);
    }

    private void onLunarDateSelected(CalendarType calendarType) {
        // Unlike the first day of week, no broadcast follows; the label text comes straight from
        // CalendarType.getLabel.
        AppPreferences.setLunarDate(calendarType.toString());
        binding.tvShowLunarDate.setText(calendarType.getLabel());
    }

    public final void updateSortOrderVisibility() {
        // Check if we need to show the "Sort in Color" option
        if (SettingsReader.getSortType() == SortMode.COLOR) {
            // GONE removes the sort-in-color row from the layout, so its click listener cannot
            // fire while another sort type is stored.
            binding.llDefaultSortInColor.setVisibility(View.VISIBLE);
        } else {
            binding.llDefaultSortInColor.setVisibility(View.GONE);
        }
    }

    public final void setupClickListeners() {
        // Main settings
        binding.llDefaultScreen.setOnClickListener(this::onDefaultScreenClick);
        binding.llDefaultColor.setOnClickListener(this::onColorClick);
        binding.llDefaultFontSize.setOnClickListener(this::onDefaultFontSizeClick);
        binding.llDefaultListItemHeight.setOnClickListener(this::onListItemHeightClick);
        binding.llDefaultNoteSort.setOnClickListener(this::onSortOrderClick);
        binding.llDefaultSortInColor.setOnClickListener(this::onSortInColorClick);
        binding.llFirstDayOfWeek.setOnClickListener(this::onFirstDayClick);
        binding.llShowLunarDate.setOnClickListener(this::onShowLunarDateClick);
        binding.llShowCountWidget.setOnClickListener(this::onShowCountWidgetClick);
        binding.llShowAllDay.setOnClickListener(this::onShowAllDayClick);
        binding.llWidgetTransparency.setOnClickListener(this::onWidgetTransparencyClick);
        binding.tvTextEditor.setOnClickListener(this::onTextEditorClick);
        binding.tvCheckListEditor.setOnClickListener(this::onChecklistClick);
        binding.tvAutoLink.setOnClickListener(this::onAutoLinkClick);
        binding.tvMoreSettings.setOnClickListener(this::onMoreSettingsClick);
        binding.layoutMoreSettings.llGPURendering.setOnClickListener(this::onGpuRenderingClick);
        binding.layoutTextEditor.llEditTitle.setOnClickListener(this::onEditTitleClick);
        binding.layoutTextEditor.llUseColorDict.setOnClickListener(this::onUseColorDictClick);
        binding.layoutCheckListEditor.llListItemDrag.setOnClickListener(this::onListItemDragClick);
        binding.layoutCheckListEditor.llAutoSortByStatus.setOnClickListener(this::onAutoSortByStatusClick);
        binding.llAutoBackup.setOnClickListener(this::onAutoBackupClick);
    }

    private void onDefaultScreenClick(View view) {
        // This and the handlers below only adapt View.OnClickListener's single View argument,
        // which they ignore, to the no-argument show and toggle methods.
        showDefaultScreenDialog();
    }

    private void onColorClick(View view) {
        showColorDialog();
    }

    private void onWidgetTransparencyClick(View view) {
        showWidgetTransparencyDialog();
    }

    private void onTextEditorClick(View view) {
        showTextEditorSettings();
    }

    private void onChecklistClick(View view) {
        showChecklistSettings();
    }

    private void onAutoLinkClick(View view) {
        showAutoLinkSettings();
    }

    private void onMoreSettingsClick(View view) {
        showMoreSettings();
    }

    private void onGpuRenderingClick(View view) {
        toggleGpuRendering();
    }

    private void onEditTitleClick(View view) {
        toggleEditTitle();
    }

    private void onUseColorDictClick(View view) {
        toggleUseColorDict();
    }

    private void onListItemDragClick(View view) {
        toggleListItemDrag();
    }

    private void onAutoSortByStatusClick(View view) {
        toggleAutoSortByStatus();
    }

    private void onDefaultFontSizeClick(View view) {
        showDefaultFontSizeDialog();
    }

    private void onAutoBackupClick(View view) {
        // Flips the in-memory backup flag and refreshes the secured-backup row; nothing is saved.
        toggleAutoBackup();
    }

    private void onListItemHeightClick(View view) {
        showListItemHeightDialog();
    }

    private void onSortOrderClick(View view) {
        showSortOrderDialog();
    }

    private void onSortInColorClick(View view) {
        showSortInColorDialog();
    }

    private void onFirstDayClick(View view) {
        showFirstDayOfWeekDialog();
    }

    private void onShowLunarDateClick(View view) {
        showLunarDateDialog();
    }

    private void onShowCountWidgetClick(View view) {
        toggleShowCountWidget();
    }

    private void onShowAllDayClick(View view) {
        // Toggles the all-day reminder checkbox in the main list; like the widget count row,
        // nothing is saved.
        toggleShowAllDay();
    }
}

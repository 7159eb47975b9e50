/*
 * Shows the notes stored in one backup file, lets the user filter, sort and multi-select them, and
 * copies the selected ones back into the live database. setupViews builds the list, and
 * loadBackupFromIntent then looks up the backup record whose id came in the intent. loadBackup
 * reads every note from that record's data file into allNotes and turns the displayable ones into
 * noteContents. applyFilters derives filteredNotes from noteContents through the type, calendar,
 * archive and color filters and the sort mode, hands it to NoteAdapter, and runs again on every
 * filter or sort change. Selection lives in each row's long-click flag together with selectionMode
 * and the rangeStart/rangeEnd indexes; restoreSelectedNotes matches selected rows back to allNotes
 * by id, inserts copies with fresh ids on the database write executor, and closes the screen.
 */
package com.elrelin.freenote.ui.backup;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.notes.ChooseNoteTypeDialog;
import app.notes.ItemKind;
import app.notes.NoteKind;
import app.notes.NoteStatus;
import app.notes.ui.ActivityHelper;
import app.notes.ui.DateUtils;
import app.notes.ui.OnItemActionListener;
import app.dialog.ColorPickerDialog;
import app.dialog.NoteMenuDialog;
import app.data.NoteViewModel;
import app.data.ReminderViewModel;
import app.pager.NoteActionListener;
import app.backup.BackupViewModel;
import app.binding.ActivityListBackupNoteBinding;
import app.ui.adapter.NoteAdapter;
import adapter.SortMode;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.database.AppDatabase;
import com.elrelin.freenote.model.BackupFile;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ListBackupNoteActivity extends BaseActivity {
    public static final String TAG = "ListBackupNoteActivity";

    /**
     * Intent keys: loadBackupFromIntent reads EXTRA_BACKUP_ID, and openNoteDetail puts the note id
     * and file path on the intent that opens a detail screen.
     */
    public static final String EXTRA_BACKUP_ID = "backup_id";
    public static final String EXTRA_BACKUP_NOTE_ID = "backup_note_id";
    public static final String EXTRA_BACKUP_FILE_PATH = "backup_file_path";

    public ActivityListBackupNoteBinding binding;

    public NoteViewModel noteViewModel;
    public ReminderViewModel reminderViewModel;
    public BackupViewModel backupViewModel;

    /**
     * Selection anchor and last tapped position, both indexes into filteredNotes. For example, a
     * long-click at 2 sets both to 2. Tapping 5 then moves the anchor to 2 and the end to 5, so
     * selectRange marks rows 2 to 5. applyFilters moves both to their rows' new places; -1 means
     * there is no anchor, and the next tapped row becomes it.
     */
    public int rangeStart;
    public int rangeEnd;
    /**
     * True while the selection bar is visible. It makes a row tap toggle that row's selection
     * instead of opening the note, and it makes long-clicks do nothing.
     */
    public boolean selectionMode;
    /**
     * Rows built by loadBackup from the file. Only notes that are neither trashed nor archived and
     * that have usable content get in. Every applyFilters call starts from a fresh copy of this
     * list, so the list itself is never filtered.
     */
    public List<NoteContent> noteContents;
    /**
     * The list the adapter currently shows, so adapter positions, rangeStart, rangeEnd and the
     * selection counter all refer to it. It stays null until the first applyFilters call and is
     * replaced by a new list on each call.
     */
    public List<NoteContent> filteredNotes;
    /**
     * Every note read from the backup file, trashed and archived ones included.
     * restoreSelectedNotes looks up the full records to restore here by note id.
     */
    public List<TotalNote> allNotes;
    public NoteAdapter noteAdapter;

    /**
     * Sorting starts as newest-modified-first and is applied from the first load.
     */
    public SortMode sortType = SortMode.MODIFIED_TIME;
    public ItemKind calendarFilter;
    public NoteStatus archiveFilter;
    /**
     * Palette index of the color to keep. applyFilters compares it with the position of each
     * note's color in list_background_color, and -1 turns the color filter off.
     */
    public int colorFilter;
    public NoteKind noteTypeFilter = NoteKind.ALL;
    /**
     * Data path of the loaded backup. loadBackup sets it, and openNoteDetail forwards it so the
     * detail screens can read the same file.
     */
    public String backupFilePath;

    /**
     * Kept from onCreateOptionsMenu so icons can be changed later. It is null until the menu is
     * created, which updateColorMenuIcon checks for.
     */
    public Menu optionsMenu;

    /**
     * Sets every filter to its show-all value. filteredNotes is left null, so the first
     * applyFilters has no old rows to remap the range from.
     */
    public ListBackupNoteActivity() {
        allNotes = new ArrayList<>();
        noteContents = new ArrayList<>();
        calendarFilter = ItemKind.ALL;
        archiveFilter = NoteStatus.ALL;
        colorFilter = -1;
        selectionMode = false;
    }

    @Override
    public View createContentView() {
        binding = ActivityListBackupNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        // The view models are fetched first because loading and restoring both go through them.
        backupViewModel = new ViewModelProvider(this).get(BackupViewModel.class);
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        bindToolbar();
        setSortLabel(sortType.getTitleRes());

        // The adapter must exist before setupListeners registers the item listener on it and
        // before applyFilters calls setNotes.
        noteAdapter = new NoteAdapter();
        binding.recyclerView.setAdapter(noteAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupListeners();
        updateFilterLabels();
        // Loading comes last because loadBackup ends in applyFilters, which needs the adapter, the
        // binding and the filter labels already in place.
        loadBackupFromIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_backup_list_note, menu);
        // Storing the menu lets the note type and color handlers swap its icons after it is shown.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.itemSort) {
            openSortDialog();
        } else if (id == R.id.itemNoteType) {
            // The three dialog choices map, in order, to text notes only, all notes, and
            // checklists only. Each choice also swaps the menu icon to match and refilters.
            ChooseNoteTypeDialog chooseNoteTypeDialog = new ChooseNoteTypeDialog(this);
            chooseNoteTypeDialog.setListener(new ChooseNoteTypeDialog.ChooseNoteTypeListener() {
                @Override
                public void onFirstChoice() {
                    MenuItem m = optionsMenu.findItem(R.id.itemNoteType);
                    if (m != null) m.setIcon(R.drawable.ic_menu_text);
                    noteTypeFilter = NoteKind.TEXT;
                    applyFilters();
                }

                @Override
                public void onSecondChoice() {
                    MenuItem m = optionsMenu.findItem(R.id.itemNoteType);
                    if (m != null) m.setIcon(R.drawable.ic_menu_all_notes);
                    noteTypeFilter = NoteKind.ALL;
                    applyFilters();
                }

                @Override
                public void onThirdChoice() {
                    MenuItem m = optionsMenu.findItem(R.id.itemNoteType);
                    if (m != null) m.setIcon(R.drawable.ic_tick_box_black);
                    noteTypeFilter = NoteKind.CHECKLIST;
                    applyFilters();
                }
            });
            chooseNoteTypeDialog.show();
        } else if (id == R.id.itemColor) {
            showColorDialog();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Wires row taps and long-clicks to selection handling, and the bar views to sorting, cancel,
     * range fill and restore. Each filter label and its dropdown arrow open the same popup.
     */
    public final void setupListeners() {
        noteAdapter.setOnItemNoteClickListener(new OnItemActionListener<NoteContent>() {
            @Override
            public void onItemClick(View v, int pos, NoteContent item) {
                if (selectionMode) {
                    boolean select = !item.isLongClick();
                    item.setLongClick(select);
                    if (select) {
                        // A rangeEnd below zero means applyFilters dropped both ends, so the
                        // tapped row starts a new range. Otherwise the previous end becomes the
                        // anchor; for example, with end 5, selecting row 8 gives anchor 5 and end
                        // 8.
                        rangeStart = rangeEnd < 0 ? pos : rangeEnd;
                        rangeEnd = pos;
                    } else {
                        // Unselecting collapses the range onto the anchor, so selectRange returns
                        // without marking anything until another row is selected.
                        rangeEnd = rangeStart;
                        int count = getSelectedCount();
                        // Deselecting the last selected row leaves selection mode, so the next tap
                        // opens a note again.
                        if (count == 0) {
                            hideSelectionBar();
                            selectionMode = false;
                        }
                    }
                    noteAdapter.notifyItemChanged(pos);
                    updateSelectionCounter();
                    updateSelectionButtons();
                } else {
                    openNoteDetail(item);
                }
            }

            @Override
            public void onItemLongClick(View v, int pos, NoteContent item) {
                // A long-click during selection is ignored, so it can neither reset the range nor
                // toggle the row.
                if (selectionMode) return;

                selectionMode = true;
                showSelectionBar();

                // Both range ends start on the long-clicked row, so the first later tap forms a
                // range from it.
                if (item != null) {
                    item.setLongClick(true);
                    noteAdapter.notifyItemChanged(pos);
                    rangeStart = pos;
                    rangeEnd = pos;
                    updateSelectionCounter();
                }
            }
        });

        binding.currentSortByFrame.setOnClickListener(v -> onSortClicked());

        binding.closeLongClickImage.setOnClickListener(v -> cancelSelection());

        binding.chooseBetweenFrame.setOnClickListener(v -> selectRange());

        binding.restoreText.setOnClickListener(v -> restoreSelectedNotes());

        binding.filter1Layout.setOnClickListener(v -> showNoteFilterMenu());

        binding.dropdown1Image.setOnClickListener(v -> showNoteFilterMenu());

        binding.filter2Layout.setOnClickListener(v -> showArchiveFilterMenu());

        binding.dropdown2Image.setOnClickListener(v -> showArchiveFilterMenu());
    }

    /**
     * Counts only rows in filteredNotes, so selected rows hidden by a filter are not counted.
     */
    public final int getSelectedCount() {
        int count = 0;
        for (NoteContent note : filteredNotes) {
            if (note.isLongClick()) count++;
        }
        return count;
    }

    public final void showSelectionBar() {
        binding.longClickLayout.setVisibility(View.VISIBLE);
        binding.restoreText.setVisibility(View.VISIBLE);
    }

    public final void hideSelectionBar() {
        binding.longClickLayout.setVisibility(View.GONE);
        binding.restoreText.setVisibility(View.GONE);
    }

    /**
     * Shows the selected count over the shown count; for example, 3 selected of 12 rows reads
     * "3/12".
     */
    public final void updateSelectionCounter() {
        int selectedCount = getSelectedCount();
        binding.longClickItemText.setText(String.valueOf(selectedCount));
        binding.longClickItemText.append("/");
        binding.longClickItemText.append(String.valueOf(filteredNotes.size()));
    }

    /**
     * The range button looks active only when more than one row is selected. With one or no
     * selected rows it gets the gray icon and background.
     */
    public final void updateSelectionButtons() {
        if (getSelectedCount() > 1) {
            binding.chooseBetweenImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_double_arrow));
            binding.chooseBetweenImage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_choose_between_btn));
        } else {
            binding.chooseBetweenImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_double_arrow_gray));
            binding.chooseBetweenImage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_choose_between_btn_gray));
        }
    }

    /**
     * Clears the flag on the shown rows and redraws the whole list, since any number of rows may
     * change.
     */
    public final void cancelSelection() {
        hideSelectionBar();

        for (NoteContent note : filteredNotes) {
            note.setLongClick(false);
        }

        noteAdapter.notifyDataSetChanged();
        selectionMode = false;
    }

    /**
     * Marks every row from the lower range index to the higher one, both ends included. With
     * anchor 7 and end 3, the second loop marks rows 3 through 7. Equal ends leave nothing to
     * fill.
     */
    public final void selectRange() {
        if (rangeStart == rangeEnd) return;

        if (rangeStart < rangeEnd) {
            for (int i = rangeStart; i <= rangeEnd; i++) {
                filteredNotes.get(i).setLongClick(true);
            }
        } else {
            for (int i = rangeEnd; i <= rangeStart; i++) {
                filteredNotes.get(i).setLongClick(true);
            }
        }

        // Moving the anchor to the end means the next selected row extends from the last filled
        // row, and a second press does nothing.
        rangeStart = rangeEnd;
        updateSelectionCounter();
        noteAdapter.notifyDataSetChanged();
    }


    /**
     * Without the extra nothing is loaded and the list stays empty. The lookup is observed with
     * this activity as owner, and each value it delivers runs loadBackup.
     */
    public final void loadBackupFromIntent() {
        if (getIntent().hasExtra(EXTRA_BACKUP_ID)) {
            long backupId = getIntent().getLongExtra(EXTRA_BACKUP_ID, -1);
            backupViewModel.getById(backupId).observe(this, this::loadBackup);
        }
    }

    private void loadBackup(BackupFile backupFile) {
        // A lookup that finds no record delivers null, which leaves the screen unchanged.
        if (backupFile == null) return;
        // The toolbar shows the backup name up to its first space, so a name "weekly copy" appears
        // as "weekly".
        String backupName = backupFile.name.split(" ")[0];
        binding.toolbar.setTitle(backupName);
        backupFilePath = backupFile.dataPath;
        // All notes in the file go into allNotes before any are skipped, because restore needs the
        // complete records.
        List<TotalNote> totalNotes = ActivityHelper.readNotesFromFile(backupFilePath);
        allNotes = totalNotes;
        for (TotalNote totalNote : totalNotes) {
            Note note = totalNote.note;
            if (note.isTrash || note.isArchive) continue;

            if (note.isText) {
                TextContent textContent = totalNote.textContent;
                if (textContent != null) {
                    // A text note is shown only when it has text content, and the second argument
                    // is that content's isCheck flag.
                    NoteContent noteContent = new NoteContent(totalNote, textContent.isCheck);
                    noteContents.add(noteContent);
                }
            } else {
                List<CheckItem> checkItems = totalNote.items;
                if (checkItems != null && !checkItems.isEmpty()) {
                    // A checklist with items gets a flag that is true only when every item is
                    // checked. A checklist without items is still shown, with the flag false, if
                    // it has text content, and is dropped otherwise.
                    NoteContent noteContent = new NoteContent(totalNote, allItemsChecked(checkItems));
                    noteContents.add(noteContent);
                } else {
                    TextContent textContent = totalNote.textContent;

                    if (textContent != null) {
                        NoteContent noteContent = new NoteContent(totalNote, false);
                        noteContents.add(noteContent);
                    }
                }
            }
        }

        applyFilters();
    }

    /**
     * An empty list gives false, so a checklist with no items never counts as done. For items
     * checked, checked, unchecked, the loop stops at the third item and returns false.
     */
    public final boolean allItemsChecked(List<CheckItem> checkItems) {
        if (checkItems.size() == 0) {
            return false;
        }

        for (CheckItem item : checkItems) {
            if (!item.isCheck) {
                return false;
            }
        }

        return true;
    }

    /**
     * The popup is anchored on the first filter label, and its choices go to onCalendarFilterItem.
     */
    public final void showNoteFilterMenu() {
        PopupMenu popupMenu = new PopupMenu(this, binding.filter1Text);
        popupMenu.inflate(R.menu.menu_calendar_filter_1);
        popupMenu.setOnMenuItemClickListener(this::onCalendarFilterItem);
        popupMenu.show();
    }

    public final void showArchiveFilterMenu() {
        PopupMenu popupMenu = new PopupMenu(this, binding.filter2Text);
        popupMenu.inflate(R.menu.menu_calendar_filter_2);
        popupMenu.setOnMenuItemClickListener(this::onArchiveFilterItem);
        popupMenu.show();
    }

    /**
     * Sets the label and calendarFilter for the chosen item, refilters and returns true. Any other
     * id returns false, so the popup does not treat it as handled.
     */
    private boolean onCalendarFilterItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.itemAll) {
            binding.filter1Text.setText(R.string.all);
            calendarFilter = ItemKind.ALL;
            applyFilters();
            return true;
        } else if (id == R.id.itemCalendar) {
            binding.filter1Text.setText(R.string.calendar);
            calendarFilter = ItemKind.CALENDAR;
            applyFilters();
            return true;
        } else if (id == R.id.itemNotes) {
            binding.filter1Text.setText(R.string.notes);
            calendarFilter = ItemKind.NOTE;
            applyFilters();
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for the archive filter, which keeps archived notes, non-archived
     * notes, or both.
     */
    private boolean onArchiveFilterItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.itemAll) {
            binding.filter2Text.setText(R.string.all);
            archiveFilter = NoteStatus.ALL;
            applyFilters();
            return true;
        } else if (id == R.id.itemArchived) {
            binding.filter2Text.setText(R.string.archived);
            archiveFilter = NoteStatus.ARCHIVED;
            applyFilters();
            return true;
        } else if (id == R.id.itemNormal) {
            binding.filter2Text.setText(R.string.normal);
            archiveFilter = NoteStatus.NORMAL;
            applyFilters();
            return true;
        }
        return false;
    }

    /**
     * Brings the two filter labels and the sort label in line with the current field values.
     * setupViews calls it before any data arrives.
     */
    public final void updateFilterLabels() {
        switch (calendarFilter) {
            case ALL:
                binding.filter1Text.setText(R.string.all);
                break;
            case CALENDAR:
                binding.filter1Text.setText(R.string.calendar);
                break;
            case NOTE:
                binding.filter1Text.setText(R.string.notes);
                break;
        }

        switch (archiveFilter) {
            case ALL:
                binding.filter2Text.setText(R.string.all);
                break;
            case ARCHIVED:
                binding.filter2Text.setText(R.string.archived);
                break;
            case NORMAL:
                binding.filter2Text.setText(R.string.normal);
                break;
        }

        switch (sortType) {
            case ALPHABETICALLY:
                setSortLabel(R.string.alphabetically);
                break;
            case CREATE_TIME:
                setSortLabel(R.string.by_create_time);
                break;
            case REMINDER:
                setSortLabel(R.string.by_reminder_time);
                break;
            case MODIFIED_TIME:
                setSortLabel(R.string.by_modified_time);
                break;
            case COLOR:
                setSortLabel(R.string.by_color);
                break;
            case CALENDAR_DATE:
                setSortLabel(R.string.by_calendar_date);
        }
    }

    /**
     * Rebuilds filteredNotes from noteContents by applying the note type, calendar, archive and
     * color filters in turn. It then sorts, updates the sort label, remaps the selection range and
     * gives the list to the adapter. A filter set to ALL leaves the list as it is.
     */
    public final void applyFilters() {
        List<NoteContent> shown = filteredNotes;
        filteredNotes = new ArrayList<>(noteContents);

        switch (noteTypeFilter) {
            case TEXT:
                // Each removal loop walks from the end, so removing a row does not shift the rows
                // still to be checked.
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent temp = filteredNotes.get(i);
                    if (!temp.getNote().isText) filteredNotes.remove(temp);
                }
                break;
            case CHECKLIST:
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent temp = filteredNotes.get(i);
                    if (temp.getNote().isText) filteredNotes.remove(temp);
                }
                break;
        }

        switch (calendarFilter) {
            case CALENDAR:
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent temp = filteredNotes.get(i);
                    if (!temp.getNote().inCalendar) filteredNotes.remove(temp);
                }
                break;
            case NOTE:
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent temp = filteredNotes.get(i);
                    if (temp.getNote().inCalendar) filteredNotes.remove(temp);
                }
                break;
        }

        switch (archiveFilter) {
            case ARCHIVED:
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent temp = filteredNotes.get(i);
                    if (!temp.getNote().isArchive) filteredNotes.remove(temp);
                }
                break;
            case NORMAL:
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent temp = filteredNotes.get(i);
                    if (temp.getNote().isArchive) filteredNotes.remove(temp);
                }
                break;
        }

        // The palette is read on every call and serves both the color filter and color sorting.
        int[] palette = getResources().getIntArray(R.array.list_background_color);
        if (colorFilter >= 0) {
            for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                NoteContent temp = filteredNotes.get(i);
                if (ActivityHelper.getColorIndex(palette, temp.getNote().color) != colorFilter) {
                    filteredNotes.remove(temp);
                }
            }
        }

        // Collections.sort is stable, so rows that compare equal keep the order loadBackup added
        // them in. CALENDAR_DATE changes only the label and leaves that order.
        switch (sortType) {
            case PRIORITY:
                Collections.sort(filteredNotes, (o1, o2) -> compareByPriority(o1, o2));
                break;
            case ALPHABETICALLY:
                Collections.sort(filteredNotes, (o1, o2) -> compareByTitle(o1, o2));
                setSortLabel(SortMode.ALPHABETICALLY.getTitleRes());
                break;
            case CALENDAR_DATE:
                setSortLabel(SortMode.CALENDAR_DATE.getTitleRes());
                break;
            case CREATE_TIME:
                Collections.sort(filteredNotes, (o1, o2) -> compareByCreateTime(o1, o2));
                setSortLabel(SortMode.CREATE_TIME.getTitleRes());
                break;
            case MODIFIED_TIME:
                Collections.sort(filteredNotes, (o1, o2) -> compareByModifiedTime(o1, o2));
                setSortLabel(SortMode.MODIFIED_TIME.getTitleRes());
                break;
            case COLOR:
                Collections.sort(filteredNotes, (o1, o2) -> compareByColor(palette, o1, o2));
                setSortLabel(SortMode.COLOR.getTitleRes());
        }

        // The range ends move with their rows into the new list. An end whose row is filtered out
        // takes the other end's place, and -1 when both are gone.
        if (shown != null) {
            // For example, take shown rows A, B, C with start 0 on A and end 2 on C. If A is
            // filtered out and the new list is B, C, start first becomes -1 and then takes end's
            // new index 1, so both ends sit on C.
            rangeStart = rangeStart >= 0 && rangeStart < shown.size()
                    ? filteredNotes.indexOf(shown.get(rangeStart)) : -1;
            rangeEnd = rangeEnd >= 0 && rangeEnd < shown.size()
                    ? filteredNotes.indexOf(shown.get(rangeEnd)) : -1;
            if (rangeStart < 0) rangeStart = rangeEnd;
            if (rangeEnd < 0) rangeEnd = rangeStart;
        }

        // The adapter gets the new list object each time; the old one is only used above for
        // remapping.
        noteAdapter.setNotes(filteredNotes);
    }

    /**
     * Orders by position in the palette, lowest first.
     */
    public static int compareByColor(int[] palette, NoteContent o1, NoteContent o2) {
        return Integer.compare(ActivityHelper.getColorIndex(palette, o1.getNote().color), ActivityHelper.getColorIndex(palette, o2.getNote().color));
    }

    /**
     * String.compareTo is case-sensitive and compares char codes, so "Zoo" sorts before "apple".
     */
    public static int compareByTitle(NoteContent note1, NoteContent note2) {
        return note1.getNote().title.compareTo(note2.getNote().title);
    }

    /**
     * Newest first, because the second date is compared to the first. If either time fails to
     * parse or parses to null, the pair counts as equal and keeps its earlier order.
     */
    public static int compareByModifiedTime(NoteContent note1, NoteContent note2) {
        try {
            Date date1 = DateUtils.parseFullDateTime(note1.getNote().modifiedTime);
            Date date2 = DateUtils.parseFullDateTime(note2.getNote().modifiedTime);
            if (date1 != null && date2 != null) {
                return date2.compareTo(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works like the modified-time comparison but on createdTime: newest created first, and
     * unparseable pairs count as equal.
     */
    public static int compareByCreateTime(NoteContent note1, NoteContent note2) {
        try {
            Date date1 = DateUtils.parseFullDateTime(note1.getNote().createdTime);
            Date date2 = DateUtils.parseFullDateTime(note2.getNote().createdTime);
            if (date1 != null && date2 != null) {
                return date2.compareTo(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Compares the text form of the two priorities in reverse, so priority 2 sorts before 1.
     */
    public static int compareByPriority(NoteContent note1, NoteContent note2) {
        return String.valueOf(note2.getNote().priority).compareTo(String.valueOf(note1.getNote().priority));
    }

    /**
     * Text notes open the text detail screen and all others open the checklist screen; both get
     * the note id and the file path.
     */
    public final void openNoteDetail(NoteContent noteContent) {
        Class<?> noteClass = noteContent.getNote().isText
                ? BackupTextNoteDetailActivity.class
                : BackupChecklistNoteDetailActivity.class;
        Intent intent = new Intent(this, noteClass);
        intent.putExtra(EXTRA_BACKUP_NOTE_ID, noteContent.getNote().id);
        intent.putExtra(EXTRA_BACKUP_FILE_PATH, backupFilePath);
        startActivity(intent);
    }

    public final void onSortClicked() {
        openSortDialog();
    }

    public final void setSortLabel(@StringRes int textSort) {
        binding.currentTypeSortText.setText(getString(textSort));
    }

    /**
     * Each sort choice stores its mode and refilters. Only create-time sorting turns on the
     * adapter's created-time display; every other choice turns it off.
     */
    public final void openSortDialog() {
        NoteMenuDialog dialog = new NoteMenuDialog(this, NoteMenuDialog.NoteScope.BACKUP);
        dialog.setListener(new NoteActionListener() {
            @Override
            public void onAlphabeticalSortSelected() {
                sortType = SortMode.ALPHABETICALLY;
                noteAdapter.setShowCreatedTime(false);
                applyFilters();
            }

            @Override
            public void onCreateTimeSortSelected() {
                sortType = SortMode.CREATE_TIME;
                noteAdapter.setShowCreatedTime(true);
                applyFilters();
            }

            @Override
            public void onPrioritySortSelected() {
                sortType = SortMode.PRIORITY;
                noteAdapter.setShowCreatedTime(false);
                applyFilters();
            }

            @Override
            public void onColorSortSelected() {
                sortType = SortMode.COLOR;
                noteAdapter.setShowCreatedTime(false);
                applyFilters();
            }

            @Override
            public void onModifiedTimeSortSelected() {
                sortType = SortMode.MODIFIED_TIME;
                noteAdapter.setShowCreatedTime(false);
                applyFilters();
            }
        });
        dialog.show();
    }

    /**
     * For every selected shown row, every entry in allNotes with the same note id is collected,
     * and each is then restored. The screen finishes and the toast shows as soon as the writes are
     * queued, not when they complete.
     */
    public final void restoreSelectedNotes() {
        List<TotalNote> restoreList = new ArrayList<>();

        for (int i = 0; i < filteredNotes.size(); i++) {
            if (filteredNotes.get(i).isLongClick()) {
                for (int j = 0; j < allNotes.size(); j++) {
                    if (filteredNotes.get(i).getNote().id == allNotes.get(j).note.id) {
                        restoreList.add(allNotes.get(j));
                    }
                }
            }
        }

        for (int i = 0; i < restoreList.size(); i++) {
            restoreNote(restoreList.get(i));
        }

        finish();
        showToastMessage(getString(R.string.done));
    }

    /**
     * The note is cloned without its id, so the database gives the copy a new one. Inserts run on
     * AppDatabase.databaseWriteExecutor, so this method returns before anything is written.
     */
    public final void restoreNote(TotalNote data) {
        if (data.note.isText) {
            TextNote textNote = new TextNote();
            textNote.note = data.note.cloneNoteWithoutId();
            textNote.textContent = data.textContent;

            AppDatabase.databaseWriteExecutor.execute(() -> restoreTextNote(textNote, data));
        } else {
            CheckListNote checkListNote = new CheckListNote();
            checkListNote.note = data.note.cloneNoteWithoutId();

            List<CheckItem> checkItems = new ArrayList<>();

            // Each check item is cloned with cloneNoteWithoutId before insert, just like the note.
            // A listed checklist may have no items in the file, only text content.
            if (data.items != null) {
                for (CheckItem item : data.items) {
                    checkItems.add(item.cloneNoteWithoutId());
                }
            }

            checkListNote.items = checkItems;

            AppDatabase.databaseWriteExecutor.execute(() -> restoreChecklistNote(checkListNote, data));
        }
    }

    /**
     * The text note is inserted first because the reminder and photos need its new id. The
     * backup's reminder object gets that id in place before it is saved, and each photo is written
     * as a new Photo holding the new id and the same path.
     */
    private void restoreTextNote(TextNote note, TotalNote data) {
        long noteId = noteViewModel.insertTextNote(note);

        if (data.reminder != null) {
            data.reminder.noteId = noteId;
            reminderViewModel.saveReminder(data.reminder);
        }

        if (data.photos != null && !data.photos.isEmpty()) {
            for (Photo photo : data.photos) {
                Photo p = new Photo();
                p.idNote = noteId;
                p.path = photo.path;
                noteViewModel.addPhoto(p);
            }
        }
    }

    /**
     * Inserts the checklist first, then links the backup's reminder, if there is one, to the new
     * id.
     */
    private void restoreChecklistNote(CheckListNote note, TotalNote data) {
        long noteId = noteViewModel.insertCheckListNote(note);

        if (data.reminder != null) {
            data.reminder.noteId = noteId;
            reminderViewModel.saveReminder(data.reminder);
        }
    }

    /**
     * The picker gets the current colorFilter, and its result goes to onColorSelected.
     */
    public final void showColorDialog() {
        ColorPickerDialog dialog = new ColorPickerDialog(colorFilter, this);
        dialog.setListener(this::onColorSelected);
        dialog.show();
    }

    private void onColorSelected(NoteColor color) {
        // A null color clears the color filter; otherwise the color's id is used as the palette
        // index to keep.
        colorFilter = (color == null) ? -1 : color.getId();
        updateColorMenuIcon(color);
        applyFilters();
    }

    /**
     * Returns early when the menu does not exist yet. A chosen color shows a circle icon tinted
     * with the theme color for its dark variant, and clearing the filter restores the plain color
     * icon.
     */
    public final void updateColorMenuIcon(NoteColor color) {
        if (optionsMenu == null) return;

        MenuItem item = optionsMenu.findItem(R.id.itemColor);
        if (item == null) {
            return;
        }

        if (color != null) {
            if (optionsMenu == null) return;

            item.setIcon(R.drawable.ic_circle);
            Drawable drawable = optionsMenu.findItem(R.id.itemColor).getIcon();
            if (drawable != null) {
                int colorRes = ActivityHelper.getThemeColor(this, color.getDarkColor());
                drawable.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            item.setIcon(R.drawable.ic_menu_color);
        }
    }

    /**
     * Makes the binding's toolbar the action bar, so the options menu is shown on it and
     * loadBackup's title appears there.
     */
    public final void bindToolbar() {
        setSupportActionBar(binding.toolbar);
    }

}

/*
 * Shows the user's notes in a list with filters and a selection mode, starting with archived,
 * non-calendar notes of both content types. Note lists from the view model arrive through
 * observeNotes and setNotes, are wrapped into NoteContent rows on a worker thread by loadNotes,
 * and land in allNotes on the UI thread. applyFilters then derives filteredNotes from allNotes
 * using the filter and sort fields and hands it to the adapter. Popup menus, the options menu and
 * dialogs change those fields and call applyFilters again. A long click enters selection mode,
 * where each row's long-click flag marks it as selected, and the bottom bar's actions act on
 * flagged rows and then call exitSelectionMode.
 */
package app.notes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.view.BottomBarFeatureNotes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.SortMode;

import reminder.ReminderType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.base.BaseViewModelFragment;

import app.notes.ui.ActivityHelper;
import app.notes.ui.DateUtils;
import app.notes.ui.NoteActions;
import app.notes.ui.NoteEditListener;
import app.notes.ui.OnItemActionListener;

import app.dialog.ColorPickerDialog;
import app.dialog.NoteMenuDialog;

import app.pager.NoteActionListener;

import app.binding.ArchiveFragmentBinding;

/**
 * setActionListener must be called before the user selects rows, because the selection code calls
 * actionListener without a null check.
 */
public class ArchiveFragment extends BaseViewModelFragment {
    public static final String TAG = "p";
    public ArchiveFragmentBinding binding;
    /**
     * The default order is newest modification first, as compareByModifiedTime gives.
     */
    public SortMode sortOrder = SortMode.MODIFIED_TIME;
    public NoteArchiveAdapter adapter;
    /**
     * Rebuilt by every applyFilters call and null before the first one; selection code reads and
     * clears row flags through this list.
     */
    public List<NoteContent> filteredNotes;
    /**
     * Holds notes in the order the user picked them; onRightClick uses its last two entries, and
     * it is cleared on exit and after a range selection, while the rows' long-click flags decide
     * what is actually selected.
     */
    public List<NoteContent> selectedNotes;
    /**
     * True from the first long click until exitSelectionMode; while it is set, a plain click
     * toggles a row instead of opening the note.
     */
    public boolean inSelectionMode;
    public NoteEditListener actionListener;
    public NoteActions noteHelper;
    public Menu optionsMenu;
    /**
     * Set by applyColorFilter from the picked colour's id, or -1 when the picker yields null, and
     * passed back to the picker as its current choice.
     */
    public int colorFilter = -1;

    /**
     * Every loaded note, unfiltered; it is replaced in place on the UI thread in loadNotes and
     * copied by applyFilters as the start of each new filteredNotes.
     */
    public List<NoteContent> allNotes = new ArrayList<>();

    /**
     * The latest list passed to setNotes. Read and written only on the UI thread.
     */
    private List<TotalNote> pendingNotes;

    /**
     * Start values are non-calendar notes, archived only, and both text and checklist notes;
     * updateFilterLabels shows the first two on screen.
     */
    public ItemKind noteTypeFilter = ItemKind.NOTE;
    public NoteStatus archiveFilter = NoteStatus.ARCHIVED;
    public NoteKind contentTypeFilter = NoteKind.ALL;


    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is kept in a field because every later method reaches the views through it.
        binding = ArchiveFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * These four handlers only open a popup: onCalendarFilterClick and
     * onCalendarFilterClickPrimary open the item-kind menu, while onArchiveFilterClick and
     * onCalendarFilterClickAlt open the archive-status menu; setupClickListeners decides which
     * view uses each.
     */
    private void onCalendarFilterClick(View view) {
        showCalendarFilterMenu();
    }

    private void onArchiveFilterClick(View view) {
        showArchiveFilterMenu();
    }

    private void onCalendarFilterClickAlt(View view) {
        showArchiveFilterMenu();
    }

    private void onCalendarFilterClickPrimary(View view) {
        showCalendarFilterMenu();
    }

    @Override
    public void setupViews() {
        // Order matters here: the adapter and noteHelper must exist before observeNotes, because
        // loaded data runs through loadNotes (which uses noteHelper) and applyFilters (which uses
        // the adapter), and setupListeners attaches to the adapter made here.
        adapter = new NoteArchiveAdapter();
        binding.recyclerNote.setAdapter(adapter);
        binding.recyclerNote.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.bottomBarFeature.setArchived();
        // Must exist before the listeners run, since they add to it and clear it.
        selectedNotes = new ArrayList<>();
        noteHelper = new NoteActions();

        // Makes the two filter labels match the starting filter fields.
        updateFilterLabels();
        observeNotes();
        setupListeners();
        setupClickListeners();
    }

    /**
     * Maps the popup item to an ItemKind, updates the first label to match and refilters; ids it
     * does not know return false so the popup treats the click as unhandled.
     */
    private boolean onCalendarFilterItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.itemAll) {
            binding.tvFilter1.setText(R.string.all);
            noteTypeFilter = ItemKind.ALL;
            applyFilters();
            return true;
        } else if (itemId == R.id.itemCalendar) {
            binding.tvFilter1.setText(R.string.calendar);
            noteTypeFilter = ItemKind.CALENDAR;
            applyFilters();
            return true;
        } else if (itemId == R.id.itemNotes) {
            binding.tvFilter1.setText(R.string.notes);
            noteTypeFilter = ItemKind.NOTE;
            applyFilters();
            return true;
        }
        return false;
    }

    /**
     * Maps the popup item to a NoteStatus in the same way; it shares R.id.itemAll with the
     * item-kind menu, which works because each popup gets its own handler.
     */
    private boolean onArchiveFilterItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.itemAll) {
            binding.tvFilter2.setText(R.string.all);
            archiveFilter = NoteStatus.ALL;
            applyFilters();
            return true;
        } else if (itemId == R.id.itemNormal) {
            binding.tvFilter2.setText(R.string.normal);
            archiveFilter = NoteStatus.NORMAL;
            applyFilters();
            return true;
        } else if (itemId == R.id.itemArchived) {
            binding.tvFilter2.setText(R.string.archived);
            archiveFilter = NoteStatus.ARCHIVED;
            applyFilters();
            return true;
        }
        return false;
    }

    public final void showCalendarFilterMenu() {
        // Returns quietly when the fragment has no Context, which PopupMenu needs.
        if (getContext() == null) return;
        // Anchored to the label so the popup opens beside it.
        PopupMenu popup = new PopupMenu(getContext(), binding.tvFilter1);
        popup.inflate(R.menu.menu_calendar_filter_1);
        popup.setOnMenuItemClickListener(this::onCalendarFilterItemSelected);
        popup.show();
    }

    public final void showArchiveFilterMenu() {
        if (getContext() == null) return;
        PopupMenu popup = new PopupMenu(getContext(), binding.tvFilter2);
        popup.inflate(R.menu.menu_calendar_filter_2);
        popup.setOnMenuItemClickListener(this::onArchiveFilterItemSelected);
        popup.show();
    }

    public final void setupListeners() {
        adapter.setClickListener(new OnItemActionListener<NoteContent>() {
            @Override
            public void onItemClick(View v, int position, NoteContent item) {
                // In selection mode a click only toggles the row; otherwise the note opens in the
                // text or checklist details screen, chosen by isText and keyed by the note id.
                if (inSelectionMode) toggleNoteSelection(item, position);
                else {
                    if (item.getNote().isText)
                        ActivityHelper.openTextNoteDetails(getContext(), item.getNote().id);
                    else
                        ActivityHelper.openChecklistDetails(getContext(), item.getNote().id);
                }
            }

            @Override
            public void onItemLongClick(View v, int position, NoteContent item) {
                // Only a long click with no flagged rows in filteredNotes opens selection mode;
                // once rows are flagged, a long click toggles the row like a plain click in
                // selection mode.
                if (noteHelper.countSelected(filteredNotes) <= 0) {
                    binding.bottomBarFeature.setVisibility(View.VISIBLE);
                    inSelectionMode = true;

                    // The bottom bar's check state follows the first selected row.
                    if (item.isCheck()) {
                        binding.bottomBarFeature.setIsCheck(true);
                    } else {
                        binding.bottomBarFeature.setIsCheck(false);
                    }

                    item.setLongClick(true);
                    actionListener.onValueChanged(filteredNotes.size());
                    adapter.setAnimate(false);
                    adapter.notifyItemChanged(position);
                    // Recorded here as well as by the flag so that onRightClick knows the order of
                    // picks.
                    selectedNotes.add(item);

                    binding.bottomBarFeature.startAnimations();
                    binding.bottomBarFeature.setActionsEnabled(true);
                } else
                    toggleNoteSelection(item, position);
            }

        });

        // The toolbar belongs to the host activity, which is cast to MainActivity; with no
        // activity the toolbar actions are not wired.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarActionListener(new MainActivity.ToolbarActionListener() {
                @Override
                public void onRightClick() {
                    // Range selection needs at least two picks and flags every row from the
                    // earlier to the later of the last two, inclusive. Example: if the last two
                    // picks sit at rows 6 and 2, gaps becomes [2, 6] after sorting and rows 2 to 6
                    // are flagged.
                    if (selectedNotes.size() > 1) {
                        // Select every note between the last two selected ones
                        List<Integer> gaps = new ArrayList<>();
                        for (int i = 0; i < filteredNotes.size(); i++) {
                            // j visits only the last two indices of selectedNotes.
                            for (int j = selectedNotes.size() - 1; j >= (selectedNotes.size() - 2); j--) {
                                if (filteredNotes.get(i).equals(selectedNotes.get(j))) {
                                    gaps.add(i);
                                }
                            }
                        }
                        // Sorting puts the smaller row index first, so the order in which the two
                        // rows were picked does not matter.
                        Collections.sort(gaps, Integer::compareTo);
                        for (int i = 0; i < filteredNotes.size(); i++) {
                            if (i >= gaps.get(0) && i <= gaps.get(1)) {
                                filteredNotes.get(i).setLongClick(true);
                            }
                        }

                        adapter.notifyDataSetChanged();
                        actionListener.onColorChanged(noteHelper.countSelected(filteredNotes));
                        // The pick order is dropped once the range is applied, so another range
                        // needs two new picks; the flags keep the range selected.
                        selectedNotes.clear();
                        actionListener.onToggle(false);
                    }
                }

                @Override
                public void onLeftClick() {
                    exitSelectionMode();
                }
            });
        }

        // Lock, send, more and check act on one flagged row and return when two or more are
        // flagged, while the dialogs opened from onReminder and onTrash receive the whole
        // filteredNotes list; each action's completion callback leaves selection mode.
        binding.bottomBarFeature.setListener(new BottomBarFeatureNotes.BottomBarFeatureNotesListener() {
            @Override
            public void onLock() {
                // A Context is needed for the dialog; getSelectedNotesOrNull is null only when no
                // rows are visible.
                if (getContext() == null || getSelectedNotesOrNull() == null || getSelectedNotesOrNull().size() >= 2)
                    return;

                NoteContent note = getSelectedNotesOrNull().get(0);
                noteHelper.showLockOrUnlockDialog(getContext(), note.getNote(), viewModel, this::onLockDone);
            }

            @Override
            public void onArchive() {
                // Calls setArchived(false, id) for each flagged row, taking those notes out of the
                // archive, then leaves selection mode.
                for (NoteContent n : filteredNotes) {
                    if (n.isLongClick()) {
                        viewModel.setArchived(false, n.getNote().id);
                    }
                }
                exitSelectionMode();
            }

            @Override
            public void onUncheck() {

            }

            @Override
            public void onReminder() {
                if (getActivity() == null) {
                    return;
                }
                noteHelper.showColorDialog(getActivity(), filteredNotes, viewModel, this::onColorDone);
            }

            @Override
            public void onSend() {
                if (getActivity() == null || getSelectedNotesOrNull() == null || getSelectedNotesOrNull().size() >= 2) {
                    return;
                }
                NoteContent note = getSelectedNotesOrNull().get(0);
                noteHelper.shareNoteContent(getActivity(), note, this::onShareDone);
            }

            @Override
            public void onMore() {
                if (getSelectedNotesOrNull() == null || getSelectedNotesOrNull().size() >= 2) {
                    return;
                }
                // A note counts as locked when its password field is not null.
                boolean isLocked = getSelectedNotesOrNull().get(0).getNote().password != null;
                binding.bottomBarFeature.updateMenu(isLocked, false);
            }

            @Override
            public void onCheck() {
                if (getActivity() == null || getSelectedNotesOrNull() == null || getSelectedNotesOrNull().size() >= 2) {
                    return;
                }
                NoteContent note = getSelectedNotesOrNull().get(0);
                noteHelper.toggleCheck(note, getActivity(), viewModel, this::onCheckDone);
            }

            @Override
            public void onTrash() {
                if (getActivity() == null) {
                    return;
                }
                noteHelper.showTrashDialog(getActivity(), filteredNotes, viewModel, this::onTrashDone);
            }

            // Each completion callback below ends selection mode, which clears the flags, hides
            // the bar and redraws the rows.
            private void onTrashDone() {
                exitSelectionMode();
            }

            private void onColorDone() {
                exitSelectionMode();
            }

            private void onCheckDone() {
                exitSelectionMode();
            }

            private void onLockDone() {
                exitSelectionMode();
            }

            private void onShareDone() {
                exitSelectionMode();
            }

        });
    }

    public final void setupClickListeners() {
        // For each filter, both the filter row and its dropdown icon open the same popup.
        binding.llFilter1.setOnClickListener(this::onCalendarFilterClickPrimary);
        binding.imgDropdown1.setOnClickListener(this::onCalendarFilterClick);

        binding.llFilter2.setOnClickListener(this::onArchiveFilterClick);
        binding.imgDropdown2.setOnClickListener(this::onCalendarFilterClickAlt);
    }

    public final void showColorPicker() {
        if (getContext() == null) {
            return;
        }
        // The picker starts at the current colorFilter, and its choice goes to applyColorFilter.
        ColorPickerDialog dialog = new ColorPickerDialog(colorFilter, getContext());
        dialog.setListener(this::applyColorFilter);
        dialog.show();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_archive, menu);
        // The menu is kept so that updateColorMenuIcon and the note type dialog can change item
        // icons later.
        optionsMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Each handled item still falls through to the super call, and its result is what gets
        // returned.
        if (id == R.id.itemColor) showColorPicker();
        else if (id == R.id.itemNoteType) {
            if (getActivity() != null) {
                // The three choices set contentTypeFilter to TEXT, ALL or CHECKLIST in that order,
                // each with a matching menu icon, and then refilter.
                ChooseNoteTypeDialog dialog = new ChooseNoteTypeDialog(getActivity());
                dialog.setListener(new ChooseNoteTypeDialog.ChooseNoteTypeListener() {
                    @Override
                    public void onFirstChoice() {
                        // findItem returns null when the menu has no such item, so the icon is set
                        // only when the item is found.
                        MenuItem item = optionsMenu.findItem(R.id.itemNoteType);
                        if (item != null) {
                            item.setIcon(R.drawable.ic_menu_text);
                        }
                        contentTypeFilter = NoteKind.TEXT;
                        applyFilters();
                    }

                    @Override
                    public void onSecondChoice() {
                        MenuItem item = optionsMenu.findItem(R.id.itemNoteType);
                        if (item != null) {
                            item.setIcon(R.drawable.ic_menu_all_notes);
                        }
                        contentTypeFilter = NoteKind.ALL;
                        applyFilters();
                    }

                    @Override
                    public void onThirdChoice() {
                        MenuItem item = optionsMenu.findItem(R.id.itemNoteType);
                        if (item != null) {
                            item.setIcon(R.drawable.ic_menu_tick_box);
                        }
                        contentTypeFilter = NoteKind.CHECKLIST;
                        applyFilters();
                    }
                });
                dialog.show();
            }
        } else if (id == R.id.itemSort) showSortMenu();
        return super.onOptionsItemSelected(item);
    }

    public final void showSortMenu() {
        if (getActivity() == null) return;
        NoteMenuDialog dialog = new NoteMenuDialog(getActivity(), NoteMenuDialog.NoteScope.ARCHIVE);
        // Each callback reapplies the filters, and only CREATE_TIME shows created times in the
        // rows.
        dialog.setListener(new NoteActionListener() {
            @Override
            public void onAlphabeticalSortSelected() {
                sortOrder = SortMode.ALPHABETICALLY;
                applyFilters();
                adapter.setShowCreatedTime(false);
            }

            @Override
            public void onCreateTimeSortSelected() {
                sortOrder = SortMode.CREATE_TIME;
                applyFilters();
                adapter.setShowCreatedTime(true);
            }

            @Override
            public void onPrioritySortSelected() {
                sortOrder = SortMode.PRIORITY;
                applyFilters();
                adapter.setShowCreatedTime(false);
            }

            @Override
            public void onColorSortSelected() {
                sortOrder = SortMode.COLOR;
                applyFilters();
                adapter.setShowCreatedTime(false);
            }

            @Override
            public void onModifiedTimeSortSelected() {
                sortOrder = SortMode.MODIFIED_TIME;
                applyFilters();
                adapter.setShowCreatedTime(false);
            }

            @Override
            public void onCalendarDateSortSelected() {
                sortOrder = SortMode.CALENDAR_DATE;
                applyFilters();
                adapter.setShowCreatedTime(false);
            }
        });
        dialog.show();
    }

    public final void observeNotes() {
        // The fragment is passed as lifecycle owner, and each list the view model emits goes to
        // setNotes.
        viewModel.observeNotTrashedNotes().observe(this, this::setNotes);
    }

    public final void setNotes(List<TotalNote> notes) {
        // The new list is built on a worker thread and swapped into allNotes on the UI thread.
        // applyFilters is posted back to the UI thread because it replaces the adapter's data.
        pendingNotes = notes;
        // Each call starts its own thread, so loads can overlap; pendingNotes decides which result
        // is kept.
        new Thread(() -> loadNotes(notes)).start();
    }

    /**
     * Wraps each TotalNote in a NoteContent with a checked flag: a text note takes
     * textContent.isCheck, a checklist is checked only when it has items and allItemsChecked holds
     * for them, and a null or empty checklist counts as unchecked.
     */
    private void loadNotes(List<TotalNote> notes) {
        List<NoteContent> loaded = new ArrayList<>();
        for (TotalNote note : notes) {
            if (note.note.isText) {
                loaded.add(new NoteContent(note, note.textContent.isCheck));
            } else {
                List<CheckItem> checkItems = note.items;
                if (checkItems != null && !checkItems.isEmpty()) {
                    loaded.add(new NoteContent(note, noteHelper.allItemsChecked(note.items)));
                } else loaded.add(new NoteContent(note, false));
            }
        }
        // If the fragment has no activity when the work is done, the result is dropped.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                // Compared by reference: when a newer setNotes call has replaced pendingNotes,
                // this result is stale and is skipped. Example: lists A then B arrive and A's
                // thread finishes last; A is skipped and B stays shown.
                if (notes != pendingNotes) return;
                allNotes.clear();
                allNotes.addAll(loaded);
                applyFilters();
            });
    }

    /**
     * The filters run in a fixed order (content type, item kind, archive status, colour) on a
     * fresh copy, followed by the sort; allNotes itself is not changed here.
     */
    public final void applyFilters() {
        filteredNotes = new ArrayList<>(allNotes);

        switch (contentTypeFilter) {
            case TEXT: {
                // Each loop runs from the end so removals never shift rows not yet visited;
                // remove(note) drops the first element equal to note.
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent note = filteredNotes.get(i);
                    if (!note.getNote().isText) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
            case CHECKLIST: {
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent note = filteredNotes.get(i);
                    if (note.getNote().isText) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
            case ALL: {
                break;
            }
        }

        switch (noteTypeFilter) {
            case NOTE: {
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent note = filteredNotes.get(i);
                    if (note.getNote().inCalendar) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
            case CALENDAR: {
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent note = filteredNotes.get(i);
                    if (!note.getNote().inCalendar) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
            case ALL: {
                break;
            }
        }

        // ARCHIVED keeps only archived notes, NORMAL keeps only non-archived ones, and ALL keeps
        // both.
        switch (archiveFilter) {
            case ARCHIVED: {
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent note = filteredNotes.get(i);
                    if (!note.getNote().isArchive) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
            case NORMAL: {
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    NoteContent note = filteredNotes.get(i);
                    if (note.getNote().isArchive) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
            case ALL: {
                break;
            }
        }

        // A colorFilter of -1 means no color filter. Any value from 0 up keeps only notes whose
        // color is that palette entry.
        int[] palette = getResources().getIntArray(R.array.list_background_color);
        if (colorFilter >= 0) {
            for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                NoteContent note = filteredNotes.get(i);
                // Keeps a row only when its colour's index in the palette equals colorFilter.
                if (ActivityHelper.getColorIndex(palette, note.getNote().color) != colorFilter) {
                    filteredNotes.remove(note);
                }
            }
        }

        // Collections.sort is stable, so rows that compare equal, for example ones whose dates
        // fail to parse, keep their order from allNotes.
        switch (sortOrder) {
            case PRIORITY:
                Collections.sort(filteredNotes, (a, b) -> compareByPriority(a, b));
                break;
            case MODIFIED_TIME:
                Collections.sort(filteredNotes, (a, b) -> compareByModifiedTime(a, b));
                break;
            case CREATE_TIME:
                Collections.sort(filteredNotes, (a, b) -> compareByCreatedTime(a, b));
                break;
            case ALPHABETICALLY:
                Collections.sort(filteredNotes, (a, b) -> compareByTitle(a, b));
                break;
            case COLOR:
                Collections.sort(filteredNotes, (a, b) -> compareByColor(palette, a, b));
                break;
            // CALENDAR_DATE does not sort; it keeps only calendar notes whose reminder type equals
            // ALL_DAY's value, left in allNotes order.
            case CALENDAR_DATE: {
                for (int i = filteredNotes.size() - 1; i >= 0; i--) {
                    TotalNote note = filteredNotes.get(i);
                    if (!note.note.inCalendar || note.reminder.reminderType != ReminderType.ALL_DAY.getValue()) {
                        filteredNotes.remove(note);
                    }
                }
                break;
            }
        }

        // The adapter gets the newly built list on every call.
        adapter.setNotes(filteredNotes);
    }

    /**
     * Flips one row's flag, keeps selectedNotes in step, then updates the bar from the number of
     * flagged rows: zero exits selection mode, one enables the single-note actions and takes the
     * check state from that row, and two or more disable those actions.
     */
    public final void toggleNoteSelection(NoteContent note, int position) {
        if (note.isLongClick()) {
            note.setLongClick(false);
            selectedNotes.remove(note);
        } else {
            note.setLongClick(true);
            selectedNotes.add(note);
        }

        if (noteHelper.countSelected(filteredNotes) == 0) {
            // After exiting, the count is zero, so the code below still runs, enabling the actions
            // and reporting onToggle(false).
            exitSelectionMode();
        } else
            actionListener.onColorChanged(noteHelper.countSelected(filteredNotes));

        if (noteHelper.countSelected(filteredNotes) > 1) {
            binding.bottomBarFeature.setActionsEnabled(false);
        } else {
            binding.bottomBarFeature.setActionsEnabled(true);
            for (NoteContent n : filteredNotes) {
                if (n.isLongClick()) {
                    if (n.isCheck())
                        binding.bottomBarFeature.setIsCheck(true);
                    else binding.bottomBarFeature.setIsCheck(false);
                }
            }
        }

        // True when more than one pick is recorded in selectedNotes, which after a range selection
        // counts only the picks made since.
        actionListener.onToggle(selectedNotes.size() > 1);
        adapter.notifyItemChanged(position);
    }

    /**
     * Clears flags only on rows in filteredNotes and redraws every row; actionListener is called
     * here without a null check.
     */
    public final void exitSelectionMode() {
        inSelectionMode = false;
        binding.bottomBarFeature.setVisibility(View.GONE);
        actionListener.onReset();
        selectedNotes.clear();
        for (NoteContent n : filteredNotes) n.setLongClick(false);
        adapter.notifyDataSetChanged();
    }

    private void applyColorFilter(NoteColor color) {
        // A null colour from the picker clears the filter with -1; otherwise the colour's id
        // becomes the palette index to keep.
        colorFilter = color == null ? -1 : color.getId();
        updateColorMenuIcon(getContext(), color);
        applyFilters();
    }

    /**
     * Shows a circle tinted with the colour's dark shade when a colour is chosen, or the default
     * colour icon when the filter is cleared; it returns early if the options menu has not been
     * created yet.
     */
    public final void updateColorMenuIcon(Context context, NoteColor noteColor) {
        if (optionsMenu == null) return;
        MenuItem item = optionsMenu.findItem(R.id.itemColor);
        if (item == null) return;

        if (noteColor != null) {
            if (optionsMenu != null) {
                item.setIcon(R.drawable.ic_circle);
                Drawable icon = optionsMenu.findItem(R.id.itemColor).getIcon();
                if (icon != null) {
                    int colorInt = ActivityHelper.getThemeColor(context, noteColor.getDarkColor());
                    // SRC_ATOP paints the tint only over the icon's opaque pixels, so the circle
                    // keeps its shape.
                    icon.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP);
                }
            }
        } else {
            item.setIcon(R.drawable.ic_menu_color);
        }
    }

    /**
     * Returns null only when no rows are visible; otherwise it returns a new list of the flagged
     * rows in display order, which may be empty.
     */
    public final List<NoteContent> getSelectedNotesOrNull() {
        if (filteredNotes.size() == 0) return null;
        List<NoteContent> selectedNotes = new ArrayList<>();
        for (NoteContent n : filteredNotes) if (n.isLongClick()) selectedNotes.add(n);
        return selectedNotes;
    }

    /**
     * Sets both filter labels from the current fields; setupViews calls it so the labels match the
     * starting values.
     */
    public final void updateFilterLabels() {
        switch (noteTypeFilter) {
            case ALL:
                binding.tvFilter1.setText(R.string.all);
                break;
            case CALENDAR:
                binding.tvFilter1.setText(R.string.calendar);
                break;
            case NOTE:
                binding.tvFilter1.setText(R.string.notes);
                break;
        }

        switch (archiveFilter) {
            case ALL:
                binding.tvFilter2.setText(R.string.all);
                break;
            case NORMAL:
                binding.tvFilter2.setText(R.string.normal);
                break;
            case ARCHIVED:
                binding.tvFilter2.setText(R.string.archived);
                break;
        }
    }

    /**
     * Takes no arguments; the action listener is supplied afterwards through setActionListener.
     */
    public static ArchiveFragment newInstance() {
        return new ArchiveFragment();
    }

    public static int compareByPriority(NoteContent a, NoteContent b) {
        // Compares the string forms of the priorities with b before a, so the greater string comes
        // first.
        return String.valueOf(b.getNote().priority).compareTo(String.valueOf(a.getNote().priority));
    }

    /**
     * Newest modification first, since d2.compareTo(d1) reverses the natural date order; a null or
     * unparsable date makes the pair compare as equal.
     */
    public static int compareByModifiedTime(NoteContent a, NoteContent b) {
        Date d1, d2;
        try {
            d1 = DateUtils.parseFullDateTime(a.getNote().modifiedTime);
            d2 = DateUtils.parseFullDateTime(b.getNote().modifiedTime);
            if (d1 == null || d2 == null) return 0;
            return d2.compareTo(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works like compareByModifiedTime but on createdTime, so the newest created note comes first.
     */
    public static int compareByCreatedTime(NoteContent a, NoteContent b) {
        Date d1, d2;
        try {
            d1 = DateUtils.parseFullDateTime(a.getNote().createdTime);
            d2 = DateUtils.parseFullDateTime(b.getNote().createdTime);
            if (d1 == null || d2 == null) return 0;
            return d2.compareTo(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int compareByTitle(NoteContent a, NoteContent b) {
        // Uses String.compareTo on titles, which is case-sensitive, so uppercase letters sort
        // before lowercase ones.
        return a.getNote().title.compareTo(b.getNote().title);
    }

    /**
     * Ascending by palette number.
     */
    public static int compareByColor(int[] palette, NoteContent a, NoteContent b) {
        // Each colour is mapped through getColorIndex on the same palette array that the colour
        // filter uses.
        return Integer.compare(ActivityHelper.getColorIndex(palette, a.getNote().color), ActivityHelper.getColorIndex(palette, b.getNote().color));
    }

    public void setActionListener(NoteEditListener actionListener) {
        this.actionListener = actionListener;
    }

}

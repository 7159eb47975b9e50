/*
 * Lists the notes in the trash, lets the user sort them, select several, and restore or
 * permanently delete them. Each emission of the view model's deleted-notes stream goes to
 * refreshNotes, which builds display entries on a background thread. Back on the UI thread they
 * become allNotes, and sortNotes copies them into displayedNotes in the current sort mode and
 * hands that list to the adapter. Selection is tracked both by each entry's long-click flag and by
 * the selectedNotes list. setNoteEditListener has to be called before any selection, because the
 * selection methods call selectionListener without a null check.
 */
package app.trash;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.trash.TrashChecklistNoteDetailActivity;
import com.elrelin.freenote.ui.trash.TrashTextNoteDetailActivity;
import com.elrelin.freenote.view.BottomBarTrash;

import adapter.SortMode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.base.BaseViewModelFragment;

import app.notes.ui.ActivityHelper;
import app.notes.ui.OnItemActionListener;
import app.notes.ui.NoteEditListener;
import app.notes.ui.DateUtils;
import app.notes.ui.NoteActions;

import app.dialog.NoteMenuDialog;

import app.pager.NoteActionListener;

import app.binding.TrashFragmentBinding;

public class TrashFragment extends BaseViewModelFragment {

    public TrashFragmentBinding binding;
    public NoteActions noteActions;
    public TrashNoteAdapter noteAdapter;
    public NoteEditListener selectionListener;

    /**
     * Sorted copy of allNotes that the adapter shows. Positions passed to the item callbacks index
     * into this list. It stays null until the first sortNotes run.
     */
    public List<NoteContent> displayedNotes;
    /**
     * Notes in the order they were selected. onRightClick uses its last two entries as the ends of
     * a range, then empties it.
     */
    public List<NoteContent> selectedNotes;
    /**
     * True from the first long press until clearSelection. While it is true, a tap toggles
     * selection instead of opening the note.
     */
    public boolean selectionMode;
    public SortMode sortMode = SortMode.DELETED_TIME;

    /**
     * Replaced as a whole by buildNoteContents rather than filled in place, so a sort never sees a
     * half-built list.
     */
    public List<NoteContent> allNotes = new ArrayList<>();
    /**
     * Raw notes from the latest emission, kept so that emptying the trash can also delete their
     * photos.
     */
    public List<TotalNote> totalNotes = new ArrayList<>();

    public static TrashFragment newInstance() {
        return new TrashFragment();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = TrashFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        // noteActions must exist before observeNotes, because buildNoteContents uses it. The
        // adapter must exist before setupListeners, which attaches the item listener to it.
        noteActions = new NoteActions();
        selectedNotes = new ArrayList<>();

        updateSortLabel();

        noteAdapter = new TrashNoteAdapter();
        binding.recyclerNote.setAdapter(noteAdapter);
        binding.recyclerNote.setHasFixedSize(true);
        binding.recyclerNote.setLayoutManager(new LinearLayoutManager(getContext()));

        observeNotes();

        setupListeners();
    }

    public final void observeNotes() {
        // Each emission, including the first, goes to refreshNotes while the fragment's lifecycle
        // is active.
        viewModel.observeDeletedNotes().observe(this, this::refreshNotes);
    }

    public final void refreshNotes(List<TotalNote> notes) {
        totalNotes.clear();
        totalNotes.addAll(notes);
        // allNotes is emptied now, but displayedNotes and the adapter keep the previous list until
        // the background build finishes and sortNotes runs.
        allNotes.clear();

        // The build runs off the main thread. Its result is stored only inside runOnUiThread, so
        // allNotes and the adapter are always changed on the UI thread.
        new Thread(() -> buildNoteContents(notes)).start();
    }

    /**
     * Works out each note's checked state. A text note uses textContent.isCheck. A checklist note
     * is checked only when noteActions reports every item checked. A missing text content, or a
     * null or empty item list, gives false.
     */
    private void buildNoteContents(List<TotalNote> notes) {
        List<NoteContent> built = new ArrayList<>();
        for (TotalNote note : notes) {
            if (note.note.isText) {
                if (note.textContent != null) {
                    built.add(new NoteContent(note, note.textContent.isCheck));
                } else {
                    built.add(new NoteContent(note, false));
                }
            } else {
                if (note.items != null && !note.items.isEmpty()) {
                    built.add(new NoteContent(note, noteActions.allItemsChecked(note.items)));
                } else {
                    built.add(new NoteContent(note, false));
                }
            }
        }

        // If the fragment has lost its activity by the time the build ends, the result is dropped
        // and the list stays as it was.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                allNotes = built;
                sortNotes();
            });
        }
    }

    /**
     * Flips the note's flag and its membership in selectedNotes. The count is then taken from the
     * flags on displayedNotes, because a range select sets flags while emptying selectedNotes.
     * Example: after a range of 5 notes, selectedNotes is empty; deselecting one leaves a count of
     * 4, which goes to onColorChanged. When the count reaches 0, selection mode ends.
     */
    public final void toggleSelection(NoteContent note, int position) {
        if (note.isLongClick()) {
            note.setLongClick(false);
            selectedNotes.remove(note);
        } else {
            note.setLongClick(true);
            selectedNotes.add(note);
        }

        if (noteActions.countSelected(displayedNotes) == 0) {
            clearSelection();
        } else {
            selectionListener.onColorChanged(noteActions.countSelected(displayedNotes));
        }

        // Reports true only while two or more notes sit in selectedNotes, which is what
        // onRightClick needs to select a range.
        selectionListener.onToggle(selectedNotes.size() > 1);
        noteAdapter.notifyItemChanged(position);
    }

    /**
     * Resets the flag on every displayed note, not just those in selectedNotes, because notes
     * picked by a range select are flagged without being listed.
     */
    public final void clearSelection() {
        selectionMode = false;
        binding.bottomBarFeature.setVisibility(View.GONE);
        selectionListener.onReset();

        selectedNotes.clear();
        for (NoteContent note : displayedNotes) {
            note.setLongClick(false);
        }
        noteAdapter.notifyDataSetChanged();
    }

    public final void confirmDeleteAll() {
        if (getContext() == null) return;

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete)
                .setMessage(R.string.message_delete_all_notes_in_trash)
                .setPositiveButton(android.R.string.ok, this::onDeleteAllConfirmed)
                .setNegativeButton(android.R.string.cancel, TrashFragment::onDeleteCancelled)
                .create()
                .show();
    }

    private void onDeleteAllConfirmed(DialogInterface dialog, int which) {
        // totalNotes still holds the notes from the last emission, so after the trash is emptied
        // the loop deletes photos for each of those notes that had any.
        viewModel.emptyTrash();
        if (!totalNotes.isEmpty()) {
            for (TotalNote note : totalNotes) {
                if (note.photos != null && !note.photos.isEmpty()) {
                    viewModel.deletePhotos(note.photos);
                }
            }
        }
    }

    /**
     * Picks the label for the current sortMode at setup. The sort dialog callbacks set the label
     * themselves when the mode changes.
     */
    public final void updateSortLabel() {
        switch (sortMode) {
            case DELETED_TIME:
                setSortLabel(getString(R.string.by_deleted_time));
                break;
            case CREATE_TIME:
                setSortLabel(getString(R.string.by_create_time));
                break;
            case ALPHABETICALLY:
                setSortLabel(getString(R.string.alphabetically));
                break;
            case COLOR:
                setSortLabel(getString(R.string.by_color));
                break;
            case PRIORITY:
                setSortLabel(getString(R.string.lb_by_priority));
                break;
        }
    }

    public final void setSortLabel(String label) {
        // The label is the sort string, one space, then the mode name.
        String format = getResources().getString(R.string.sort) + " " + label;
        binding.tvCurrentTypeSort.setText(format);
    }

    public static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main_trash, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The sort item opens the sort dialog and the remove item asks before emptying the trash.
        // Any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.itemSort:
                showSortDialog();
                return true;

            case R.id.itemRemove:
                confirmDeleteAll();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Also reached by tapping the current-sort label, which setupListeners wires to this method.
     */
    public final void openSortDialog() {
        showSortDialog();
    }

    public final void setupListeners() {
        noteAdapter.setListener(new OnItemActionListener<NoteContent>() {
            @Override
            public void onItemClick(View view, int position, NoteContent item) {
                if (selectionMode) {
                    toggleSelection(item, position);
                } else {
                    if (getActivity() != null) {
                        Intent intent;

                        // The detail screen depends on the note type: text notes open the text
                        // screen and others open the checklist screen. Both receive the note id
                        // under "note_id_key".
                        if (item.getNote().isText) {
                            intent = new Intent(getActivity(), TrashTextNoteDetailActivity.class);
                        } else {
                            intent = new Intent(getActivity(), TrashChecklistNoteDetailActivity.class);
                        }

                        intent.putExtra("note_id_key", item.getNote().id);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position, NoteContent item) {
                // With nothing selected, a long press enters selection mode, shows the bottom bar,
                // marks this note and passes the total displayed count to onValueChanged. Once
                // something is selected, a long press toggles the note like a tap does.
                if (noteActions.countSelected(displayedNotes) <= 0) {
                    binding.bottomBarFeature.setVisibility(View.VISIBLE);
                    selectionMode = true;
                    item.setLongClick(true);
                    selectionListener.onValueChanged(displayedNotes.size());
                    noteAdapter.notifyItemChanged(position);
                    selectedNotes.add(item);
                    binding.bottomBarFeature.startAnimations();
                } else {
                    toggleSelection(item, position);
                }
            }
        });

        // Setup toolbar action listeners
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarActionListener(new MainActivity.ToolbarActionListener() {
                @Override
                public void onRightClick() {
                    // Range select needs at least two notes in selectedNotes. Example: notes at
                    // positions 5 and then 2 give checkPosition [5, 2], which sorts to [2, 5], and
                    // positions 2 to 5 become selected.
                    if (selectedNotes.size() > 1) {
                        // Select every note between the last two selected ones
                        ArrayList<Integer> checkPosition = new ArrayList<>();
                        for (int i = 0; i < displayedNotes.size(); i++) {
                            // The inner loop looks only at the last two entries of selectedNotes,
                            // so only the two most recent picks set the range.
                            for (int j = selectedNotes.size() - 1; j >= selectedNotes.size() - 2; j--) {
                                if (displayedNotes.get(i).equals(selectedNotes.get(j))) {
                                    checkPosition.add(i);
                                }
                            }
                        }
                        // Sorting puts the lower position first, so the range works whichever end
                        // was picked first.
                        Collections.sort(checkPosition, Integer::compareTo);
                        for (int i = 0; i < displayedNotes.size(); i++) {
                            if (i >= checkPosition.get(0) && i <= checkPosition.get(1)) {
                                displayedNotes.get(i).setLongClick(true);
                            }
                        }
                        noteAdapter.notifyDataSetChanged();
                        selectionListener.onColorChanged(noteActions.countSelected(displayedNotes));
                        // Emptying selectedNotes means a further range needs two new picks, and
                        // onToggle(false) reports that.
                        selectedNotes.clear();
                        selectionListener.onToggle(false);
                    }
                }

                @Override
                public void onLeftClick() {
                    // The left toolbar action ends selection mode entirely.
                    clearSelection();
                }
            });
        }

        binding.bottomBarFeature.setListener(new BottomBarTrash.BottomBarTrashListener() {
            @Override
            public void onDelete() {
                if (getContext() != null) {
                    // The helper receives the whole displayed list and the view model. Its
                    // completion callback ends selection mode.
                    noteActions.showPermanentDeleteDialog(getContext(), displayedNotes, viewModel, this::onDeleteDone);
                }
            }

            @Override
            public void onRestore() {
                if (getContext() != null) {
                    // Restore works the same way as delete and also ends selection mode when it
                    // completes.
                    noteActions.showRestoreDialog(getContext(), displayedNotes, viewModel, this::onRestoreDone);
                }
            }
            private void onRestoreDone() {
                clearSelection();
            }

            private void onDeleteDone() {
                clearSelection();
            }
        });

        binding.flCurrentSortBy.setOnClickListener(v -> openSortDialog());
    }

    public final void showSortDialog() {
        if (getActivity() == null) return;

        // The TRASH scope is passed so the dialog offers the menu for trash notes.
        NoteMenuDialog menuDialog = new NoteMenuDialog(getActivity(), NoteMenuDialog.NoteScope.TRASH);
        menuDialog.setListener(new NoteActionListener() {
            @Override
            public void onAlphabeticalSortSelected() {
                // Sort alphabetically
                setSortLabel(getString(R.string.alphabetically));
                // Each sort choice sets the label, stores the mode and re-sorts. The mode is kept
                // only in this fragment's field.
                sortMode = SortMode.ALPHABETICALLY;
                sortNotes();
            }

            @Override
            public void onCreateTimeSortSelected() {
                // Sort by create time
                setSortLabel(getString(R.string.by_create_time));
                sortMode = SortMode.CREATE_TIME;
                sortNotes();
            }

            @Override
            public void onPrioritySortSelected() {
                // Sort by priority
                setSortLabel(getString(R.string.lb_by_priority));
                sortMode = SortMode.PRIORITY;
                sortNotes();
            }

            @Override
            public void onColorSortSelected() {
                // Sort by color
                setSortLabel(getString(R.string.by_color));
                sortMode = SortMode.COLOR;
                sortNotes();
            }

            @Override
            public void onDeletedTimeSortSelected() {
                // Sort by deleted time (default)
                setSortLabel(getString(R.string.by_deleted_time));
                sortMode = SortMode.DELETED_TIME;
                sortNotes();
            }
        });
        menuDialog.show();
    }

    public final void sortNotes() {
        // Sorting a copy leaves allNotes in build order. Collections.sort is stable, so entries
        // that compare equal keep that order.
        displayedNotes = new ArrayList<>(allNotes);

        switch (sortMode) {
            case DELETED_TIME:
                Collections.sort(displayedNotes, (o1, o2) -> compareByDeletedTime(o1, o2));
                break;
            case CREATE_TIME:
                Collections.sort(displayedNotes, (o1, o2) -> compareByCreateTime(o1, o2));
                break;
            case ALPHABETICALLY:
                Collections.sort(displayedNotes, (o1, o2) -> compareByTitle(o1, o2));
                break;
            case COLOR:
                // The palette is read once for each sort rather than once per comparison.
                int[] palette = getResources().getIntArray(R.array.list_background_color);
                Collections.sort(displayedNotes, (o1, o2) -> compareByColor(palette, o1, o2));
                break;
            case PRIORITY:
                Collections.sort(displayedNotes, (o1, o2) -> compareByPriority(o1, o2));
                break;
        }

        // The adapter keeps this same list, so flag changes made on displayedNotes entries show on
        // the next notify.
        noteAdapter.setNotes(displayedNotes);
    }

    /**
     * Newest first, because time2 is compared against time1. Example: notes deleted at 10:00 and
     * 12:00 put the 12:00 note first. A null or unparsable time counts as equal to anything.
     */
    public static int compareByDeletedTime(NoteContent o1, NoteContent o2) {
        Date time1, time2;
        try {
            time1 = DateUtils.parseFullDateTime(o1.getNote().deletedTime);
            time2 = DateUtils.parseFullDateTime(o2.getNote().deletedTime);
            if (time1 != null && time2 != null) {
                return time2.compareTo(time1);
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Newest created first, with the same null and parse-failure handling as the deleted-time
     * comparison.
     */
    public static int compareByCreateTime(NoteContent o1, NoteContent o2) {
        Date time1, time2;
        try {
            time1 = DateUtils.parseFullDateTime(o1.getNote().createdTime);
            time2 = DateUtils.parseFullDateTime(o2.getNote().createdTime);
            if (time1 != null && time2 != null) {
                return time2.compareTo(time1);
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int compareByTitle(NoteContent o1, NoteContent o2) {
        // String.compareTo compares UTF-16 code units and is case-sensitive, so "Zoo" sorts before
        // "apple".
        return o1.getNote().title.compareTo(o2.getNote().title);
    }

    /**
     * Ascending by palette number, so a color outside the palette (-1) sorts before entries 0 to 8.
     */
    public static int compareByColor(int[] palette, NoteContent o1, NoteContent o2) {
        return Integer.compare(ActivityHelper.getColorIndex(palette, o1.getNote().color), ActivityHelper.getColorIndex(palette, o2.getNote().color));
    }

    public static int compareByPriority(NoteContent o1, NoteContent o2) {
        // Compares the decimal text of the two priorities, o2 against o1, so the larger text comes
        // first. Example: priority 2 sorts before 1.
        return String.valueOf(o2.getNote().priority).compareTo(String.valueOf(o1.getNote().priority));
    }

    public void setNoteEditListener(NoteEditListener listener) {
        // Supplies the callback that the selection methods use to report counts and resets.
        this.selectionListener = listener;
    }
}

/*
 * Shows the user's notes in a RecyclerView in one of four layouts, with color filtering, several
 * sort orders and a multi-select mode that drives a bottom action bar. The ViewModel's note stream
 * reaches onNotesChanged, which builds NoteContent wrappers off the UI thread and then stores them
 * in allNotes on the UI thread. updateNoteList copies allNotes into displayedNotes, filters that
 * copy by colorFilter, sorts it by sortOrder and passes it to the adapter that matches viewType.
 * Selection is kept as a long-click flag on each NoteContent, plus the ordered selectedNotes list.
 * setupViews creates the adapters and listeners that every other method uses, so it has to run
 * first.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.broadcast.NoteBroadcast;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.NoteColor;
import com.elrelin.freenote.model.NoteContent;
import com.elrelin.freenote.model.TotalNote;
import com.elrelin.freenote.ui.backup.BackupActivity;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.reminder.service.AllDayService;
import com.elrelin.freenote.ui.settings.SettingsActivity;
import com.elrelin.freenote.view.BottomBarFeatureNotes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import reminder.ReminderType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import setting.SortInColorType;

import androidx.core.app.NotificationManagerCompat;

import app.base.BaseViewModelFragment;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AlarmScheduler;
import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;
import app.notes.ui.NoteActions;
import app.notes.ui.NoteEditListener;
import app.notes.ui.OnItemActionListener;
import app.notes.ui.SettingsReader;

import events.GlideRefreshBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.pager.NoteOptionsDialog;

import app.binding.FragmentListNoteBinding;

public class NoteListFragment extends BaseViewModelFragment implements OnItemActionListener<NoteContent>, NoteOptionsDialog.NoteOptionsListener {

    /**
     * Palette index of the only color to show; any negative value turns the filter off.
     * onNoteColorChanged sets it.
     */
    public int colorFilter = -1;
    public FragmentListNoteBinding binding;
    /**
     * There is one adapter per layout; only the one that matches viewType is attached to the
     * RecyclerView and given data.
     */
    public NoteListAdapter detailAdapter;
    public NoteGridAdapter gridAdapter;
    public NoteListItemAdapter listAdapter;
    public ViewType viewType;
    public NoteOptionsDialog sortDialog;
    /**
     * Full note list built by addNotesToList and replaced only on the UI thread; updateNoteList
     * copies it and never changes it.
     */
    public List<NoteContent> allNotes;
    /**
     * Filtered, sorted copy that the adapter shows. Its elements are the same objects as in
     * allNotes, so long-click flags set here are also seen there. It stays null until
     * updateNoteList first runs.
     */
    public List<NoteContent> displayedNotes;
    /**
     * Notes in the order the user selected them; onRightClick reads the last two. The first long
     * press creates it.
     */
    public List<NoteContent> selectedNotes;
    public NoteActions noteActionHelper;
    public NoteActionListener actionListener;
    /**
     * True from the first long press until clearSelection; while it is true, a tap toggles
     * selection instead of opening the note.
     */
    public boolean selectionMode;

    public SortMode sortOrder;
    /**
     * When true, a sort chosen in the dialog applies to this screen only and is not written to
     * preferences.
     */
    public boolean sortPersisted;
    private NoteBroadcast broadcast;

    /**
     * Callbacks to the host. onSecretNoteRequested fires when the add button is pressed during the
     * tutorial, and onSecretNoteOpened fires when a checklist is opened during the tutorial.
     */
    public interface NoteActionListener extends NoteEditListener {
        void onSecretNoteRequested();

        void onSecretNoteOpened();
    }

    public static NoteListFragment newInstance() {
        NoteListFragment fragment = new NoteListFragment();
        return fragment;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The view is inflated without attaching it to the container; the container only supplies
        // layout parameters.
        binding = FragmentListNoteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        allNotes = new ArrayList<>();

        detailAdapter = new NoteListAdapter();
        detailAdapter.setOnItemClickListener(this);

        listAdapter = new NoteListItemAdapter();
        listAdapter.setOnItemClickListener(this);

        gridAdapter = new NoteGridAdapter();
        gridAdapter.setOnItemClickListener(this);

        noteActionHelper = new NoteActions();

        // During the tutorial the stored sort type is ignored and modified time is always used.
        if (AppPreferences.getTutorial()) {
            sortOrder = SortMode.MODIFIED_TIME;
        } else {
            sortOrder = SortMode.parse(AppPreferences.getSortType());
        }

        // viewType has to be known before updateLayoutManager, because it decides which adapter
        // and layout manager are attached.
        viewType = ViewType.parse(AppPreferences.getViewType());
        updateLayoutManager();

        // The fragment is the lifecycle owner; each emission rebuilds allNotes and then the shown
        // list.
        viewModel.observeAllNotes().observe(this, this::onNotesChanged);

        sortPersisted = AppPreferences.getSaveSortType();
        // Refresh the list view when the item height broadcast arrives
        broadcast = new NoteBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_send_list_item_height");
        Context context = getContext();
        // The receiver is registered only when a context is attached; onDestroy unregisters under
        // the same check.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcast, intentFilter);
        }
        broadcast.setListener(new NoteBroadcast.NoteBroadcastListener() {
            @Override
            public void onListItemHeightChanged() {
                // Only the list-item layout depends on the item height, so the other layouts are
                // not redrawn.
                if (viewType == ViewType.LIST_ITEM) listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSecondaryAction() {
            }
        });

        binding.bottomBarFeature.setListener(new BottomBarFeatureNotes.BottomBarFeatureNotesListener() {
            @Override
            public void onLock() {
                // Locking needs exactly one selected note. getSelectedNotes returns null when
                // nothing is displayed, so the null check comes first.
                if (getContext() != null && getSelectedNotes() != null && getSelectedNotes().size() == 1)
                    noteActionHelper.showLockOrUnlockDialog(getContext(), getSelectedNotes().get(0).getNote(), viewModel, () -> afterLock());
            }

            @Override
            public void onArchive() {
                // The whole displayed list is passed, not just the selection; the selection
                // travels as the items' long-click flags.
                if (getActivity() != null)
                    noteActionHelper.showArchiveDialog(true, getActivity(), displayedNotes, viewModel, () -> afterArchive());
            }

            @Override
            public void onReminder() {
                // Opens the helper's color dialog over the displayed list; afterReminder then
                // leaves selection mode.
                if (getActivity() != null)
                    noteActionHelper.showColorDialog(getActivity(), displayedNotes, viewModel, () -> afterReminder());
            }

            @Override
            public void onSend() {
                if (getActivity() != null && getSelectedNotes() != null && getSelectedNotes().size() == 1)
                    noteActionHelper.shareNoteContent(getActivity(), getSelectedNotes().get(0), () -> afterSend());
            }

            @Override
            public void onMore() {
                if (getSelectedNotes() != null && getSelectedNotes().size() == 1) {
                    // A note counts as locked when its password field is non-null.
                    final boolean isLocked = getSelectedNotes().get(0).getNote().password != null;
                    final boolean isCheckNote = getSelectedNotes().get(0).isCheck();

                    // The overflow menu is rebuilt from the lock and check state of the single
                    // selected note.
                    binding.bottomBarFeature.updateMenu(isLocked, isCheckNote);
                }
            }

            @Override
            public void onCheck() {
                if (getActivity() != null && getSelectedNotes() != null && getSelectedNotes().size() == 1)
                    noteActionHelper.toggleCheck(getSelectedNotes().get(0), getActivity(), viewModel, () -> afterCheck());
            }

            @Override
            public void onUncheck() {
                if (getContext() != null && getSelectedNotes() != null && getSelectedNotes().size() == 1)
                    ActivityHelper.openReminderNote(getContext(), getSelectedNotes().get(0).getNote().id);
            }

            @Override
            public void onTrash() {
                if (getActivity() != null)
                    noteActionHelper.showTrashDialog(getActivity(), displayedNotes, viewModel, () -> afterTrash());
            }

            private void afterCheck() {
                clearSelection();
            }

            private void afterReminder() {
                clearSelection();
            }

            private void afterArchive() {
                // The selection is captured before clearSelection, which resets every long-click
                // flag; after that getSelectedNotes would return an empty list and no reminder
                // would be cancelled.
                List<NoteContent> selected = getSelectedNotes();
                clearSelection();
                for (TotalNote totalNote : selected) {
                    cancelReminder(totalNote);
                }
            }

            private void afterTrash() {
                // Same order as afterArchive: the selection is captured first, then cleared, then
                // the reminders of the captured notes are cancelled.
                List<NoteContent> selected = getSelectedNotes();
                clearSelection();
                for (TotalNote totalNote : selected) {
                    cancelReminder(totalNote);
                }
            }

            private void afterLock() {
                clearSelection();
            }

            private void afterSend() {
                clearSelection();
            }

            // Cancels the note's scheduled alarm. An all-day reminder is also removed from the
            // all-day service by broadcast, but only while that service runs; any other reminder
            // has its posted notification cancelled. The reminder is then marked dismissed and
            // saved.
            public final void cancelReminder(TotalNote totalNote) {

                if (totalNote.reminder == null) return;
                if (getContext() == null) return;

                AlarmScheduler.cancelAlarm(getContext(), totalNote.reminder.noteId);
                if (totalNote.reminder.reminderType == ReminderType.ALL_DAY.getValue()) {
                    if (ActivityHelper.isServiceRunning(getContext(), AllDayService.class)) {
                        Intent intent = new Intent("com.elrelin.freenote.remove_reminder_all_day.action");
                        intent.putExtra("note_id_key", totalNote.reminder.noteId);
                        getContext().sendBroadcast(intent);
                    }
                } else {
                    // The notification id is the reminder's note id narrowed to int.
                    NotificationManagerCompat.from(getContext()).cancel((int) totalNote.reminder.noteId);
                }
                // A dismissed reminder also makes reminderTime return Long.MAX_VALUE, so the
                // reminder sort moves the note to the end.
                totalNote.reminder.dismissed = true;
                sharedViewModel.updateReminder(totalNote.reminder);
            }
        });

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarActionListener(new MainActivity.ToolbarActionListener() {
                @Override
                public void onRightClick() {
                    // Select every note between the last two selected ones
                    if (selectedNotes.size() > 1) {
                        // Collects the display positions of the last two selected notes. For
                        // example, if A at position 5 was selected before B at position 2,
                        // positions becomes [5, 2], is sorted to [2, 5], and items 2 to 5 are then
                        // flagged.
                        ArrayList<Integer> positions = new ArrayList<>();

                        for (int i = 0; i < displayedNotes.size(); i++) {
                            for (int j = selectedNotes.size() - 1; j >= selectedNotes.size() - 2; j--) {
                                if (displayedNotes.get(i).equals(selectedNotes.get(j))) {
                                    positions.add(i);
                                }
                            }
                        }
                        Collections.sort(positions, Integer::compareTo);
                        for (int i = 0; i < displayedNotes.size(); i++) {
                            if (i >= positions.get(0) && i <= positions.get(1)) {
                                displayedNotes.get(i).setLongClick(true);
                            }
                        }

                        refreshAdapter();
                        actionListener.onColorChanged(noteActionHelper.countSelected(displayedNotes));
                        // The flags stay set but the ordered list is emptied, so another range
                        // needs two new selections.
                        selectedNotes.clear();
                        actionListener.onToggle(false);
                    }
                }

                @Override
                public void onLeftClick() {
                    clearSelection();
                }
            });
        }

        binding.fabAdd.setOnClickListener(this::onAddButtonClick);
        subscribeToSortChanges();
    }

    /**
     * The bus emits booleans. Work is subscribed on the io scheduler and results are handled on
     * the main thread, and the subscription is registered with addDisposable.
     */
    public final void subscribeToSortChanges() {
        addDisposable(GlideRefreshBus.Companion.getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changed -> NoteListFragment.this.onPreferenceLoaded(changed)));
    }

    /**
     * Only true reloads the stored sort type and rebuilds the list; the false that onDestroy emits
     * is ignored here.
     */
    private void onPreferenceLoaded(Boolean changed) throws Throwable {
        if (changed) {
            sortOrder = SortMode.valueOf(AppPreferences.getSortType());
            updateNoteList();
        }
    }

    /**
     * The grid and large layouts share gridAdapter, so the default branch covers both.
     */
    public final void setAdapterData(List<NoteContent> notes) {
        switch (viewType) {
            case LIST_ITEM:
                listAdapter.setNotes(notes);
                break;
            case DETAILS_ITEM:
                detailAdapter.setNotes(notes);
                break;
            default:
                gridAdapter.setNotes(notes);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, NoteContent note) {
        if (selectionMode) {
            toggleSelection(note, position);
        } else {
            if (note.getNote().isText) {
                ActivityHelper.openTextNoteDetails(getContext(), note.getNote().id);
            } else {
                if (AppPreferences.getTutorial()) {
                    actionListener.onSecretNoteOpened();
                }
                ActivityHelper.openChecklistDetails(getContext(), note.getNote().id);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position, NoteContent note) {
        if (noteActionHelper.countSelected(displayedNotes) <= 0) {

            binding.bottomBarFeature.setVisibility(View.VISIBLE);

            selectedNotes = new ArrayList<>();

            // Item animation on the active adapter is turned off before the first item change is
            // posted.
            setItemAnimation(false);

            selectionMode = true;
            note.setLongClick(true);
            // The host receives the total number of displayed notes.
            actionListener.onValueChanged(displayedNotes.size());
            notifyItemChangedAt(position);
            selectedNotes.add(note);

            binding.bottomBarFeature.startAnimations();
            binding.bottomBarFeature.setActionsEnabled(true);
            binding.fabAdd.setVisibility(View.GONE);
        } else {
            toggleSelection(note, position);
        }
    }

    public final void setItemAnimation(boolean value) {
        switch (viewType) {
            case LIST_ITEM:
                listAdapter.setAnimationEnabled(value);
                break;
            case DETAILS_ITEM:
                detailAdapter.setAnimationEnabled(value);
                break;
            default:
                gridAdapter.setAnimationEnabled(value);
                break;
        }
    }

    public final void updateNoteList() {
        // Filtering and sorting work on a new copy, so allNotes keeps every note for the next
        // filter change.
        displayedNotes = new ArrayList<>(allNotes);

        if (colorFilter >= 0) {
            int[] palette = getResources().getIntArray(R.array.list_background_color);
            // Walking from the end keeps the remaining indices valid while items are removed.
            for (int i = displayedNotes.size() - 1; i >= 0; i--) {
                NoteContent displayedItem = displayedNotes.get(i);
                if (ActivityHelper.getColorIndex(palette, displayedItem.getNote().color) != colorFilter) {
                    displayedNotes.remove(displayedItem);
                }
            }
        }

        // REMINDER sorts the displayedNotes field directly through onReminderSort; every other
        // case sorts the list it is given.
        switch (sortOrder) {
            case CREATE_TIME:
                sortByCreateTime(displayedNotes);
                break;
            case MODIFIED_TIME:
                sortByModifiedTime(displayedNotes);
                break;
            case ALPHABETICALLY:
                sortAlphabetically(displayedNotes);
                break;
            case COLOR:
                sortByColor(displayedNotes);
                break;
            case REMINDER:
                onReminderSort();
                break;
            case PRIORITY:
                sortByPriority(displayedNotes);
            default:
                break;
        }
        setAdapterData(displayedNotes);
    }

    /**
     * Soonest reminder first. A note without a reminder, with a dismissed one (the list shows
     * neither with a reminder icon) or with an unparsable start time goes after the rest, and
     * because Collections.sort is stable, those notes keep their relative order.
     */
    public final void onReminderSort() {
        Collections.sort(displayedNotes, (o1, o2) -> Long.compare(reminderTime(o1), reminderTime(o2)));
    }

    /**
     * Long.MAX_VALUE pushes a note to the end, and Long.compare avoids the overflow a subtraction
     * could cause with that value.
     */
    private static long reminderTime(NoteContent note) {
        if (note.reminder == null || note.reminder.dismissed) return Long.MAX_VALUE;
        try {
            Date startTime = DateUtils.parseFullDateTime(note.reminder.startTime);
            return startTime == null ? Long.MAX_VALUE : startTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return Long.MAX_VALUE;
        }
    }

    /**
     * String.compareTo is case-sensitive and uses character codes, so "Zoo" sorts before "apple".
     */
    public final void sortAlphabetically(List<NoteContent> notes) {
        if (notes == null) return;
        if (notes.size() <= 1) return;
        Collections.sort(notes, (o1, o2) -> compareByTitle(o1, o2));
    }

    /**
     * Newest modification first, and the adapters hide the created time. Because of the early
     * return, with zero or one note the adapters keep their earlier created-time setting.
     */
    public final void sortByModifiedTime(List<NoteContent> notes) {
        if (notes == null) return;
        if (notes.size() <= 1) return;
        Collections.sort(notes, (o1, o2) -> compareByModifiedTimeDesc(o1, o2));
        listAdapter.setShowCreatedTime(false);
        detailAdapter.setShowCreatedTime(false);
        gridAdapter.setShowCreatedTime(false);
    }

    /**
     * Newest creation first, and all three adapters show the created time in place of the modified
     * time.
     */
    public final void sortByCreateTime(List<NoteContent> notes) {
        if (notes == null) return;
        if (notes.size() <= 1) return;
        Collections.sort(notes, (o1, o2) ->
                compareByCreateTime(o1, o2)
        );
        listAdapter.setShowCreatedTime(true);
        detailAdapter.setShowCreatedTime(true);
        gridAdapter.setShowCreatedTime(true);
    }

    /**
     * Orders by ascending palette number. Within one color it orders by modified time, newest
     * first, when the color sort setting equals MODIFIED_TIME, and by title otherwise.
     */
    private int compareNotesForSort(int[] palette, NoteContent n1, NoteContent n2) {
        int color = Integer.compare(ActivityHelper.getColorIndex(palette, n1.getNote().color),
                ActivityHelper.getColorIndex(palette, n2.getNote().color));
        if (color != 0) return color;

        if (SettingsReader.getSortInColor() == SortInColorType.MODIFIED_TIME) {
            return compareByModifiedTimeDesc(n1, n2);
        } else {
            return n1.getNote().title.compareTo(n2.getNote().title);
        }
    }

    /**
     * Parses both creation times and compares them in reverse, so 2 March sorts before 1 March. A
     * null or unparsable date makes the pair compare as equal, and the stable sort leaves their
     * order unchanged.
     */
    public final int compareByCreateTimeDesc(Note n1, Note n2) {

        try {
            Date modifiedTime1 = DateUtils.parseFullDateTime(n1.createdTime);
            Date modifiedTime2 = DateUtils.parseFullDateTime(n2.createdTime);

            if (modifiedTime1 == null || modifiedTime2 == null) return 0;

            return modifiedTime2.compareTo(modifiedTime1);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same rule as compareByCreateTimeDesc, applied to the modified time.
     */
    public static int compareByModifiedTimeDesc(NoteContent n1, NoteContent n2) {

        try {
            Date modifiedTime1 = DateUtils.parseFullDateTime(n1.getNote().modifiedTime);
            Date modifiedTime2 = DateUtils.parseFullDateTime(n2.getNote().modifiedTime);

            if (modifiedTime1 == null || modifiedTime2 == null) return 0;

            return modifiedTime2.compareTo(modifiedTime1);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * An empty checklist returns false, so a note with no items never counts as fully checked.
     */
    public final boolean allChecked(List<CheckItem> checkItems) {
        if (checkItems.size() == 0) return false;

        for (CheckItem checkItem : checkItems) {
            if (!checkItem.isCheck) return false;
        }
        return true;
    }

    /**
     * Attaches the adapter and layout manager for viewType. The grid layout uses 3 columns with at
     * most 4 lines per card; the large layout, which is also the fallback, uses 2 columns with at
     * most 8 lines.
     */
    public final void updateLayoutManager() {
        switch (viewType) {
            case LIST_ITEM: {
                binding.rcNote.setAdapter(listAdapter);
                binding.rcNote.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                break;
            }
            case DETAILS_ITEM: {
                binding.rcNote.setAdapter(detailAdapter);
                binding.rcNote.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                break;
            }
            case GIRD_ITEM: {
                binding.rcNote.setAdapter(gridAdapter);
                binding.rcNote.setLayoutManager(new GridLayoutManager(getContext(), 3));
                gridAdapter.setMaxLines(4);
                break;
            }
            case LARGE_ITEM:
            default: {
                binding.rcNote.setAdapter(gridAdapter);
                binding.rcNote.setLayoutManager(new GridLayoutManager(getContext(), 2));
                gridAdapter.setMaxLines(8);
                break;
            }
        }
    }

    private void onAddButtonClick(View view) {
        // During the tutorial the host handles the add button instead of the note-type dialog.
        if (AppPreferences.getTutorial()) {
            actionListener.onSecretNoteRequested();
        } else {
            ActivityHelper.showNoteTypeDialog(getActivity());
        }
    }

    /**
     * The dialog is added through the child fragment manager and kept in sortDialog so that
     * dismissSortDialog can close it later.
     */
    public final void showSortDialog() {
        sortDialog = new NoteOptionsDialog();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(sortDialog, "fragment_dialog");
        ft.commit();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main_notes, menu);
    }

    /**
     * Returns true for every item, including ids not listed here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemSearch:
                if (getContext() != null) ActivityHelper.openSearch(getContext());
                break;

            case R.id.itemSort:
                showSortDialog();
                break;

            case R.id.itemBackup:
                startActivity(new Intent(getActivity(), BackupActivity.class));
                break;

            case R.id.itemSettings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
        }
        return true;
    }

    /**
     * Orders by the string form of priority, highest first; for single-digit priorities such as 3
     * and 1, "3" sorts before "1".
     */
    public final void sortByPriority(List<NoteContent> notes) {
        if (notes == null) return;
        if (notes.size() <= 1) return;
        Collections.sort(notes, (o1, o2) -> compareByPriority(o1, o2));
    }

    public final void sortByColor(List<NoteContent> notes) {
        if (notes == null) return;
        if (notes.size() <= 1) return;
        // The palette is read once per sort and passed to every comparison.
        int[] palette = getResources().getIntArray(R.array.list_background_color);
        Collections.sort(notes, (o1, o2) -> compareNotesForSort(palette, o1, o2));
    }

    public static int compareByTitle(NoteContent o1, NoteContent o2) {
        return o1.getNote().title.compareTo(o2.getNote().title);
    }

    private int compareByCreateTime(NoteContent o1, NoteContent o2) {
        return compareByCreateTimeDesc(o1.getNote(), o2.getNote());
    }

    public static int compareByPriority(NoteContent o1, NoteContent o2) {
        return String.valueOf(o2.getNote().priority).compareTo(String.valueOf(o1.getNote().priority));
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so this cast holds for all four layouts.
     * Returns null when no layout manager is set.
     */
    public View getFirstVisibleView() {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rcNote.getLayoutManager();
        if (mLayoutManager != null)
            return mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition());
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcast != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcast);
        }
        dismissSortDialog();
        AppPreferences.removeColorSort();
        GlideRefreshBus.Companion.getSubject().onNext(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls dismiss only while the dialog is added.
     */
    public final void dismissSortDialog() {
        if (sortDialog != null && sortDialog.isAdded()) {
            sortDialog.dismiss();
        }
    }

    /**
     * Notifies only the adapter that the current viewType uses, because the other adapters are not
     * attached.
     */
    public final void notifyItemChangedAt(int position) {
        switch (viewType) {
            case LIST_ITEM:
                listAdapter.notifyItemChanged(position);
                break;
            case DETAILS_ITEM:
                detailAdapter.notifyItemChanged(position);
                break;
            default:
                gridAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Redraws every item of the active adapter; clearSelection and the range select use it after
     * changing many flags.
     */
    public final void refreshAdapter() {
        switch (viewType) {
            case LIST_ITEM:
                listAdapter.notifyDataSetChanged();
                break;
            case DETAILS_ITEM:
                detailAdapter.notifyDataSetChanged();
                break;
            default:
                gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGridSelected() {
        dismissSortDialog();
    }

    @Override
    public void onModifiedTimeSortSelected() {
        sortOrder = SortMode.MODIFIED_TIME;
        updateNoteList();
        if (!sortPersisted) AppPreferences.setSortType(sortOrder.toString());
        dismissSortDialog();
    }

    @Override
    public void onCreateTimeSortSelected() {
        sortOrder = SortMode.CREATE_TIME;
        updateNoteList();
        if (!sortPersisted) AppPreferences.setSortType(sortOrder.toString());
        dismissSortDialog();
    }

    @Override
    public void onAlphabeticalSortSelected() {
        sortOrder = SortMode.ALPHABETICALLY;
        updateNoteList();
        if (!sortPersisted) AppPreferences.setSortType(sortOrder.toString());
        dismissSortDialog();
    }

    @Override
    public void onColorSortSelected() {
        sortOrder = SortMode.COLOR;
        updateNoteList();
        if (!sortPersisted) AppPreferences.setSortType(sortOrder.toString());
        dismissSortDialog();
    }

    @Override
    public void onNoteColorChanged(NoteColor color) {
        displayedNotes.clear();
        int filterColor = (color == null) ? -1 : color.getId();
        this.colorFilter = filterColor;
        AppPreferences.setColorSort(filterColor);
        updateNoteList();
        dismissSortDialog();
    }

    @Override
    public void onPrioritySortSelected() {
        sortOrder = SortMode.PRIORITY;
        updateNoteList();
        if (!sortPersisted) AppPreferences.setSortType(sortOrder.toString());
        dismissSortDialog();
    }

    public final void onNotesChanged(List<TotalNote> totalNotes) {
        // A new notes list is built on a new thread, one change at a time, so that two changes in
        // quick succession do not both add to it. allNotes is replaced and the list is redrawn on
        // the UI thread after that.
        new Thread(() -> addNotesToList(totalNotes)).start();
    }

    /**
     * A text note is checked only if its text content says so, and a note without text content is
     * unchecked. A checklist is checked only when it has items and all of them are checked. If the
     * fragment is detached, the new list is dropped.
     */
    private synchronized void addNotesToList(List<TotalNote> totalNotes) {
        List<NoteContent> built = new ArrayList<>();

        for (TotalNote totalNote : totalNotes) {

            if (totalNote.note.isText) {
                if (totalNote.textContent != null) {
                    built.add(new NoteContent(totalNote, totalNote.textContent.isCheck));
                } else {
                    built.add(new NoteContent(totalNote, false));
                }
            } else {
                if (totalNote.items == null || totalNote.items.isEmpty()) {
                    built.add(new NoteContent(totalNote, false));
                } else {
                    built.add(new NoteContent(totalNote, allChecked(totalNote.items)));
                }
            }
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                allNotes = built;
                updateNoteList();
            });
        }
    }

    /**
     * Flips the note's flag and keeps selectedNotes in step. When the count drops to zero,
     * clearSelection leaves selection mode. The bar's actions are enabled only for a single
     * selection, because most of them act on exactly one note.
     */
    public final void toggleSelection(NoteContent note, int position) {
        if (note.isLongClick()) {
            note.setLongClick(false);
            selectedNotes.remove(note);
        } else {
            note.setLongClick(true);
            selectedNotes.add(note);
        }
        if (noteActionHelper.countSelected(displayedNotes) == 0) {
            clearSelection();
        } else {
            actionListener.onColorChanged(noteActionHelper.countSelected(displayedNotes));
        }
        if (noteActionHelper.countSelected(displayedNotes) > 1) {
            binding.bottomBarFeature.setActionsEnabled(false);
        } else binding.bottomBarFeature.setActionsEnabled(true);
        actionListener.onToggle(selectedNotes.size() > 1);
        notifyItemChangedAt(position);
    }

    /**
     * Returns null when nothing is displayed, and an empty list when notes are displayed but none
     * is flagged; callers check for null first.
     */
    public final List<NoteContent> getSelectedNotes() {
        if (displayedNotes.size() == 0) return null;

        List<NoteContent> selectedNotes = new ArrayList<>();

        for (NoteContent note : displayedNotes) {
            if (note.isLongClick()) {
                selectedNotes.add(note);
            }
        }
        return selectedNotes;
    }

    /**
     * Leaves selection mode: hides the action bar, shows the add button, tells the host to reset,
     * then clears every flag and redraws.
     */
    public final void clearSelection() {
        selectionMode = false;

        binding.bottomBarFeature.setVisibility(View.GONE);
        actionListener.onReset();
        binding.fabAdd.setVisibility(View.VISIBLE);

        selectedNotes.clear();
        for (NoteContent note : displayedNotes) {
            note.setLongClick(false);
        }
        refreshAdapter();
    }

    @Override
    public void onListViewSelected() {
        if (getContext() != null) {
            viewType = ViewType.LIST_ITEM;
            AppPreferences.setViewType(viewType.toString());
            updateLayoutManager();
            setAdapterData(displayedNotes);
            dismissSortDialog();
        }
    }

    @Override
    public void onDetailsViewSelected() {
        if (getContext() != null) {
            viewType = ViewType.DETAILS_ITEM;
            AppPreferences.setViewType(viewType.toString());
            updateLayoutManager();
            setAdapterData(displayedNotes);
            dismissSortDialog();
        }
    }

    @Override
    public void onGridViewSelected() {
        if (getContext() != null) {
            viewType = ViewType.GIRD_ITEM;
            AppPreferences.setViewType(viewType.toString());
            updateLayoutManager();
            setAdapterData(displayedNotes);
            dismissSortDialog();
        }
    }

    @Override
    public void onLargeViewSelected() {
        if (getContext() != null) {
            viewType = ViewType.LARGE_ITEM;
            AppPreferences.setViewType(viewType.toString());
            updateLayoutManager();
            setAdapterData(displayedNotes);
            dismissSortDialog();
        }
    }

    public View getFab() {
        return binding.fabAdd;
    }

    /**
     * Has to be called before the user interacts, because the click and selection paths call
     * actionListener without a null check.
     */
    public void setActionListener(NoteActionListener actionListener) {
        this.actionListener = actionListener;
    }
}

/*
 * One pager page with six sort buttons. A click goes to a private handler, which calls the
 * matching public method, which forwards to the listener. The listener is the parent fragment
 * (NoteOptionsDialog when hosted there) if that parent implements NoteActionListener; without it,
 * clicks do nothing.
 */
package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import app.binding.FragmentSortBinding;

public class SortOptionsFragment extends BaseFragment {
    public FragmentSortBinding binding;
    /**
     * Set only in onAttach; it stays null when the parent fragment does not implement
     * NoteActionListener.
     */
    public NoteActionListener listener;
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentSortBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    /**
     * Every public method null-checks the listener, so a click on a detached or unhosted page is
     * ignored.
     */
    public final void onAlphabeticalSortSelected() {if (listener != null) listener.onAlphabeticalSortSelected();}
    public final void onColorSortSelected() { if (listener != null) listener.onColorSortSelected(); }
    public final void onCreateTimeSortSelected() { if (listener != null) listener.onCreateTimeSortSelected();}
    public final void onModifiedTimeSortSelected() { if (listener != null) listener.onModifiedTimeSortSelected(); }
    public final void onPrioritySortSelected() { if (listener != null) listener.onPrioritySortSelected(); }
    public final void onReminderSortSelected() { if (listener != null) listener.onModifiedTimeSortSelected(); }
    @Override
    public void setupViews() {
        // setClickListeners reads binding, so this must run after inflateView has created it.
        setClickListeners();
    }
    public final void setClickListeners() {
        // Each of the six views is wired to exactly one private handler, and each handler ignores
        // the clicked view.
        binding.sortByModifiedTime.setOnClickListener(this::onModifiedTimeClick);
        binding.sortByCreateTime.setOnClickListener(this::onCreateTimeClick);
        binding.sortByAlphaB.setOnClickListener(this::onAlphabeticalClick);
        binding.sortByColor.setOnClickListener(this::onColorClick);
        binding.sortByReminder.setOnClickListener(this::onReminderClick);
        binding.sortByPriority.setOnClickListener(this::onPriorityClick);
    }

    private void onModifiedTimeClick(View view) { this.onModifiedTimeSortSelected(); }

    private void onCreateTimeClick(View view) { this.onCreateTimeSortSelected(); }

    private void onAlphabeticalClick(View view) { this.onAlphabeticalSortSelected(); }

    private void onColorClick(View view) { this.onColorSortSelected(); }

    private void onReminderClick(View view) { this.onReminderSortSelected(); }

    private void onPriorityClick(View view) { this.onPrioritySortSelected(); }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Choosing the listener by type lets the page work under any parent that implements
        // NoteActionListener.
        if (getParentFragment() instanceof NoteActionListener) {
            listener = (NoteActionListener) getParentFragment();
        }
    }
}

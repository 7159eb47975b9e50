package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import app.binding.FragmentSortBinding;

/**
 * Sort page of NoteOptionsDialog. Its clicks reach the parent fragment through NoteActionListener.
 */
public class SortOptionsFragment extends BaseFragment {
    public FragmentSortBinding binding;
    /**
     * Stays null unless the parent fragment implements NoteActionListener. Every forwarding method
     * checks for this.
     */
    public NoteActionListener listener;
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentSortBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    public final void onSortSelected() {if (listener != null) listener.onSortSelected();}
    public final void onColorSelected() { if (listener != null) listener.onColorSelected(); }
    public final void onDateSelected() { if (listener != null) listener.onDateSelected();}
    public final void onCloseSelected() { if (listener != null) listener.onListSelected(); }
    public final void onTitleSelected() { if (listener != null) listener.onTitleSelected(); }
    public final void onListSelected() { if (listener != null) listener.onListSelected(); }
    @Override
    public void setupViews() {
        setClickListeners();
    }
    /**
     * Needs binding to be set, so inflateView must run before this.
     */
    public final void setClickListeners() {
        binding.sortByModifiedTime.setOnClickListener(this::onDateClick);
        binding.sortByCreateTime.setOnClickListener(this::onColorClick);
        binding.sortByAlphaB.setOnClickListener(this::onSortClick);
        binding.sortByColor.setOnClickListener(this::onAscendingClick);
        binding.sortByReminder.setOnClickListener(this::onDescendingClick);
        binding.sortByPriority.setOnClickListener(this::onTitleClick);
    }

    private void onDateClick(View view) { this.onCloseSelected(); }

    private void onColorClick(View view) { this.onDateSelected(); }

    private void onSortClick(View view) { this.onSortSelected(); }

    private void onAscendingClick(View view) { this.onColorSelected(); }

    private void onDescendingClick(View view) { this.onListSelected(); }

    private void onTitleClick(View view) { this.onTitleSelected(); }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getParentFragment() is the dialog that hosts the pager, not the activity.
        if (getParentFragment() instanceof NoteActionListener) {
            listener = (NoteActionListener) getParentFragment();
        }
    }
}

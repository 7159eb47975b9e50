/*
 * A dialog that shows a three-tab pager of sort, view and color pages. The pages are child
 * fragments, so their getParentFragment is this dialog. Because the dialog implements their
 * listener interfaces, it receives every choice and forwards it to its own listener. That listener
 * is the parent fragment, when it implements NoteOptionsListener. onAttach picks the listener,
 * onCreateView inflates the layout and wires the pager, onViewCreated labels and tints the tabs,
 * and onResume widens the window.
 */
package app.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.notes.ui.ActivityHelper;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.NoteColor;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogColorSortViewBinding;

public class NoteOptionsDialog extends DialogFragment implements NoteColorListener, ViewModeListener, NoteActionListener {
    public DialogColorSortViewBinding binding;
    public NoteOptionsListener listener;
    /**
     * This needs the tabs that setupWithViewPager created in onCreateView, so it is called only
     * from onViewCreated. Indexes 0 to 2 follow the page order in NotesPagerAdapter.
     */
    public final void setupTabs() {
        // getResources needs an attached activity, so the labels and icons are skipped without
        // one; the selection listener below is added either way.
        if (this.getActivity() != null) {
            final TabLayout.Tab sortOption = binding.tabLayoutColorSortView.getTabAt(0);
            final TabLayout.Tab viewOption = binding.tabLayoutColorSortView.getTabAt(1);
            final TabLayout.Tab colorOption = binding.tabLayoutColorSortView.getTabAt(2);

            if (sortOption != null) {
                sortOption.setIcon(R.drawable.ic_sort);
                sortOption.setText(getResources().getString(R.string.sort));
            }
            if (viewOption != null) {
                viewOption.setIcon(R.drawable.ic_view);
                viewOption.setText(getResources().getString(R.string.view));
            }
            if (colorOption != null) {
                colorOption.setIcon(R.drawable.ic_menu_color);
                colorOption.setText(getResources().getString(R.string.lb_color));
            }
        }
        binding.tabLayoutColorSortView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's icon takes a fixed accent color, while tabs that lose
                // selection go back to the theme's colorIconContent.
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(Color.parseColor("#FA9F5D"), PorterDuff.Mode.SRC_IN);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    final int iconTint = ActivityHelper.getThemeColor(NoteOptionsDialog.this.getContext(), R.attr.colorIconContent);
                    tab.getIcon().setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }
    @Override
    public void onAlphabeticalSortSelected() { if (listener != null) listener.onAlphabeticalSortSelected(); }
    @Override
    public void onGridViewSelected() { if (listener != null) listener.onGridViewSelected(); }
    @Override
    public void onListViewSelected() { if (listener != null) listener.onListViewSelected(); }
    @Override
    public void onCreateTimeSortSelected() { if (listener != null) listener.onCreateTimeSortSelected(); }
    @Override
    public void onPrioritySortSelected() { if (listener != null) listener.onPrioritySortSelected(); }
    @Override
    public void onColorSortSelected() { if (listener != null) listener.onColorSortSelected(); }
    @Override
    public void onLargeViewSelected() { if (listener != null) listener.onLargeViewSelected(); }
    @Override
    public void onGridSelected() { if (listener != null) listener.onGridSelected(); }
    @Override
    public void onModifiedTimeSortSelected() { if (listener != null) listener.onModifiedTimeSortSelected(); }
    @Override
    public void onDetailsViewSelected() { if (listener != null) listener.onDetailsViewSelected(); }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the parent fragment implements NoteOptionsListener. If the
        // dialog is shown straight from an activity, getParentFragment is null, the listener stays
        // null and every choice is ignored.
        if (getParentFragment() instanceof NoteOptionsListener) {
            listener = (NoteOptionsListener) getParentFragment();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attach leaves adding the view to the dialog or container to the
        // fragment framework.
        binding = DialogColorSortViewBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background means only the layout's own background is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The child fragment manager makes each page a child of this dialog, which is how the
        // pages' onAttach finds this dialog as their listener.
        NotesPagerAdapter pagerAdapter = new NotesPagerAdapter(getChildFragmentManager());
        binding.viewPagerDialog.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per page, and setupTabs then styles them by index.
        binding.tabLayoutColorSortView.setupWithViewPager(binding.viewPagerDialog);
        // The limit equals the page count, so all option pages stay alive while swiping.
        binding.viewPagerDialog.setOffscreenPageLimit(NotesPagerAdapter.PAGE_COUNT);
        return binding.getRoot();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Stretches the window to full screen width with its height fitted to the content. This is
        // skipped when there is no dialog or window, as when the fragment is embedded instead of
        // shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Running setupTabs here ensures that binding and its tabs already exist.
        setupTabs();
    }
    @Override
    public void onNoteColorChanged(NoteColor noteColor) {
        if (listener != null) listener.onNoteColorChanged(noteColor);
    }
    /**
     * The host's contract is the union of the sort, view and color callbacks, with no defaults. It
     * has no deleted-time or calendar-date sort, so those choices end at the dialog's inherited
     * no-op defaults.
     */
    public interface NoteOptionsListener {
        void onAlphabeticalSortSelected();
        void onGridViewSelected();
        void onListViewSelected();
        void onCreateTimeSortSelected();
        void onPrioritySortSelected();
        void onColorSortSelected();
        void onLargeViewSelected();
        void onGridSelected();
        void onModifiedTimeSortSelected();
        void onDetailsViewSelected();
        void onNoteColorChanged(NoteColor color);
    }

}

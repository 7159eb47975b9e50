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

/**
 * Child pages are added through the child fragment manager, so their getParentFragment() is this
 * dialog. It implements each interface they look for and forwards every call to its own listener.
 */
public class NoteOptionsDialog extends DialogFragment implements NoteColorListener, ViewModeListener, NoteActionListener {
    public DialogColorSortViewBinding binding;
    public NoteOptionsListener listener;
    public final void setupTabs() {
        // Labels are set only while attached to an activity, because getResources() needs a host.
        if (this.getActivity() != null) {
            // These tabs exist only after setupWithViewPager in onCreateView, which runs before
            // onViewCreated calls this.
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
                if (tab.getIcon() != null) {
                    // The selected tab icon gets a fixed tint. Deselected icons go back to the
                    // theme's colorIconContent.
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
    public void onSortSelected() { if (listener != null) listener.onSortSelected(); }
    @Override
    public void onGridSelected2() { if (listener != null) listener.onGridSelected2(); }
    @Override
    public void onListSelected2() { if (listener != null) listener.onListSelected2(); }
    @Override
    public void onDateSelected() { if (listener != null) listener.onDateSelected(); }
    @Override
    public void onTitleSelected() { if (listener != null) listener.onTitleSelected(); }
    @Override
    public void onColorSelected() { if (listener != null) listener.onColorSelected(); }
    @Override
    public void onAscendingSelected2() { if (listener != null) listener.onAscendingSelected2(); }
    @Override
    public void onGridSelected() { if (listener != null) listener.onGridSelected(); }
    @Override
    public void onListSelected() { if (listener != null) listener.onListSelected(); }
    @Override
    public void onDescendingSelected2() { if (listener != null) listener.onDescendingSelected2(); }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the hosting fragment implements NoteOptionsListener.
        // Otherwise every forwarded call is dropped.
        if (getParentFragment() instanceof NoteOptionsListener) {
            listener = (NoteOptionsListener) getParentFragment();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogColorSortViewBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window lets the layout's own background and shape show.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        NotesPagerAdapter pagerAdapter = new NotesPagerAdapter(getChildFragmentManager());
        binding.viewPagerDialog.setAdapter(pagerAdapter);
        binding.tabLayoutColorSortView.setupWithViewPager(binding.viewPagerDialog);
        // The limit equals the page count, so all option pages stay alive while swiping.
        binding.viewPagerDialog.setOffscreenPageLimit(NotesPagerAdapter.PAGE_COUNT);
        return binding.getRoot();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Applied on every resume. It makes the dialog span the full width and wrap its
            // content height.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }
    @Override
    public void onNoteColorChanged(NoteColor noteColor) {
        if (listener != null) listener.onNoteColorChanged(noteColor);
    }
    /**
     * Combines the callbacks of the three child-facing interfaces, so one parent can receive all
     * of them through this dialog.
     */
    public interface NoteOptionsListener {
        void onSortSelected();
        void onGridSelected2();
        void onListSelected2();
        void onDateSelected();
        void onTitleSelected();
        void onColorSelected();
        void onAscendingSelected2();
        void onGridSelected();
        void onListSelected();
        void onDescendingSelected2();
        void onNoteColorChanged(NoteColor color);
    }

}

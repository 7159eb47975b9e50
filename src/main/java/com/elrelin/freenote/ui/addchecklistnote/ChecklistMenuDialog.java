/*
 * Shows a menu dialog of five checklist actions (sort, check all, copy, delete and clear checked).
 * Each button forwards to one ChecklistMenuListener method and then closes the dialog. onCreate
 * inflates the layout, widens the window and attaches the button handlers. setListener must be
 * called before any button is tapped, since the run methods call the listener directly.
 */
package com.elrelin.freenote.ui.addchecklistnote;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogChecklistNoteDetailsBinding;

public class ChecklistMenuDialog extends Dialog {

    public ChecklistMenuListener listener;
    public DialogChecklistNoteDetailsBinding binding;

    public ChecklistMenuDialog(@NonNull Context context) {
        super(context);
    }

    public ChecklistMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChecklistMenuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChecklistNoteDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window is set to full width and content height, and given a transparent background
        // so only the inflated layout is drawn.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bindClickListeners();
    }

    /**
     * The only place each view is mapped to a handler; changing what a button does means changing
     * its line here.
     */
    public final void bindClickListeners() {
        binding.tvSortByStatus.setOnClickListener(this::onClearClick);
        binding.tvSortByAlphaB.setOnClickListener(this::onSortClick);
        binding.tvCheckAll.setOnClickListener(this::onCopyClick);
        binding.tvUnCheckAll.setOnClickListener(this::onCheckAllClick);
        binding.tvRemove.setOnClickListener(this::onDeleteClick);
    }

    private void onDeleteClick(View view) {
        runDelete();
    }

    private void onSortClick(View view) {
        runSort();
    }

    private void onCopyClick(View view) {
        runCopy();
    }

    private void onCheckAllClick(View view) {
        runCheckAll();
    }

    private void onClearClick(View view) {
        runClearChecked();
    }

    /**
     * Each run method calls the listener before dismissing, so the action runs while the dialog is
     * still attached. They are public, so a caller can run an action without a tap.
     */
    public final void runCopy() {
        listener.onCopy();
        dismiss();
    }

    public final void runClearChecked() {
        listener.onClearChecked();
        dismiss();
    }

    public final void runSort() {
        listener.onSort();
        dismiss();
    }

    public final void runDelete() {
        listener.onDelete();
        dismiss();
    }

    public final void runCheckAll() {
        listener.onCheckAll();
        dismiss();
    }

    public void setListener(ChecklistMenuListener listener) {
        this.listener = listener;
    }

    public interface ChecklistMenuListener {
        void onSort();

        void onCheckAll();

        void onCopy();

        void onDelete();

        void onClearChecked();
    }
}

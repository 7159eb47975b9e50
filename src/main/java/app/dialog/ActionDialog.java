/*
 * Shows four view-mode choices, reports the picked one to a ViewModeListener, then closes.
 * onCreate inflates the layout, sizes the window and wires each item to a select method. Each
 * select method calls one listener callback and then dismisses. The listener must be set through
 * setListener before any item is tapped, since it is used without a null check.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.TypeItemNoteDialogBinding;
import app.pager.ViewModeListener;

/**
 * The type Action dialog.
 */
public class ActionDialog extends Dialog {

    public ViewModeListener listener;
    public TypeItemNoteDialogBinding binding;

    /**
     * Instantiates a new Action dialog.
     *
     * @param context the context
     */
    public ActionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Instantiates a new Action dialog.
     *
     * @param context the context
     */
    public ActionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelLister) {
        super(context, cancelable, cancelLister);
    }

    public ActionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TypeItemNoteDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            // Full screen width with height fitting the content. The transparent background lets
            // the layout's own background show in place of the default dialog frame.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Runs after inflation because it reads the binding's views.
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // Each item routes to its own select method; tvTypeGirdItem leads to the grid choice.
        binding.tvTypeListItem.setOnClickListener(this::onListItemClick);
        binding.tvTypeDetailsItem.setOnClickListener(this::onDetailsItemClick);
        binding.tvTypeGirdItem.setOnClickListener(this::onGridItemClick);
        binding.tvTypeLargeGridItem.setOnClickListener(this::onLargeGridItemClick);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(ViewModeListener listener) {
        this.listener = listener;
    }

    private void onListItemClick(View v) {
        selectListItem();
    }

    /**
     * Public so callers can take the same path as a tap on the list item: notify first, then
     * dismiss.
     */
    public final void selectListItem() {
        listener.onListViewSelected();
        dismiss();
    }

    private void onDetailsItemClick(View v) {
        selectDetailsItem();
    }

    public final void selectDetailsItem() {
        listener.onDetailsViewSelected();
        dismiss();
    }

    private void onGridItemClick(View v) {
        selectGridItem();
    }

    public final void selectGridItem() {
        listener.onGridViewSelected();
        dismiss();
    }

    private void onLargeGridItemClick(View v) {
        selectLargeGridItem();
    }

    public final void selectLargeGridItem() {
        listener.onLargeViewSelected();
        dismiss();
    }

}

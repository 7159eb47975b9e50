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
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        bindClickListeners();
    }

    /**
     * Each of the four rows has its own handler. Every handler calls the listener without a null
     * check, so it must be set before the dialog is shown.
     */
    public final void bindClickListeners() {
        binding.tvTypeListItem.setOnClickListener(this::onFirstClick);
        binding.tvTypeDetailsItem.setOnClickListener(this::onSecondClick);
        binding.tvTypeGirdItem.setOnClickListener(this::onThirdClick);
        binding.tvTypeLargeGridItem.setOnClickListener(this::onFourthClick);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(ViewModeListener listener) {
        this.listener = listener;
    }

    private void onFirstClick(View v) {
        onFourthAction();
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    public final void onFourthAction() {
        listener.onListSelected2();
        dismiss();
    }

    private void onSecondClick(View v) {
        onFirstAction();
    }

    public final void onFirstAction() {
        listener.onDescendingSelected2();
        dismiss();
    }

    private void onThirdClick(View v) {
        onSecondAction();
    }

    public final void onSecondAction() {
        listener.onGridSelected2();
        dismiss();
    }

    private void onFourthClick(View v) {
        onThirdAction();
    }

    public final void onThirdAction() {
        listener.onAscendingSelected2();
        dismiss();
    }

}

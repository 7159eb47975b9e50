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

import com.elrelin.freenote.R;

import java.util.Date;

import app.binding.AddNotesDialogBinding;
import app.notes.ui.DateUtils;

/**
 * Dialog for choosing the kind of note to add.
 */
public class DateDialog extends Dialog {

    /**
     * The date.
     */
    public Date date;

    /**
     * The Listener.
     */
    public DateListener listener;
    /**
     * Created in onCreate; it is null until the dialog is first shown.
     */
    public AddNotesDialogBinding binding;

    /**
     * Instantiates a new Date dialog.
     *
     * @param context the context
     */
    public DateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Instantiates a new Date dialog.
     *
     * @param context the context
     * @param date    the date
     */
    public DateDialog(@NonNull Context context, Date date) {
        // Only this constructor sets date. With the other constructors the title keeps its layout
        // text.
        super(context);
        this.date = date;
    }

    /**
     * Instantiates a new Date dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public DateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Instantiates a new Date dialog.
     *
     * @param context        the context
     * @param cancelable     the cancelable
     * @param cancelListener the cancel listener
     */
    public DateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddNotesDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.tvAddCheckListNote.setOnClickListener(this::onConfirmClick);
        binding.tvAddTextNote.setOnClickListener(this::onCancelClick);

        // setText must come before append. Otherwise the bracketed weekday and date would be added
        // after whatever text the title already held.
        if (date != null) {
            binding.tvTitleDialogAdd.setText(R.string.add_note);
            binding.tvTitleDialogAdd.append(" [" + DateUtils.formatWeekdayAndDate(date) + "]");
        }
    }

    /**
     * Both buttons call the listener before dismissing, so it must be set before either is tapped.
     */
    private void onConfirmClick(View v) {
        listener.onCancel();
        dismiss();
    }

    private void onCancelClick(View v) {
        listener.onConfirm();
        dismiss();
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(DateListener listener) {
        this.listener = listener;
    }

    /**
     * The interface Date listener.
     */
    public interface DateListener {
        /**
         * On confirm.
         */
        void onConfirm();

        /**
         * On cancel.
         */
        void onCancel();
    }
}

/*
 * Lets the user pick a list item height, starting from the value stored in SettingsReader.
 * onCreate sizes the window full-width with a transparent background and keeps the stored value in
 * selectedSize. It then checks the matching button and only afterwards attaches the change
 * listener, so the preselection sends no callback. The cancel text dismisses without reporting
 * anything.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogListItemHeightBinding;
import setting.ListItemHeight;
import app.notes.ui.SettingsReader;

/**
 * Offers three sizes as radio buttons, reports the picked ListItemHeight through sizeListener,
 * then closes.
 */
public class ListItemHeightDialog extends Dialog {

    public DialogListItemHeightBinding binding;
    /**
     * Holds the stored height read in onCreate; it is not updated when the user picks another
     * size.
     */
    public ListItemHeight selectedSize;

    public ListItemHeightDialog(@NonNull Context context) {
        super(context);
    }

    public ListItemHeightDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ListItemHeightDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Callback<ListItemHeight> sizeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogListItemHeightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        selectedSize = SettingsReader.getDefaultListItemHeight();
        // Any value other than NORMAL, SMALL or TINY leaves all three buttons unchecked.
        switch (selectedSize) {
            case NORMAL:
                binding.rb1.setChecked(true);
                break;
            case SMALL:
                binding.rb2.setChecked(true);
                break;
            case TINY:
                binding.rb3.setChecked(true);
                break;

        }
        binding.radioGroup.setOnCheckedChangeListener(this::onSizeChanged);
        binding.tvCancel.setOnClickListener(this::onCloseClicked);
    }

    private void onSizeChanged(RadioGroup radioGroup, int i) {
        // Without a listener the change is ignored and the dialog remains open.
        if (sizeListener == null) {
            return;
        }
        // rb1, rb2 and rb3 map to NORMAL, SMALL and TINY, the same order as the preselection
        // above; an unknown id reports nothing but still dismisses.
        switch (i) {
            case R.id.rb1:
                sizeListener.accept(ListItemHeight.NORMAL);
                break;
            case R.id.rb2:
                sizeListener.accept(ListItemHeight.SMALL);
                break;
            case R.id.rb3:
                sizeListener.accept(ListItemHeight.TINY);
                break;

        }
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The listener is read on each change, so it can be set before or after the dialog is shown.
     */
    public void setSizeListener(Callback<ListItemHeight> mListener) {
        this.sizeListener = mListener;
    }
}

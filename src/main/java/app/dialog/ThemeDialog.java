/*
 * Lets the user pick one of three app themes, saves the pick to AppPreferences and notifies a
 * ThemeListener. onCreate restores the check state from the stored theme string via
 * ThemeMode.fromValue. It then wires both the label and the radio of each option to the same
 * select method. Each select method calls the listener, stores the new mode's toString(), redraws
 * the checks and dismisses, in that order.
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

import app.binding.DialogThemeBinding;
import app.notes.ui.AppPreferences;
import theme.ThemeMode;

/**
 * The type Theme dialog.
 */
public class ThemeDialog extends Dialog {

    /**
     * Must be set before any option is tapped; the select methods call it without a null check.
     */
    public ThemeListener listener;
    public DialogThemeBinding binding;

    /**
     * Instantiates a new Theme dialog.
     *
     * @param context the context
     */
    public ThemeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Instantiates a new Theme dialog.
     *
     * @param context    the context
     * @param cancelable the cancelable
     * @param cancelListener the cancel listener
     */
    public ThemeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Instantiates a new Theme dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public ThemeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The stored string is converted back with ThemeMode.fromValue, while the select methods
        // write it with toString(), so the two must stay in step. A mode outside the three cases
        // leaves the radios in their layout state.
        switch (ThemeMode.fromValue(AppPreferences.getThemeType())) {
            case DEFAULT:
                checkDefault();
                break;
            case PASTEL:
                checkPastel();
                break;
            case DARK:
                checkDark();
                break;
            default:
                break;
        }

        bindClickListeners();
    }

    /**
     * Each check method sets all three radios explicitly, so exactly one ends up checked whether
     * or not the layout groups them.
     */
    public final void checkDark() {
        binding.rbDefault.setChecked(false);
        binding.rbPastel.setChecked(false);
        binding.rbDark.setChecked(true);
    }

    public final void checkDefault() {
        binding.rbDefault.setChecked(true);
        binding.rbPastel.setChecked(false);
        binding.rbDark.setChecked(false);
    }
    public final void checkPastel() {
        binding.rbDefault.setChecked(false);
        binding.rbPastel.setChecked(true);
        binding.rbDark.setChecked(false);
    }

    public final void selectPastel() {
        // The listener runs before the preference is written, so code in onPastelSelected that
        // reads AppPreferences.getThemeType() still sees the previous theme.
        listener.onPastelSelected();
        AppPreferences.setThemeType(ThemeMode.PASTEL.toString());
        checkPastel();
        dismiss();
    }

    public final void selectDark() {
        listener.onDarkSelected();
        AppPreferences.setThemeType(ThemeMode.DARK.toString());
        checkDark();
        dismiss();
    }

    /**
     * Choosing the mode already in use still notifies the listener and rewrites the same value.
     */
    public final void selectDefault() {
        listener.onDefaultSelected();
        AppPreferences.setThemeType(ThemeMode.DEFAULT.toString());
        checkDefault();
        dismiss();
    }

    /**
     * Both the text and the radio button of each option lead to the same select method, so tapping
     * either behaves the same. A radio tap checks that radio first, and the check method then
     * clears the other two.
     */
    public final void bindClickListeners() {
        binding.tvDefault.setOnClickListener(this::onDefaultClick);
        binding.rbDefault.setOnClickListener(this::onDefaultIconClick);
        binding.tvPastel.setOnClickListener(this::onPastelClick);
        binding.rbPastel.setOnClickListener(this::onPastelIconClick);
        binding.tvDark.setOnClickListener(this::onDarkClick);
        binding.rbDark.setOnClickListener(this::onDarkIconClick);
    }

    private void onDefaultClick(View v) {
        selectDefault();
    }

    private void onDefaultIconClick(View v) {
        selectDefault();
    }

    private void onPastelClick(View v) {
        selectPastel();
    }

    private void onPastelIconClick(View v) {
        selectPastel();
    }

    private void onDarkClick(View v) {
        selectDark();
    }

    private void onDarkIconClick(View v) {
        selectDark();
    }


    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(ThemeListener listener) {
        this.listener = listener;
    }

    /**
     * The interface Theme listener.
     */
    public interface ThemeListener{

        /**
         * On pastel selected.
         */
        void onPastelSelected();

        /**
         * On dark selected.
         */
        void onDarkSelected();

        /**
         * On default selected.
         */
        void onDefaultSelected();
    }
}

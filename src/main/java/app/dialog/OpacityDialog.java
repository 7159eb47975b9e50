/*
 * Offers ten widget transparency steps from 0% to 90% as radio buttons, reports the chosen
 * percentage through a Callback<Integer>, then closes. The number sent is derived from the checked
 * button's place in the group, not from its label text. The labels set in onCreate and the button
 * order in the layout must therefore agree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogChooseWidgetTransparencyBinding;

public class OpacityDialog extends Dialog {

    public DialogChooseWidgetTransparencyBinding binding;

    /**
     * Receives the percentage, a multiple of 10.
     */
    public Callback<Integer> listener;
    public OpacityDialog(@NonNull Context context) {
        super(context);
    }

    public OpacityDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OpacityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChooseWidgetTransparencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow()!=null){
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Labels are set in code: radioButtonN reads (N − 1) × 10 percent, from radioButton1 at 0%
        // to radioButton10 at 90%.
        binding.radioButton1.setText("0%");
        binding.radioButton2.setText("10%");
        binding.radioButton3.setText("20%");
        binding.radioButton4.setText("30%");
        binding.radioButton5.setText("40%");
        binding.radioButton6.setText("50%");
        binding.radioButton7.setText("60%");
        binding.radioButton8.setText("70%");
        binding.radioButton9.setText("80%");
        binding.radioButton10.setText("90%");
        binding.radioGroup.setOnCheckedChangeListener(this::onOpacityChecked);
        binding.cancelText.setOnClickListener(this::onCancelClick);
    }

    /**
     * With no listener set, a check leaves the dialog open. The listener gets the checked
     * button's percentage.
     */
    private void onOpacityChecked(RadioGroup radioGroup, int i) {
        if (listener == null) return;
        // Example: if the checked button is the group's fourth child, at index 3, then 3 × 10 = 30
        // is sent. A view that is not a direct child of the group gives index -1, so -10 is sent.
        listener.accept(radioGroup.indexOfChild(radioGroup.findViewById(i)) * 10);
        dismiss();
    }
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(Callback<Integer> listener) {
        this.listener = listener;
    }
}

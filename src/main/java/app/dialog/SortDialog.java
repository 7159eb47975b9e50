/*
 * Shows the default-sort chooser. onCreate sizes the window full-width with a transparent
 * background and pre-checks a button from saved preferences before attaching the change listener,
 * so the preselection sends no callback. When AppPreferences.getSaveSortType() is true,
 * radioButton6 is checked instead of a sort-mode button. Otherwise the stored SortMode from
 * SettingsReader picks the button. A later change maps the checked id to a SortMode, or to null
 * for rb6, hands it to the listener and dismisses.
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

import adapter.SortMode;
import app.binding.DialogChooseDefaultNoteSortBinding;
import app.notes.ui.AppPreferences;
import app.notes.ui.SettingsReader;

public class SortDialog extends Dialog {

    public DialogChooseDefaultNoteSortBinding binding;

    public SortDialog(@NonNull Context context) {
        super(context);
    }

    public SortDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SortDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Callback<SortMode> listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChooseDefaultNoteSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The saved-sort-type flag takes precedence; when it is set, the stored SortMode is not
        // read at all.
        if (AppPreferences.getSaveSortType()) {
            binding.radioButton6.setChecked(true);
        } else {
            SortMode sortType = SettingsReader.getSortType();

            // Any SortMode without a case here falls to default and leaves every button unchecked.
            switch (sortType) {
                case MODIFIED_TIME:
                    binding.radioButton1.setChecked(true);
                    break;
                case CREATE_TIME:
                    binding.radioButton2.setChecked(true);
                    break;
                case ALPHABETICALLY:
                    binding.radioButton3.setChecked(true);
                    break;
                case COLOR:
                    binding.radioButton4.setChecked(true);
                    break;
                case REMINDER:
                    binding.radioButton5.setChecked(true);
                    break;
                case PRIORITY:
                    binding.radioButton7.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        binding.radioGroup.setOnCheckedChangeListener(this::onSortChanged);
        binding.cancelText.setOnClickListener(this::onCloseClicked);
    }

    private void onSortChanged(RadioGroup radioGroup, int checkedId) {
        // With no listener, the change is ignored and the dialog stays open.
        if (listener == null) {
            return;
        }
        switch (checkedId) {
            case R.id.rb1:
                listener.accept(SortMode.MODIFIED_TIME);
                break;
            case R.id.rb2:
                listener.accept(SortMode.CREATE_TIME);
                break;
            case R.id.rb3:
                listener.accept(SortMode.ALPHABETICALLY);
                break;
            case R.id.rb4:
                listener.accept(SortMode.COLOR);
                break;
            case R.id.rb5:
                listener.accept(SortMode.REMINDER);
                break;
            // This choice reports null rather than a SortMode, so the callback must accept a null
            // argument.
            case R.id.rb6:
                listener.accept(null);
                break;
            case R.id.rb7:
                listener.accept(SortMode.PRIORITY);
                break;

        }
        // Reached for any id, including one with no case, so once a listener is set every check
        // change closes the dialog.
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setSortListener(Callback<SortMode> listener) {
        this.listener = listener;
    }

}

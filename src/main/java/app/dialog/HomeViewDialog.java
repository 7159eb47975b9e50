/*
 * Shows a full-width dialog with a transparent window background in which two radio buttons choose
 * the default home screen, notes or calendar. onCreate reads the stored choice from SettingsReader
 * and checks its button before attaching the change listener, so the preselection sends no
 * callback. A later check maps the button id to a HomeView, hands it to the listener set by
 * setHomeViewListener, and dismisses. The cancel text only dismisses.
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

import app.binding.ChooseDefaultScreenDialogBinding;
import setting.HomeView;
import app.notes.ui.SettingsReader;

public class HomeViewDialog extends Dialog {

    public ChooseDefaultScreenDialogBinding binding;

    public HomeViewDialog(@NonNull Context context) {
        super(context);
    }

    public HomeViewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public HomeViewDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Callback<HomeView> listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseDefaultScreenDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            // Full width with height fitted to the content; the transparent drawable removes the
            // default window background so only the inflated layout is drawn.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        HomeView homeView = SettingsReader.getDefaultScreen();

        // A HomeView value other than NOTES or CALENDAR leaves both buttons unchecked.
        switch (homeView) {
            case NOTES:
                binding.rb1.setChecked(true);
                break;
            case CALENDAR:
                binding.rb2.setChecked(true);
                break;

        }
        binding.radioGroup.setOnCheckedChangeListener(this::onViewChanged);
        binding.tvCancel.setOnClickListener(this::onCloseClicked);
    }

    private void onViewChanged(RadioGroup radioGroup, int i) {
        // With no listener set, a new check neither reports nor dismisses, so the dialog stays
        // open.
        if (listener == null) {
            return;
        }
        // An id other than rb1 or rb2 reports nothing but still reaches dismiss below.
        switch (i) {
            case R.id.rb1:
                listener.accept(HomeView.NOTES);
                break;
            case R.id.rb2:
                listener.accept(HomeView.CALENDAR);
                break;

        }
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setHomeViewListener(Callback<HomeView> mListener) {
        this.listener = mListener;
    }
}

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
import androidx.recyclerview.widget.GridLayoutManager;

import com.elrelin.freenote.model.NoteColor;

import java.util.ArrayList;
import java.util.List;

import app.binding.DialogShowNoteByColorBinding;
import app.colorpicker.ColorAdapter;
import app.notes.ui.ActivityHelper;
import app.pager.NoteColorListener;

/**
 * Dialog for showing notes filtered by color.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * The Colors.
     */
    public List<NoteColor> colors;
    public ColorAdapter adapter;
    public NoteColorListener listener;
    public DialogShowNoteByColorBinding binding;

    /**
     * The Current color.
     */
    public int currentColor = 0;

    /**
     * Instantiates a new Color picker dialog.
     *
     * @param context  the context
     * @param currentColor the current color
     */
    public ColorPickerDialog(int currentColor, @NonNull Context context) {
        // currentColor is an index into the note colors. A negative value means no single color,
        // and the adapter selects all instead.
        super(context);
        this.currentColor = currentColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShowNoteByColorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        // A fresh list on every onCreate. The adapter is given this same list in loadColors.
        colors = new ArrayList<>();
        adapter = new ColorAdapter();
        binding.rcDialogShowNoteByColor.setAdapter(adapter);
        // Two swatches per row.
        binding.rcDialogShowNoteByColor.setLayoutManager(new GridLayoutManager(getContext(), 2));

        loadColors();
        adapter.setOnColorSelectedListener(this::onColorSelected);
    }

    /**
     * Reports the tapped color and closes. The listener must be set, since it is called without a
     * check.
     */
    private void onColorSelected(View view, int position, NoteColor noteColor) {
        listener.onNoteColorChanged(noteColor);
        dismiss();
    }

    /**
     * For a non-negative currentColor, that index is selected if it is in range and select-all is
     * turned off. For example, 2 marks the third color, while an index past the end marks nothing
     * and still turns select-all off. A negative value marks nothing and turns select-all on.
     */
    public final void loadColors() {
        colors.addAll(ActivityHelper.getNoteColors());
        if (currentColor >= 0) {
            if (currentColor < colors.size())
                colors.get(currentColor).setSelect(true);
            adapter.setSelectAll(false);
        } else {
            adapter.setSelectAll(true);
        }
        adapter.setColors(colors);
    }

    /**
     * Instantiates a new Color picker dialog.
     *
     * @param context        the context
     * @param cancelable     the cancelable
     * @param cancelListener the cancel listener
     */
    public ColorPickerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Instantiates a new Color picker dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public ColorPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(NoteColorListener listener) {
        this.listener = listener;
    }
}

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

import app.binding.DialogSelectColorBinding;
import app.notes.ui.ActivityHelper;

/**
 * The type Color dialog.
 */
public class ColorDialog extends Dialog {

    /**
     * The Binding.
     */
    public DialogSelectColorBinding binding;
    public ColorPickerAdapter adapter;

    /**
     * The Colors.
     */
    public List<NoteColor> colors;
    public ColorSelectListener listener;
    /**
     * Index in the note color list to preselect. A value outside 0 to size-1 leaves nothing
     * selected.
     */
    public int position;

    /**
     * Instantiates a new Color dialog.
     *
     * @param position the position
     * @param context  the context
     */
    public ColorDialog(int position, @NonNull Context context) {
        super(context);
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSelectColorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A fresh list on every onCreate. The adapter holds this same list, so setSelect calls on
        // it change what the adapter draws.
        colors = new ArrayList<>();
        adapter = new ColorPickerAdapter();

        binding.colorList.setAdapter(adapter);
        // Three swatches per row.
        binding.colorList.setLayoutManager(new GridLayoutManager(getContext(), 3));

        adapter.setOnItemClickListener(this::onColorSelected);
        loadColors();

    }

    /**
     * Marks only the tapped index as selected, redraws, then closes. The listener must be set
     * before a tap because it is called without a check.
     */
    private void onColorSelected(View view, int position, NoteColor noteColor) {
        listener.onColorChosen(noteColor);
        for (int i = 0; i < colors.size(); i++) {
            if (i == position) {
                colors.get(i).setSelect(true);
            } else {
                colors.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        dismiss();
    }

    /**
     * Appends to colors rather than replacing it, so each call adds the full palette again.
     * onCreate calls it once, on an empty list.
     */
    public final void loadColors() {
        colors.addAll(ActivityHelper.getNoteColors());
        if (position >= 0 && position < colors.size()) {
            colors.get(position).setSelect(true);
        }

        adapter.setColors(colors);
    }

    /**
     * Instantiates a new Color dialog.
     *
     * @param context        the context
     * @param cancelable     the cancelable
     * @param cancelListener the cancel listener
     */
    public ColorDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Instantiates a new Color dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public ColorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The interface Color select listener.
     */
    public interface ColorSelectListener {
        /**
         * On color chosen.
         *
         * @param colorId the chosen note color
         */
        void onColorChosen(NoteColor colorId);
    }


}

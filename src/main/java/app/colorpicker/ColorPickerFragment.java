/*
 * Hosts ColorAdapter in a two-column grid and reports the chosen color to its parent fragment.
 * setupViews creates the adapter, loads the colors with the saved choice marked and then registers
 * the click listener. onAttach takes the parent as NoteColorListener if it implements that
 * interface. A tap passes the NoteColor, or null for the "no color" item, to onNoteColorChanged.
 */
package app.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elrelin.freenote.model.NoteColor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

import app.binding.FragmentColorBinding;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;

import app.pager.NoteColorListener;

public class ColorPickerFragment extends BaseFragment {
  public FragmentColorBinding binding;
  public NoteColorListener callback;
  public List<NoteColor> colors;
  public ColorAdapter adapter;

  private void onColorSelected(View itemView, int position, NoteColor color) {
    // Ignored when the parent fragment does not implement NoteColorListener.
    if (null != callback) callback.onNoteColorChanged(color);
  }

  @Override
  public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    binding = FragmentColorBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void setupViews() {
    colors = new ArrayList<>();
    adapter = new ColorAdapter();

    binding.rcColorDialog.setAdapter(adapter);
    binding.rcColorDialog.setLayoutManager(new GridLayoutManager(getContext(), 2));
    loadColors();
    adapter.setOnColorSelectedListener((itemView, position, color) -> onColorSelected(itemView, position, color));
  }
  public final void loadColors() {
    colors = ActivityHelper.getNoteColors();
    int currentColor;
    // The stored preference is an index into colors; -1 stands for no saved choice.
    if (AppPreferences.isColorSortSet()) {
      currentColor = AppPreferences.getColorSort();
    } else {
      currentColor = -1;
    }

    // A negative index means no color is chosen, so the "all" item is marked
    if (currentColor >= 0) {
      // An index past the end marks no color and still clears the "no color" item; for example, 8
      // with six colors leaves every item unmarked.
      if (currentColor < colors.size()) {
        colors.get(currentColor).setSelect(true);
      }
      adapter.setSelectAll(false);
    } else {
      adapter.setSelectAll(true);
    }
    // Called last so the redraw picks up both the color's flag and the setSelectAll value set
    // above.
    adapter.setColors(colors);
  }
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (getParentFragment() instanceof NoteColorListener) {
      callback = (NoteColorListener) getParentFragment();
    }
  }
}

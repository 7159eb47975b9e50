package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binding for the picker screen: a note list and an add-note label inside a FrameLayout root.
 */
public final class ActivityPickerBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final RecyclerView recyclerNote;

  @o0_2
  public final TextView addNoteText;

  public ActivityPickerBinding(@o0_2 FrameLayout rootView, @o0_2 RecyclerView recyclerNote,
      @o0_2 TextView addNoteText) {
    this.rootView = rootView;
    this.recyclerNote = recyclerNote;
    this.addNoteText = addNoteText;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityPickerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityPickerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityPickerBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerNote;
      RecyclerView recyclerNote = (RecyclerView) c_2.a(rootView, id);
      if (recyclerNote == null) {
        break missingId;
      }

      // The field addNoteText comes from the ID tvAddNote.
      id = R.id.tvAddNote;
      TextView addNoteText = (TextView) c_2.a(rootView, id);
      if (addNoteText == null) {
        break missingId;
      }

      return new ActivityPickerBinding((FrameLayout) rootView, recyclerNote, addNoteText);
    }
    // Reached only by a break, so id names whichever of the two views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

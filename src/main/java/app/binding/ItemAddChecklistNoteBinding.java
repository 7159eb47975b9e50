package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;

/**
 * Binding whose layout root is a single TextView, so there are no child views to look up.
 */
public final class ItemAddChecklistNoteBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  public ItemAddChecklistNoteBinding(@o0_2 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemAddChecklistNoteBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemAddChecklistNoteBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_checklist_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemAddChecklistNoteBinding bind(@o0_2 View rootView) {
    // A null root fails here naming "rootView". A root that is not a TextView fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddChecklistNoteBinding((TextView) rootView);
  }
}

/*
 * Binds the dialog_select_color layout, whose ConstraintLayout root holds a single required
 * RecyclerView exposed as colorList. inflate creates the tree and passes its root to bind. bind
 * looks up that one child and either constructs the binding or throws with the child's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * A view binding for a {@link ConstraintLayout} class that is represented by the `dialog_select_color`
 * layout file.
 */
public final class DialogSelectColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView colorList;

  public DialogSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcDialogSelectColor) {
    this.root = rootView;
    this.colorList = rcDialogSelectColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater never adds the root itself; addView below does it
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectColorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only path to the throw is a missing R.id.rcDialogSelectColor.
    missingId: {
      id = R.id.rcDialogSelectColor;
      RecyclerView rcDialogSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (rcDialogSelectColor == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, which throws ClassCastException for anything
      // but a ConstraintLayout.
      return new DialogSelectColorBinding((ConstraintLayout) rootView, rcDialogSelectColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

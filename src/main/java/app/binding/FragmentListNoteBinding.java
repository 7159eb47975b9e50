/*
 * Binds the note list fragment layout: a custom bottom bar, an add button and the note
 * RecyclerView under a ConstraintLayout root. Each inflate overload ends in bind, which finds
 * those three children by id, in that order. A binding is returned only when all three exist;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.BottomBarFeatureNotes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomBarFeatureNotes bottomBarFeature;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rcNote;

  public FragmentListNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarFeatureNotes bottomBarFeature,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView rcNote) {
    this.rootView = rootView;
    this.bottomBarFeature = bottomBarFeature;
    this.fabAdd = fabAdd;
    this.rcNote = rcNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the parent only provides layout params, and
    // addView below performs the attach. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_list_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw, with id left on the view that failed.
    missingId: {
      id = R.id.bottomBarFeature;
      BottomBarFeatureNotes bottomBarFeature = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarFeature == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rcNote;
      RecyclerView rcNote = ViewBindings.findChildViewById(rootView, id);
      if (rcNote == null) {
        break missingId;
      }

      // All three children exist here; the cast requires the root to be a ConstraintLayout, else
      // ClassCastException.
      return new FragmentListNoteBinding((ConstraintLayout) rootView, bottomBarFeature, fabAdd,
          rcNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of trash_fragment under a ConstraintLayout root: the
 * BottomBarTrash view, flCurrentSortBy, recyclerNote and tvCurrentTypeSort. inflate inflates the
 * layout and passes its root to bind. bind finds the four children in that order and builds the
 * binding only if all exist; otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.BottomBarTrash;

/**
 * Typed references to the views of layout trash_fragment: the sort label, the note list and the
 * restore/delete bar.
 */
public final class TrashFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomBarTrash bottomBarFeature;

  @NonNull
  public final FrameLayout flCurrentSortBy;

  @NonNull
  public final RecyclerView recyclerNote;

  @NonNull
  public final TextView tvCurrentTypeSort;

  public TrashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarTrash bottomBarFeature, @NonNull FrameLayout flCurrentSortBy,
      @NonNull RecyclerView recyclerNote, @NonNull TextView tvCurrentTypeSort) {
    this.rootView = rootView;
    this.bottomBarFeature = bottomBarFeature;
    this.flCurrentSortBy = flCurrentSortBy;
    this.recyclerNote = recyclerNote;
    this.tvCurrentTypeSort = tvCurrentTypeSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the fragment's own root for bind; attaching to
    // parent happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.trash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.bottomBarFeature;
      // The generic result is checked against BottomBarTrash here, so a view with this ID of
      // another class throws ClassCastException instead of the missing-ID message.
      BottomBarTrash bottomBarFeature = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarFeature == null) {
        break missingId;
      }

      id = R.id.flCurrentSortBy;
      FrameLayout flCurrentSortBy = ViewBindings.findChildViewById(rootView, id);
      if (flCurrentSortBy == null) {
        break missingId;
      }

      id = R.id.recyclerNote;
      RecyclerView recyclerNote = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNote == null) {
        break missingId;
      }

      id = R.id.tvCurrentTypeSort;
      TextView tvCurrentTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTypeSort == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new TrashFragmentBinding((ConstraintLayout) rootView, bottomBarFeature,
          flCurrentSortBy, recyclerNote, tvCurrentTypeSort);
    }
    // Only a break reaches this line. If recyclerNote and tvCurrentTypeSort were both missing, the
    // message would name recyclerNote, the first one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

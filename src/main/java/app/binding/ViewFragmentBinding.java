/*
 * Turns the view_fragment layout into one object whose final fields hold its ConstraintLayout root
 * and four TextViews. Both inflate overloads build the tree and hand it to bind. bind looks up
 * each child by id in a fixed order and throws on the first one it cannot find, so a returned
 * binding never has a null field. Callers who already own the inflated view call bind directly,
 * and getRoot returns the root to place on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout view_fragment: one row per note view mode.
 */
public final class ViewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTypeDetailsItem;

  @NonNull
  public final TextView tvTypeGirdItem;

  @NonNull
  public final TextView tvTypeLargeGridItem;

  @NonNull
  public final TextView tvTypeListItem;

  public ViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTypeDetailsItem, @NonNull TextView tvTypeGirdItem,
      @NonNull TextView tvTypeLargeGridItem, @NonNull TextView tvTypeListItem) {
    this.rootView = rootView;
    this.tvTypeDetailsItem = tvTypeDetailsItem;
    this.tvTypeGirdItem = tvTypeGirdItem;
    this.tvTypeLargeGridItem = tvTypeLargeGridItem;
    this.tvTypeListItem = tvTypeListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params, and attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.tvTypeDetailsItem;
      TextView tvTypeDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDetailsItem == null) {
        break missingId;
      }

      id = R.id.tvTypeGirdItem;
      TextView tvTypeGirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGirdItem == null) {
        break missingId;
      }

      id = R.id.tvTypeLargeGridItem;
      TextView tvTypeLargeGridItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLargeGridItem == null) {
        break missingId;
      }

      id = R.id.tvTypeListItem;
      TextView tvTypeListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeListItem == null) {
        break missingId;
      }

      return new ViewFragmentBinding((ConstraintLayout) rootView, tvTypeDetailsItem, tvTypeGirdItem,
          tvTypeLargeGridItem, tvTypeListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

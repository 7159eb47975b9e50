/*
 * Binds the item_no_select_color layout: a FrameLayout root that contains a FrameLayout and a
 * NoColorView, both required. inflate creates the tree from that layout, and bind finds both
 * children by id. bind then returns the binding or throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.NoColorView;

/**
 * A view binding for a {@link FrameLayout} class that is represented by the `item_no_select_color`
 * layout file.
 */
public final class ItemNoSelectColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Looked up by R.id.flSelectColor under the root rather than taken from the root cast, unlike
   * root itself.
   */
  @NonNull
  public final FrameLayout selectColorFrame;

  @NonNull
  public final NoColorView noColor;

  public ItemNoSelectColorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSelectColor, @NonNull NoColorView tvNoSelectColor) {
    this.root = rootView;
    this.selectColorFrame = flSelectColor;
    this.noColor = tvNoSelectColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNoSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the root joins parent only through addView below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_no_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoSelectColorBinding bind(@NonNull View rootView) {
    int id;
    // The frame is checked before the NoColorView, so if both are absent the message names
    // R.id.flSelectColor.
    missingId: {
      id = R.id.flSelectColor;
      FrameLayout flSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (flSelectColor == null) {
        break missingId;
      }

      id = R.id.tvNoSelectColor;
      NoColorView tvNoSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSelectColor == null) {
        break missingId;
      }

      return new ItemNoSelectColorBinding((FrameLayout) rootView, flSelectColor, tvNoSelectColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

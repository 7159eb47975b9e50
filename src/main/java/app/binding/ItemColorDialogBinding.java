/*
 * Binds a layout whose FrameLayout root holds a FrameLayout and a TextView. Both inflate overloads
 * inflate item_color_dialog unattached and hand the result to bind. bind returns an instance only
 * when both children are present and the root is a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrelin.freenote.R;

public final class ItemColorDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flSelectColor;

  @androidx.annotation.NonNull
  public final TextView tvColorItem;

  public ItemColorDialogBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout flSelectColor,
      @androidx.annotation.NonNull TextView tvColorItem) {
    this.rootView = rootView;
    this.flSelectColor = flSelectColor;
    this.tvColorItem = tvColorItem;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemColorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemColorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent lets the root's layout parameters be resolved against it, while the
    // returned view is still the item's own root.
    View root = inflater.inflate(R.layout.item_color_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemColorDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.flSelectColor;
      FrameLayout flSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (flSelectColor == null) {
        break missingId;
      }

      id = R.id.tvColorItem;
      TextView tvColorItem = ViewBindings.findChildViewById(rootView, id);
      if (tvColorItem == null) {
        break missingId;
      }

      // flSelectColor is a child found by id, separate from rootView even though both are
      // FrameLayouts. A root of another type fails this cast after both lookups succeed.
      return new ItemColorDialogBinding((FrameLayout) rootView, flSelectColor, tvColorItem);
    }
    // The name comes from whichever id was set last. A tree missing both children therefore
    // reports flSelectColor, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

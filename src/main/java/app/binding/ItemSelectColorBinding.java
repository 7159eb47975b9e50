/*
 * Gives typed references to the views of the item_select_color layout: a Material
 * ShapeableImageView and a plain ImageView. inflate builds the tree and passes the root to bind.
 * bind looks up both children, then casts the root to ConstraintLayout and builds the binding, or
 * throws for the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSelectColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view with this ID in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final ShapeableImageView imgItemSelectColor;

  @NonNull
  public final ImageView imgSelected;

  public ItemSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgItemSelectColor, @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.imgItemSelectColor = imgItemSelectColor;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only contributes layout params, then attaches by hand
    // below when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColorBinding bind(@NonNull View rootView) {
    // id keeps the value of the last lookup tried, which is the missing one whenever the block is
    // left by a break.
    int id;
    missingId: {
      id = R.id.imgItemSelectColor;
      ShapeableImageView imgItemSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSelectColor == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      return new ItemSelectColorBinding((ConstraintLayout) rootView, imgItemSelectColor,
          imgSelected);
    }
    // The NullPointerException carries the resource name of the missing view, for example the name
    // of imgSelected when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

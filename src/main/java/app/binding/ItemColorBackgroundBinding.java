/*
 * Holds typed references to the views of item_color_background: a FrameLayout root holding the
 * card itemBg. inflate inflates the layout and calls bind, which finds itemBg and wraps it with
 * the root. If itemBg is missing, bind throws naming its ID instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout item_color_background: one colour swatch card.
 */
public final class ItemColorBackgroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView itemBg;

  public ItemColorBackgroundBinding(@NonNull FrameLayout rootView, @NonNull CardView itemBg) {
    this.rootView = rootView;
    this.itemBg = itemBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the swatch's root rather than parent; adding it to
    // parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBackgroundBinding bind(@NonNull View rootView) {
    // id names the single lookup so that the message after the block can report it.
    int id;
    missingId: {
      id = R.id.itemBg;
      CardView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once itemBg was found; a root of another type throws
      // ClassCastException here.
      return new ItemColorBackgroundBinding((FrameLayout) rootView, itemBg);
    }
    // Reached only when itemBg is missing, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

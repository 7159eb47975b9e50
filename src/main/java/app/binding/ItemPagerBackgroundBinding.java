/*
 * Binds the item_pager_background layout, whose root is itself a RecyclerView, so there are no
 * children to look up. bind checks the root for null and casts it, which makes root and
 * backgroundList the same object. A root of another type fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelin.freenote.R;

/**
 * A view binding for a {@link RecyclerView} class that is represented by the `item_pager_background`
 * layout file.
 */
public final class ItemPagerBackgroundBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView backgroundList;

  public ItemPagerBackgroundBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcBg) {
    this.root = rootView;
    this.backgroundList = rcBg;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPagerBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only informs layout params; addView below needs it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBackgroundBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports itself, since there are no child lookups that could go
    // missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rcBg = (RecyclerView) rootView;

    return new ItemPagerBackgroundBinding((RecyclerView) rootView, rcBg);
  }
}

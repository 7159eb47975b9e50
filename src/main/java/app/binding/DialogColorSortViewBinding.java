/*
 * Binds the dialog_color_sort_view layout, a FrameLayout root containing a TabLayout and a
 * WrapHeightViewPager. Both children are resolved by ID in bind, whichever inflate path is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.WrapHeightViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogColorSortViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayoutColorSortView;

  @NonNull
  public final WrapHeightViewPager viewPagerDialog;

  public DialogColorSortViewBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayoutColorSortView, @NonNull WrapHeightViewPager viewPagerDialog) {
    this.rootView = rootView;
    this.tabLayoutColorSortView = tabLayoutColorSortView;
    this.viewPagerDialog = viewPagerDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added to
    // parent here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_color_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorSortViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is looked up first, so if both children are absent the error names
      // tabLayoutColorSortView.
      id = R.id.tabLayoutColorSortView;
      TabLayout tabLayoutColorSortView = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutColorSortView == null) {
        break missingId;
      }

      // The resource ID is viewpagerDialog while the field is viewPagerDialog. The cast expects
      // the view declared under that ID to be a WrapHeightViewPager.
      id = R.id.viewpagerDialog;
      WrapHeightViewPager viewPagerDialog =
          (WrapHeightViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDialog == null) {
        break missingId;
      }

      return new DialogColorSortViewBinding((FrameLayout) rootView, tabLayoutColorSortView,
          viewPagerDialog);
    }
    // Reached only through a break, with id holding the ID that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

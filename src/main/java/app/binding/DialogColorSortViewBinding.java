package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.WrapHeightViewPager;
import com.google.android.material.tabs.TabLayout;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binding for the color sort dialog: a TabLayout and a WrapHeightViewPager inside a FrameLayout
 * root.
 */
public final class DialogColorSortViewBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final TabLayout tabLayoutColorSortView;

  @o0_2
  public final WrapHeightViewPager viewPagerDialog;

  public DialogColorSortViewBinding(@o0_2 FrameLayout rootView,
      @o0_2 TabLayout tabLayoutColorSortView, @o0_2 WrapHeightViewPager viewPagerDialog) {
    this.rootView = rootView;
    this.tabLayoutColorSortView = tabLayoutColorSortView;
    this.viewPagerDialog = viewPagerDialog;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogColorSortViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogColorSortViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_color_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogColorSortViewBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayoutColorSortView;
      TabLayout tabLayoutColorSortView = (TabLayout) c_2.a(rootView, id);
      if (tabLayoutColorSortView == null) {
        break missingId;
      }

      // The ID is viewpagerDialog with a lower-case p, while the field is viewPagerDialog. Keep
      // both in step on rename.
      id = R.id.viewpagerDialog;
      WrapHeightViewPager viewPagerDialog = (WrapHeightViewPager) c_2.a(rootView, id);
      if (viewPagerDialog == null) {
        break missingId;
      }

      return new DialogColorSortViewBinding((FrameLayout) rootView, tabLayoutColorSortView,
          viewPagerDialog);
    }
    // Reached only by a break. id names the first of the two views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

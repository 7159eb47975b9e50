package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;

/**
 * Binds R.layout.layout_master_password, whose only bound view is its LinearLayout root.
 */
public final class LayoutMasterPasswordBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  public LayoutMasterPasswordBinding(@o0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutMasterPasswordBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutMasterPasswordBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_master_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutMasterPasswordBinding bind(@o0_2 View rootView) {
    // With no child views to look up, a null root is the only failure reported here. A root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMasterPasswordBinding((LinearLayout) rootView);
  }
}

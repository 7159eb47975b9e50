/*
 * Wraps the layout_master_password layout and exposes only its root LinearLayout. No child views
 * are resolved, so bind needs just the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutMasterPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutMasterPasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMasterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind whether or not it was attached to the parent.
    View root = inflater.inflate(R.layout.layout_master_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMasterPasswordBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" when given null, instead of failing
    // later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the only thing that can fail here is the cast when the root is
    // not a LinearLayout.
    return new LayoutMasterPasswordBinding((LinearLayout) rootView);
  }
}

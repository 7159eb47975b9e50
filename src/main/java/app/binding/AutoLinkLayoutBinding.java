/*
 * Wraps the root of auto_link_layout in a typed holder. Both inflate overloads end in bind, which
 * looks up no children and stores the one LinearLayout in both rootView and layoutAutoLinkDetails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelin.freenote.R;

/**
 * Binds R.layout.auto_link_layout. layoutAutoLinkDetails and rootView are the same LinearLayout.
 */
public final class AutoLinkLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAutoLinkDetails;

  public AutoLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAutoLinkDetails) {
    this.rootView = rootView;
    this.layoutAutoLinkDetails = layoutAutoLinkDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than
    // parent, which is what bind must receive; parent still supplies the layout params. The add
    // happens on the next line only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoLinkLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here naming "rootView". A root that is not a LinearLayout fails at the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view this binding holds, so callers reach it through either field.
    LinearLayout layoutAutoLinkDetails = (LinearLayout) rootView;

    return new AutoLinkLayoutBinding((LinearLayout) rootView, layoutAutoLinkDetails);
  }
}

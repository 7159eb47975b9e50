/*
 * Inflates the color bottom-sheet layout and binds its single RecyclerView, so code can reach the
 * list through a typed field. inflate builds the tree and passes its root to bind, which throws a
 * NullPointerException naming rc_bg_color if the list is absent. Otherwise bind casts the root to
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class BottomSheetColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rcBgColor;

  public BottomSheetColorBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView rcBgColor) {
    this.root = root;
    this.rcBgColor = rcBgColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added through parent.addView
   * after being inflated unattached.
   */
  @NonNull
  public static BottomSheetColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetColorBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the failing id is named directly in the
    // message.
    RecyclerView rcBgColor = ViewBindings.findChildViewById(rootView, R.id.rc_bg_color);
    if (rcBgColor == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rc_bg_color);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BottomSheetColorBinding((RelativeLayout) rootView, rcBgColor);
  }
}

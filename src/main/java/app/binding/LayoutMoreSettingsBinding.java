/*
 * Gives typed access to the layout_more_settings layout: a LinearLayout root, a CheckBox and a
 * nested LinearLayout. bind resolves the two children by id and reuses the root as a third field.
 * inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMoreSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxGPU;

  @NonNull
  public final LinearLayout layoutMoreContainer;

  @NonNull
  public final LinearLayout llGPURendering;

  /**
   * layoutMoreContainer is a separate parameter, but bind passes it the same object as rootView.
   */
  public LayoutMoreSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxGPU, @NonNull LinearLayout layoutMoreContainer,
      @NonNull LinearLayout llGPURendering) {
    this.rootView = rootView;
    this.checkboxGPU = checkboxGPU;
    this.layoutMoreContainer = layoutMoreContainer;
    this.llGPURendering = llGPURendering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Only checkboxGPU and llGPURendering are looked up. The checkbox is checked first, so it is
    // named if both are missing.
    missingId: {
      id = R.id.checkboxGPU;
      CheckBox checkboxGPU = ViewBindings.findChildViewById(rootView, R.id.checkboxGPU);
      if (checkboxGPU == null) {
        break missingId;
      }

      // The container is the root itself and not a looked-up child. id is left unchanged, so this
      // step never causes a break or an error report.
      LinearLayout layoutMoreContainer = (LinearLayout) rootView;

      id = R.id.llGPURendering;
      LinearLayout llGPURendering = ViewBindings.findChildViewById(rootView, R.id.llGPURendering);
      if (llGPURendering == null) {
        break missingId;
      }

      return new LayoutMoreSettingsBinding((LinearLayout) rootView, checkboxGPU,
          layoutMoreContainer, llGPURendering);
    }
    // Names whichever of the two looked-up views was missing, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

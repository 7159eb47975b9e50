package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binds R.layout.layout_more_settings. layoutMoreContainer and rootView are the same LinearLayout.
 */
public final class LayoutMoreSettingsBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CheckBox checkboxGPU;

  @o0_2
  public final LinearLayout layoutMoreContainer;

  @o0_2
  public final LinearLayout llGPURendering;

  public LayoutMoreSettingsBinding(@o0_2 LinearLayout rootView,
      @o0_2 CheckBox checkboxGPU, @o0_2 LinearLayout layoutMoreContainer,
      @o0_2 LinearLayout llGPURendering) {
    this.rootView = rootView;
    this.checkboxGPU = checkboxGPU;
    this.layoutMoreContainer = layoutMoreContainer;
    this.llGPURendering = llGPURendering;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutMoreSettingsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutMoreSettingsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches afterwards, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutMoreSettingsBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkboxGPU;
      CheckBox checkboxGPU = c_2.a(rootView, R.id.checkboxGPU);
      if (checkboxGPU == null) {
        break missingId;
      }

      // layoutMoreContainer is the root itself, so it has no lookup or null check and id is not
      // reassigned. A root that is not a LinearLayout throws ClassCastException here, before
      // llGPURendering is looked up.
      LinearLayout layoutMoreContainer = (LinearLayout) rootView;

      // id is set again first, so a missing llGPURendering is reported by its own name rather than
      // as checkboxGPU.
      id = R.id.llGPURendering;
      LinearLayout llGPURendering = c_2.a(rootView, R.id.llGPURendering);
      if (llGPURendering == null) {
        break missingId;
      }

      return new LayoutMoreSettingsBinding((LinearLayout) rootView, checkboxGPU,
          layoutMoreContainer, llGPURendering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

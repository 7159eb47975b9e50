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
 * Binds R.layout.layout_text_editor. layoutTextEditorContainer and rootView are the same
 * LinearLayout.
 */
public final class LayoutTextEditorBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CheckBox checkboxEditTitle;

  @o0_2
  public final CheckBox checkboxUseColorDict;

  @o0_2
  public final LinearLayout layoutTextEditorContainer;

  @o0_2
  public final LinearLayout llEditTitle;

  @o0_2
  public final LinearLayout llUseColorDict;

  public LayoutTextEditorBinding(@o0_2 LinearLayout rootView,
      @o0_2 CheckBox checkboxEditTitle, @o0_2 CheckBox checkboxUseColorDict,
      @o0_2 LinearLayout layoutTextEditorContainer,
      @o0_2 LinearLayout llEditTitle, @o0_2 LinearLayout llUseColorDict) {
    this.rootView = rootView;
    this.checkboxEditTitle = checkboxEditTitle;
    this.checkboxUseColorDict = checkboxUseColorDict;
    this.layoutTextEditorContainer = layoutTextEditorContainer;
    this.llEditTitle = llEditTitle;
    this.llUseColorDict = llUseColorDict;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutTextEditorBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutTextEditorBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutTextEditorBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view, and the later views are not
    // looked up.
    missingId: {
      id = R.id.checkboxEditTitle;
      CheckBox checkboxEditTitle = c_2.a(rootView, R.id.checkboxEditTitle);
      if (checkboxEditTitle == null) {
        break missingId;
      }

      id = R.id.checkboxUseColorDict;
      CheckBox checkboxUseColorDict = c_2.a(rootView, R.id.checkboxUseColorDict);
      if (checkboxUseColorDict == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and id keeps its last value. A
      // root of another type throws ClassCastException here, after both checkboxes were already
      // found.
      LinearLayout layoutTextEditorContainer = (LinearLayout) rootView;

      // id is set again before this lookup, so a missing llEditTitle is not reported as
      // checkboxUseColorDict.
      id = R.id.llEditTitle;
      LinearLayout llEditTitle = c_2.a(rootView, R.id.llEditTitle);
      if (llEditTitle == null) {
        break missingId;
      }

      id = R.id.llUseColorDict;
      LinearLayout llUseColorDict = c_2.a(rootView, R.id.llUseColorDict);
      if (llUseColorDict == null) {
        break missingId;
      }

      return new LayoutTextEditorBinding((LinearLayout) rootView, checkboxEditTitle,
          checkboxUseColorDict, layoutTextEditorContainer, llEditTitle, llUseColorDict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

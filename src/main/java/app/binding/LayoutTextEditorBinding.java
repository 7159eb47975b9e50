/*
 * Gives typed access to the layout_text_editor layout: a LinearLayout root, two CheckBoxes and two
 * nested LinearLayouts. bind resolves four children by id in a fixed order. It reuses the root as
 * the container field, so a binding exists only when all four lookups succeed.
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

public final class LayoutTextEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxEditTitle;

  @NonNull
  public final CheckBox checkboxUseColorDict;

  @NonNull
  public final LinearLayout layoutTextEditorContainer;

  @NonNull
  public final LinearLayout llEditTitle;

  @NonNull
  public final LinearLayout llUseColorDict;

  /**
   * rootView and layoutTextEditorContainer get the same object when the binding is built through
   * bind.
   */
  public LayoutTextEditorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxEditTitle, @NonNull CheckBox checkboxUseColorDict,
      @NonNull LinearLayout layoutTextEditorContainer,
      @NonNull LinearLayout llEditTitle, @NonNull LinearLayout llUseColorDict) {
    this.rootView = rootView;
    this.checkboxEditTitle = checkboxEditTitle;
    this.checkboxUseColorDict = checkboxUseColorDict;
    this.layoutTextEditorContainer = layoutTextEditorContainer;
    this.llEditTitle = llEditTitle;
    this.llUseColorDict = llUseColorDict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so that bind gets the layout's root; the parent is attached to only
    // through addView when asked.
    View root = inflater.inflate(R.layout.layout_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The order is checkboxEditTitle, checkboxUseColorDict, llEditTitle, llUseColorDict. For
    // example, if only llUseColorDict is absent, the three earlier lookups succeed and
    // llUseColorDict's id is reported.
    missingId: {
      id = R.id.checkboxEditTitle;
      CheckBox checkboxEditTitle = ViewBindings.findChildViewById(rootView, R.id.checkboxEditTitle);
      if (checkboxEditTitle == null) {
        break missingId;
      }

      id = R.id.checkboxUseColorDict;
      CheckBox checkboxUseColorDict =
          ViewBindings.findChildViewById(rootView, R.id.checkboxUseColorDict);
      if (checkboxUseColorDict == null) {
        break missingId;
      }

      // The container field is the root itself, so no id is assigned and this step cannot trigger
      // a missing-view report.
      LinearLayout layoutTextEditorContainer = (LinearLayout) rootView;

      id = R.id.llEditTitle;
      LinearLayout llEditTitle = ViewBindings.findChildViewById(rootView, R.id.llEditTitle);
      if (llEditTitle == null) {
        break missingId;
      }

      id = R.id.llUseColorDict;
      LinearLayout llUseColorDict = ViewBindings.findChildViewById(rootView, R.id.llUseColorDict);
      if (llUseColorDict == null) {
        break missingId;
      }

      // Every child is non-null here; the cast of the root fails only if the layout's root is not
      // a LinearLayout.
      return new LayoutTextEditorBinding((LinearLayout) rootView, checkboxEditTitle,
          checkboxUseColorDict, layoutTextEditorContainer, llEditTitle, llUseColorDict);
    }
    // id still holds the lookup that broke out of the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_checklist_editor, a LinearLayout root with two CheckBoxes and two LinearLayouts
 * found by ID. The inflate overloads inflate the root detached and then call bind, which checks
 * the children in order and returns a binding only when all are present. One field,
 * layoutCheckListEditorContainer, is the root itself rather than a looked-up child.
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

public final class LayoutChecklistEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAutoSortByStatus;

  @NonNull
  public final CheckBox checkboxListItemDrag;

  @NonNull
  public final LinearLayout layoutCheckListEditorContainer;

  @NonNull
  public final LinearLayout llAutoSortByStatus;

  @NonNull
  public final LinearLayout llListItemDrag;

  public LayoutChecklistEditorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAutoSortByStatus, @NonNull CheckBox checkboxListItemDrag,
      @NonNull LinearLayout layoutCheckListEditorContainer,
      @NonNull LinearLayout llAutoSortByStatus, @NonNull LinearLayout llListItemDrag) {
    this.rootView = rootView;
    this.checkboxAutoSortByStatus = checkboxAutoSortByStatus;
    this.checkboxListItemDrag = checkboxListItemDrag;
    this.layoutCheckListEditorContainer = layoutCheckListEditorContainer;
    this.llAutoSortByStatus = llAutoSortByStatus;
    this.llListItemDrag = llListItemDrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChecklistEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChecklistEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater uses parent only for layout params.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_checklist_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChecklistEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkboxes are checked before the row containers. If both checkboxAutoSortByStatus and
      // llListItemDrag are missing, the error reports checkboxAutoSortByStatus.
      id = R.id.checkboxAutoSortByStatus;
      CheckBox checkboxAutoSortByStatus = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutoSortByStatus == null) {
        break missingId;
      }

      id = R.id.checkboxListItemDrag;
      CheckBox checkboxListItemDrag = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxListItemDrag == null) {
        break missingId;
      }

      // No lookup and no break here. The container field is the root view cast to LinearLayout, so
      // it is always the same object as rootView and can never trigger the missing-ID error.
      LinearLayout layoutCheckListEditorContainer = (LinearLayout) rootView;

      id = R.id.llAutoSortByStatus;
      LinearLayout llAutoSortByStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAutoSortByStatus == null) {
        break missingId;
      }

      id = R.id.llListItemDrag;
      LinearLayout llListItemDrag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llListItemDrag == null) {
        break missingId;
      }

      // rootView is in effect passed twice, once as the root and once as
      // layoutCheckListEditorContainer.
      return new LayoutChecklistEditorBinding((LinearLayout) rootView, checkboxAutoSortByStatus,
          checkboxListItemDrag, layoutCheckListEditorContainer, llAutoSortByStatus, llListItemDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id here is the last ID assigned before the break, never one for the container, since the
    // container has no ID lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

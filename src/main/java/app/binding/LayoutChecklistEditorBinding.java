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
 * Holds the views of the checklist editor layout. Every field is non-null once bind returns.
 */
public final class LayoutChecklistEditorBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CheckBox checkboxAutoSortByStatus;

  @o0_2
  public final CheckBox checkboxListItemDrag;

  @o0_2
  public final LinearLayout layoutCheckListEditorContainer;

  @o0_2
  public final LinearLayout llAutoSortByStatus;

  @o0_2
  public final LinearLayout llListItemDrag;

  public LayoutChecklistEditorBinding(@o0_2 LinearLayout rootView,
      @o0_2 CheckBox checkboxAutoSortByStatus, @o0_2 CheckBox checkboxListItemDrag,
      @o0_2 LinearLayout layoutCheckListEditorContainer,
      @o0_2 LinearLayout llAutoSortByStatus, @o0_2 LinearLayout llListItemDrag) {
    this.rootView = rootView;
    this.checkboxAutoSortByStatus = checkboxAutoSortByStatus;
    this.checkboxListItemDrag = checkboxListItemDrag;
    this.layoutCheckListEditorContainer = layoutCheckListEditorContainer;
    this.llAutoSortByStatus = llAutoSortByStatus;
    this.llListItemDrag = llListItemDrag;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutChecklistEditorBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutChecklistEditorBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_checklist_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutChecklistEditorBinding bind(@o0_2 View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null. id still holds that view's ID, so
    // the error names the first missing view.
    missingId: {
      id = R.id.checkboxAutoSortByStatus;
      CheckBox checkboxAutoSortByStatus = (CheckBox) c_2.a(rootView, id);
      if (checkboxAutoSortByStatus == null) {
        break missingId;
      }

      id = R.id.checkboxListItemDrag;
      CheckBox checkboxListItemDrag = (CheckBox) c_2.a(rootView, id);
      if (checkboxListItemDrag == null) {
        break missingId;
      }

      // The container is the root itself rather than a lookup, so it cannot be missing and id is
      // left unchanged.
      LinearLayout layoutCheckListEditorContainer = (LinearLayout) rootView;

      id = R.id.llAutoSortByStatus;
      LinearLayout llAutoSortByStatus = (LinearLayout) c_2.a(rootView, id);
      if (llAutoSortByStatus == null) {
        break missingId;
      }

      id = R.id.llListItemDrag;
      LinearLayout llListItemDrag = (LinearLayout) c_2.a(rootView, id);
      if (llListItemDrag == null) {
        break missingId;
      }

      return new LayoutChecklistEditorBinding((LinearLayout) rootView, checkboxAutoSortByStatus,
          checkboxListItemDrag, layoutCheckListEditorContainer, llAutoSortByStatus, llListItemDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three text rows of choose_note_type_dialog. inflate inflates the
 * layout and passes its root to bind. bind finds tvAll, tvChecklist and tvText in that order and,
 * only when all three exist, wraps them with the LinearLayout root. A missing row makes bind throw
 * instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout choose_note_type_dialog: one row per note type.
 */
public final class ChooseNoteTypeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChecklist;

  @NonNull
  public final TextView tvText;

  public ChooseNoteTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvChecklist, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvChecklist = tvChecklist;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNoteTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNoteTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout's root because attachToRoot is false; it is added to parent
    // separately and only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_note_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseNoteTypeDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the row that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvChecklist;
      TextView tvChecklist = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklist == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast of the root runs last, so a root that is not a LinearLayout fails only once all
      // three rows were found.
      return new ChooseNoteTypeDialogBinding((LinearLayout) rootView, tvAll, tvChecklist, tvText);
    }
    // Only a failed lookup gets here. With tvChecklist absent, for example, the loop of checks
    // stops there and the message names tvChecklist even if tvText is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

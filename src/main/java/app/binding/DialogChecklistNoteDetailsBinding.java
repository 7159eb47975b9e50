/*
 * Binds the checklist note details dialog layout, exposing its five action texts as final fields.
 * inflate produces the view tree and hands its root to bind, which resolves each text by id. The
 * object is built only when all five are found; otherwise bind throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class DialogChecklistNoteDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSortByAlphaB;

  @NonNull
  public final TextView tvSortByStatus;

  @NonNull
  public final TextView tvUnCheckAll;

  /**
   * The constructor stores what it is given and checks nothing; bind is the path that guarantees
   * every field refers to a found view.
   */
  public DialogChecklistNoteDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCheckAll, @NonNull TextView tvRemove, @NonNull TextView tvSortByAlPhaB,
      @NonNull TextView tvSortByStatus, @NonNull TextView tvUnCheckAll) {
    this.rootView = rootView;
    this.tvCheckAll = tvCheckAll;
    this.tvRemove = tvRemove;
    this.tvSortByAlphaB = tvSortByAlPhaB;
    this.tvSortByStatus = tvSortByStatus;
    this.tvUnCheckAll = tvUnCheckAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChecklistNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChecklistNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only when asked, while parent still supplies layout
    // params. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_checklist_note_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChecklistNoteDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The id is spelled tvSortByAlPhaB while the field is tvSortByAlphaB; the lookup has to use
      // the id exactly as it appears in R.
      id = R.id.tvSortByAlPhaB;
      TextView tvSortByAlphaB = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByAlphaB == null) {
        break missingId;
      }

      id = R.id.tvSortByStatus;
      TextView tvSortByStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByStatus == null) {
        break missingId;
      }

      id = R.id.tvUnCheckAll;
      TextView tvUnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCheckAll == null) {
        break missingId;
      }

      // Built only after all five lookups succeeded; the root itself must be a FrameLayout or the
      // cast throws ClassCastException.
      return new DialogChecklistNoteDetailsBinding((FrameLayout) rootView, tvCheckAll, tvRemove,
          tvSortByAlphaB, tvSortByStatus, tvUnCheckAll);
    }
    // id still holds the failed lookup, so getResourceName yields that view's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the five text views of the dialog_type_item_note layout. An inflate
 * overload inflates the layout and passes the root to bind. bind checks each text view in field
 * order and returns a binding with a ConstraintLayout root. If a view is missing, it throws an
 * error naming the first ID it could not find. No view is shared between fields here, unlike
 * layouts whose root also fills a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class TypeItemNoteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTtTypeItem;

  @NonNull
  public final TextView tvTypeDetailsItem;

  @NonNull
  public final TextView tvTypeGirdItem;

  @NonNull
  public final TextView tvTypeLargeGridItem;

  @NonNull
  public final TextView tvTypeListItem;

  public TypeItemNoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTtTypeItem, @NonNull TextView tvTypeDetailsItem,
      @NonNull TextView tvTypeGirdItem, @NonNull TextView tvTypeLargeGridItem,
      @NonNull TextView tvTypeListItem) {
    this.rootView = rootView;
    this.tvTtTypeItem = tvTtTypeItem;
    this.tvTypeDetailsItem = tvTypeDetailsItem;
    this.tvTypeGirdItem = tvTypeGirdItem;
    this.tvTypeLargeGridItem = tvTypeLargeGridItem;
    this.tvTypeListItem = tvTypeListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeItemNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeItemNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, if any, sets the layout params; attaching
    // then happens by addView, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_type_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeItemNoteDialogBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, once a lookup returns null and the block ends, it
    // names that view.
    int id;
    missingId: {
      id = R.id.tvTtTypeItem;
      // Each found view is assigned to a TextView, so a view with this ID of some other class
      // would throw ClassCastException rather than reach the null check.
      TextView tvTtTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTtTypeItem == null) {
        break missingId;
      }

      id = R.id.tvTypeDetailsItem;
      TextView tvTypeDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDetailsItem == null) {
        break missingId;
      }

      id = R.id.tvTypeGirdItem;
      TextView tvTypeGirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGirdItem == null) {
        break missingId;
      }

      id = R.id.tvTypeLargeGridItem;
      TextView tvTypeLargeGridItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLargeGridItem == null) {
        break missingId;
      }

      id = R.id.tvTypeListItem;
      TextView tvTypeListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeListItem == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the root cast can still fail if the
      // layout's root is not a ConstraintLayout.
      return new TypeItemNoteDialogBinding((ConstraintLayout) rootView, tvTtTypeItem,
          tvTypeDetailsItem, tvTypeGirdItem, tvTypeLargeGridItem, tvTypeListItem);
    }
    // getResourceName gives the readable name of the missing ID, and throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

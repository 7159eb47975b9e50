/*
 * Gives typed references to the views of the dialog_add_notes layout. An inflate overload inflates
 * the layout and passes its root to bind. bind casts the root to ConstraintLayout, looks up the
 * three text views in turn and either builds the binding or throws an error naming the first
 * missing ID.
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

public final class AddNotesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addNoteDialogContainer;

  @NonNull
  public final TextView tvAddCheckListNote;

  @NonNull
  public final TextView tvAddTextNote;

  @NonNull
  public final TextView tvTitleDialogAdd;

  public AddNotesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addNoteDialogContainer, @NonNull TextView tvAddCheckListNote,
      @NonNull TextView tvAddTextNote, @NonNull TextView tvTitleDialogAdd) {
    this.rootView = rootView;
    // This is the same ConstraintLayout object as rootView, because bind passes the one cast root
    // for both arguments.
    this.addNoteDialogContainer = addNoteDialogContainer;
    this.tvAddCheckListNote = tvAddCheckListNote;
    this.tvAddTextNote = tvAddTextNote;
    this.tvTitleDialogAdd = tvTitleDialogAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so the parent only provides layout params; adding it
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNotesDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a failed lookup leaves the missing view's ID here for
    // the error below.
    int id;
    missingId: {
      ConstraintLayout addNoteDialogContainer = (ConstraintLayout) rootView;

      id = R.id.tvAddCheckListNote;
      // findChildViewById returns null for an absent view, which the check below turns into the
      // exception; a view with this ID but of another class fails with ClassCastException instead.
      TextView tvAddCheckListNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCheckListNote == null) {
        break missingId;
      }

      id = R.id.tvAddTextNote;
      TextView tvAddTextNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTextNote == null) {
        break missingId;
      }

      id = R.id.tvTitleDialogAdd;
      TextView tvTitleDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialogAdd == null) {
        break missingId;
      }

      return new AddNotesDialogBinding((ConstraintLayout) rootView, addNoteDialogContainer,
          tvAddCheckListNote, tvAddTextNote, tvTitleDialogAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the dialog_add_item_note layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by ID, stops at the first one that is absent and throws
 * an error naming it. If all are present, it passes them to the constructor. The root must be a
 * FrameLayout, because bind casts it before any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class AddItemNoteDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout addItemDialogContainer;

  @NonNull
  public final EditText edtDialogAddNote;

  @NonNull
  public final TextView tvCancelDialogAddNote;

  @NonNull
  public final TextView tvNextDialogAddNote;

  @NonNull
  public final TextView tvOkeDialogAddNote;

  @NonNull
  public final TextView tvTlDialogAddItemNote;

  public AddItemNoteDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addItemDialogContainer, @NonNull EditText edtDialogAddNote,
      @NonNull TextView tvCancelDialogAddNote, @NonNull TextView tvNextDialogAddNote,
      @NonNull TextView tvOkeDialogAddNote, @NonNull TextView tvTlDialogAddItemNote) {
    this.rootView = rootView;
    // addItemDialogContainer and rootView hold the same FrameLayout object, since bind passes the
    // cast root for both.
    this.addItemDialogContainer = addItemDialogContainer;
    this.edtDialogAddNote = edtDialogAddNote;
    this.tvCancelDialogAddNote = tvCancelDialogAddNote;
    this.tvNextDialogAddNote = tvNextDialogAddNote;
    this.tvOkeDialogAddNote = tvOkeDialogAddNote;
    this.tvTlDialogAddItemNote = tvTlDialogAddItemNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the parent still supplies layout
    // params, and then adds the root by hand; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemNoteDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      FrameLayout addItemDialogContainer = (FrameLayout) rootView;

      id = R.id.edtDialogAddNote;
      EditText edtDialogAddNote = ViewBindings.findChildViewById(rootView, id);
      if (edtDialogAddNote == null) {
        break missingId;
      }

      id = R.id.tvCancelDialogAddNote;
      TextView tvCancelDialogAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialogAddNote == null) {
        break missingId;
      }

      id = R.id.tvNextDialogAddNote;
      TextView tvNextDialogAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDialogAddNote == null) {
        break missingId;
      }

      id = R.id.tvOkeDialogAddNote;
      TextView tvOkeDialogAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOkeDialogAddNote == null) {
        break missingId;
      }

      id = R.id.tvTlDialogAddItemNote;
      TextView tvTlDialogAddItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTlDialogAddItemNote == null) {
        break missingId;
      }

      return new AddItemNoteDialogBinding((FrameLayout) rootView, addItemDialogContainer,
          edtDialogAddNote, tvCancelDialogAddNote, tvNextDialogAddNote, tvOkeDialogAddNote,
          tvTlDialogAddItemNote);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

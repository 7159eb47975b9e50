/*
 * Binds the dialog_edit_item_note layout: a FrameLayout root holding an EditText and three
 * TextViews. inflate builds the tree from that layout and hands the root to bind. bind looks up
 * the four children by ID in declaration order and returns an instance holding them, or throws a
 * NullPointerException naming the first missing ID.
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
import com.elrelin.freenote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText edtEditItemNote;

  @NonNull
  public final TextView tvCancelEditItemNote;

  @NonNull
  public final TextView tvOkeEditItemNote;

  @NonNull
  public final TextView tvTlEditItemNote;

  /**
   * Assigns the views as given, without checks. Building through bind is what guarantees that each
   * one exists in the layout.
   */
  public DialogEditTextBinding(@NonNull FrameLayout rootView, @NonNull EditText edtEditItemNote,
      @NonNull TextView tvCancelEditItemNote, @NonNull TextView tvOkeEditItemNote,
      @NonNull TextView tvTlEditItemNote) {
    this.rootView = rootView;
    this.edtEditItemNote = edtEditItemNote;
    this.tvCancelEditItemNote = tvCancelEditItemNote;
    this.tvOkeEditItemNote = tvOkeEditItemNote;
    this.tvTlEditItemNote = tvTlEditItemNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only supplies layout params. With attachToParent
    // true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the ID last tried, so breaking out reports the view whose lookup failed.
    missingId: {
      id = R.id.edtEditItemNote;
      EditText edtEditItemNote = ViewBindings.findChildViewById(rootView, id);
      if (edtEditItemNote == null) {
        break missingId;
      }

      id = R.id.tvCancelEditItemNote;
      TextView tvCancelEditItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEditItemNote == null) {
        break missingId;
      }

      id = R.id.tvOkeEditItemNote;
      TextView tvOkeEditItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOkeEditItemNote == null) {
        break missingId;
      }

      id = R.id.tvTlEditItemNote;
      TextView tvTlEditItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTlEditItemNote == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a layout with another root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DialogEditTextBinding((FrameLayout) rootView, edtEditItemNote,
          tvCancelEditItemNote, tvOkeEditItemNote, tvTlEditItemNote);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

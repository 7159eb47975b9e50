/*
 * Binds the four views of the dialog_add_password layout under a FrameLayout root. inflate creates
 * the tree and calls bind, which resolves each child by id and builds the binding. If a child is
 * missing, bind throws a NullPointerException with that id's resource name instead of returning.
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

public final class DialogAddPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText edtAddPassword;

  @NonNull
  public final TextView tvAddPassword;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOkAddPassword;

  /**
   * Keeps the references given; bind is the path that guarantees none are null.
   */
  public DialogAddPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtAddPassword, @NonNull TextView tvAddPassword,
      @NonNull TextView tvMessage, @NonNull TextView tvOkAddPassword) {
    this.rootView = rootView;
    this.edtAddPassword = edtAddPassword;
    this.tvAddPassword = tvAddPassword;
    this.tvMessage = tvMessage;
    this.tvOkAddPassword = tvOkAddPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block, with id left at the view that was
    // not found.
    missingId: {
      id = R.id.edtAddPassword;
      EditText edtAddPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAddPassword == null) {
        break missingId;
      }

      id = R.id.tvAddPassword;
      TextView tvAddPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPassword == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOkAddPassword;
      TextView tvOkAddPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOkAddPassword == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after all four lookups succeed, so a wrong root
      // type shows up as ClassCastException only when every child exists.
      return new DialogAddPasswordBinding((FrameLayout) rootView, edtAddPassword, tvAddPassword,
          tvMessage, tvOkAddPassword);
    }
    // e.g. if tvMessage is absent the message ends with com.elrelin.freenote:id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

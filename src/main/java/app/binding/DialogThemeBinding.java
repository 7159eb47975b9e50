/*
 * Binds the dialog_theme layout, whose required views are three RadioButtons and four TextViews
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind looks up the seven
 * ids in order and either builds the object or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbPastel;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvPastel;

  @NonNull
  public final TextView tvTitle;

  public DialogThemeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbDark,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbPastel, @NonNull TextView tvDark,
      @NonNull TextView tvDefault, @NonNull TextView tvPastel, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.rbDark = rbDark;
    this.rbDefault = rbDefault;
    this.rbPastel = rbPastel;
    this.tvDark = tvDark;
    this.tvDefault = tvDefault;
    this.tvPastel = tvPastel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true. In that case parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its declared type on assignment. A radio button id placed on
   * another widget type therefore fails with ClassCastException rather than through the missing-id
   * path.
   */
  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbDark;
      RadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbPastel;
      RadioButton rbPastel = ViewBindings.findChildViewById(rootView, id);
      if (rbPastel == null) {
        break missingId;
      }

      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvPastel;
      TextView tvPastel = ViewBindings.findChildViewById(rootView, id);
      if (tvPastel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the dialog's outermost view to be a ConstraintLayout.
      return new DialogThemeBinding((ConstraintLayout) rootView, rbDark, rbDefault, rbPastel,
          tvDark, tvDefault, tvPastel, tvTitle);
    }
    // Reached only through a break, with id holding the first missing id. For example, id is
    // R.id.tvPastel when the three radio buttons, tvDark and tvDefault were found but tvPastel was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of dialog_list_item_height: a LinearLayout root, radioGroup
 * with rb1, rb2 and rb3, and tvCancel. inflate inflates the layout and passes the root to bind,
 * which can also be used on its own. bind resolves all five children before constructing, so an
 * instance it returns has every field filled; on the first miss it throws instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout dialog_list_item_height. rb1 to rb3 sit inside radioGroup.
 */
public final class DialogListItemHeightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final TextView tvCancel;

  public DialogListItemHeightBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root itself; parent only lends layout
    // params until the optional addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_list_item_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemHeightBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.radioGroup;
      // The inferred generic type is enforced at this assignment, so a view with this ID that is
      // not a RadioGroup throws ClassCastException rather than the missing-ID message.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root comes after all lookups, so a non-LinearLayout root throws
      // ClassCastException only when every child was found.
      return new DialogListItemHeightBinding((LinearLayout) rootView, radioGroup, rb1, rb2, rb3,
          tvCancel);
    }
    // Only a break reaches this point. Lookups stop at the first miss: with rb2 and rb3 both
    // absent, the message names rb2 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_show_lunar_date layout: a LinearLayout root, a RadioGroup,
 * three RadioButtons and two TextViews. inflate builds the tree from that layout, and bind finds
 * each of the six children by id in declaration order before constructing the binding. A missing
 * child makes bind throw with that child's resource name. bind checks only that each button
 * exists, not that it sits inside radioGroup, so grouped selection depends on the layout itself.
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
 * A view binding for a {@link LinearLayout} class that is represented by the `dialog_show_lunar_date`
 * layout file.
 */
public final class DialogShowLunarDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  public DialogShowLunarDateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.radioGroup = radioGroup;
    this.option1 = rb1;
    this.option2 = rb2;
    this.option3 = rb3;
    this.cancel = tvCancel;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShowLunarDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLunarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree either way; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_show_lunar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLunarDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on a break id names the view that was not found,
    // for instance R.id.rb2 when only the second button is absent.
    missingId: {
      id = R.id.radioGroup;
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found; the cast to LinearLayout throws ClassCastException for any
      // other root type.
      return new DialogShowLunarDateBinding((LinearLayout) rootView, radioGroup, rb1, rb2, rb3,
          tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

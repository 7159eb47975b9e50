/*
 * Binds the layout_tutorial layout: a RelativeLayout root with two image views, a LinearLayout and
 * three text views. inflate builds the view tree and passes its root to bind. bind resolves the
 * six children by ID in declaration order and returns a populated instance, or throws a
 * NullPointerException naming the first ID it fails to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.elrelin.freenote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTutorialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNextWelCome;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSkipWelcome;

  @NonNull
  public final TextView tvTitleShowCaseView;

  /**
   * Plain field assignment with no lookups or checks. bind is the path that verifies each view
   * exists before calling this.
   */
  public LayoutTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNextWelCome, @NonNull ImageView imgTutorial,
      @NonNull LinearLayout llContent, @NonNull TextView tvMessage,
      @NonNull TextView tvSkipWelcome, @NonNull TextView tvTitleShowCaseView) {
    this.rootView = rootView;
    this.imgNextWelCome = imgNextWelCome;
    this.imgTutorial = imgTutorial;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvSkipWelcome = tvSkipWelcome;
    this.tvTitleShowCaseView = tvTitleShowCaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below through
    // addView, which throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup leaves its ID in id and breaks out, skipping construction and landing on
    // the error below.
    missingId: {
      id = R.id.imgNextWelCome;
      ImageView imgNextWelCome = ViewBindings.findChildViewById(rootView, id);
      if (imgNextWelCome == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSkipWelcome;
      TextView tvSkipWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipWelcome == null) {
        break missingId;
      }

      id = R.id.tvTitleShowCaseView;
      TextView tvTitleShowCaseView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShowCaseView == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. A root that is not a RelativeLayout fails on this
      // cast with a ClassCastException.
      return new LayoutTutorialBinding((RelativeLayout) rootView, imgNextWelCome, imgTutorial,
          llContent, tvMessage, tvSkipWelcome, tvTitleShowCaseView);
    }
    // The ID is resolved to its resource name so the thrown message names the layout view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

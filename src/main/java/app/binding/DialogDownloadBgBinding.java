/*
 * Gives typed access to the dialog_download_bg layout: a ConstraintLayout root, a CardView, two
 * ImageViews, a ProgressBar and two TextViews. inflate produces the tree and bind resolves the six
 * children in a fixed order. bind either returns a full binding or throws, naming the first view
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownloadBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgIconThumb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtPercent;

  /**
   * The constructor does no checking of its own; bind is the path that makes sure every argument
   * was found.
   */
  public DialogDownloadBgBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgIconThumb,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStatus, @NonNull TextView txtPercent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCancel = imgCancel;
    this.imgIconThumb = imgIconThumb;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
    this.txtPercent = txtPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is passed to bind whether or not it was added to a parent, so the binding
    // is the same in both cases.
    View root = inflater.inflate(R.layout.dialog_download_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Before each lookup, id is set to that view's id, so a break leaves the failing id behind. If
    // card_view and txt_percent are both missing, card_view is reported because it is checked
    // first.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, R.id.img_cancel);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgIconThumb;
      ImageView imgIconThumb = ViewBindings.findChildViewById(rootView, R.id.imgIconThumb);
      if (imgIconThumb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, R.id.txt_percent);
      if (txtPercent == null) {
        break missingId;
      }

      // The root cast is done only after all six children were found, so a missing child is
      // reported before a wrong root type would be.
      return new DialogDownloadBgBinding((ConstraintLayout) rootView, cardView, imgCancel,
          imgIconThumb, progressBar, tvStatus, txtPercent);
    }
    // Runs only when a break left the block; a successful bind returns before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

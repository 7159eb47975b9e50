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

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binds R.layout.dialog_download_bg: a card, cancel icon, thumbnail, progress bar, status text and
 * percent text.
 */
public final class DialogDownloadBgBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final CardView cardView;

  @o0_2
  public final ImageView imgCancel;

  @o0_2
  public final ImageView imgIconThumb;

  @o0_2
  public final ProgressBar progressBar;

  @o0_2
  public final TextView tvStatus;

  @o0_2
  public final TextView txtPercent;

  public DialogDownloadBgBinding(@o0_2 ConstraintLayout rootView, @o0_2 CardView cardView,
      @o0_2 ImageView imgCancel, @o0_2 ImageView imgIconThumb,
      @o0_2 ProgressBar progressBar, @o0_2 TextView tvStatus, @o0_2 TextView txtPercent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCancel = imgCancel;
    this.imgIconThumb = imgIconThumb;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
    this.txtPercent = txtPercent;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogDownloadBgBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogDownloadBgBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is a separate addView, so the binding
    // always wraps the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogDownloadBgBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, and the
    // remaining views are not looked up.
    missingId: {
      // These ids mix snake_case (card_view, img_cancel, txt_percent) and camelCase (imgIconThumb,
      // progressBar, tvStatus). Renaming one in the layout means changing its R.id here as well.
      id = R.id.card_view;
      CardView cardView = c_2.a(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = c_2.a(rootView, R.id.img_cancel);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgIconThumb;
      ImageView imgIconThumb = c_2.a(rootView, R.id.imgIconThumb);
      if (imgIconThumb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = c_2.a(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = c_2.a(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = c_2.a(rootView, R.id.txt_percent);
      if (txtPercent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDownloadBgBinding((ConstraintLayout) rootView, cardView, imgCancel,
          imgIconThumb, progressBar, tvStatus, txtPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

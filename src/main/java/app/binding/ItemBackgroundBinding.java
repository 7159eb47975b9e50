package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Holds the views of R.layout.item_background. Every field is set once in the constructor and
 * refers to a view inside rootView.
 */
public final class ItemBackgroundBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final LinearLayout fr;

  @o0_2
  public final ImageView icDownload;

  @o0_2
  public final ImageView imgBg;

  @o0_2
  public final ImageView imgIcon;

  @o0_2
  public final CardView itemBg;

  @o0_2
  public final FrameLayout itemNoneBg;

  @o0_2
  public final FrameLayout lyCheck;

  @o0_2
  public final TextView tvTitle;

  public ItemBackgroundBinding(@o0_2 ConstraintLayout rootView, @o0_2 LinearLayout fr,
      @o0_2 ImageView icDownload, @o0_2 ImageView imgBg, @o0_2 ImageView imgIcon,
      @o0_2 CardView itemBg, @o0_2 FrameLayout itemNoneBg, @o0_2 FrameLayout lyCheck,
      @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.fr = fr;
    this.icDownload = icDownload;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.itemBg = itemBg;
    this.itemNoneBg = itemNoneBg;
    this.lyCheck = lyCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemBackgroundBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemBackgroundBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemBackgroundBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A lookup that yields null breaks out of this block with id still naming that view, so no
    // binding is ever returned with a null field.
    missingId: {
      id = R.id.fr;
      LinearLayout fr = c_2.a(rootView, R.id.fr);
      if (fr == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageView icDownload = c_2.a(rootView, R.id.ic_download);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = c_2.a(rootView, R.id.img_bg);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = c_2.a(rootView, R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_bg;
      CardView itemBg = c_2.a(rootView, R.id.item_bg);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_none_bg;
      FrameLayout itemNoneBg = c_2.a(rootView, R.id.item_none_bg);
      if (itemNoneBg == null) {
        break missingId;
      }

      id = R.id.ly_check;
      FrameLayout lyCheck = c_2.a(rootView, R.id.ly_check);
      if (lyCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = c_2.a(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBackgroundBinding((ConstraintLayout) rootView, fr, icDownload, imgBg, imgIcon,
          itemBg, itemNoneBg, lyCheck, tvTitle);
    }
    // The name comes back in package:type/entry form, so a missing fr is reported with a name
    // ending in "id/fr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

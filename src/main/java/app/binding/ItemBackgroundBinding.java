/*
 * Gives typed access to the item_background layout: a ConstraintLayout root with a LinearLayout,
 * three ImageViews, a CardView, two FrameLayouts and a TextView. The inflate overloads build the
 * tree for a given parent and forward it to bind. bind resolves all eight children and returns a
 * binding only when each one exists.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fr;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CardView itemBg;

  @NonNull
  public final FrameLayout itemNoneBg;

  @NonNull
  public final FrameLayout lyCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order in which bind finds the views, so that call passes its
   * locals straight through.
   */
  public ItemBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fr,
      @NonNull ImageView icDownload, @NonNull ImageView imgBg, @NonNull ImageView imgIcon,
      @NonNull CardView itemBg, @NonNull FrameLayout itemNoneBg, @NonNull FrameLayout lyCheck,
      @NonNull TextView tvTitle) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false here even when attachToParent is true. The root is added by hand so that
    // bind gets the item's own root and not the parent.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The eight lookups go fr, ic_download, img_bg, img_icon, item_bg, item_none_bg, ly_check,
    // tv_title. A failure at any step skips the rest. For example, a missing item_bg means
    // item_none_bg, ly_check and tv_title are never looked up.
    missingId: {
      id = R.id.fr;
      LinearLayout fr = ViewBindings.findChildViewById(rootView, R.id.fr);
      if (fr == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, R.id.ic_download);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.img_bg);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_bg;
      CardView itemBg = ViewBindings.findChildViewById(rootView, R.id.item_bg);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_none_bg;
      FrameLayout itemNoneBg = ViewBindings.findChildViewById(rootView, R.id.item_none_bg);
      if (itemNoneBg == null) {
        break missingId;
      }

      id = R.id.ly_check;
      FrameLayout lyCheck = ViewBindings.findChildViewById(rootView, R.id.ly_check);
      if (lyCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new ItemBackgroundBinding((ConstraintLayout) rootView, fr, icDownload, imgBg, imgIcon,
          itemBg, itemNoneBg, lyCheck, tvTitle);
    }
    // The exception names the first missing view in the lookup order; later missing views are not
    // checked and not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

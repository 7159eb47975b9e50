/*
 * Gives typed access to a dialog layout with a FrameLayout root, four check images, four flag
 * images, a clear image, a divider view and five RelativeLayouts. Callers either inflate the
 * layout through one of the inflate overloads, both of which finish in bind, or pass an existing
 * view tree to bind directly. bind resolves all fifteen children by id in a fixed order and stops
 * at the first absent one. An instance therefore exists only when every child was found and the
 * root is a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrelin.freenote.R;

public final class DialogPriorityBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to FrameLayout; getRoot returns it as the view to add
   * to a window or container.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgCheck1;

  @androidx.annotation.NonNull
  public final ImageView imgCheck2;

  @androidx.annotation.NonNull
  public final ImageView imgCheck3;

  @androidx.annotation.NonNull
  public final ImageView imgCheck4;

  @androidx.annotation.NonNull
  public final ImageView imgClear;

  @androidx.annotation.NonNull
  public final ImageView imgFlag1;

  @androidx.annotation.NonNull
  public final ImageView imgFlag2;

  @androidx.annotation.NonNull
  public final ImageView imgFlag3;

  @androidx.annotation.NonNull
  public final ImageView imgFlag4;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final RelativeLayout lyClear;

  @androidx.annotation.NonNull
  public final RelativeLayout lyHigh;

  @androidx.annotation.NonNull
  public final RelativeLayout lyLow;

  @androidx.annotation.NonNull
  public final RelativeLayout lyNormal;

  @androidx.annotation.NonNull
  public final RelativeLayout lyUrgent;

  /**
   * Only stores references and does no lookup, so callers that skip bind must supply each view
   * themselves. The NonNull annotations are not checked at run time.
   */
  public DialogPriorityBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView imgCheck1, @androidx.annotation.NonNull ImageView imgCheck2,
      @androidx.annotation.NonNull ImageView imgCheck3, @androidx.annotation.NonNull ImageView imgCheck4,
      @androidx.annotation.NonNull ImageView imgClear, @androidx.annotation.NonNull ImageView imgFlag1,
      @androidx.annotation.NonNull ImageView imgFlag2, @androidx.annotation.NonNull ImageView imgFlag3,
      @androidx.annotation.NonNull ImageView imgFlag4, @androidx.annotation.NonNull View line,
      @androidx.annotation.NonNull RelativeLayout lyClear, @androidx.annotation.NonNull RelativeLayout lyHigh,
      @androidx.annotation.NonNull RelativeLayout lyLow, @androidx.annotation.NonNull RelativeLayout lyNormal,
      @androidx.annotation.NonNull RelativeLayout lyUrgent) {
    this.rootView = rootView;
    this.imgCheck1 = imgCheck1;
    this.imgCheck2 = imgCheck2;
    this.imgCheck3 = imgCheck3;
    this.imgCheck4 = imgCheck4;
    this.imgClear = imgClear;
    this.imgFlag1 = imgFlag1;
    this.imgFlag2 = imgFlag2;
    this.imgFlag3 = imgFlag3;
    this.imgFlag4 = imgFlag4;
    this.line = line;
    this.lyClear = lyClear;
    this.lyHigh = lyHigh;
    this.lyLow = lyLow;
    this.lyNormal = lyNormal;
    this.lyUrgent = lyUrgent;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's XML layout parameters are not resolved against
   * any container, and the result is not attached anywhere.
   */
  @androidx.annotation.NonNull
  public static DialogPriorityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogPriorityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own FrameLayout
    // root, which bind casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_priority, parent, false);
    // addView runs before bind, so if bind throws, the inflated view has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, provided it contains every id below and is itself a
   * FrameLayout.
   */
  @androidx.annotation.NonNull
  public static DialogPriorityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are missing only the
      // earliest is reported. For example, a tree lacking both img_check_3 and ly_low names
      // img_check_3.
      id = R.id.img_check_1;
      // The generic result is cast when it is assigned, so a view with this id that is not an
      // ImageView throws ClassCastException rather than taking the missing-view path.
      ImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.img_check_2;
      ImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck2 == null) {
        break missingId;
      }

      id = R.id.img_check_3;
      ImageView imgCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck3 == null) {
        break missingId;
      }

      id = R.id.img_check_4;
      ImageView imgCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck4 == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_flag_1;
      ImageView imgFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag1 == null) {
        break missingId;
      }

      id = R.id.img_flag_2;
      ImageView imgFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag2 == null) {
        break missingId;
      }

      id = R.id.img_flag_3;
      ImageView imgFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag3 == null) {
        break missingId;
      }

      id = R.id.img_flag_4;
      ImageView imgFlag4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag4 == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as plain View, so unlike the image and layout lookups, whatever widget carries
      // this id is accepted without a type cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_clear;
      RelativeLayout lyClear = ViewBindings.findChildViewById(rootView, id);
      if (lyClear == null) {
        break missingId;
      }

      id = R.id.ly_high;
      RelativeLayout lyHigh = ViewBindings.findChildViewById(rootView, id);
      if (lyHigh == null) {
        break missingId;
      }

      id = R.id.ly_low;
      RelativeLayout lyLow = ViewBindings.findChildViewById(rootView, id);
      if (lyLow == null) {
        break missingId;
      }

      id = R.id.ly_normal;
      RelativeLayout lyNormal = ViewBindings.findChildViewById(rootView, id);
      if (lyNormal == null) {
        break missingId;
      }

      id = R.id.ly_urgent;
      RelativeLayout lyUrgent = ViewBindings.findChildViewById(rootView, id);
      if (lyUrgent == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a FrameLayout throws
      // ClassCastException only after all fifteen children were found.
      return new DialogPriorityBinding((FrameLayout) rootView, imgCheck1, imgCheck2, imgCheck3,
          imgCheck4, imgClear, imgFlag1, imgFlag2, imgFlag3, imgFlag4, line, lyClear, lyHigh, lyLow,
          lyNormal, lyUrgent);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds twenty-five child views of a RelativeLayout-rooted layout. They include five numbered
 * groups of bg_item, imgLine, item and text ids, plus title and item-group backgrounds and
 * containers. Instances come from inflate, which always ends in bind, or from bind on an existing
 * tree. bind checks the child ids in a fixed order and throws at the first one absent. The
 * container field is never looked up: it is set to the root itself, so container and rootView
 * always refer to the same object in instances built by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrelin.freenote.R;

public final class WidgetToday2x2Binding implements ViewBinding {
  /**
   * This is the same object as container; both come from casting the single view passed to bind.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bgItem1;

  @androidx.annotation.NonNull
  public final ImageView bgItem2;

  @androidx.annotation.NonNull
  public final ImageView bgItem3;

  @androidx.annotation.NonNull
  public final ImageView bgItem4;

  @androidx.annotation.NonNull
  public final ImageView bgItem5;

  @androidx.annotation.NonNull
  public final ImageView bgItems;

  @androidx.annotation.NonNull
  public final ImageView bgTitle;

  /**
   * Not a child lookup: bind assigns the root view here, so reading container gives the whole
   * layout rather than a nested RelativeLayout.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final ImageView imgLine1;

  @androidx.annotation.NonNull
  public final ImageView imgLine2;

  @androidx.annotation.NonNull
  public final ImageView imgLine3;

  @androidx.annotation.NonNull
  public final ImageView imgLine4;

  @androidx.annotation.NonNull
  public final ImageView imgLine5;

  @androidx.annotation.NonNull
  public final RelativeLayout item1;

  @androidx.annotation.NonNull
  public final RelativeLayout item2;

  @androidx.annotation.NonNull
  public final RelativeLayout item3;

  @androidx.annotation.NonNull
  public final RelativeLayout item4;

  @androidx.annotation.NonNull
  public final RelativeLayout item5;

  @androidx.annotation.NonNull
  public final RelativeLayout itemsContainer;

  @androidx.annotation.NonNull
  public final TextView text1;

  @androidx.annotation.NonNull
  public final TextView text2;

  @androidx.annotation.NonNull
  public final TextView text3;

  @androidx.annotation.NonNull
  public final TextView text4;

  @androidx.annotation.NonNull
  public final TextView text5;

  @androidx.annotation.NonNull
  public final RelativeLayout titleContainer;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Accepts any views without checking that container matches rootView; that pairing holds only
   * for instances made by bind.
   */
  public WidgetToday2x2Binding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView bgItem1, @androidx.annotation.NonNull ImageView bgItem2,
      @androidx.annotation.NonNull ImageView bgItem3, @androidx.annotation.NonNull ImageView bgItem4,
      @androidx.annotation.NonNull ImageView bgItem5, @androidx.annotation.NonNull ImageView bgItems,
      @androidx.annotation.NonNull ImageView bgTitle, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull ImageView imgLine1, @androidx.annotation.NonNull ImageView imgLine2,
      @androidx.annotation.NonNull ImageView imgLine3, @androidx.annotation.NonNull ImageView imgLine4,
      @androidx.annotation.NonNull ImageView imgLine5, @androidx.annotation.NonNull RelativeLayout item1,
      @androidx.annotation.NonNull RelativeLayout item2, @androidx.annotation.NonNull RelativeLayout item3,
      @androidx.annotation.NonNull RelativeLayout item4, @androidx.annotation.NonNull RelativeLayout item5,
      @androidx.annotation.NonNull RelativeLayout itemsContainer, @androidx.annotation.NonNull TextView text1,
      @androidx.annotation.NonNull TextView text2, @androidx.annotation.NonNull TextView text3,
      @androidx.annotation.NonNull TextView text4, @androidx.annotation.NonNull TextView text5,
      @androidx.annotation.NonNull RelativeLayout titleContainer, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgItem1 = bgItem1;
    this.bgItem2 = bgItem2;
    this.bgItem3 = bgItem3;
    this.bgItem4 = bgItem4;
    this.bgItem5 = bgItem5;
    this.bgItems = bgItems;
    this.bgTitle = bgTitle;
    this.container = container;
    this.imgLine1 = imgLine1;
    this.imgLine2 = imgLine2;
    this.imgLine3 = imgLine3;
    this.imgLine4 = imgLine4;
    this.imgLine5 = imgLine5;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.itemsContainer = itemsContainer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved and the view is
   * left unattached.
   */
  @androidx.annotation.NonNull
  public static WidgetToday2x2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetToday2x2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's RelativeLayout
    // root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.widget_today_2x2, parent, false);
    // parent may be null only when attachToParent is false; a null parent with true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated by other code, as long as it is a
   * RelativeLayout and holds all twenty-five ids.
   */
  @androidx.annotation.NonNull
  public static WidgetToday2x2Binding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // The five bg_item ids come first, then bg_items and bg_title. A tree lacking bg_item3 fails
      // on the third lookup, and the message names bg_item3.
      id = R.id.bg_item1;
      // The generic result is cast when it is assigned, so a view with this id that is not an
      // ImageView throws ClassCastException instead of taking the missing-view path.
      ImageView bgItem1 = ViewBindings.findChildViewById(rootView, id);
      if (bgItem1 == null) {
        break missingId;
      }

      id = R.id.bg_item2;
      ImageView bgItem2 = ViewBindings.findChildViewById(rootView, id);
      if (bgItem2 == null) {
        break missingId;
      }

      id = R.id.bg_item3;
      ImageView bgItem3 = ViewBindings.findChildViewById(rootView, id);
      if (bgItem3 == null) {
        break missingId;
      }

      id = R.id.bg_item4;
      ImageView bgItem4 = ViewBindings.findChildViewById(rootView, id);
      if (bgItem4 == null) {
        break missingId;
      }

      id = R.id.bg_item5;
      ImageView bgItem5 = ViewBindings.findChildViewById(rootView, id);
      if (bgItem5 == null) {
        break missingId;
      }

      id = R.id.bg_items;
      ImageView bgItems = ViewBindings.findChildViewById(rootView, id);
      if (bgItems == null) {
        break missingId;
      }

      id = R.id.bg_title;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      // The root cast happens here, in the middle of the checks. A root that is not a
      // RelativeLayout throws ClassCastException after the seven background images are found but
      // before any imgLine lookup. id is not changed for this step.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgLine1;
      ImageView imgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine1 == null) {
        break missingId;
      }

      id = R.id.imgLine2;
      ImageView imgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.imgLine3;
      ImageView imgLine3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine3 == null) {
        break missingId;
      }

      id = R.id.imgLine4;
      ImageView imgLine4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine4 == null) {
        break missingId;
      }

      id = R.id.imgLine5;
      ImageView imgLine5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine5 == null) {
        break missingId;
      }

      // The item1 to item5 lookups must all succeed; removing any of these ids from the layout
      // makes bind throw and name it.
      id = R.id.item1;
      RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RelativeLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RelativeLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RelativeLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      RelativeLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      // items_container is resolved by id like the other children, whereas container above takes
      // the root without any lookup.
      id = R.id.items_container;
      RelativeLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      // text1 to text5 follow the numbered item and imgLine lookups. All five must exist in the
      // tree, and a missing one is reported by its own id.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all twenty-five ids were
      // found and the root cast already succeeded.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cannot fail here, because the same
      // cast already passed when container was set.
      return new WidgetToday2x2Binding((RelativeLayout) rootView, bgItem1, bgItem2, bgItem3, bgItem4,
          bgItem5, bgItems, bgTitle, container, imgLine1, imgLine2, imgLine3, imgLine4, imgLine5,
          item1, item2, item3, item4, item5, itemsContainer, text1, text2, text3, text4, text5,
          titleContainer, tvTitle);
    }
    // Reached only through a break, so id holds the failed lookup and never a value tied to
    // container. getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

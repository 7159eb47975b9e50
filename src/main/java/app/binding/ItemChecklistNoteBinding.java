/*
 * Holds typed references to the views of one item_checklist_note row. inflate inflates the row and
 * passes its root to bind. bind looks up eight children in field order, takes llContainerCheckItem
 * from the root itself, and builds the binding only when every lookup succeeds. If a lookup
 * misses, bind throws naming the first missing ID, so a row is either fully bound or not bound at
 * all. The fields are final and fixed for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout item_checklist_note, one checklist row.
 * llContainerCheckItem and rootView are the same LinearLayout.
 */
public final class ItemChecklistNoteBinding implements ViewBinding {
  /**
   * The root LinearLayout; llContainerCheckItem holds this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgDeleteItemChecklist;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgDragItem;

  @NonNull
  public final ImageView imgMoreItemChecklist;

  @NonNull
  public final ImageView imgUp;

  /**
   * The same view as rootView, so changes through one field show through the other.
   */
  @NonNull
  public final LinearLayout llContainerCheckItem;

  @NonNull
  public final LinearLayout llNoDrag;

  @NonNull
  public final TextView tvItemCheckList;

  public ItemChecklistNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgDeleteItemChecklist, @NonNull ImageView imgDown,
      @NonNull ImageView imgDragItem, @NonNull ImageView imgMoreItemChecklist,
      @NonNull ImageView imgUp, @NonNull LinearLayout llContainerCheckItem,
      @NonNull LinearLayout llNoDrag, @NonNull TextView tvItemCheckList) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgDeleteItemChecklist = imgDeleteItemChecklist;
    this.imgDown = imgDown;
    this.imgDragItem = imgDragItem;
    this.imgMoreItemChecklist = imgMoreItemChecklist;
    this.imgUp = imgUp;
    this.llContainerCheckItem = llContainerCheckItem;
    this.llNoDrag = llNoDrag;
    this.tvItemCheckList = tvItemCheckList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the row's root because attachToRoot is false; parent only provides layout
    // params. Adding to parent is done below and only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_checklist_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistNoteBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break the code past the block can
    // report it.
    int id;
    missingId: {
      id = R.id.imgCheck;
      // The generic result is checked against ImageView at this assignment, so a view with this ID
      // of another class throws ClassCastException rather than the missing-ID message.
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgDeleteItemChecklist;
      ImageView imgDeleteItemChecklist = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteItemChecklist == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgDragItem;
      ImageView imgDragItem = ViewBindings.findChildViewById(rootView, id);
      if (imgDragItem == null) {
        break missingId;
      }

      id = R.id.imgMoreItemChecklist;
      ImageView imgMoreItemChecklist = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreItemChecklist == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      // llContainerCheckItem is the root itself, so it has no lookup.
      LinearLayout llContainerCheckItem = (LinearLayout) rootView;

      // The root was already cast above, so a root that is not a LinearLayout throws
      // ClassCastException before llNoDrag and tvItemCheckList are looked up, and no missing-ID
      // message for them can follow.
      id = R.id.llNoDrag;
      LinearLayout llNoDrag = ViewBindings.findChildViewById(rootView, id);
      if (llNoDrag == null) {
        break missingId;
      }

      id = R.id.tvItemCheckList;
      TextView tvItemCheckList = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckList == null) {
        break missingId;
      }

      // The second cast repeats the one made for llContainerCheckItem, so both fields receive the
      // same object.
      return new ItemChecklistNoteBinding((LinearLayout) rootView, imgCheck, imgDeleteItemChecklist,
          imgDown, imgDragItem, imgMoreItemChecklist, imgUp, llContainerCheckItem, llNoDrag,
          tvItemCheckList);
    }
    // Only a break reaches here. Lookups run in field order: if imgDown and llNoDrag were both
    // missing, the message would name imgDown only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

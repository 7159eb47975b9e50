/*
 * Binds the views of the item_trash_note layout, whose root is a CardView, to typed final fields.
 * inflate creates the tree, optionally attaches it to a parent, and calls bind. bind casts the
 * root first, then resolves eight children by id. The first missing child ends bind with a
 * NullPointerException naming it. The root is stored twice, as rootView and as cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.ColorView;

public final class ItemTrashNoteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView; bind never looks it up as a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBgTrash;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLongClick;

  @NonNull
  public final ImageView imgPriority;

  @NonNull
  public final ColorView noteColor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter imgLongCLick is stored in field imgLongClick; argument order must match the call in
   * bind, as four ImageView parameters sit side by side.
   */
  public ItemTrashNoteBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Guideline guideLine, @NonNull ImageView imgBgTrash, @NonNull ImageView imgDelete,
      @NonNull ImageView imgLongCLick, @NonNull ImageView imgPriority,
      @NonNull ColorView noteColor, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideLine = guideLine;
    this.imgBgTrash = imgBgTrash;
    this.imgDelete = imgDelete;
    this.imgLongClick = imgLongCLick;
    this.imgPriority = imgPriority;
    this.noteColor = noteColor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrashNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrashNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here; the step below adds the root to parent, which must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trash_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrashNoteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup that returns null breaks to the throw after this block; the return is reached
    // only when all eight lookups succeed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when children are also missing.
      CardView cardView = (CardView) rootView;

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_bg_trash;
      ImageView imgBgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTrash == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The id constant is imgLongCLick, spelled differently from the field imgLongClick.
      id = R.id.imgLongCLick;
      ImageView imgLongClick = ViewBindings.findChildViewById(rootView, id);
      if (imgLongClick == null) {
        break missingId;
      }

      // Uses id img_priority for the field imgPriority.
      id = R.id.img_priority;
      ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.noteColor;
      ColorView noteColor = ViewBindings.findChildViewById(rootView, id);
      if (noteColor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView alongside cardView, so both fields
      // receive the same object.
      return new ItemTrashNoteBinding((CardView) rootView, cardView, guideLine, imgBgTrash,
          imgDelete, imgLongClick, imgPriority, noteColor, tvTime, tvTitle);
    }
    // e.g. a missing noteColor gives a message ending with com.elrelin.freenote:id/noteColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

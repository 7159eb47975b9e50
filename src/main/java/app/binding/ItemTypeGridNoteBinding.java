/*
 * Binds one note item in its grid form: a CardView root with a color view, a container, seven
 * image views and three texts, twelve children in all. Both inflate overloads produce the tree
 * from one layout resource and pass its root to bind. bind finds every child by id and only then
 * creates the binding, so code holding an instance can use each field without null checks. Unlike
 * the detailed item there is no guideline, and colorNote is looked up first.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class ItemTypeGridNoteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View colorNote;

  @NonNull
  public final ConstraintLayout containerItemNote;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLockItemNote;

  @NonNull
  public final ImageView imgLongClick;

  @NonNull
  public final ImageView imgPriority;

  @NonNull
  public final ImageView imgPushPin;

  @NonNull
  public final ImageView imgRepeatItemNote;

  @NonNull
  public final ImageView imgTypeReminder;

  @NonNull
  public final TextView tvContentItemNote;

  @NonNull
  public final TextView tvTimeItemNote;

  @NonNull
  public final TextView tvTitleItemNote;

  /**
   * Stores arguments without checks; the non-null guarantee comes from bind, which calls this only
   * after every lookup returned a view.
   */
  public ItemTypeGridNoteBinding(@NonNull CardView rootView, @NonNull View colorNote,
      @NonNull ConstraintLayout containerItemNote, @NonNull ImageView imgBg,
      @NonNull ImageView imgLockItemNote, @NonNull ImageView imgLongCLick,
      @NonNull ImageView imgPriority, @NonNull ImageView imgPushPin,
      @NonNull ImageView imgRepeatItemNote, @NonNull ImageView imgTypeReminder,
      @NonNull TextView tvContentItemNote, @NonNull TextView tvTimeItemNote,
      @NonNull TextView tvTitleItemNote) {
    this.rootView = rootView;
    this.colorNote = colorNote;
    this.containerItemNote = containerItemNote;
    this.imgBg = imgBg;
    this.imgLockItemNote = imgLockItemNote;
    this.imgLongClick = imgLongCLick;
    this.imgPriority = imgPriority;
    this.imgPushPin = imgPushPin;
    this.imgRepeatItemNote = imgRepeatItemNote;
    this.imgTypeReminder = imgTypeReminder;
    this.tvContentItemNote = tvContentItemNote;
    this.tvTimeItemNote = tvTimeItemNote;
    this.tvTitleItemNote = tvTitleItemNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeGridNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent to take layout params from and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeGridNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the item_type_gird_note layout and never lets the inflater attach; addView below
    // does so when asked, which needs a non-null parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.item_type_gird_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeGridNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw; because id is set just before each search, the message
    // always names the view that failed first, and the remaining ids are not searched.
    missingId: {
      id = R.id.colorNote;
      View colorNote = ViewBindings.findChildViewById(rootView, id);
      if (colorNote == null) {
        break missingId;
      }

      id = R.id.containerItemNote;
      ConstraintLayout containerItemNote = ViewBindings.findChildViewById(rootView, id);
      if (containerItemNote == null) {
        break missingId;
      }

      // Resource ids like img_bg and img_priority keep underscores while fields are camel case;
      // the lookup must use the exact R name.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgLockItemNote;
      ImageView imgLockItemNote = ViewBindings.findChildViewById(rootView, id);
      if (imgLockItemNote == null) {
        break missingId;
      }

      id = R.id.imgLongCLick;
      ImageView imgLongClick = ViewBindings.findChildViewById(rootView, id);
      if (imgLongClick == null) {
        break missingId;
      }

      id = R.id.img_priority;
      ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgPushPin;
      ImageView imgPushPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPushPin == null) {
        break missingId;
      }

      id = R.id.imgRepeatItemNote;
      ImageView imgRepeatItemNote = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeatItemNote == null) {
        break missingId;
      }

      id = R.id.imgTypeReminder;
      ImageView imgTypeReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeReminder == null) {
        break missingId;
      }

      id = R.id.tvContentItemNote;
      TextView tvContentItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvContentItemNote == null) {
        break missingId;
      }

      id = R.id.tvTimeItemNote;
      TextView tvTimeItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemNote == null) {
        break missingId;
      }

      id = R.id.tvTitleItemNote;
      TextView tvTitleItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemNote == null) {
        break missingId;
      }

      // All twelve children were found; the root must be a CardView or the cast throws
      // ClassCastException. Arguments follow constructor order, and since most share the type
      // ImageView, a swap would compile yet bind the wrong views.
      return new ItemTypeGridNoteBinding((CardView) rootView, colorNote, containerItemNote, imgBg,
          imgLockItemNote, imgLongClick, imgPriority, imgPushPin, imgRepeatItemNote,
          imgTypeReminder, tvContentItemNote, tvTimeItemNote, tvTitleItemNote);
    }
    // Example: a layout missing only imgPushPin passes the first six lookups, so id is
    // R.id.imgPushPin and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

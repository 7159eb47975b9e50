/*
 * Binds the item_archive_note layout, a CardView root holding a ConstraintLayout container, eight
 * ImageViews, a ColorView and two TextViews. Both inflate overloads produce the root detached and
 * hand it to bind, which resolves each child by resource ID in the same order as the field
 * declarations. A binding is built only once every lookup succeeds; otherwise bind throws naming
 * the first ID that returned null. The resulting object holds final references, so callers read
 * views through its public fields instead of searching the hierarchy again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.ColorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArchiveNoteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout containerItemNote;

  @NonNull
  public final ImageView imgBgArchive;

  @NonNull
  public final ImageView imgCheckText;

  @NonNull
  public final ImageView imgLockNote;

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
  public final ColorView noteColor;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ItemArchiveNoteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerItemNote, @NonNull ImageView imgBgArchive,
      @NonNull ImageView imgCheckText, @NonNull ImageView imgLockNote,
      @NonNull ImageView imgLongClick, @NonNull ImageView imgPriority,
      @NonNull ImageView imgPushPin, @NonNull ImageView imgRepeatItemNote,
      @NonNull ImageView imgTypeReminder, @NonNull ColorView noteColor,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerItemNote = containerItemNote;
    this.imgBgArchive = imgBgArchive;
    this.imgCheckText = imgCheckText;
    this.imgLockNote = imgLockNote;
    this.imgLongClick = imgLongClick;
    this.imgPriority = imgPriority;
    this.imgPushPin = imgPushPin;
    this.imgRepeatItemNote = imgRepeatItemNote;
    this.imgTypeReminder = imgTypeReminder;
    this.noteColor = noteColor;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, which gives a root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout params from it without attaching.
    // The manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_archive_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveNoteBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Every null result breaks out with id unchanged, and the
    // code after the block turns it into the error message.
    int id;
    missingId: {
      id = R.id.containerItemNote;
      ConstraintLayout containerItemNote =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerItemNote == null) {
        break missingId;
      }

      // The resource ID is in snake case (img_bg_archive) while the field is in camel case, so the
      // field name differs from the resource name.
      id = R.id.img_bg_archive;
      ImageView imgBgArchive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBgArchive == null) {
        break missingId;
      }

      id = R.id.imgCheckText;
      ImageView imgCheckText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckText == null) {
        break missingId;
      }

      id = R.id.imgLockNote;
      ImageView imgLockNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLockNote == null) {
        break missingId;
      }

      // The resource name is imgLongCLick, with a capital L in CLick, while the field is spelled
      // imgLongClick.
      id = R.id.imgLongCLick;
      ImageView imgLongClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLongClick == null) {
        break missingId;
      }

      id = R.id.imgPriority;
      ImageView imgPriority = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgPushPin;
      ImageView imgPushPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPushPin == null) {
        break missingId;
      }

      id = R.id.imgRepeatItemNote;
      ImageView imgRepeatItemNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRepeatItemNote == null) {
        break missingId;
      }

      id = R.id.imgTypeReminder;
      ImageView imgTypeReminder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTypeReminder == null) {
        break missingId;
      }

      id = R.id.noteColor;
      // The cast requires the view with ID noteColor to be a ColorView or a subclass of it.
      ColorView noteColor = (ColorView) ViewBindings.findChildViewById(rootView, id);
      if (noteColor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to CardView only after all children are found, so a wrong root type shows
      // up only once every ID has resolved.
      return new ItemArchiveNoteBinding((CardView) rootView, containerItemNote, imgBgArchive,
          imgCheckText, imgLockNote, imgLongClick, imgPriority, imgPushPin, imgRepeatItemNote,
          imgTypeReminder, noteColor, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if imgPushPin is absent, the message ends with that view's full resource name
    // as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

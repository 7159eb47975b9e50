/*
 * Wraps one inflated item_widget_note row as a CardView root plus its container, three images, a
 * ColorView and a title TextView, all held in final fields. inflate creates the row and delegates
 * to bind. bind checks the six children in a fixed order and either returns a fully filled binding
 * or throws with the id of the first missing child. getRoot returns the card itself.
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
import com.elrelin.freenote.view.ColorView;

/**
 * Typed references to the views of layout item_widget_note, one row of the widget note picker.
 */
public final class WidgetNoteItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout containerItemNote;

  @NonNull
  public final ImageView imgBgWidget;

  @NonNull
  public final ImageView imgLockItemNote;

  @NonNull
  public final ImageView imgTickItemNote;

  @NonNull
  public final ColorView noteColor;

  @NonNull
  public final TextView tvTitleItemNote;

  /**
   * Only stores the given views and does not check that they belong to the same row, so bind is
   * the path that looks every view up under one root.
   */
  public WidgetNoteItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerItemNote, @NonNull ImageView imgBgWidget,
      @NonNull ImageView imgLockItemNote, @NonNull ImageView imgTickItemNote,
      @NonNull ColorView noteColor, @NonNull TextView tvTitleItemNote) {
    this.rootView = rootView;
    this.containerItemNote = containerItemNote;
    this.imgBgWidget = imgBgWidget;
    this.imgLockItemNote = imgLockItemNote;
    this.imgTickItemNote = imgTickItemNote;
    this.noteColor = noteColor;
    this.tvTitleItemNote = tvTitleItemNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attaching nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own root rather than the parent, which
    // bind needs; the separate addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_widget_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNoteItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls to the exception below, so the
    // binding is built only when all six lookups succeed.
    missingId: {
      id = R.id.containerItemNote;
      ConstraintLayout containerItemNote = ViewBindings.findChildViewById(rootView, id);
      if (containerItemNote == null) {
        break missingId;
      }

      id = R.id.imgBgWidget;
      ImageView imgBgWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgBgWidget == null) {
        break missingId;
      }

      id = R.id.imgLockItemNote;
      ImageView imgLockItemNote = ViewBindings.findChildViewById(rootView, id);
      if (imgLockItemNote == null) {
        break missingId;
      }

      id = R.id.imgTickItemNote;
      ImageView imgTickItemNote = ViewBindings.findChildViewById(rootView, id);
      if (imgTickItemNote == null) {
        break missingId;
      }

      id = R.id.noteColor;
      ColorView noteColor = ViewBindings.findChildViewById(rootView, id);
      if (noteColor == null) {
        break missingId;
      }

      id = R.id.tvTitleItemNote;
      TextView tvTitleItemNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemNote == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, otherwise a ClassCastException is
      // thrown.
      return new WidgetNoteItemBinding((CardView) rootView, containerItemNote, imgBgWidget,
          imgLockItemNote, imgTickItemNote, noteColor, tvTitleItemNote);
    }
    // getResourceName gives the full resource name of the id, so the message identifies the
    // missing view, for example the noteColor entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

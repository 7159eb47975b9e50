/*
 * Binds the card-shaped item_calendar_note_dialog layout. bind takes its CardView root, finds
 * three image views, a title and a ColorView beneath it, and fails with the name of the first id
 * it cannot find. inflate and inflateWithParent inflate that layout and pass its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.ColorView;

public final class CalendarNoteDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView. bind assigns both from the root, so the two fields are
   * interchangeable.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBgCalendar;

  @NonNull
  public final ImageView imgChecklist;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up under R.id.view, not an id named after the field. The view at that id must be a
   * ColorView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorView colorView;

  public CalendarNoteDialogBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBgCalendar, @NonNull ImageView imgChecklist,
      @NonNull ImageView imgPassword, @NonNull TextView tvTitle,
      @NonNull ColorView colorView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBgCalendar = imgBgCalendar;
    this.imgChecklist = imgChecklist;
    this.imgPassword = imgPassword;
    this.tvTitle = tvTitle;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarNoteDialogBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a CardView therefore fails with
      // ClassCastException even when child ids are also missing, unlike ActivitySettingsBinding,
      // which casts last.
      CardView cardView = (CardView) rootView;

      id = R.id.img_bg_calendar;
      ImageView imgBgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgBgCalendar == null) {
        break missingId;
      }

      id = R.id.imgChecklist;
      ImageView imgChecklist = ViewBindings.findChildViewById(rootView, id);
      if (imgChecklist == null) {
        break missingId;
      }

      id = R.id.imgPassword;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      ColorView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CalendarNoteDialogBinding((CardView) rootView, cardView, imgBgCalendar,
          imgChecklist, imgPassword, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarNoteDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_note_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}

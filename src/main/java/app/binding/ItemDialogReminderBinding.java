/*
 * Wraps the item_dialog_reminder layout, whose CardView root holds four ImageViews, a TextView, a
 * plain View and a ColorView. inflate builds the tree from that layout, and bind collects the
 * children by id and passes them, with the root, to the constructor. The root fills both root and
 * cardView, so those two fields are one object. A child missing from the tree aborts binding with
 * an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.ColorView;

/**
 * A view binding for a {@link CardView} class that is represented by the `item_dialog_reminder`
 * layout file.
 */
public final class ItemDialogReminderBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Same reference as root; bind never looks up a separate CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView bgCalendar;

  @NonNull
  public final ImageView checklist;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView password;

  @NonNull
  public final TextView noteTitle;

  /**
   * Holds the child with id R.id.view; its type is checked only as View, so any view type
   * satisfies bind.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ColorView colorView;

  public ItemDialogReminderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBgCalendar, @NonNull ImageView imgChecklist,
      @NonNull ImageView imgDismiss, @NonNull ImageView imgPassword, @NonNull TextView tvNoteTitle,
      @NonNull View view, @NonNull ColorView viewColor) {
    this.root = rootView;
    this.cardView = cardView;
    this.bgCalendar = imgBgCalendar;
    this.checklist = imgChecklist;
    this.dismiss = imgDismiss;
    this.password = imgPassword;
    this.noteTitle = tvNoteTitle;
    this.contentView = view;
    this.colorView = viewColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation; attaching happens only
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if all children exist.
      CardView cardView = (CardView) rootView;
      // From here each lookup sets id first; when img_bg_calendar is absent, the break leaves id
      // at R.id.img_bg_calendar for the message below.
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

      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.imgPassword;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewColor;
      ColorView viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemDialogReminderBinding((CardView) rootView, cardView, imgBgCalendar, imgChecklist, imgDismiss, imgPassword, tvNoteTitle, view, viewColor);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

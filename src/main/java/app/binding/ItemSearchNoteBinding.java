/*
 * Inflates the search-note card layout and collects its views into one holder. inflate builds the
 * tree and passes its root to bind. bind treats the root CardView itself as containerItemNote and
 * looks up the remaining eight children by id, throwing a NullPointerException that names the
 * first missing one.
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

public final class ItemSearchNoteBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Same object as root, since bind assigns both from the one cast of rootView.
   */
  @NonNull
  public final CardView containerItemNote;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBgSearch;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgChecklist;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ColorView noteColor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemSearchNoteBinding(@NonNull CardView root, @NonNull CardView containerItemNote,
      @NonNull Guideline guideLine, @NonNull ImageView imgBgSearch, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgChecklist, @NonNull ImageView imgDelete, @NonNull ColorView noteColor,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.containerItemNote = containerItemNote;
    this.guideLine = guideLine;
    this.imgBgSearch = imgBgSearch;
    this.imgCalendar = imgCalendar;
    this.imgChecklist = imgChecklist;
    this.imgDelete = imgDelete;
    this.noteColor = noteColor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated unattached and then
   * added through parent.addView before binding.
   */
  @NonNull
  public static ItemSearchNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView. Unlike the other bindings here, this cast runs before any lookup,
   * so a wrong root type fails with a ClassCastException before any missing child could be
   * reported.
   */
  @NonNull
  public static ItemSearchNoteBinding bind(@NonNull View rootView) {
    // The root itself fills the containerItemNote role, so it needs no lookup and can never be the
    // reported missing view.
    CardView containerItemNote = (CardView) rootView;

    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves the block for the throw. For example, if imgCalendar is missing, guideLine
    // and imgBgSearch were found, id stays at R.id.imgCalendar, and the last five lookups are
    // skipped.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guideLine);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_bg_search;
      ImageView imgBgSearch = ViewBindings.findChildViewById(rootView, R.id.img_bg_search);
      if (imgBgSearch == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, R.id.imgCalendar);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgChecklist;
      ImageView imgChecklist = ViewBindings.findChildViewById(rootView, R.id.imgChecklist);
      if (imgChecklist == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, R.id.imgDelete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.noteColor;
      ColorView noteColor = ViewBindings.findChildViewById(rootView, R.id.noteColor);
      if (noteColor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as containerItemNote; the two fields therefore
      // always refer to the same CardView.
      return new ItemSearchNoteBinding((CardView) rootView, containerItemNote, guideLine,
          imgBgSearch, imgCalendar, imgChecklist, imgDelete, noteColor, tvTime, tvTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name, and throws Resources.NotFoundException for an id these resources do
    // not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the calendar note-list dialog layout. inflate builds the view
 * tree and passes its root to bind, which looks up six children by id in a fixed order. It
 * constructs the binding only if every one is present; otherwise it throws, naming the first
 * absent id. The fields are fixed after construction, so one binding serves the one inflated tree
 * it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class DialogCalendarListNotesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  /**
   * Held as plain View, so bind needs no particular widget type for this id; any view carrying it
   * satisfies the lookup.
   */
  @NonNull
  public final View view;

  public DialogCalendarListNotesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd,
      @NonNull TextView tvDate, @NonNull View view) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarListNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarListNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added manually afterwards, so a
    // true flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_calendar_list_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarListNotesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is imgLeft, imgRight, recyclerView, tvAdd, tvDate, view; if both imgLeft and
    // tvDate are missing, the exception names imgLeft because the block exits at the first null.
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; another root type fails this cast with
      // ClassCastException even after all children were found.
      return new DialogCalendarListNotesBinding((FrameLayout) rootView, imgLeft, imgRight,
          recyclerView, tvAdd, tvDate, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

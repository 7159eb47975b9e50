/*
 * Binds the item_backup_note layout, whose root is a CardView, to typed fields for a guideline,
 * five image views, two text views and a custom ColorView. inflate creates the tree and delegates
 * to bind. bind checks each required child by ID and returns a populated instance, or throws a
 * NullPointerException naming the first missing one. The cardView field is not looked up like the
 * others: it is the root itself, so rootView and cardView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.elrelin.freenote.R;
import com.elrelin.freenote.view.ColorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBackupNoteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView when built through bind, which fills both from the single cast root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBgBackup;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPriority;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ColorView viewColor;

  /**
   * Stores the views unchecked. bind passes the same CardView for both rootView and cardView, so
   * code holding either field changes the same card.
   */
  public ItemBackupNoteBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Guideline guideLine, @NonNull ImageView imgBgBackup, @NonNull ImageView imgLock,
      @NonNull ImageView imgPriority, @NonNull ImageView imgSelected, @NonNull ImageView imgTick,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ColorView viewColor) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideLine = guideLine;
    this.imgBgBackup = imgBgBackup;
    this.imgLock = imgLock;
    this.imgPriority = imgPriority;
    this.imgSelected = imgSelected;
    this.imgTick = imgTick;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only when asked. With
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_backup_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupNoteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The card is taken from the root by a cast rather than searched for, because
      // findChildViewById only searches the root's descendants. The cast precedes every lookup, so
      // a non-CardView root fails with a ClassCastException before any missing-view check runs.
      CardView cardView = (CardView) rootView;

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // If this view is absent, the error reports the resource name img_bg_backup, not the field
      // name imgBgBackup.
      id = R.id.img_bg_backup;
      ImageView imgBgBackup = ViewBindings.findChildViewById(rootView, id);
      if (imgBgBackup == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgPriority;
      ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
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

      id = R.id.viewColor;
      ColorView viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast again here, so the rootView
      // and cardView arguments are the same CardView.
      return new ItemBackupNoteBinding((CardView) rootView, cardView, guideLine, imgBgBackup,
          imgLock, imgPriority, imgSelected, imgTick, tvTime, tvTitle, viewColor);
    }
    // Turns the failed ID into its resource name for the exception message, so the missing view
    // can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

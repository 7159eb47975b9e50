/*
 * Binds the views of the activity_backup_text_note layout to typed final fields. inflate builds
 * the tree without attaching it, optionally adds it to a parent, then calls bind. bind resolves
 * thirteen children by id in a fixed order, stopping at the first that is missing, and hands them
 * with the root to the constructor. The resulting object holds only view references, and the root
 * doubles as clContainer. A missing child ends bind with a NullPointerException that names the id,
 * so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.LinedEditText;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBackupTextNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgPriority;

  @NonNull
  public final ImageView imgReminder;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final ImageView imgRestore;

  /**
   * Filled from the view with id ledt, whose name differs from this field's; search for both names
   * when the layout changes.
   */
  @NonNull
  public final LinedEditText linedEditText;

  @NonNull
  public final RecyclerView rcPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDetail;

  /**
   * Parameter ledt is stored as linedEditText; argument order must match the call in bind, since
   * several adjacent parameters share the ImageView type and a swap would compile.
   */
  public ActivityBackupTextNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView imgBackground, @NonNull ImageView imgDismiss,
      @NonNull ImageView imgPassword, @NonNull ImageView imgPriority,
      @NonNull ImageView imgReminder, @NonNull ImageView imgRepeat, @NonNull ImageView imgRestore,
      @NonNull LinedEditText ledt, @NonNull RecyclerView rcPhoto,
      @NonNull Toolbar toolbar, @NonNull TextView tvTime, @NonNull TextView tvTimeDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContainer = clContainer;
    this.imgBackground = imgBackground;
    this.imgDismiss = imgDismiss;
    this.imgPassword = imgPassword;
    this.imgPriority = imgPriority;
    this.imgReminder = imgReminder;
    this.imgRepeat = imgRepeat;
    this.imgRestore = imgRestore;
    this.linedEditText = ledt;
    this.rcPhoto = rcPhoto;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
    this.tvTimeDetail = tvTimeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupTextNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupTextNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when a parent is given, so the addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_backup_text_note, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupTextNoteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw; completing it always
    // returns a binding.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast and reused as clContainer; this cast runs after the appBarLayout lookup,
      // so a missing appBarLayout is reported before a wrong root type would be.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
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

      // Uses the id img_priority, while the checklist binding looks up imgPriority for its field
      // of the same name.
      id = R.id.img_priority;
      ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgReminder;
      ImageView imgReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgReminder == null) {
        break missingId;
      }

      id = R.id.imgRepeat;
      ImageView imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.imgRestore;
      ImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      // The lookup for linedEditText uses id ledt; a mismatch between the id in the layout and
      // this constant surfaces as the exception below.
      id = R.id.ledt;
      LinedEditText linedEditText = ViewBindings.findChildViewById(rootView, id);
      if (linedEditText == null) {
        break missingId;
      }

      id = R.id.rc_photo;
      RecyclerView rcPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDetail;
      TextView tvTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      return new ActivityBackupTextNoteBinding((ConstraintLayout) rootView, appBarLayout,
          clContainer, imgBackground, imgDismiss, imgPassword, imgPriority, imgReminder, imgRepeat,
          imgRestore, linedEditText, rcPhoto, toolbar, tvTime, tvTimeDetail);
    }
    // Turns the failing id into its full resource name for the message; e.g. a missing rc_photo
    // yields com.elrelin.freenote:id/rc_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_backup_checklist layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order and passes them, with the
 * root, to the constructor. If a child cannot be found, bind stops with a NullPointerException
 * that names its id, so a binding object exists only when every field was resolved. Instances hold
 * nothing but these view references.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBackupChecklistBinding implements ViewBinding {
  /**
   * The inflated root; bind passes the same object here and as clContainer, so both fields refer
   * to one ConstraintLayout.
   */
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

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDetail;

  /**
   * Only stores the references; the null checks happen in bind, so a caller using this constructor
   * directly must supply every view itself.
   */
  public ActivityBackupChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView imgBackground, @NonNull ImageView imgDismiss,
      @NonNull ImageView imgPassword, @NonNull ImageView imgPriority,
      @NonNull ImageView imgReminder, @NonNull ImageView imgRepeat, @NonNull ImageView imgRestore,
      @NonNull RecyclerView recyclerItems, @NonNull Toolbar toolbar, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDetail) {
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
    this.recyclerItems = recyclerItems;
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
  public static ActivityBackupChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attachment is
    // always false here and is done by the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_backup_checklist, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupChecklistBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return and falling through
    // to the throw; the return is reached only when all twelve child lookups succeed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // clContainer is the root itself, not a looked-up child; a root that is not a
      // ConstraintLayout fails here with ClassCastException, but only after appBarLayout has been
      // found.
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

      id = R.id.imgPriority;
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

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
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

      return new ActivityBackupChecklistBinding((ConstraintLayout) rootView, appBarLayout,
          clContainer, imgBackground, imgDismiss, imgPassword, imgPriority, imgReminder, imgRepeat,
          imgRestore, recyclerItems, toolbar, tvTime, tvTimeDetail);
    }
    // id still holds the first id whose lookup failed; if only imgDismiss is absent, the earlier
    // lookups pass and the message ends with the resource name com.elrelin.freenote:id/imgDismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the crop-background layout so callers reach its views through final fields instead of
 * searching the tree. Both inflate overloads end in bind, which finds the five required children
 * by id and only then builds the object. A layout lacking any of them therefore fails at inflation
 * rather than when a field is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCropBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressing;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  public ActivityCropBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressing, @NonNull CropImageView cropImageView,
      @NonNull ProgressBar progressBar,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clProgressing = clProgressing;
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so the root receives layout
    // params from it, and the adding happens below by hand. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_crop_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBackgroundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: the first lookup that returns null breaks out, skipping the constructor and
    // landing on the throw with id still naming that view; later ids are never searched.
    missingId: {
      id = R.id.clProgressing;
      ConstraintLayout clProgressing = ViewBindings.findChildViewById(rootView, id);
      if (clProgressing == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCropBackgroundBinding((ConstraintLayout) rootView, clProgressing,
          cropImageView, progressBar, toolbar, tvProgress);
    }
    // Turns the numeric id into its resource name so the message names the view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_feature_notes, a LinearLayout root with five TextViews found by resource ID. Either
 * inflate overload leaves the root detached unless asked to attach, then hands it to bind. bind
 * resolves the five children in a fixed order and returns a binding holding all of them, or throws
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and assigned once in the constructor, so a binding never changes which
 * views it refers to.
 */
public final class LayoutFeatureNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView archiveFeatureText;

  @NonNull
  public final TextView colorFeatureText;

  @NonNull
  public final TextView deleteFeatureText;

  @NonNull
  public final TextView moreFeatureText;

  @NonNull
  public final TextView reminderFeatureText;

  public LayoutFeatureNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView archiveFeatureText, @NonNull TextView colorFeatureText,
      @NonNull TextView deleteFeatureText, @NonNull TextView moreFeatureText,
      @NonNull TextView reminderFeatureText) {
    this.rootView = rootView;
    this.archiveFeatureText = archiveFeatureText;
    this.colorFeatureText = colorFeatureText;
    this.deleteFeatureText = deleteFeatureText;
    this.moreFeatureText = moreFeatureText;
    this.reminderFeatureText = reminderFeatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView below does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_feature_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is archive, color, delete, more, reminder. For example, with tvDeleteFeature
      // and tvReminderFeature both absent, the error names tvDeleteFeature.
      id = R.id.tvArchiveFeature;
      TextView archiveFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (archiveFeatureText == null) {
        break missingId;
      }

      id = R.id.tvColorFeature;
      TextView colorFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorFeatureText == null) {
        break missingId;
      }

      id = R.id.tvDeleteFeature;
      TextView deleteFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteFeatureText == null) {
        break missingId;
      }

      id = R.id.tvMoreFeature;
      TextView moreFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreFeatureText == null) {
        break missingId;
      }

      id = R.id.tvReminderFeature;
      TextView reminderFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderFeatureText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new LayoutFeatureNotesBinding((LinearLayout) rootView, archiveFeatureText,
          colorFeatureText, deleteFeatureText, moreFeatureText, reminderFeatureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, with the resource name from getResourceName
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

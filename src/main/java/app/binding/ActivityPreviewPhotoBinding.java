package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binds R.layout.activity_preview_photo: a RelativeLayout root holding the preview image and the
 * toolbar.
 */
public final class ActivityPreviewPhotoBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView imgPreview;

  @o0_2
  public final Toolbar toolbar;

  public ActivityPreviewPhotoBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ImageView imgPreview, @o0_2 Toolbar toolbar) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.toolbar = toolbar;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityPreviewPhotoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityPreviewPhotoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only supplies layout params. addView
    // below attaches it once and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityPreviewPhotoBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view. img_preview is checked first, so if both
    // views are absent, it is the one reported.
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = c_2.a(rootView, R.id.img_preview);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = c_2.a(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPreviewPhotoBinding((RelativeLayout) rootView, imgPreview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

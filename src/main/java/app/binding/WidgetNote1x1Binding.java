/*
 * Binds the widget_note_1x1 layout to typed fields. bind finds the background image, a text
 * container and the title under the FrameLayout root, and stops at the first missing id with an
 * exception naming it. inflate and inflateWithParent inflate the layout and pass the root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class WidgetNote1x1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  /**
   * Found under R.id.text_container_port, whose snake_case spelling differs from this field's
   * name; search the layout by that id when tracing the view.
   */
  @NonNull
  public final FrameLayout textContainerPort;

  @NonNull
  public final TextView tvTitle;

  public WidgetNote1x1Binding(@NonNull FrameLayout rootView, @NonNull ImageView imgBackground,
      @NonNull FrameLayout textContainerPort, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.textContainerPort = textContainerPort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNote1x1Binding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.text_container_port;
      FrameLayout textContainerPort = ViewBindings.findChildViewById(rootView, id);
      if (textContainerPort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed. A root of another
      // class therefore throws ClassCastException here rather than the missing-view exception.
      return new WidgetNote1x1Binding((FrameLayout) rootView, imgBackground, textContainerPort,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetNote1x1Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so layout params come from
    // parent while adding stays under attachToParent's control. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_note_1x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNote1x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binding for the row of note feature labels. All five children are TextViews.
 */
public final class LayoutFeatureNotesBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView archiveFeatureText;

  @o0_2
  public final TextView colorFeatureText;

  @o0_2
  public final TextView deleteFeatureText;

  @o0_2
  public final TextView moreFeatureText;

  @o0_2
  public final TextView reminderFeatureText;

  /**
   * All five text arguments share a type, so swapping two compiles silently. Keep the order
   * matched with bind.
   */
  public LayoutFeatureNotesBinding(@o0_2 LinearLayout rootView,
      @o0_2 TextView archiveFeatureText, @o0_2 TextView colorFeatureText,
      @o0_2 TextView deleteFeatureText, @o0_2 TextView moreFeatureText,
      @o0_2 TextView reminderFeatureText) {
    this.rootView = rootView;
    this.archiveFeatureText = archiveFeatureText;
    this.colorFeatureText = colorFeatureText;
    this.deleteFeatureText = deleteFeatureText;
    this.moreFeatureText = moreFeatureText;
    this.reminderFeatureText = reminderFeatureText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutFeatureNotesBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutFeatureNotesBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_feature_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutFeatureNotesBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id then holds that view's ID for the
    // message.
    missingId: {
      id = R.id.tvArchiveFeature;
      TextView archiveFeatureText = (TextView) c_2.a(rootView, id);
      if (archiveFeatureText == null) {
        break missingId;
      }

      id = R.id.tvColorFeature;
      TextView colorFeatureText = (TextView) c_2.a(rootView, id);
      if (colorFeatureText == null) {
        break missingId;
      }

      id = R.id.tvDeleteFeature;
      TextView deleteFeatureText = (TextView) c_2.a(rootView, id);
      if (deleteFeatureText == null) {
        break missingId;
      }

      id = R.id.tvMoreFeature;
      TextView moreFeatureText = (TextView) c_2.a(rootView, id);
      if (moreFeatureText == null) {
        break missingId;
      }

      id = R.id.tvReminderFeature;
      TextView reminderFeatureText = (TextView) c_2.a(rootView, id);
      if (reminderFeatureText == null) {
        break missingId;
      }

      return new LayoutFeatureNotesBinding((LinearLayout) rootView, archiveFeatureText,
          colorFeatureText, deleteFeatureText, moreFeatureText, reminderFeatureText);
    }
    // getResourceName turns the numeric ID into its resource name, for example the name of
    // tvMoreFeature if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

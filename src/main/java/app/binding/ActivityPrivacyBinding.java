package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binds R.layout.activity_privacy: a ConstraintLayout root with a toolbar and a WebView.
 */
public final class ActivityPrivacyBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Toolbar toolbar;

  @o0_2
  public final WebView webView;

  public ActivityPrivacyBinding(@o0_2 ConstraintLayout rootView, @o0_2 Toolbar toolbar,
      @o0_2 WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityPrivacyBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityPrivacyBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView returns the layout root in both cases.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityPrivacyBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A null lookup leaves id naming the view that was missing. toolbar is checked before webView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = c_2.a(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = c_2.a(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this throws ClassCastException.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

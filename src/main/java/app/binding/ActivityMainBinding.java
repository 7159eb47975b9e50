package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elrelin.freenote.R;
import com.google.android.material.navigation.NavigationView;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binding for the main activity. contentMain is itself a binding built from a child view.
 */
public final class ActivityMainBinding implements b_2 {
  @o0_2
  public final DrawerLayout rootView;

  @o0_2
  public final ContentMainBinding contentMain;

  @o0_2
  public final DrawerLayout drawingViewMain;

  @o0_2
  public final NavigationView navigationView;

  public ActivityMainBinding(@o0_2 DrawerLayout rootView, @o0_2 ContentMainBinding contentMain,
      @o0_2 DrawerLayout drawingViewMain, @o0_2 NavigationView navigationView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawingViewMain = drawingViewMain;
    this.navigationView = navigationView;
  }

  @Override
  @o0_2
  public DrawerLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityMainBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityMainBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityMainBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.contentMain;
      View contentMain = c_2.a(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Errors raised while binding the nested layout pass straight out. They are not reported
      // under R.id.contentMain here.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      // This drawer field and rootView are the same object.
      DrawerLayout drawingViewMain = (DrawerLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = (NavigationView) c_2.a(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_contentMain, drawingViewMain,
          navigationView);
    }
    // Reached only by a break, with id set to the view that was not found. getResourceName turns
    // the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

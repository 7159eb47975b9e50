/*
 * Binds a layout whose root view is itself the color RecyclerView, so there are no children to
 * search and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelin.freenote.R;

public final class FragmentColorBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcColorDialog;

  public FragmentColorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcColorDialog) {
    this.rootView = rootView;
    this.rcColorDialog = rcColorDialog;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming the parameter when bind receives null despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and rcColorDialog are the same object; a root that is not a RecyclerView throws
    // ClassCastException here, and no missing-id case exists.
    RecyclerView rcColorDialog = (RecyclerView) rootView;

    return new FragmentColorBinding((RecyclerView) rootView, rcColorDialog);
  }
}

/*
 * Gives typed references to the views of the fragment_archive layout: a BottomBarFeatureNotes bar,
 * two filter rows each with a LinearLayout, an ImageView and a TextView, and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind looks up the eight children in field
 * order and creates the binding only when all are found. Unlike a cast at the start, the root is
 * cast to ConstraintLayout only when the object is built. So a missing child is reported before a
 * wrong root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.BottomBarFeatureNotes;

public final class ArchiveFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom view type: bind requires the view with this ID to be a BottomBarFeatureNotes, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final BottomBarFeatureNotes bottomBarFeature;

  @NonNull
  public final ImageView imgDropdown1;

  @NonNull
  public final ImageView imgDropdown2;

  @NonNull
  public final LinearLayout llFilter1;

  @NonNull
  public final LinearLayout llFilter2;

  @NonNull
  public final RecyclerView recyclerNote;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  public ArchiveFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarFeatureNotes bottomBarFeature, @NonNull ImageView imgDropdown1,
      @NonNull ImageView imgDropdown2, @NonNull LinearLayout llFilter1,
      @NonNull LinearLayout llFilter2, @NonNull RecyclerView recyclerNote,
      @NonNull TextView tvFilter1, @NonNull TextView tvFilter2) {
    this.rootView = rootView;
    this.bottomBarFeature = bottomBarFeature;
    this.imgDropdown1 = imgDropdown1;
    this.imgDropdown2 = imgDropdown2;
    this.llFilter1 = llFilter1;
    this.llFilter2 = llFilter2;
    this.recyclerNote = recyclerNote;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent still shapes the layout params; attaching,
    // if asked, is done by addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a lookup comes back null the block is left at once, so id then
    // names that view and none after it is looked up.
    int id;
    missingId: {
      id = R.id.bottomBarFeature;
      BottomBarFeatureNotes bottomBarFeature = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarFeature == null) {
        break missingId;
      }

      id = R.id.imgDropdown1;
      ImageView imgDropdown1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown1 == null) {
        break missingId;
      }

      id = R.id.imgDropdown2;
      ImageView imgDropdown2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown2 == null) {
        break missingId;
      }

      id = R.id.llFilter1;
      LinearLayout llFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter1 == null) {
        break missingId;
      }

      id = R.id.llFilter2;
      LinearLayout llFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter2 == null) {
        break missingId;
      }

      id = R.id.recyclerNote;
      RecyclerView recyclerNote = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNote == null) {
        break missingId;
      }

      id = R.id.tvFilter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tvFilter2;
      TextView tvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter2 == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ArchiveFragmentBinding((ConstraintLayout) rootView, bottomBarFeature, imgDropdown1,
          imgDropdown2, llFilter1, llFilter2, recyclerNote, tvFilter1, tvFilter2);
    }
    // Builds the message from the resource name of the missing ID, so the error shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

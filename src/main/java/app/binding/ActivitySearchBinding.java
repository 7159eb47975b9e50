/*
 * Holds the views of the search screen under typed fields. inflate creates the layout and passes
 * it to bind, which finds each required view by ID and returns the binding, or throws naming the
 * first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout activity_search: the search box with its back and clear
 * icons, and the two lists (matching notes and recent words).
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerNote;

  @NonNull
  public final RecyclerView recyclerRecentWord;

  /**
   * Keeps the root and the views bind found; none of them may be null.
   */
  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull RecyclerView recyclerNote,
      @NonNull RecyclerView recyclerRecentWord) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.recyclerNote = recyclerNote;
    this.recyclerRecentWord = recyclerRecentWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes wait until a container attaches it.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies layout params; the root is added by hand afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it names the view that was missing.
    int id;
    // A failed lookup breaks to the error code after this block; success returns from inside it.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerNote;
      RecyclerView recyclerNote = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNote == null) {
        break missingId;
      }

      id = R.id.recyclerRecentWord;
      RecyclerView recyclerRecentWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentWord == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, edtSearch, imgBack, imgClose,
          recyclerNote, recyclerRecentWord);
    }
    // The full resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

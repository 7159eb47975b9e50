/*
 * Binds the content_main layout. inflate builds the tree from R.layout.content_main and delegates
 * to bind. bind fetches each required child by id in a fixed order, wraps the view found under
 * dialogAddNotes in an AddNotesDialogBinding, and hands the results to the constructor. The root
 * must be a CoordinatorLayout, and getRoot returns it. An absent id stops binding at once with a
 * NullPointerException naming that id, so an object returned by bind has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.showcaseview.ShowCaseView;
import com.google.android.material.appbar.AppBarLayout;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Holds a nested binding rather than a view, built from the view that carries the dialogAddNotes
   * id.
   */
  @NonNull
  public final AddNotesDialogBinding dialogAddNotes;

  @NonNull
  public final FrameLayout flChooseBetween;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainerDialog;

  /**
   * Typed as LinearLayout, so bind requires the view with this id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout flContainerParent;

  @NonNull
  public final ImageView imgChooseBetween;

  @NonNull
  public final ImageView imgCloseLongClick;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout llLongClickNotes;

  /**
   * Uses the app's own ShowCaseView type, so the layout must place that class, or a subclass,
   * under this id.
   */
  @NonNull
  public final ShowCaseView showCaseView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLongClickItem;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Assigns only, with no null or type checks; callers other than bind must supply the non-null
   * views themselves.
   */
  public ContentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContainer,
      @NonNull AddNotesDialogBinding dialogAddNotes, @NonNull FrameLayout flChooseBetween,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContainerDialog,
      @NonNull LinearLayout flContainerParent, @NonNull ImageView imgChooseBetween,
      @NonNull ImageView imgCloseLongClick, @NonNull ImageView imgMenu,
      @NonNull LinearLayout llLongClickNotes, @NonNull ShowCaseView showCaseView,
      @NonNull Toolbar toolbar, @NonNull TextView tvLongClickItem,
      @NonNull TextView tvTitleToolbar) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.clContainer = clContainer;
    this.dialogAddNotes = dialogAddNotes;
    this.flChooseBetween = flChooseBetween;
    this.flContainer = flContainer;
    this.flContainerDialog = flContainerDialog;
    this.flContainerParent = flContainerParent;
    this.imgChooseBetween = imgChooseBetween;
    this.imgCloseLongClick = imgCloseLongClick;
    this.imgMenu = imgMenu;
    this.llLongClickNotes = llLongClickNotes;
    this.showCaseView = showCaseView;
    this.toolbar = toolbar;
    this.tvLongClickItem = tvLongClickItem;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always given to the inflater with attach set to false, so it only supplies
   * layout params. When attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Stays in scope after the labelled block and carries the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The nested binding is built as soon as its host view is found, so it is created before
      // flChooseBetween and the later ids are checked.
      id = R.id.dialogAddNotes;
      View dialogAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddNotes == null) {
        break missingId;
      }
      AddNotesDialogBinding binddialogAddNotes = AddNotesDialogBinding.bind(dialogAddNotes);

      id = R.id.flChooseBetween;
      FrameLayout flChooseBetween = ViewBindings.findChildViewById(rootView, id);
      if (flChooseBetween == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flContainerDialog;
      FrameLayout flContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (flContainerDialog == null) {
        break missingId;
      }

      id = R.id.flContainerParent;
      LinearLayout flContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (flContainerParent == null) {
        break missingId;
      }

      id = R.id.imgChooseBetween;
      ImageView imgChooseBetween = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseBetween == null) {
        break missingId;
      }

      id = R.id.imgCloseLongClick;
      ImageView imgCloseLongClick = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLongClick == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.llLongClickNotes;
      LinearLayout llLongClickNotes = ViewBindings.findChildViewById(rootView, id);
      if (llLongClickNotes == null) {
        break missingId;
      }

      // A view with this id that is not a ShowCaseView fails with ClassCastException on
      // assignment, not through the null check.
      id = R.id.showCaseView;
      ShowCaseView showCaseView = ViewBindings.findChildViewById(rootView, id);
      if (showCaseView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLongClickItem;
      TextView tvLongClickItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClickItem == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a CoordinatorLayout.
      return new ContentMainBinding((CoordinatorLayout) rootView, appBarLayout, clContainer,
          binddialogAddNotes, flChooseBetween, flContainer, flContainerDialog, flContainerParent,
          imgChooseBetween, imgCloseLongClick, imgMenu, llLongClickNotes, showCaseView, toolbar,
          tvLongClickItem, tvTitleToolbar);
    }
    // Example: with every view up to imgMenu present but llLongClickNotes absent, id holds
    // R.id.llLongClickNotes and the message ends in id/llLongClickNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_trash_checklist_note_detail layout so callers reach each one
 * through a typed final field instead of repeated lookups. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind finds each required child by id, checks
 * that it is present, and passes all of them to the constructor. The root must be a
 * ConstraintLayout; it fills both root and container, so those two fields point at the same
 * object. Any child missing from the tree stops binding with an exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for a {@link ConstraintLayout} class that is represented by the `activity_trash_checklist_note_detail`
 * layout file.
 */
public final class ActivityTrashChecklistNoteDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as root, because bind casts the root view itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView trashCan;

  public ActivityTrashChecklistNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView imgBackground, @NonNull ImageView imgTrash,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvTime,
      @NonNull TextView tvTrashCan) {
    this.root = rootView;
    this.appBar = appBarLayout;
    this.container = clContainer;
    this.background = imgBackground;
    this.trash = imgTrash;
    this.recycler = recyclerView;
    this.toolbar = toolbar;
    this.time = tvTime;
    this.trashCan = tvTrashCan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrashChecklistNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashChecklistNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params against
    // parent without adding it; the add happens below only when asked, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trash_checklist_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashChecklistNoteDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent
    // view; for example, if toolbar is missing, id still holds R.id.toolbar when control reaches
    // the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgTrash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTrashCan;
      TextView tvTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (tvTrashCan == null) {
        break missingId;
      }

      return new ActivityTrashChecklistNoteDetailBinding((ConstraintLayout) rootView, appBarLayout,
          clContainer, imgBackground, imgTrash, recyclerView, toolbar, tvTime, tvTrashCan);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

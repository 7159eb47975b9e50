/*
 * Inflates the checklist-note screen layout and gathers 27 of its views into one immutable holder,
 * so a screen can reach them as typed final fields instead of repeated lookups. Callers either use
 * an inflate overload, which builds the view tree and hands its root to bind, or call bind
 * directly on a tree inflated elsewhere. bind looks up each required view by id in a fixed order
 * and wraps two of the found views in their own binding types. It then either returns a complete
 * holder or throws, naming the first id it could not find. No field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.showcaseview.ShowCaseView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per view found by bind, all set only in the constructor, so a holder
 * built by bind has every view or was never created.
 */
public final class ActivityAddChecklistNoteBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind gets it by casting the view it was given,
   * not by looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a view but a binding built over the view with id dialogAddItem, giving typed access to
   * that sub-layout's own children.
   */
  @NonNull
  public final AddItemNoteDialogBinding dialogAddItem;

  @NonNull
  public final EditText edtTitleChecklistNote;

  @NonNull
  public final FrameLayout flFutureChecklistNote;

  /**
   * A binding built over the view found under id fr_background; the field name differs from the
   * resource id, so search the layout by the id.
   */
  @NonNull
  public final BottomBackgroundBinding frBackground;

  @NonNull
  public final ImageView imgApplyChecklistNote;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as the AppCompat image type, so a layout element of another type under img_background
   * shows up in bind as a ClassCastException rather than as the missing-view message.
   */
  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgEditNote;

  @NonNull
  public final ImageView imgMenuTutorial;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgPriority;

  @NonNull
  public final ImageView imgRedoChecklistNote;

  @NonNull
  public final ImageView imgReminder;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final ImageView imgSelectColor;

  @NonNull
  public final ImageView imgUndoChecklistNote;

  @NonNull
  public final LinearLayout llContainerChecklistNote;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rcChecklistNote;

  @NonNull
  public final ShowCaseView showCaseView;

  @NonNull
  public final Toolbar toolbarChecklistNote;

  @NonNull
  public final TextView tvReminderTutorial;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeModified;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the given references without checking them; only bind guarantees non-null arguments, so
   * code that constructs a holder directly must supply every view itself.
   */
  public ActivityAddChecklistNoteBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull AddItemNoteDialogBinding dialogAddItem,
      @NonNull EditText edtTitleChecklistNote, @NonNull FrameLayout flFutureChecklistNote,
      @NonNull BottomBackgroundBinding frBackground,
      @NonNull ImageView imgApplyChecklistNote, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgBackground, @NonNull ImageView imgDismiss,
      @NonNull ImageView imgEditNote, @NonNull ImageView imgMenuTutorial,
      @NonNull ImageView imgPassword, @NonNull ImageView imgPriority,
      @NonNull ImageView imgRedoChecklistNote, @NonNull ImageView imgReminder,
      @NonNull ImageView imgRepeat, @NonNull ImageView imgSelectColor,
      @NonNull ImageView imgUndoChecklistNote, @NonNull LinearLayout llContainerChecklistNote,
      @NonNull LinearLayout llMenu, @NonNull RecyclerView rcChecklistNote,
      @NonNull ShowCaseView showCaseView, @NonNull Toolbar toolbarChecklistNote,
      @NonNull TextView tvReminderTutorial, @NonNull TextView tvTimeCurrent,
      @NonNull TextView tvTimeModified, @NonNull View viewDivider) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.dialogAddItem = dialogAddItem;
    this.edtTitleChecklistNote = edtTitleChecklistNote;
    this.flFutureChecklistNote = flFutureChecklistNote;
    this.frBackground = frBackground;
    this.imgApplyChecklistNote = imgApplyChecklistNote;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.imgDismiss = imgDismiss;
    this.imgEditNote = imgEditNote;
    this.imgMenuTutorial = imgMenuTutorial;
    this.imgPassword = imgPassword;
    this.imgPriority = imgPriority;
    this.imgRedoChecklistNote = imgRedoChecklistNote;
    this.imgReminder = imgReminder;
    this.imgRepeat = imgRepeat;
    this.imgSelectColor = imgSelectColor;
    this.imgUndoChecklistNote = imgUndoChecklistNote;
    this.llContainerChecklistNote = llContainerChecklistNote;
    this.llMenu = llMenu;
    this.rcChecklistNote = rcChecklistNote;
    this.showCaseView = showCaseView;
    this.toolbarChecklistNote = toolbarChecklistNote;
    this.tvReminderTutorial = tvReminderTutorial;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeModified = tvTimeModified;
    this.viewDivider = viewDivider;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the same root view every time; this is the
   * view a caller installs on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller installs it.
   */
  @NonNull
  public static ActivityAddChecklistNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params. When
   * attachToParent is true the root is then added by hand, which needs a non-null parent or
   * addView throws a NullPointerException. Binding runs after attaching, so a missing view throws
   * while the root is already inside parent.
   */
  @NonNull
  public static ActivityAddChecklistNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_checklist_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from this layout whose root is a ConstraintLayout. That cast happens
   * only after every lookup has succeeded, so a wrong root type yields a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public static ActivityAddChecklistNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break from this labeled block skips the return and lands on the throw below, so the
    // first missing view in lookup order is the one reported. For example, with appBarLayout and
    // dialogAddItem present but edtTitleChecklistNote absent, the message names
    // edtTitleChecklistNote and none of the 24 later ids is tried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dialogAddItem;
      View dialogAddItem = ViewBindings.findChildViewById(rootView, R.id.dialogAddItem);
      if (dialogAddItem == null) {
        break missingId;
      }
      // The sub-layout is bound as soon as its view is found, before the remaining lookups, so
      // that binding's work runs even if a later lookup then fails.
      AddItemNoteDialogBinding binddialogAddItem = AddItemNoteDialogBinding.bind(dialogAddItem);

      id = R.id.edtTitleChecklistNote;
      EditText edtTitleChecklistNote = ViewBindings.findChildViewById(rootView, R.id.edtTitleChecklistNote);
      if (edtTitleChecklistNote == null) {
        break missingId;
      }

      id = R.id.flFutureChecklistNote;
      FrameLayout flFutureChecklistNote = ViewBindings.findChildViewById(rootView, R.id.flFutureChecklistNote);
      if (flFutureChecklistNote == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; img_background and
      // img_priority follow the same mapping.
      id = R.id.fr_background;
      View frBackground = ViewBindings.findChildViewById(rootView, R.id.fr_background);
      if (frBackground == null) {
        break missingId;
      }
      // Same early binding as for dialogAddItem, done on the view just found.
      BottomBackgroundBinding binndfrBackground = BottomBackgroundBinding.bind(frBackground);

      id = R.id.imgApplyChecklistNote;
      ImageView imgApplyChecklistNote = ViewBindings.findChildViewById(rootView, R.id.imgApplyChecklistNote);
      if (imgApplyChecklistNote == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, R.id.img_background);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, R.id.imgDismiss);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.imgEditNote;
      ImageView imgEditNote = ViewBindings.findChildViewById(rootView, R.id.imgEditNote);
      if (imgEditNote == null) {
        break missingId;
      }

      id = R.id.imgMenuTutorial;
      ImageView imgMenuTutorial = ViewBindings.findChildViewById(rootView, R.id.imgMenuTutorial);
      if (imgMenuTutorial == null) {
        break missingId;
      }

      id = R.id.imgPassword;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, R.id.imgPassword);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_priority;
      ImageView imgPriority = ViewBindings.findChildViewById(rootView, R.id.img_priority);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgRedoChecklistNote;
      ImageView imgRedoChecklistNote = ViewBindings.findChildViewById(rootView, R.id.imgRedoChecklistNote);
      if (imgRedoChecklistNote == null) {
        break missingId;
      }

      id = R.id.imgReminder;
      ImageView imgReminder = ViewBindings.findChildViewById(rootView, R.id.imgReminder);
      if (imgReminder == null) {
        break missingId;
      }

      id = R.id.imgRepeat;
      ImageView imgRepeat = ViewBindings.findChildViewById(rootView, R.id.imgRepeat);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.imgSelectColor;
      ImageView imgSelectColor = ViewBindings.findChildViewById(rootView, R.id.imgSelectColor);
      if (imgSelectColor == null) {
        break missingId;
      }

      id = R.id.imgUndoChecklistNote;
      ImageView imgUndoChecklistNote = ViewBindings.findChildViewById(rootView, R.id.imgUndoChecklistNote);
      if (imgUndoChecklistNote == null) {
        break missingId;
      }

      id = R.id.llContainerChecklistNote;
      LinearLayout llContainerChecklistNote = ViewBindings.findChildViewById(rootView, R.id.llContainerChecklistNote);
      if (llContainerChecklistNote == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, R.id.llMenu);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rcChecklistNote;
      RecyclerView rcChecklistNote = ViewBindings.findChildViewById(rootView, R.id.rcChecklistNote);
      if (rcChecklistNote == null) {
        break missingId;
      }

      id = R.id.showCaseView;
      ShowCaseView showCaseView = ViewBindings.findChildViewById(rootView, R.id.showCaseView);
      if (showCaseView == null) {
        break missingId;
      }

      id = R.id.toolbarChecklistNote;
      Toolbar toolbarChecklistNote = ViewBindings.findChildViewById(rootView, R.id.toolbarChecklistNote);
      if (toolbarChecklistNote == null) {
        break missingId;
      }

      id = R.id.tvReminderTutorial;
      TextView tvReminderTutorial = ViewBindings.findChildViewById(rootView, R.id.tvReminderTutorial);
      if (tvReminderTutorial == null) {
        break missingId;
      }

      id = R.id.tvTimeCurrent;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, R.id.tvTimeCurrent);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tvTimeModified;
      TextView tvTimeModified = ViewBindings.findChildViewById(rootView, R.id.tvTimeModified);
      if (tvTimeModified == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found their views, so every argument is non-null; the
      // root's type is checked here, by the cast.
      return new ActivityAddChecklistNoteBinding((ConstraintLayout) rootView, appBarLayout,
          binddialogAddItem, edtTitleChecklistNote, flFutureChecklistNote, binndfrBackground,
          imgApplyChecklistNote, imgBack, imgBackground, imgDismiss, imgEditNote, imgMenuTutorial,
          imgPassword, imgPriority, imgRedoChecklistNote, imgReminder, imgRepeat, imgSelectColor,
          imgUndoChecklistNote, llContainerChecklistNote, llMenu, rcChecklistNote, showCaseView,
          toolbarChecklistNote, tvReminderTutorial, tvTimeCurrent, tvTimeModified, viewDivider);
    }
    // Reached only through a break; getResourceName expands the stored id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

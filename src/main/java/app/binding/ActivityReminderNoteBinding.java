/*
 * Holds the views of the reminder screen, found once by ID so callers use fields instead of
 * findViewById. Both inflate methods create the layout and hand it to bind. bind looks up each
 * required view in turn and either builds the binding from all of them or throws an exception
 * naming the first ID it could not find. getRoot returns the layout root, which bind casts to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.showcaseview.ShowCaseView;

/**
 * Typed references to the views of layout activity_reminder_note: the type and repetition spinners, the
 * date, time and end-date fields, the quick options and the action buttons.
 */
public final class ActivityReminderNoteBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every other field is a view found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllDay;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnIn15Minutes;

  @NonNull
  public final TextView btnIn30Minutes;

  @NonNull
  public final TextView btnPinToStatusBar;

  @NonNull
  public final TextView btnReactivate;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutQuickOptions;

  @NonNull
  public final LinearLayout layoutRepetition;

  /**
   * Declared with the app's ShowCaseView type, so the element with this ID must be of that class
   * for the lookup to succeed.
   */
  @NonNull
  public final ShowCaseView showCaseView;

  @NonNull
  public final Spinner spinnerReminderType;

  @NonNull
  public final Spinner spinnerRepetition;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDismissed;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the root and each view as given; bind is the caller here, passing only views it has
   * already checked for null.
   */
  public ActivityReminderNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAllDay, @NonNull TextView btnBack, @NonNull TextView btnDelete,
      @NonNull TextView btnDismiss, @NonNull TextView btnIn15Minutes,
      @NonNull TextView btnIn30Minutes, @NonNull TextView btnPinToStatusBar,
      @NonNull TextView btnReactivate, @NonNull TextView btnSave,
      @NonNull LinearLayout layoutDateTime, @NonNull LinearLayout layoutEndDate,
      @NonNull LinearLayout layoutQuickOptions, @NonNull LinearLayout layoutRepetition,
      @NonNull ShowCaseView showCaseView, @NonNull Spinner spinnerReminderType,
      @NonNull Spinner spinnerRepetition, @NonNull Toolbar toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvDateTime, @NonNull TextView tvDismissed, @NonNull TextView tvEndDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAllDay = btnAllDay;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDismiss = btnDismiss;
    this.btnIn15Minutes = btnIn15Minutes;
    this.btnIn30Minutes = btnIn30Minutes;
    this.btnPinToStatusBar = btnPinToStatusBar;
    this.btnReactivate = btnReactivate;
    this.btnSave = btnSave;
    this.layoutDateTime = layoutDateTime;
    this.layoutEndDate = layoutEndDate;
    this.layoutQuickOptions = layoutQuickOptions;
    this.layoutRepetition = layoutRepetition;
    this.showCaseView = showCaseView;
    this.spinnerReminderType = spinnerReminderType;
    this.spinnerRepetition = spinnerRepetition;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvDismissed = tvDismissed;
    this.tvEndDate = tvEndDate;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until a container
   * attaches it.
   */
  @NonNull
  public static ActivityReminderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets it supply the root's layout params; the view is then
    // added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reminder_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderNoteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below; leaving it any
    // other way means returning the binding.
    missingId: {
      id = R.id.btnAllDay;
      // Searches inside rootView for the ID and gives null when no view has it.
      TextView btnAllDay = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnIn15Minutes;
      TextView btnIn15Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btnIn15Minutes == null) {
        break missingId;
      }

      id = R.id.btnIn30Minutes;
      TextView btnIn30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btnIn30Minutes == null) {
        break missingId;
      }

      id = R.id.btnPinToStatusBar;
      TextView btnPinToStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (btnPinToStatusBar == null) {
        break missingId;
      }

      id = R.id.btnReactivate;
      TextView btnReactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutDateTime;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutQuickOptions;
      LinearLayout layoutQuickOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickOptions == null) {
        break missingId;
      }

      id = R.id.layoutRepetition;
      LinearLayout layoutRepetition = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepetition == null) {
        break missingId;
      }

      id = R.id.showCaseView;
      ShowCaseView showCaseView = ViewBindings.findChildViewById(rootView, id);
      if (showCaseView == null) {
        break missingId;
      }

      id = R.id.spinnerReminderType;
      Spinner spinnerReminderType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReminderType == null) {
        break missingId;
      }

      id = R.id.spinnerRepetition;
      Spinner spinnerRepetition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepetition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in field order; if only tvDate were missing, every view before it would be
      // found, id would hold R.id.tvDate at the break, and the exception would name it.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDismissed;
      TextView tvDismissed = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissed == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityReminderNoteBinding((ConstraintLayout) rootView, btnAllDay, btnBack,
          btnDelete, btnDismiss, btnIn15Minutes, btnIn30Minutes, btnPinToStatusBar, btnReactivate,
          btnSave, layoutDateTime, layoutEndDate, layoutQuickOptions, layoutRepetition,
          showCaseView, spinnerReminderType, spinnerRepetition, toolbar, tvDate, tvDateTime,
          tvDismissed, tvEndDate, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

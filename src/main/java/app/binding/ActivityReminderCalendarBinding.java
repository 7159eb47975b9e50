/*
 * Holds typed references to the views of the activity_reminder_calendar layout: the root
 * ConstraintLayout plus sixteen named descendants, namely spinners, a toolbar, text views and
 * containers. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind resolves each child by ID and either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find. getRoot then exposes the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.elrelin.freenote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReminderCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSet;

  @NonNull
  public final LinearLayout repetitionContain;

  @NonNull
  public final Spinner spinnerRepetition;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ConstraintLayout typeContain;

  @NonNull
  public final LinearLayout whenContain;

  /**
   * Only stores the views it is given and checks none of them, so direct callers must supply views
   * that already match the layout. bind is the route that verifies each view exists first.
   */
  public ActivityReminderCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSet, @NonNull LinearLayout repetitionContain,
      @NonNull Spinner spinnerRepetition, @NonNull Spinner spinnerType, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvDismiss, @NonNull TextView tvDone,
      @NonNull TextView tvHour, @NonNull TextView tvOverdue, @NonNull TextView tvReset,
      @NonNull TextView tvTime, @NonNull TextView tvToday, @NonNull TextView tvType,
      @NonNull ConstraintLayout typeContain, @NonNull LinearLayout whenContain) {
    this.rootView = rootView;
    this.clSet = clSet;
    this.repetitionContain = repetitionContain;
    this.spinnerRepetition = spinnerRepetition;
    this.spinnerType = spinnerType;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvDismiss = tvDismiss;
    this.tvDone = tvDone;
    this.tvHour = tvHour;
    this.tvOverdue = tvOverdue;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvType = tvType;
    this.typeContain = typeContain;
    this.whenContain = whenContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent the inflater creates no parent
   * layout params for the root, and the root stays detached.
   */
  @NonNull
  public static ActivityReminderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent is used only to build the root's layout
    // params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_reminder_calendar, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException. bind still receives the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderCalendarBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id keeps the ID
    // last tried, so the error names exactly the view that was missing.
    missingId: {
      id = R.id.clSet;
      ConstraintLayout clSet = ViewBindings.findChildViewById(rootView, id);
      if (clSet == null) {
        break missingId;
      }

      id = R.id.repetitionContain;
      LinearLayout repetitionContain = ViewBindings.findChildViewById(rootView, id);
      if (repetitionContain == null) {
        break missingId;
      }

      id = R.id.spinnerRepetition;
      Spinner spinnerRepetition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepetition == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvOverdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeContain;
      ConstraintLayout typeContain = ViewBindings.findChildViewById(rootView, id);
      if (typeContain == null) {
        break missingId;
      }

      id = R.id.whenContain;
      LinearLayout whenContain = ViewBindings.findChildViewById(rootView, id);
      if (whenContain == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast rather than looked up
      // because findChildViewById searches only the views beneath the given one.
      return new ActivityReminderCalendarBinding((ConstraintLayout) rootView, clSet,
          repetitionContain, spinnerRepetition, spinnerType, toolbar, tvCancel, tvDismiss, tvDone,
          tvHour, tvOverdue, tvReset, tvTime, tvToday, tvType, typeContain, whenContain);
    }
    // Converts the numeric ID to its resource name so the message names the view. A layout lacking
    // a required ID therefore surfaces as a NullPointerException at bind time, not later on first
    // use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of dialog_list_reminder_allday: a LinearLayout root holding
 * recyclerReminder and tvDate. inflate inflates the layout and calls bind, which finds the two
 * children in that order and builds the binding only when both exist. A missing child makes bind
 * throw with the name of its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout dialog_list_reminder_allday: the date header and the list of
 * reminders on that date.
 */
public final class DialogListReminderAlldayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerReminder;

  @NonNull
  public final TextView tvDate;

  public DialogListReminderAlldayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerReminder, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerReminder = recyclerReminder;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListReminderAlldayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListReminderAlldayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of the layout, not parent, is returned because attachToRoot is false; attaching
    // happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_reminder_allday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListReminderAlldayBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so the message after the block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.recyclerReminder;
      // A view under this ID that is not a RecyclerView throws ClassCastException at this
      // assignment, since the inferred type is checked here.
      RecyclerView recyclerReminder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReminder == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout fails here once both children
      // were found.
      return new DialogListReminderAlldayBinding((LinearLayout) rootView, recyclerReminder, tvDate);
    }
    // Only a break leads here. If both children were missing, the message names recyclerReminder,
    // the first one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

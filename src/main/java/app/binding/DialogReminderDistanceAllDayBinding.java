/*
 * Exposes the four TextViews of the dialog_reminder_distance_all_day layout as typed fields over a
 * LinearLayout root. inflate builds the tree from that layout, and bind looks up each TextView
 * under the root. The binding is constructed only once all four are present; otherwise bind throws
 * with the first absent id. The static methods keep no state, so each inflate creates fresh views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * A view binding for a {@link LinearLayout} class that is represented by the `dialog_reminder_distance_all_day`
 * layout file.
 */
public final class DialogReminderDistanceAllDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView noDate;

  @NonNull
  public final TextView specificDate;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView tomorrow;

  public DialogReminderDistanceAllDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoDate, @NonNull TextView tvSpecificDate, @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow) {
    this.root = rootView;
    this.noDate = tvNoDate;
    this.specificDate = tvSpecificDate;
    this.today = tvToday;
    this.tomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReminderDistanceAllDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderDistanceAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params here; addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_reminder_distance_all_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderDistanceAllDayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvNoDate, tvSpecificDate, tvToday, tvTomorrow; if both tvToday and
    // tvTomorrow were missing, only R.id.tvToday would be reported because the first break ends
    // the search.
    missingId: {
      id = R.id.tvNoDate;
      TextView tvNoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDate == null) {
        break missingId;
      }

      id = R.id.tvSpecificDate;
      TextView tvSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificDate == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogReminderDistanceAllDayBinding((LinearLayout) rootView, tvNoDate,
          tvSpecificDate, tvToday, tvTomorrow);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

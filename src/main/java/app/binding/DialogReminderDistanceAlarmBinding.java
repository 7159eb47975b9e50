/*
 * Gives typed access to the thirteen TextViews of the dialog_reminder_distance_alarm layout, whose
 * root is a LinearLayout. Both inflate methods inflate the layout and end in bind. That method
 * looks each TextView up by id under the root and passes them to the constructor. It throws on the
 * first missing id rather than return a binding with an absent view.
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
 * Each field is final and assigned once in the constructor; rootView is the only one not found by
 * id, being the argument to bind itself.
 */
public final class DialogReminderDistanceAlarmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tv10min;

    @NonNull
    public final TextView tv12hour;

    @NonNull
    public final TextView tv15min;

    @NonNull
    public final TextView tv1hour;

    @NonNull
    public final TextView tv20min;

    @NonNull
    public final TextView tv24hour;

    @NonNull
    public final TextView tv25min;

    @NonNull
    public final TextView tv2hour;

    @NonNull
    public final TextView tv30min;

    @NonNull
    public final TextView tv3hour;

    @NonNull
    public final TextView tv45min;

    @NonNull
    public final TextView tv5min;

    @NonNull
    public final TextView tv6hour;

    /**
     * Stores the fourteen references as given; the thirteen TextView parameters share one type, so
     * a caller passing them positionally gets no compile-time check on their order.
     */
    public DialogReminderDistanceAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv10min, @NonNull TextView tv12hour, @NonNull TextView tv15min,
            @NonNull TextView tv1hour, @NonNull TextView tv20min, @NonNull TextView tv24hour,
            @NonNull TextView tv25min, @NonNull TextView tv2hour, @NonNull TextView tv30min,
            @NonNull TextView tv3hour, @NonNull TextView tv45min, @NonNull TextView tv5min,
            @NonNull TextView tv6hour) {
        this.rootView = rootView;
        this.tv10min = tv10min;
        this.tv12hour = tv12hour;
        this.tv15min = tv15min;
        this.tv1hour = tv1hour;
        this.tv20min = tv20min;
        this.tv24hour = tv24hour;
        this.tv25min = tv25min;
        this.tv2hour = tv2hour;
        this.tv30min = tv30min;
        this.tv3hour = tv3hour;
        this.tv45min = tv45min;
        this.tv5min = tv5min;
        this.tv6hour = tv6hour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReminderDistanceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true parent must be non-null; inflation never attaches by itself, so
     * the inflater returns the layout's own root, which bind requires, and that root is then added
     * to parent by hand.
     */
    @NonNull
    public static DialogReminderDistanceAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reminder_distance_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReminderDistanceAlarmBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups follow the id names in text order, so tv10min is checked first and tv6hour
            // last.
            id = R.id.tv10min;
            TextView tv10min = ViewBindings.findChildViewById(rootView, id);
            if (tv10min == null) {
                break missingId;
            }

            id = R.id.tv12hour;
            TextView tv12hour = ViewBindings.findChildViewById(rootView, id);
            if (tv12hour == null) {
                break missingId;
            }

            id = R.id.tv15min;
            TextView tv15min = ViewBindings.findChildViewById(rootView, id);
            if (tv15min == null) {
                break missingId;
            }

            id = R.id.tv1hour;
            TextView tv1hour = ViewBindings.findChildViewById(rootView, id);
            if (tv1hour == null) {
                break missingId;
            }

            id = R.id.tv20min;
            TextView tv20min = ViewBindings.findChildViewById(rootView, id);
            if (tv20min == null) {
                break missingId;
            }

            id = R.id.tv24hour;
            TextView tv24hour = ViewBindings.findChildViewById(rootView, id);
            if (tv24hour == null) {
                break missingId;
            }

            id = R.id.tv25min;
            TextView tv25min = ViewBindings.findChildViewById(rootView, id);
            if (tv25min == null) {
                break missingId;
            }

            id = R.id.tv2hour;
            TextView tv2hour = ViewBindings.findChildViewById(rootView, id);
            if (tv2hour == null) {
                break missingId;
            }

            id = R.id.tv30min;
            TextView tv30min = ViewBindings.findChildViewById(rootView, id);
            if (tv30min == null) {
                break missingId;
            }

            id = R.id.tv3hour;
            TextView tv3hour = ViewBindings.findChildViewById(rootView, id);
            if (tv3hour == null) {
                break missingId;
            }

            id = R.id.tv45min;
            TextView tv45min = ViewBindings.findChildViewById(rootView, id);
            if (tv45min == null) {
                break missingId;
            }

            id = R.id.tv5min;
            TextView tv5min = ViewBindings.findChildViewById(rootView, id);
            if (tv5min == null) {
                break missingId;
            }

            id = R.id.tv6hour;
            TextView tv6hour = ViewBindings.findChildViewById(rootView, id);
            if (tv6hour == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; rootView is cast to LinearLayout
            // here, after the lookups, so a root of another type that holds all the ids fails with
            // a ClassCastException only at this point.
            return new DialogReminderDistanceAlarmBinding((LinearLayout) rootView, tv10min, tv12hour,
                    tv15min, tv1hour, tv20min, tv24hour, tv25min, tv2hour, tv30min, tv3hour, tv45min,
                    tv5min, tv6hour);
        }
        // Example: with tv5min and tv6hour both absent, the checks stop at tv5min, so the message
        // carries that id's full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

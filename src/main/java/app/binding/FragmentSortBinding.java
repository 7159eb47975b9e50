/*
 * Binds the sort options layout: six text views, one per sort key, under a ConstraintLayout root.
 * inflate passes the inflated tree to bind. bind looks the six views up in a fixed order and
 * either returns a bound instance or throws, naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Field names drop the tv prefix of their IDs; for example, sortByAlphaB holds the view with ID
 * tvSortByAlPhaB.
 */
public final class FragmentSortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView sortByAlphaB;

    @NonNull
    public final TextView sortByColor;

    @NonNull
    public final TextView sortByCreateTime;

    @NonNull
    public final TextView sortByModifiedTime;

    @NonNull
    public final TextView sortByPriority;

    @NonNull
    public final TextView sortByReminder;

    /**
     * All six views are TextViews, so only position ties each argument to its field. bind passes
     * them in the same order as these parameters, and a swap would compile unnoticed.
     */
    public FragmentSortBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView sortByAlphaB, @NonNull TextView sortByColor,
        @NonNull TextView sortByCreateTime, @NonNull TextView sortByModifiedTime,
        @NonNull TextView sortByPriority, @NonNull TextView sortByReminder) {
        this.rootView = rootView;
        this.sortByAlphaB = sortByAlphaB;
        this.sortByColor = sortByColor;
        this.sortByCreateTime = sortByCreateTime;
        this.sortByModifiedTime = sortByModifiedTime;
        this.sortByPriority = sortByPriority;
        this.sortByReminder = sortByReminder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. It must be non-null when attachToParent is true,
        // or addView throws.
        View root = inflater.inflate(R.layout.fragment_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSortBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        missingId: {
            // Lookups run alphabetically by ID and stop at the first miss. If both tvSortByColor
            // and tvSortByReminder were missing, only tvSortByColor would be reported, because it
            // is searched first.
            id = R.id.tvSortByAlPhaB;
            TextView tvSortByAlPhaB = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByAlPhaB == null) {
                break missingId;
            }

            id = R.id.tvSortByColor;
            TextView tvSortByColor = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByColor == null) {
                break missingId;
            }

            id = R.id.tvSortByCreateTime;
            TextView tvSortByCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByCreateTime == null) {
                break missingId;
            }

            id = R.id.tvSortByModifiedTime;
            TextView tvSortByModifiedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByModifiedTime == null) {
                break missingId;
            }

            id = R.id.tvSortByPriority;
            TextView tvSortByPriority = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByPriority == null) {
                break missingId;
            }

            id = R.id.tvSortByReminder;
            TextView tvSortByReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByReminder == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws a ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentSortBinding((ConstraintLayout) rootView, tvSortByAlPhaB,
                tvSortByColor, tvSortByCreateTime, tvSortByModifiedTime, tvSortByPriority,
                tvSortByReminder);
        }
        // getResourceName converts the failed id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

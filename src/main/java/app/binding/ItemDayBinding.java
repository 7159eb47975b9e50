/*
 * Binds the item_day layout, a ConstraintLayout holding an ImageView, a RecyclerView and a
 * TextView, into one object of final fields. The inflate methods inflate without attaching and
 * then call bind. That method does the lookups and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class ItemDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it from its argument by a cast rather than by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView imgToday;

    @NonNull
    public final RecyclerView recyclerColor;

    @NonNull
    public final TextView tvDay;

    public ItemDayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
            @NonNull ImageView imgToday, @NonNull RecyclerView recyclerColor,
            @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.imgToday = imgToday;
        this.recyclerColor = recyclerColor;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with a ClassCastException before the missing-id path can be reached.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.imgToday;
            ImageView imgToday = ViewBindings.findChildViewById(rootView, id);
            if (imgToday == null) {
                break missingId;
            }

            id = R.id.recyclerColor;
            RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerColor == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // Only three lookups can fail; the root and clItem come from the argument, so the
            // binding holds exactly the tree bind was given.
            return new ItemDayBinding((ConstraintLayout) rootView, clItem, imgToday, recyclerColor,
                    tvDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the views of the backup note list screen so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * and a caller with an already inflated tree can call bind directly. bind finds each required view
 * in a fixed order and builds the instance through the constructor. The first view it cannot find
 * ends the lookup with an exception naming that ID, so a bound instance always has every field
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the one
 * view tree it was bound to. Binding a different tree needs a new instance.
 */
public final class ActivityListBackupNoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout chooseBetweenFrame;

    @NonNull
    public final FrameLayout currentSortByFrame;

    @NonNull
    public final ImageView chooseBetweenImage;

    @NonNull
    public final ImageView closeLongClickImage;

    @NonNull
    public final TextView currentTypeSortText;

    @NonNull
    public final ImageView dropdown1Image;

    @NonNull
    public final ImageView dropdown2Image;

    @NonNull
    public final TextView filter1Text;

    @NonNull
    public final LinearLayout filter1Layout;

    @NonNull
    public final TextView filter2Text;

    @NonNull
    public final LinearLayout filter2Layout;

    @NonNull
    public final TextView longClickItemText;

    @NonNull
    public final LinearLayout longClickLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView restoreText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are grouped by view type and passed by position. Several share a type (five
     * TextViews, four ImageViews), so swapping two of a kind still compiles but wires the wrong
     * views to the fields.
     */
    public ActivityListBackupNoteBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout chooseBetweenFrame, @NonNull FrameLayout currentSortByFrame,
        @NonNull ImageView chooseBetweenImage, @NonNull ImageView closeLongClickImage,
        @NonNull ImageView dropdown1Image, @NonNull ImageView dropdown2Image,
        @NonNull LinearLayout filter1Layout, @NonNull LinearLayout filter2Layout,
        @NonNull LinearLayout longClickLayout, @NonNull RecyclerView recyclerView,
        @NonNull Toolbar toolbar, @NonNull TextView currentTypeSortText,
        @NonNull TextView filter1Text, @NonNull TextView filter2Text,
        @NonNull TextView longClickItemText, @NonNull TextView restoreText) {
        this.rootView = rootView;
        this.chooseBetweenFrame = chooseBetweenFrame;
        this.currentSortByFrame = currentSortByFrame;
        this.chooseBetweenImage = chooseBetweenImage;
        this.closeLongClickImage = closeLongClickImage;
        this.currentTypeSortText = currentTypeSortText;
        this.dropdown1Image = dropdown1Image;
        this.dropdown2Image = dropdown2Image;
        this.filter1Text = filter1Text;
        this.filter1Layout = filter1Layout;
        this.filter2Text = filter2Text;
        this.filter2Layout = filter2Layout;
        this.longClickItemText = longClickItemText;
        this.longClickLayout = longClickLayout;
        this.recyclerView = recyclerView;
        this.restoreText = restoreText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListBackupNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListBackupNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets the parent supply layout params
        // while attaching stays under attachToParent's control. parent must be non-null when
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_list_backup_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind repeats every lookup even on a freshly inflated tree, so a layout edit that drops
        // one of these IDs shows up here, at inflation time.
        return bind(root);
    }

    @NonNull
    public static ActivityListBackupNoteBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        // id always holds the ID being searched, so after a break it names the missing view. For
        // example, if flChooseBetween is found but flCurrentSortBy is not, the message reports the
        // flCurrentSortBy resource name and the later lookups never run.
        missingId: {
            id = R.id.flChooseBetween;
            // findChildViewById searches the descendants of rootView, not rootView itself, so the
            // root never satisfies one of these lookups.
            FrameLayout chooseBetweenFrame = ViewBindings.findChildViewById(rootView, id);
            if (chooseBetweenFrame == null) {
                break missingId;
            }

            id = R.id.flCurrentSortBy;
            FrameLayout currentSortByFrame = ViewBindings.findChildViewById(rootView, id);
            if (currentSortByFrame == null) {
                break missingId;
            }

            id = R.id.imgChooseBetween;
            ImageView chooseBetweenImage = ViewBindings.findChildViewById(rootView, id);
            if (chooseBetweenImage == null) {
                break missingId;
            }

            id = R.id.imgCloseLongClick;
            ImageView closeLongClickImage = ViewBindings.findChildViewById(rootView, id);
            if (closeLongClickImage == null) {
                break missingId;
            }

            id = R.id.imgDropdown1;
            ImageView dropdown1Image = ViewBindings.findChildViewById(rootView, id);
            if (dropdown1Image == null) {
                break missingId;
            }

            id = R.id.imgDropdown2;
            ImageView dropdown2Image = ViewBindings.findChildViewById(rootView, id);
            if (dropdown2Image == null) {
                break missingId;
            }

            id = R.id.llFilter1;
            LinearLayout filter1Layout = ViewBindings.findChildViewById(rootView, id);
            if (filter1Layout == null) {
                break missingId;
            }

            id = R.id.llFilter2;
            LinearLayout filter2Layout = ViewBindings.findChildViewById(rootView, id);
            if (filter2Layout == null) {
                break missingId;
            }

            id = R.id.llLongClick;
            LinearLayout longClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (longClickLayout == null) {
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

            id = R.id.tvCurrentTypeSort;
            TextView currentTypeSortText = ViewBindings.findChildViewById(rootView, id);
            if (currentTypeSortText == null) {
                break missingId;
            }

            id = R.id.tvFilter1;
            TextView filter1Text = ViewBindings.findChildViewById(rootView, id);
            if (filter1Text == null) {
                break missingId;
            }

            id = R.id.tvFilter2;
            TextView filter2Text = ViewBindings.findChildViewById(rootView, id);
            if (filter2Text == null) {
                break missingId;
            }

            id = R.id.tvLongClickItem;
            TextView longClickItemText = ViewBindings.findChildViewById(rootView, id);
            if (longClickItemText == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView restoreText = ViewBindings.findChildViewById(rootView, id);
            if (restoreText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The lookups run in alphabetical ID
            // order, which is also the constructor's parameter order, so keep both in step when
            // adding a view.
            return new ActivityListBackupNoteBinding((ConstraintLayout) rootView, chooseBetweenFrame,
                currentSortByFrame, chooseBetweenImage, closeLongClickImage, dropdown1Image,
                dropdown2Image, filter1Layout, filter2Layout, longClickLayout, recyclerView,
                toolbar, currentTypeSortText, filter1Text, filter2Text, longClickItemText,
                restoreText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message, and throws Resources.NotFoundException itself
        // if the ID has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views of the activity_text_note_details layout in one object of final fields, so
 * callers reach each child view without doing their own id lookups. A caller either inflates the
 * layout through one of the two inflate methods or hands an already inflated tree to bind. Both
 * paths end in bind, which looks up each required view in a fixed order, wraps the fr_background
 * subtree in a BottomBackgroundBinding and passes everything to the constructor. If any required
 * id is absent, bind throws instead of returning a partly filled binding, so every view it looked
 * up was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.elrelin.freenote.view.LinedEditText;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per looked-up view plus the layout root; the fields are set once in
 * the constructor and never reassigned, so a binding stays tied to the single view tree it was
 * built from.
 */
public final class ActivityTextNoteDetailsBinding implements ViewBinding {
    /**
     * Top of the view tree that bind was given, cast to ConstraintLayout; getRoot hands this same
     * object back.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Refers to the very same object as rootView, because bind fills both from the one cast of its
     * argument rather than from an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText edtTitleTextNote;

    @NonNull
    public final EditText edtUseColorDict;

    @NonNull
    public final FrameLayout flFeatureTextNote;

    /**
     * Nested binding over the view found under the fr_background id, so that subtree's own
     * children are reached through this object rather than through a plain View.
     */
    @NonNull
    public final BottomBackgroundBinding frBackground;

    @NonNull
    public final ImageView imgAddPhoto;

    @NonNull
    public final ImageView imgApplyTextNote;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final AppCompatImageView imgBackground;

    @NonNull
    public final ImageView imgDismiss;

    @NonNull
    public final ImageView imgEditNote;

    @NonNull
    public final ImageView imgPassword;

    @NonNull
    public final ImageView imgPriority;

    @NonNull
    public final ImageView imgRedoTextNote;

    @NonNull
    public final ImageView imgReminder;

    @NonNull
    public final ImageView imgRepeat;

    @NonNull
    public final ImageView imgSelectColorAdd;

    @NonNull
    public final ImageView imgUndoTextNote;

    @NonNull
    public final LinedEditText lEditTextNote;

    @NonNull
    public final LinearLayout llColorDict;

    @NonNull
    public final LinearLayout llFutureAdd;

    @NonNull
    public final FrameLayout lyLoading;

    @NonNull
    public final TextView mTvTimeModified;

    @NonNull
    public final RecyclerView rcPhoto;

    @NonNull
    public final ScrollView scrollViewNotes;

    @NonNull
    public final Toolbar toolbarTextNote;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewDivider;

    /**
     * Only stores its arguments and checks nothing; the non-null guarantees come from bind, which
     * calls this only after every lookup succeeded.
     */
    public ActivityTextNoteDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout container,
            @NonNull EditText edtTitleTextNote, @NonNull EditText edtUseColorDict,
            @NonNull FrameLayout flFeatureTextNote, @NonNull BottomBackgroundBinding frBackground,
            @NonNull ImageView imgAddPhoto, @NonNull ImageView imgApplyTextNote,
            @NonNull ImageView imgBack, @NonNull AppCompatImageView imgBackground,
            @NonNull ImageView imgDismiss, @NonNull ImageView imgEditNote,
            @NonNull ImageView imgPassword, @NonNull ImageView imgPriority,
            @NonNull ImageView imgRedoTextNote, @NonNull ImageView imgReminder,
            @NonNull ImageView imgRepeat, @NonNull ImageView imgSelectColorAdd,
            @NonNull ImageView imgUndoTextNote, @NonNull LinedEditText lEditTextNote,
            @NonNull LinearLayout llColorDict, @NonNull LinearLayout llFutureAdd,
            @NonNull FrameLayout lyLoading, @NonNull TextView mTvTimeModified,
            @NonNull RecyclerView rcPhoto, @NonNull ScrollView scrollViewNotes,
            @NonNull Toolbar toolbarTextNote, @NonNull TextView tvTime,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.edtTitleTextNote = edtTitleTextNote;
        this.edtUseColorDict = edtUseColorDict;
        this.flFeatureTextNote = flFeatureTextNote;
        this.frBackground = frBackground;
        this.imgAddPhoto = imgAddPhoto;
        this.imgApplyTextNote = imgApplyTextNote;
        this.imgBack = imgBack;
        this.imgBackground = imgBackground;
        this.imgDismiss = imgDismiss;
        this.imgEditNote = imgEditNote;
        this.imgPassword = imgPassword;
        this.imgPriority = imgPriority;
        this.imgRedoTextNote = imgRedoTextNote;
        this.imgReminder = imgReminder;
        this.imgRepeat = imgRepeat;
        this.imgSelectColorAdd = imgSelectColorAdd;
        this.imgUndoTextNote = imgUndoTextNote;
        this.lEditTextNote = lEditTextNote;
        this.llColorDict = llColorDict;
        this.llFutureAdd = llFutureAdd;
        this.lyLoading = lyLoading;
        this.mTvTimeModified = mTvTimeModified;
        this.rcPhoto = rcPhoto;
        this.scrollViewNotes = scrollViewNotes;
        this.toolbarTextNote = toolbarTextNote;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root therefore gets no layout
     * parameters derived from a container.
     */
    @NonNull
    public static ActivityTextNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it; when attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static ActivityTextNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching: parent still supplies layout
        // parameters for the root, and LayoutInflater returns the layout's own root rather than
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_text_note_details, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation adds the root as the last child of parent.
            parent.addView(root);
        }
        // Hands the fresh tree to bind, so a layout lacking one of the required ids fails here
        // with the exception from bind.
        return bind(root);
    }

    /**
     * Builds a binding over a view tree that is already inflated; rootView must be a
     * ConstraintLayout, since it is cast twice, and it must contain every id looked up below, or a
     * NullPointerException names the first one missing in lookup order.
     */
    @NonNull
    public static ActivityTextNoteDetailsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the views under rootView and gives null when none has the
            // id; each lookup records its id first, so a break leaves the right id behind.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The container is taken from rootView itself, not looked up, so it can never be the
            // missing view; a root of another type fails here with a ClassCastException before any
            // later lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.edtTitleTextNote;
            EditText edtTitleTextNote = ViewBindings.findChildViewById(rootView, id);
            if (edtTitleTextNote == null) {
                break missingId;
            }

            id = R.id.edtUseColorDict;
            EditText edtUseColorDict = ViewBindings.findChildViewById(rootView, id);
            if (edtUseColorDict == null) {
                break missingId;
            }

            id = R.id.flFeatureTextNote;
            FrameLayout flFeatureTextNote = ViewBindings.findChildViewById(rootView, id);
            if (flFeatureTextNote == null) {
                break missingId;
            }

            id = R.id.fr_background;
            View frBackground = ViewBindings.findChildViewById(rootView, id);
            if (frBackground == null) {
                break missingId;
            }
            // Wraps the found fr_background view in its own binding straight away; this runs only
            // after the null check above, so it is never handed null.
            BottomBackgroundBinding binding_frBackground = BottomBackgroundBinding.bind(frBackground);

            id = R.id.img_add_photo;
            ImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgAddPhoto == null) {
                break missingId;
            }

            id = R.id.imgApplyTextNote;
            ImageView imgApplyTextNote = ViewBindings.findChildViewById(rootView, id);
            if (imgApplyTextNote == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_background;
            AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgDismiss;
            ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
            if (imgDismiss == null) {
                break missingId;
            }

            id = R.id.imgEditNote;
            ImageView imgEditNote = ViewBindings.findChildViewById(rootView, id);
            if (imgEditNote == null) {
                break missingId;
            }

            id = R.id.imgPassword;
            ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
            if (imgPassword == null) {
                break missingId;
            }

            id = R.id.img_priority;
            ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
            if (imgPriority == null) {
                break missingId;
            }

            id = R.id.imgRedoTextNote;
            ImageView imgRedoTextNote = ViewBindings.findChildViewById(rootView, id);
            if (imgRedoTextNote == null) {
                break missingId;
            }

            id = R.id.imgReminder;
            ImageView imgReminder = ViewBindings.findChildViewById(rootView, id);
            if (imgReminder == null) {
                break missingId;
            }

            id = R.id.imgRepeat;
            ImageView imgRepeat = ViewBindings.findChildViewById(rootView, id);
            if (imgRepeat == null) {
                break missingId;
            }

            id = R.id.imgSelectColorAdd;
            ImageView imgSelectColorAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectColorAdd == null) {
                break missingId;
            }

            id = R.id.imgUndoTextNote;
            ImageView imgUndoTextNote = ViewBindings.findChildViewById(rootView, id);
            if (imgUndoTextNote == null) {
                break missingId;
            }

            id = R.id.lEditTextNote;
            LinedEditText lEditTextNote = ViewBindings.findChildViewById(rootView, id);
            if (lEditTextNote == null) {
                break missingId;
            }

            id = R.id.llColorDict;
            LinearLayout llColorDict = ViewBindings.findChildViewById(rootView, id);
            if (llColorDict == null) {
                break missingId;
            }

            id = R.id.llFutureAdd;
            LinearLayout llFutureAdd = ViewBindings.findChildViewById(rootView, id);
            if (llFutureAdd == null) {
                break missingId;
            }

            id = R.id.ly_loading;
            FrameLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
            if (lyLoading == null) {
                break missingId;
            }

            id = R.id.mTvTimeModified;
            TextView mTvTimeModified = ViewBindings.findChildViewById(rootView, id);
            if (mTvTimeModified == null) {
                break missingId;
            }

            id = R.id.rc_photo;
            RecyclerView rcPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rcPhoto == null) {
                break missingId;
            }

            id = R.id.scrollViewNotes;
            ScrollView scrollViewNotes = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewNotes == null) {
                break missingId;
            }

            id = R.id.toolbarTextNote;
            Toolbar toolbarTextNote = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTextNote == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the argument order must match the
            // constructor's parameter order, since many neighbours share a type (ImageView,
            // EditText, TextView) and a swap would still compile.
            return new ActivityTextNoteDetailsBinding((ConstraintLayout) rootView, appBarLayout,
                    container, edtTitleTextNote, edtUseColorDict, flFeatureTextNote,
                    binding_frBackground, imgAddPhoto, imgApplyTextNote, imgBack, imgBackground,
                    imgDismiss, imgEditNote, imgPassword, imgPriority, imgRedoTextNote, imgReminder,
                    imgRepeat, imgSelectColorAdd, imgUndoTextNote, lEditTextNote, llColorDict,
                    llFutureAdd, lyLoading, mTvTimeModified, rcPhoto, scrollViewNotes,
                    toolbarTextNote, tvTime, viewDivider);
        }
        // Runs only after a break, with id still holding the last id assigned: if both imgBack and
        // tvTime are absent, the checks stop at imgBack, so the message names that entry, which
        // getResourceName turns into its full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

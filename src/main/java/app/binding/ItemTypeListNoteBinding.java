/*
 * Binds one note row of a list: a CardView holding a container, a guideline, eight images, a plain
 * color view and two text views. inflate with a parent gives the row that parent's layout params
 * without attaching it. bind then resolves each child by ID in a fixed order and builds the
 * instance, and the first missing child stops the lookup with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Each instance is tied to one inflated row, so code that keeps it can reach all thirteen children
 * without further lookups.
 */
public final class ItemTypeListNoteBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final ImageView longClickImage;

    /**
     * Typed as plain View, so the noteColor lookup accepts a view of any type.
     */
    @NonNull
    public final View colorView;

    @NonNull
    public final ImageView priorityImage;

    @NonNull
    public final ImageView pushPinImage;

    @NonNull
    public final ImageView repeatImage;

    @NonNull
    public final ImageView tickImage;

    @NonNull
    public final ImageView reminderTypeImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Eight parameters share ImageView and two share TextView, so swapping any two of a kind
     * compiles but binds the wrong view to each field.
     */
    public ItemTypeListNoteBinding(@NonNull CardView rootView,
        @NonNull ConstraintLayout itemContainer, @NonNull Guideline guideline,
        @NonNull ImageView bgImage, @NonNull ImageView lockImage,
        @NonNull ImageView longClickImage, @NonNull ImageView priorityImage,
        @NonNull ImageView pushPinImage, @NonNull ImageView repeatImage,
        @NonNull ImageView tickImage, @NonNull ImageView reminderTypeImage,
        @NonNull View colorView, @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.itemContainer = itemContainer;
        this.guideline = guideline;
        this.lockImage = lockImage;
        this.longClickImage = longClickImage;
        this.colorView = colorView;
        this.priorityImage = priorityImage;
        this.pushPinImage = pushPinImage;
        this.repeatImage = repeatImage;
        this.tickImage = tickImage;
        this.reminderTypeImage = reminderTypeImage;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeListNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeListNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the row takes the parent's layout params and
        // attaching stays with the caller. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_type_list_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeListNoteBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        // id holds the ID under search, so after any break it names the missing child in the
        // exception below.
        missingId: {
            id = R.id.containerItemNote;
            ConstraintLayout containerItemNote = ViewBindings.findChildViewById(rootView, id);
            if (containerItemNote == null) {
                break missingId;
            }

            // The guideline is also a required lookup, so removing it from the layout makes bind
            // throw even though a Guideline draws nothing.
            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            // The IDs mix underscores and camel case (img_bg, img_priority, imgLongCLick). Each
            // lookup must match the layout's spelling exactly, including case.
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgLockItemNote;
            ImageView imgLockItemNote = ViewBindings.findChildViewById(rootView, id);
            if (imgLockItemNote == null) {
                break missingId;
            }

            id = R.id.imgLongCLick;
            ImageView imgLongCLick = ViewBindings.findChildViewById(rootView, id);
            if (imgLongCLick == null) {
                break missingId;
            }

            id = R.id.img_priority;
            ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
            if (imgPriority == null) {
                break missingId;
            }

            id = R.id.imgPushPin;
            ImageView imgPushPin = ViewBindings.findChildViewById(rootView, id);
            if (imgPushPin == null) {
                break missingId;
            }

            id = R.id.imgRepeatItemNote;
            ImageView imgRepeatItemNote = ViewBindings.findChildViewById(rootView, id);
            if (imgRepeatItemNote == null) {
                break missingId;
            }

            id = R.id.imgTickItemNote;
            ImageView imgTickItemNote = ViewBindings.findChildViewById(rootView, id);
            if (imgTickItemNote == null) {
                break missingId;
            }

            id = R.id.imgTypeReminder;
            ImageView imgTypeReminder = ViewBindings.findChildViewById(rootView, id);
            if (imgTypeReminder == null) {
                break missingId;
            }

            id = R.id.noteColor;
            View noteColor = ViewBindings.findChildViewById(rootView, id);
            if (noteColor == null) {
                break missingId;
            }

            id = R.id.tvTimeItemNote;
            TextView tvTimeItemNote = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeItemNote == null) {
                break missingId;
            }

            id = R.id.tvTitleItemNote;
            TextView tvTitleItemNote = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleItemNote == null) {
                break missingId;
            }

            // The cast requires the row's root to be a CardView. The arguments follow the
            // constructor order, which matches the lookup order above.
            return new ItemTypeListNoteBinding((CardView) rootView, containerItemNote, guideLine,
                imgBg, imgLockItemNote, imgLongCLick, imgPriority, imgPushPin,
                imgRepeatItemNote, imgTickItemNote, imgTypeReminder, noteColor, tvTimeItemNote,
                tvTitleItemNote);
        }
        // Reached only through a break. getResourceName turns the failed id into its readable
        // name, and throws Resources.NotFoundException itself if the ID has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

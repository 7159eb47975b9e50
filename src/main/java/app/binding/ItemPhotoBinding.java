/*
 * Binds the item_photo layout to typed fields: a ConstraintLayout holding a delete image, the
 * photo image and a CardView container. bind resolves the three children in order and throws on
 * the first one missing. The inflate overloads inflate item_photo unattached, add it to the parent
 * if asked, and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgPhoto;

    /**
     * Bound from the view with ID ly_img, whose name differs from this field's.
     */
    @NonNull
    public final CardView imageContainer;

    @NonNull
    public final ConstraintLayout rootView;

    public ItemPhotoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull CardView cardView) {
        this.rootView = constraintLayout;
        this.imgDelete = imageView;
        this.imgPhoto = imageView2;
        this.imageContainer = cardView;
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so if any of the three views is missing, the
        // exception reports that ID's resource name.
        int id = R.id.img_delete;
        ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgDelete != null) {
            id = R.id.img_photo;
            ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto != null) {
                id = R.id.ly_img;
                CardView imageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (imageContainer != null) {
                    // The constructor order is root, delete image, photo image, then container,
                    // matching the field assignments.
                    return new ItemPhotoBinding((ConstraintLayout) rootView, imgDelete, imgPhoto, imageContainer);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false. Attaching is done by addView, which requires a
        // non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

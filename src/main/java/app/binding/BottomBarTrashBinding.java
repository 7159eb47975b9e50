/*
 * Binds the bottom_bar_trash layout, a LinearLayout with delete and restore text views, to typed
 * fields. bind requires both children and throws an exception naming the first one missing. The
 * inflate overloads inflate bottom_bar_trash and pass the result to bind.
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

public final class BottomBarTrashBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDeleteFeature;

    @NonNull
    public final TextView tvRestoreFeature;

    public BottomBarTrashBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvDeleteFeature = textView;
        this.tvRestoreFeature = textView2;
    }

    @NonNull
    public static BottomBarTrashBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just made, so the failure message names the view
        // that was not found. tvDeleteFeature is checked before tvRestoreFeature.
        int id = R.id.tvDeleteFeature;
        TextView tvDeleteFeature = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDeleteFeature != null) {
            id = R.id.tvRestoreFeature;
            TextView tvRestoreFeature = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRestoreFeature != null) {
                // The root is cast to LinearLayout, so a root of another type throws
                // ClassCastException here.
                return new BottomBarTrashBinding((LinearLayout) rootView, tvDeleteFeature, tvRestoreFeature);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BottomBarTrashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomBarTrashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens through addView rather than the inflater, so attachToParent true with
        // a null viewGroup fails on that call.
        View inflate = layoutInflater.inflate(R.layout.bottom_bar_trash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

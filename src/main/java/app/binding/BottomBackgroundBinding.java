/*
 * Binds the bottom_background layout to typed fields: a CoordinatorLayout holding a bottom sheet,
 * a loading view, a ViewPager2 with its TabLayout, and a no-internet message. bind resolves each
 * child by ID and fails on the first one it cannot find. Both inflate methods inflate the layout
 * without attaching it and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrelin.freenote.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomBackgroundBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout bottomSheet;

    /**
     * This is the same object as rootView, because bind passes the root CoordinatorLayout for
     * both.
     */
    @NonNull
    public final CoordinatorLayout containerBg;

    @NonNull
    public final LinearLayout loadingBg;

    @NonNull
    public final ViewPager2 pagerBackground;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvNoInternet;

    /**
     * When called from bind, the first and third parameters receive the same root view.
     */
    public BottomBackgroundBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout relativeLayout, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager2, @NonNull TabLayout tabLayout, @NonNull TextView textView) {
        this.rootView = coordinatorLayout;
        this.bottomSheet = relativeLayout;
        this.containerBg = coordinatorLayout2;
        this.loadingBg = linearLayout;
        this.pagerBackground = viewPager2;
        this.tabLayout = tabLayout;
        this.tvNoInternet = textView;
    }

    @NonNull
    public static BottomBackgroundBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds the missing
        // view's ID and the exception below names that view. The lookups run in order, so only the
        // first missing view is reported.
        int id = R.id.bottom_sheet;
        RelativeLayout bottomSheet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet != null) {
            // The container is the root view itself
            CoordinatorLayout containerBg = (CoordinatorLayout) rootView;
            id = R.id.loading_bg;
            LinearLayout loadingBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingBg != null) {
                id = R.id.pager_background;
                ViewPager2 pagerBackground = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (pagerBackground != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.tv_no_internet;
                        TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNoInternet != null) {
                            return new BottomBackgroundBinding(containerBg, bottomSheet, containerBg, loadingBg, pagerBackground, tabLayout, tvNoInternet);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored ID into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BottomBackgroundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomBackgroundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view. Attaching is done by addView below, which needs a
        // non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.bottom_background, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Collects the views of the activity_sync_detail layout into one object of final fields: a
 * ConstraintLayout root holding a Button, a FrameLayout, a Toolbar and six TextViews. Either
 * inflate method inflates without attaching, adds the root to parent only on request, and then
 * hands it to bind. That method looks up the nine views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding it returns never lacks a
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Fields are set once in the constructor; the TextView pairs such as tvLastSync and
 * tvLastSyncValue are separate views with separate ids, each looked up on its own.
 */
public final class SyncDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnSync;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLastSync;

    @NonNull
    public final TextView tvLastSyncValue;

    @NonNull
    public final TextView tvSyncedNotes;

    @NonNull
    public final TextView tvSyncedNotesValue;

    /**
     * Only assigns; the six TextView parameters are adjacent and of one type, so their order must
     * match bind's call exactly.
     */
    public SyncDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSync,
            @NonNull FrameLayout flProgress, @NonNull Toolbar toolbar,
            @NonNull TextView tvDisplayName, @NonNull TextView tvEmail,
            @NonNull TextView tvLastSync, @NonNull TextView tvLastSyncValue,
            @NonNull TextView tvSyncedNotes, @NonNull TextView tvSyncedNotesValue) {
        this.rootView = rootView;
        this.btnSync = btnSync;
        this.flProgress = flProgress;
        this.toolbar = toolbar;
        this.tvDisplayName = tvDisplayName;
        this.tvEmail = tvEmail;
        this.tvLastSync = tvLastSync;
        this.tvLastSyncValue = tvLastSyncValue;
        this.tvSyncedNotes = tvSyncedNotes;
        this.tvSyncedNotesValue = tvSyncedNotesValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root receives no layout parameters derived from a
     * container.
     */
    @NonNull
    public static SyncDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // passing parent still lets it supply layout parameters.
        View root = inflater.inflate(R.layout.activity_sync_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncDetailBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookup order decides the reported id: if btnSync and toolbar are both absent, only
            // btnSync is named, since the block is left at the first null.
            id = R.id.btnSync;
            Button btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }

            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDisplayName;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvLastSync;
            TextView tvLastSync = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSync == null) {
                break missingId;
            }

            id = R.id.tvLastSyncValue;
            TextView tvLastSyncValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSyncValue == null) {
                break missingId;
            }

            id = R.id.tvSyncedNotes;
            TextView tvSyncedNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncedNotes == null) {
                break missingId;
            }

            id = R.id.tvSyncedNotesValue;
            TextView tvSyncedNotesValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncedNotesValue == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all nine lookups, so a root of
            // another type is reported by a ClassCastException rather than by a missing id.
            return new SyncDetailBinding((ConstraintLayout) rootView, btnSync, flProgress, toolbar,
                    tvDisplayName, tvEmail, tvLastSync, tvLastSyncValue, tvSyncedNotes,
                    tvSyncedNotesValue);
        }
        // getResourceName turns the integer id left by the break into its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

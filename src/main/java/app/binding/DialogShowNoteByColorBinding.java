/*
 * Binds the dialog_show_note_by_color layout, a ConstraintLayout holding a RecyclerView and a
 * title TextView, to typed fields. Callers either call bind on an already inflated view or use one
 * of the inflate overloads. Both overloads inflate without attaching and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class DialogShowNoteByColorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rcDialogShowNoteByColor;

    @NonNull
    public final TextView tvTitle;

    public DialogShowNoteByColorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.rcDialogShowNoteByColor = recyclerView;
        this.tvTitle = textView;
    }

    @NonNull
    public static DialogShowNoteByColorBinding bind(@NonNull View rootView) {
        // Looks up the RecyclerView first and then the title. id tracks the current lookup, so the
        // exception below reports the first view not found.
        int id = R.id.rcDialogShowNoteByColor;
        RecyclerView rcDialogShowNoteByColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rcDialogShowNoteByColor != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The root view is cast to ConstraintLayout and kept as rootView, which getRoot
                // returns.
                return new DialogShowNoteByColorBinding((ConstraintLayout) rootView, rcDialogShowNoteByColor, tvTitle);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogShowNoteByColorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShowNoteByColorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView below, not by the inflater, so a null viewGroup
        // with attachToParent true throws there.
        View inflate = layoutInflater.inflate(R.layout.dialog_show_note_by_color, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

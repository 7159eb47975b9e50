/*
 * Binds the password reset screen, keeping its reset button, user name field and toolbar under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass it to bind. bind finds
 * the three views in order and throws on the first one it cannot find, naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class ForgetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final EditText edtUserNameReset;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each parameter has a different type, so passing them in the wrong order is caught at compile
     * time.
     */
    public ForgetPasswordBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnReset, @NonNull EditText edtUserNameReset, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.edtUserNameReset = edtUserNameReset;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. It must be non-null when attachToParent is true,
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        // id holds the ID under search, so after a break it identifies the missing view for the
        // message below.
        missingId: {
            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.edtUserNameReset;
            EditText edtUserNameReset = ViewBindings.findChildViewById(rootView, id);
            if (edtUserNameReset == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after all three lookups
            // have passed.
            return new ForgetPasswordBinding((ConstraintLayout) rootView, btnReset,
                edtUserNameReset, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

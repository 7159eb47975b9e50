/*
 * Binds the dialog for choosing a default note sort, holding its radio group, seven radio buttons
 * and two text views under a LinearLayout root. Both inflate overloads end in bind, which looks
 * the views up in a fixed order and builds the instance. A missing view stops the lookup and
 * raises an exception naming that ID, and getRoot exposes the top LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * radioButton1 through radioButton7 follow IDs rb1 through rb7 in order; for example, radioButton3
 * holds the view with ID rb3.
 */
public final class DialogChooseDefaultNoteSortBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    @NonNull
    public final RadioButton radioButton6;

    @NonNull
    public final RadioButton radioButton7;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView titleText;

    /**
     * Seven parameters share the RadioButton type, so the compiler cannot catch two of them passed
     * in the wrong order. bind passes rb1 through rb7 in ascending order.
     */
    public DialogChooseDefaultNoteSortBinding(@NonNull LinearLayout rootView,
        @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton1,
        @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
        @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
        @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
        @NonNull TextView cancelText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseDefaultNoteSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseDefaultNoteSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. It must be non-null when attachToParent is true,
        // or addView throws.
        View root = inflater.inflate(R.layout.dialog_choose_default_note_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseDefaultNoteSortBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        // The buttons are searched from rootView, not from radioGroup, so this code only requires
        // them to be somewhere under the root, not inside the group.
        missingId: {
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb1;
            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.rb3;
            RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.rb4;
            RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton4 == null) {
                break missingId;
            }

            id = R.id.rb5;
            RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton5 == null) {
                break missingId;
            }

            id = R.id.rb6;
            RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton6 == null) {
                break missingId;
            }

            id = R.id.rb7;
            RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton7 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast throws a ClassCastException if
            // rootView is not a LinearLayout.
            return new DialogChooseDefaultNoteSortBinding((LinearLayout) rootView, radioGroup,
                radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6,
                radioButton7, cancelText, titleText);
        }
        // id still holds the ID whose lookup failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_picker layout, a FrameLayout root with a RecyclerView and a TextView found by
 * ID. Both inflate methods delegate to bind, which returns the binding or throws when a child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerNote;

  @NonNull
  public final TextView addNoteText;

  public ActivityPickerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerNote,
      @NonNull TextView addNoteText) {
    this.rootView = rootView;
    this.recyclerNote = recyclerNote;
    this.addNoteText = addNoteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params. The root is added to parent below only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerNote;
      RecyclerView recyclerNote = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerNote == null) {
        break missingId;
      }

      // The field addNoteText is filled from the tvAddNote ID, so field names need not match
      // resource names.
      id = R.id.tvAddNote;
      TextView addNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNoteText == null) {
        break missingId;
      }

      return new ActivityPickerBinding((FrameLayout) rootView, recyclerNote, addNoteText);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null. getResourceName
    // turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

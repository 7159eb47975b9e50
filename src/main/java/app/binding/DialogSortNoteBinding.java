/*
 * Inflates the sort dialog layout and collects its nine TextViews in one holder, so dialog code
 * can reach them as typed fields. inflate produces the tree and hands its root to bind. bind finds
 * each view by id in declaration order and either constructs the holder or throws a
 * NullPointerException naming the first id it could not find. The root LinearLayout is taken from
 * the argument by a cast, not looked up.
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

public final class DialogSortNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSortByAlPhaB;

  @NonNull
  public final TextView tvSortByCalendarDate;

  @NonNull
  public final TextView tvSortByColor;

  @NonNull
  public final TextView tvSortByCreateTime;

  @NonNull
  public final TextView tvSortByDeletedTime;

  @NonNull
  public final TextView tvSortByModifiedTime;

  @NonNull
  public final TextView tvSortByPriority;

  @NonNull
  public final TextView tvSortByReminder;

  @NonNull
  public final TextView tvTtSort;

  /**
   * Stores the references unchecked; only bind guarantees they are non-null.
   */
  public DialogSortNoteBinding(@NonNull LinearLayout root, @NonNull TextView tvSortByAlPhaB,
      @NonNull TextView tvSortByCalendarDate, @NonNull TextView tvSortByColor,
      @NonNull TextView tvSortByCreateTime, @NonNull TextView tvSortByDeletedTime,
      @NonNull TextView tvSortByModifiedTime, @NonNull TextView tvSortByPriority,
      @NonNull TextView tvSortByReminder, @NonNull TextView tvTtSort) {
    this.root = root;
    this.tvSortByAlPhaB = tvSortByAlPhaB;
    this.tvSortByCalendarDate = tvSortByCalendarDate;
    this.tvSortByColor = tvSortByColor;
    this.tvSortByCreateTime = tvSortByCreateTime;
    this.tvSortByDeletedTime = tvSortByDeletedTime;
    this.tvSortByModifiedTime = tvSortByModifiedTime;
    this.tvSortByPriority = tvSortByPriority;
    this.tvSortByReminder = tvSortByReminder;
    this.tvTtSort = tvTtSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached and with no parent, so the root has no parent-derived layout params.
   */
  @NonNull
  public static DialogSortNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. With attachToParent true it must
   * be non-null, because the root is then added through parent.addView before binding starts.
   */
  @NonNull
  public static DialogSortNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree from this layout whose root is a LinearLayout. The cast happens only after all
   * nine lookups pass, so a wrong root type gives a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static DialogSortNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break exits this block and falls to the throw. For example, if only tvSortByColor is
    // missing, the first two lookups succeed, id is left at R.id.tvSortByColor, and the six later
    // ids are never tried.
    missingId: {
      id = R.id.tvSortByAlPhaB;
      TextView tvSortByAlPhaB = ViewBindings.findChildViewById(rootView, R.id.tvSortByAlPhaB);
      if (tvSortByAlPhaB == null) {
        break missingId;
      }

      id = R.id.tvSortByCalendarDate;
      TextView tvSortByCalendarDate = ViewBindings.findChildViewById(rootView, R.id.tvSortByCalendarDate);
      if (tvSortByCalendarDate == null) {
        break missingId;
      }

      id = R.id.tvSortByColor;
      TextView tvSortByColor = ViewBindings.findChildViewById(rootView, R.id.tvSortByColor);
      if (tvSortByColor == null) {
        break missingId;
      }

      id = R.id.tvSortByCreateTime;
      TextView tvSortByCreateTime = ViewBindings.findChildViewById(rootView, R.id.tvSortByCreateTime);
      if (tvSortByCreateTime == null) {
        break missingId;
      }

      id = R.id.tvSortByDeletedTime;
      TextView tvSortByDeletedTime = ViewBindings.findChildViewById(rootView, R.id.tvSortByDeletedTime);
      if (tvSortByDeletedTime == null) {
        break missingId;
      }

      id = R.id.tvSortByModifiedTime;
      TextView tvSortByModifiedTime = ViewBindings.findChildViewById(rootView, R.id.tvSortByModifiedTime);
      if (tvSortByModifiedTime == null) {
        break missingId;
      }

      id = R.id.tvSortByPriority;
      TextView tvSortByPriority = ViewBindings.findChildViewById(rootView, R.id.tvSortByPriority);
      if (tvSortByPriority == null) {
        break missingId;
      }

      id = R.id.tvSortByReminder;
      TextView tvSortByReminder = ViewBindings.findChildViewById(rootView, R.id.tvSortByReminder);
      if (tvSortByReminder == null) {
        break missingId;
      }

      id = R.id.tvTtSort;
      TextView tvTtSort = ViewBindings.findChildViewById(rootView, R.id.tvTtSort);
      if (tvTtSort == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no argument is null.
      return new DialogSortNoteBinding((LinearLayout) rootView, tvSortByAlPhaB,
          tvSortByCalendarDate, tvSortByColor, tvSortByCreateTime, tvSortByDeletedTime,
          tvSortByModifiedTime, tvSortByPriority, tvSortByReminder, tvTtSort);
    }
    // getResourceName expands the stored id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binds R.layout.item_backup_file: a ConstraintLayout root with a name text and a number text.
 */
public final class ItemBackupFileBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final TextView tvName;

  @o0_2
  public final TextView tvNumber;

  public ItemBackupFileBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView tvName,
      @o0_2 TextView tvNumber) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemBackupFileBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemBackupFileBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches afterwards and fails if
    // attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.item_backup_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemBackupFileBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming the missing view. tvName is checked first.
    missingId: {
      id = R.id.tvName;
      TextView tvName = c_2.a(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = c_2.a(rootView, R.id.tvNumber);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemBackupFileBinding((ConstraintLayout) rootView, tvName, tvNumber);
    }
    // The name is reported in package:id/name form, for example ending in "id/tvNumber" when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

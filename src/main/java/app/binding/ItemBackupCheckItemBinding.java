package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;

/**
 * The layout root of R.layout.item_backup_check_item is itself the TextView, and there are no
 * child views to look up.
 */
public final class ItemBackupCheckItemBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  @o0_2
  public final TextView content;

  public ItemBackupCheckItemBinding(@o0_2 TextView rootView, @o0_2 TextView tvContent) {
    this.rootView = rootView;
    this.content = tvContent;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemBackupCheckItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemBackupCheckItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backup_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemBackupCheckItemBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root view, not a child, so rootView and content always refer to the same
    // TextView. A root that is not a TextView throws ClassCastException here.
    TextView content = (TextView) rootView;

    return new ItemBackupCheckItemBinding((TextView) rootView, content);
  }
}

/*
 * Gives typed references to the views of the activity_backup layout: a button, a RecyclerView, an
 * AppCompat Toolbar and two text views. inflate creates the tree and hands the root to bind. bind
 * finds each child by ID and fails at the first one absent. The root is cast to ConstraintLayout
 * only after all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

public final class BackupActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final RecyclerView recyclerBackup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  /**
   * Despite its name this field is a TextView, and bind requires the view with ID view to be one.
   */
  @NonNull
  public final TextView view;

  public BackupActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackup,
      @NonNull RecyclerView recyclerBackup, @NonNull Toolbar toolbar, @NonNull TextView tv,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.recyclerBackup = recyclerBackup;
    this.toolbar = toolbar;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, only later by addView, and only if attachToParent
    // is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupActivityBinding bind(@NonNull View rootView) {
    // Records the ID being searched for, so on a break the error below can name exactly that view.
    int id;
    missingId: {
      id = R.id.btnBackup;
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.recyclerBackup;
      RecyclerView recyclerBackup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBackup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is assigned to androidx.appcompat.widget.Toolbar, so a platform Toolbar or
      // other class with this ID fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new BackupActivityBinding((ConstraintLayout) rootView, btnBackup, recyclerBackup,
          toolbar, tv, view);
    }
    // Resolves the ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_calendar layout, a ConstraintLayout root with fourteen required
 * children, to typed final fields. inflate creates the tree, optionally attaches it, and delegates
 * to bind. bind finds each child by id in a fixed order, exits at the first one missing with a
 * NullPointerException naming it, and otherwise passes all views to the constructor. Several
 * fields share types, so the constructor and the call in bind must list arguments in the same
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Filled from the view with id imgDownMoth; the field name and the id differ.
   */
  @NonNull
  public final ImageView imgDownMonth;

  @NonNull
  public final ImageView imgUpMonth;

  /**
   * Filled from the view with id llCurrentMoth, not an id matching the field name.
   */
  @NonNull
  public final LinearLayout llCurrentMonth;

  @NonNull
  public final LinearLayout llDaysInWeek;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvDateFive;

  @NonNull
  public final TextView tvDateFour;

  @NonNull
  public final TextView tvDateOne;

  @NonNull
  public final TextView tvDateSeven;

  @NonNull
  public final TextView tvDateSix;

  @NonNull
  public final TextView tvDateThree;

  @NonNull
  public final TextView tvDateTwo;

  /**
   * Seven TextView parameters follow one another, so a reordering here or in bind compiles and
   * silently assigns views to the wrong fields; keep both lists in the same order.
   */
  public FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView imgDownMoth,
      @NonNull ImageView imgUpMonth, @NonNull LinearLayout llCurrentMoth,
      @NonNull LinearLayout llDaysInWeek, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvDateFive, @NonNull TextView tvDateFour,
      @NonNull TextView tvDateOne, @NonNull TextView tvDateSeven, @NonNull TextView tvDateSix,
      @NonNull TextView tvDateThree, @NonNull TextView tvDateTwo) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    // Parameter imgDownMoth is stored under the field name imgDownMonth.
    this.imgDownMonth = imgDownMoth;
    this.imgUpMonth = imgUpMonth;
    this.llCurrentMonth = llCurrentMoth;
    this.llDaysInWeek = llDaysInWeek;
    this.recyclerView = recyclerView;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDateFive = tvDateFive;
    this.tvDateFour = tvDateFour;
    this.tvDateOne = tvDateOne;
    this.tvDateSeven = tvDateSeven;
    this.tvDateSix = tvDateSix;
    this.tvDateThree = tvDateThree;
    this.tvDateTwo = tvDateTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here and done by the step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks to the throw after this block; the return runs only
    // when all fourteen are found.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // The id constant is imgDownMoth; renaming it in the layout requires changing it here too.
      id = R.id.imgDownMoth;
      ImageView imgDownMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgDownMonth == null) {
        break missingId;
      }

      id = R.id.imgUpMonth;
      ImageView imgUpMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgUpMonth == null) {
        break missingId;
      }

      id = R.id.llCurrentMoth;
      LinearLayout llCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMonth == null) {
        break missingId;
      }

      id = R.id.llDaysInWeek;
      LinearLayout llDaysInWeek = ViewBindings.findChildViewById(rootView, id);
      if (llDaysInWeek == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      // The tvDate lookups run alphabetically by name, Five, Four, One, Seven, Six, Three, Two, so
      // if tvDateFive and tvDateOne are both missing the message names tvDateFive.
      id = R.id.tvDateFive;
      TextView tvDateFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFive == null) {
        break missingId;
      }

      id = R.id.tvDateFour;
      TextView tvDateFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFour == null) {
        break missingId;
      }

      id = R.id.tvDateOne;
      TextView tvDateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOne == null) {
        break missingId;
      }

      id = R.id.tvDateSeven;
      TextView tvDateSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSeven == null) {
        break missingId;
      }

      id = R.id.tvDateSix;
      TextView tvDateSix = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSix == null) {
        break missingId;
      }

      id = R.id.tvDateThree;
      TextView tvDateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDateThree == null) {
        break missingId;
      }

      id = R.id.tvDateTwo;
      TextView tvDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTwo == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last; a root of another type with all children present
      // gives ClassCastException instead of the missing-view exception.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, fabAdd, imgDownMonth,
          imgUpMonth, llCurrentMonth, llDaysInWeek, recyclerView, tvCurrentDate, tvDateFive,
          tvDateFour, tvDateOne, tvDateSeven, tvDateSix, tvDateThree, tvDateTwo);
    }
    // id holds the first failed lookup; e.g. a missing fabAdd is reported as
    // com.elrelin.freenote:id/fabAdd before any other child is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

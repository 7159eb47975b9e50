package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrelin.freenote.R;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binds R.layout.dialog_default_font_size: a radio group, five buttons rb1 to rb5, a cancel text
 * and a title.
 */
public final class DialogDefaultFontSizeBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RadioGroup radioGroup;

  @o0_2
  public final RadioButton rb1;

  @o0_2
  public final RadioButton rb2;

  @o0_2
  public final RadioButton rb3;

  @o0_2
  public final RadioButton rb4;

  @o0_2
  public final RadioButton rb5;

  @o0_2
  public final TextView tvCancel;

  @o0_2
  public final TextView tvTitle;

  public DialogDefaultFontSizeBinding(@o0_2 LinearLayout rootView,
      @o0_2 RadioGroup radioGroup, @o0_2 RadioButton rb1, @o0_2 RadioButton rb2,
      @o0_2 RadioButton rb3, @o0_2 RadioButton rb4, @o0_2 RadioButton rb5,
      @o0_2 TextView tvCancel, @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogDefaultFontSizeBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogDefaultFontSizeBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the same
    // root is returned either way, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_default_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogDefaultFontSizeBinding bind(@o0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. id then names that view, so only one
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = c_2.a(rootView, R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = c_2.a(rootView, R.id.rb1);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = c_2.a(rootView, R.id.rb2);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = c_2.a(rootView, R.id.rb3);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = c_2.a(rootView, R.id.rb4);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = c_2.a(rootView, R.id.rb5);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = c_2.a(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = c_2.a(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogDefaultFontSizeBinding((LinearLayout) rootView, radioGroup, rb1, rb2, rb3,
          rb4, rb5, tvCancel, tvTitle);
    }
    // getResourceName gives the full package:id/name form, for example ending in "id/rb3" when rb3
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

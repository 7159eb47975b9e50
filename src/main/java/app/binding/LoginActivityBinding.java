/*
 * Holds typed references to the views of login_activity under a ConstraintLayout root. inflate
 * inflates the layout and passes its root to bind, which can also be used alone. bind looks up the
 * ten children in field order and builds the binding only when all ten are present, so an instance
 * it returns has every field filled. On the first miss it throws naming that ID, so callers never
 * see a partly bound screen. The fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Typed references to the views of layout login_activity: the sign-in choices, the e-mail form and
 * the progress cover flProgress.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignInEmail;

  @NonNull
  public final Button btnSignInGoogle;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDoNotHaveAccount;

  @NonNull
  public final TextView tvForgotPassword;

  public LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignInEmail, @NonNull Button btnSignInGoogle, @NonNull Button btnSignUp,
      @NonNull EditText edtEmail, @NonNull EditText edtPassword, @NonNull FrameLayout flProgress,
      @NonNull Toolbar toolbar, @NonNull TextView tvDoNotHaveAccount,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignInEmail = btnSignInEmail;
    this.btnSignInGoogle = btnSignInGoogle;
    this.btnSignUp = btnSignUp;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.flProgress = flProgress;
    this.toolbar = toolbar;
    this.tvDoNotHaveAccount = tvDoNotHaveAccount;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which is what bind needs;
    // parent only lends layout params until the optional add below, which fails if parent is null.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the ten lookups, so after a break it names the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      // The inferred generic type is checked at this assignment, so a view with this ID that is
      // not a Button throws ClassCastException rather than the missing-ID message.
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignInEmail;
      Button btnSignInEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInEmail == null) {
        break missingId;
      }

      id = R.id.btnSignInGoogle;
      Button btnSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInGoogle == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.flProgress;
      // Only the ID and FrameLayout type of this view are checked; it is found like every other
      // child.
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the androidx Toolbar, so a platform Toolbar under this ID would fail
      // the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDoNotHaveAccount;
      TextView tvDoNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LoginActivityBinding((ConstraintLayout) rootView, btnSignIn, btnSignInEmail,
          btnSignInGoogle, btnSignUp, edtEmail, edtPassword, flProgress, toolbar,
          tvDoNotHaveAccount, tvForgotPassword);
    }
    // Reached only by a break. Lookups stop at the first miss: if edtPassword and toolbar were
    // both absent, the message would name edtPassword alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

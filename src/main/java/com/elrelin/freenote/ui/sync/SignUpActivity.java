/*
 * Registers a new email/password account. The steps run in order: validate inputs, create the user
 * in Firebase Auth, set the display name, send a verification email, then sign out and finish. The
 * user must verify before LoginActivity accepts the login. While the chain runs, the progress
 * overlay is shown and the register button is disabled. Every branch that stops the chain before
 * finishing hides the overlay and re-enables the button.
 */
package com.elrelin.freenote.ui.sync;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import app.binding.ActivitySignUpBinding;

import app.notes.ui.EmailValidator;
import app.notes.ui.KeyboardUtils;
import app.notes.ui.PasswordValidator;

public class SignUpActivity extends BaseActivity {

    public static final String TAG = "SignUpActivity";
    public ActivitySignUpBinding binding;
    public FirebaseAuth firebaseAuth;

    @Override
    public void setupViews() {
        setupToolbar();
        firebaseAuth = FirebaseAuth.getInstance();
        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.btnRegister.setOnClickListener(this::onSignUpClicked);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The IME Done key submits only while the button is enabled, that is, when no request
            // is in flight. Either way the keyboard is hidden and the action is consumed.
            if (binding.btnRegister.isEnabled()) {
                attemptSignUp();
            }
            KeyboardUtils.hideKeyboard(SignUpActivity.this);
            return true;
        }
        return false;
    }

    private void onSignUpClicked(View v) { attemptSignUp(); }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
    }

    /**
     * With a successful task and a non-null current user, the flow moves on to the name update.
     * The other two paths restore the button and overlay. A failure shows two toasts: a fixed text
     * and the exception message.
     */
    private void onCreateUserComplete(String name, Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(SignUpActivity.this, "Authentication success!.", Toast.LENGTH_SHORT).show();
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user != null) {
                updateDisplayName(user, name);
            } else {
                binding.flProgress.setVisibility(View.GONE);
                binding.btnRegister.setEnabled(true);
            }
        } else {
            Log.w(TAG, "createUserWithEmail:failure", task.getException());
            Toast.makeText(SignUpActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
            showToastMessage(task.getException().getMessage());
            binding.flProgress.setVisibility(View.GONE);
            binding.btnRegister.setEnabled(true);
        }
    }
    public final void attemptSignUp() {
        final String email = binding.edtEmail.getText().toString().trim();
        // The password is trimmed too, so " abc1 " is submitted as "abc1".
        final String password = binding.edtPassword.getText().toString().trim();
        final String name = binding.edtName.getText().toString().trim();
        if (validateInputs(name, email, password)) {
            binding.flProgress.setVisibility(View.VISIBLE);
            // Disabling before the request blocks a second submit. onCreateUserComplete's fallback
            // branches or onProfileUpdated turn the button back on.
            binding.btnRegister.setEnabled(false);
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, task -> onCreateUserComplete(name, task));
        }
    }
    /**
     * Checks run in order: empty name, empty email, empty password, email format,
     * PasswordValidator.isValid, then isValid again. The first failure focuses its field and returns
     * false. Clearing an empty field removes whitespace-only input.
     */
    public final boolean validateInputs(String name, String email, String password) {
        // Only the first failing check is reported. For example, name "Ann", empty email and empty
        // password stop at the email step, and the password is never checked.
        if (TextUtils.isEmpty(name)) {
            binding.edtName.setText("");
            binding.edtName.requestFocus();
            showToastMessage(getString(R.string.please_input_name));
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            binding.edtEmail.setText("");
            binding.edtEmail.requestFocus();
            showToastMessage(getString(R.string.please_input_mail));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            binding.edtPassword.setText("");
            binding.edtPassword.requestFocus();
            showToastMessage(getString(R.string.please_input_password));
            return false;
        }
        if (!EmailValidator.isValid(email)) {
            binding.edtEmail.requestFocus();
            showToastMessage(getString(R.string.email_not_correct));
            return false;
        }
        if (!PasswordValidator.isValid(password)) {
            binding.edtPassword.requestFocus();
            showToastMessage(getString(R.string.validate_password));
            return false;
        }
        if (!PasswordValidator.isValid(password)) {
            binding.edtPassword.setText("");
            binding.edtPassword.requestFocus();
            return false;
        }
        return true;
    }

    public final void updateDisplayName(FirebaseUser user, String name) {
        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                .setDisplayName(name)
                .build();
        // This listener is not bound to the activity, so it can still run if the activity is no
        // longer in front.
        user.updateProfile(profileUpdates)
                .addOnCompleteListener(task -> onProfileUpdated(user, task));
    }

    /**
     * The task's outcome is ignored: the verification email is sent whether or not the display
     * name was saved.
     */
    private void onProfileUpdated(FirebaseUser user, @NonNull Task task) {
        binding.flProgress.setVisibility(View.GONE);
        binding.btnRegister.setEnabled(true);
        sendVerificationEmail(user);
    }

    public final void sendVerificationEmail(FirebaseUser user) {
        user.sendEmailVerification()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Signing out matters because LoginActivity.onStart passes the current
                        // user to onUserSignedIn, which would otherwise finish it as if already
                        // logged in.
                        firebaseAuth.signOut();
                        showToastMessage(getString(R.string.message_verify_email));
                        finish();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up arrow acts like system Back. The call then falls through to super
                // and returns its result.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View createContentView() {
        // The binding must be assigned before setupViews runs, since setupViews dereferences it
        // straight away.
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}

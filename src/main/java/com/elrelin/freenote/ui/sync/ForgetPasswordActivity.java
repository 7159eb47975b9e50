/*
 * Lets the user request a password-reset email through Firebase Auth. On success it shows a notice
 * whose OK button hands the entered email back to the caller with RESULT_OK and closes the screen.
 * The one ProgressDialog built in setupViews is reused by every Reset click and dismissed after
 * each request ends. The email field carries the last submitted address from sendResetEmail to
 * onResetNoticeConfirmed.
 */
package com.elrelin.freenote.ui.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.binding.ForgetPasswordBinding;

import app.notes.ui.KeyboardUtils;

public class ForgetPasswordActivity extends BaseActivity {

    public ForgetPasswordBinding binding;

    /**
     * Set on each Reset click. It is read only when the notice's OK button is pressed.
     */
    public String email;

    @Override
    public void setupViews() {
        setupToolbar();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        binding.btnReset.setOnClickListener(v ->
                sendResetEmail(progressDialog, firebaseAuth, v));
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
    }

    private void sendResetEmail(ProgressDialog progressDialog, FirebaseAuth firebaseAuth, View v) {
        email = binding.edtUserNameReset.getText().toString().trim();
        // The input is trimmed first, so whitespace-only input counts as empty and sends no
        // request.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getApplication(), R.string.enter_your_registerd_email, Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.setMessage(getString(R.string.sending_request));
            progressDialog.show();
            firebaseAuth.sendPasswordResetEmail(email)
                    .addOnCompleteListener(task -> onResetEmailSent(progressDialog, task));
        }
    }

    /**
     * If the task failed with no exception, no message is shown. The dialog is still dismissed,
     * because dismissal at the end runs on every path.
     */
    private void onResetEmailSent(ProgressDialog progressDialog, Task task) {
        if (task.isSuccessful()) {
            showResetNotice();
            KeyboardUtils.hideKeyboard(this);
        } else if (task.getException() != null) {
            Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    public final void showResetNotice() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.message_notice_reset_password)
                .setPositiveButton(android.R.string.ok, (dialog1, which) ->
                        onResetNoticeConfirmed(dialog1, which)
                )
                .create();
        // The notice cannot be dismissed by an outside tap, which leaves OK as the way to return
        // the email.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onResetNoticeConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // The caller must read the result under this exact key; LoginActivity's
        // forgotPasswordLauncher uses the same string.
        intent.putExtra("username_reset_password_key", email);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar Up arrow through the Back dispatcher so it behaves like
                // system Back.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View createContentView() {
        binding = ForgetPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}

package com.elrelin.freenote.ui.sync;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import app.binding.LoginActivityBinding;

import app.notes.ui.KeyboardUtils;

/**
 * Sign-in screen with two states: the Google button (default) or the email/password form. A
 * successful sign-in starts data sync and closes the screen.
 */
public class LoginActivity extends BaseActivity {

    public static final String TAG = "LoginActivity";
    public LoginActivityBinding binding;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient googleSignInClient;

    @Override
    public void setupViews()  {
        setupToolbar();
        firebaseAuth = FirebaseAuth.getInstance();

        // The ID token is requested because firebaseAuthWithGoogle builds the Firebase credential
        // from it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Mặc định bắt đầu ở trạng thái Google
        setEmailFormVisible(false);

        // Xử lý đăng nhập khi nhấn Enter trong EditText mật khẩu
        binding.edtPassword.setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(v, actionId, event));

        // Đăng ký các sự kiện click cho nút
        setupClickListeners();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The sign-in button's visibility is the only record of which state is showing.
                // setEmailFormVisible keeps every other view consistent with it.
                boolean isEmailFormVisible = binding.btnSignIn.getVisibility() == View.VISIBLE;
                if (isEmailFormVisible) {
                    // Nếu đang hiện form Email, quay về hiện nút Google
                    setEmailFormVisible(false);
                } else {
                    // Nếu đang ở màn hình Google, thoát Activity
                    finish();
                }
            }
        });

    }

    public final void setupClickListeners() {
        binding.btnSignInEmail.setOnClickListener(this::onEmailFormClicked);
        binding.btnSignInGoogle.setOnClickListener(this::onGoogleClicked);
        binding.btnSignUp.setOnClickListener(this::onSignUpClicked);
        binding.tvForgotPassword.setOnClickListener(this::onForgotClicked);
        binding.btnSignIn.setOnClickListener(this::onEmailLoginClicked);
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

    /* =========================================================
       Sự kiện Click
       ========================================================= */

    /** Người dùng nhấn nút "Sign in with email" → hiển thị form đăng nhập bằng email */
    private void onEmailFormClicked(View view) {
        setEmailFormVisible(true);
    }

    /** Người dùng nhấn "Sign in with Google" */
    private void onGoogleClicked(View view) {
        launchGoogleSignIn();
    }

    /** Người dùng nhấn "Sign up" */
    private void onSignUpClicked(View view) {
        openSignUp();
    }

    /** Người dùng nhấn "Forgot your password?" */
    private void onForgotClicked(View view) {
        openForgotPassword();
    }

    /** Người dùng nhấn "Sign in" (form email) */
    private void onEmailLoginClicked(View view) {
        signInWithEmail();
    }

    /**
     * Ẩn/hiện các thành phần UI tương ứng với form email.
     * @param emailFormVisible nếu true → hiện form email, ẩn nút Google
     */
    public final void setEmailFormVisible(boolean emailFormVisible) {
        // Ẩn/hiện các nút theo trạng thái form
        if(emailFormVisible)
            binding.toolbar.setTitle(R.string.sign_in_with_email);
        else
            binding.toolbar.setTitle(R.string.sign_in);
        // The four form views always share one visibility. The Google, email and sign-up buttons
        // and the no-account text always take the opposite.
        int formVisibility = emailFormVisible ? View.VISIBLE : View.GONE;
        binding.edtEmail.setVisibility(formVisibility);
        binding.edtPassword.setVisibility(formVisibility);
        binding.btnSignIn.setVisibility(formVisibility);
        binding.tvForgotPassword.setVisibility(formVisibility);

        binding.btnSignInGoogle.setVisibility(emailFormVisible ? View.GONE : View.VISIBLE);

        binding.btnSignInEmail.setVisibility(emailFormVisible ? View.GONE : View.VISIBLE);
        binding.btnSignUp.setVisibility(emailFormVisible ? View.GONE : View.VISIBLE);
        binding.tvDoNotHaveAccount.setVisibility(emailFormVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Khi người dùng nhấn "Enter" trên bàn phím (IME_ACTION_DONE),
     * sẽ kích hoạt hàm đăng nhập bằng email.
     */
    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the Done action signs in. Returning true consumes it; any other action falls
        // through to default handling.
        if (id == EditorInfo.IME_ACTION_DONE) {
            signInWithEmail();
            KeyboardUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    /**
     * Callback khi người dùng kết thúc đăng nhập Google,
     * sẽ lấy GoogleSignInAccount và gọi firebaseAuthWithGoogle(...)
     */
    private void handleGoogleSignInResult(androidx.activity.result.ActivityResult result) {
        // result chứa data Intent từ GoogleSignIn UI
        Task<GoogleSignInAccount> task =
                GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        // getResult throws ApiException when Google sign-in did not succeed. That case is only
        // logged, and the user sees no message.
        try {
            // Lấy Google Sign In Account
            GoogleSignInAccount googleSignInAccount =
                    task.getResult(ApiException.class);
            firebaseAuthWithGoogle(googleSignInAccount.getIdToken());
        } catch (ApiException e) {
            Log.w(TAG, "Google sign in failed", e);
        }
    }

    /**
     * The progress overlay is hidden first, so it clears on every outcome. Email accounts must be
     * verified: an unverified user is signed out at once, so no session is kept.
     */
    private void onEmailSignInComplete(@NonNull Task task) {
        binding.flProgress.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user != null && user.isEmailVerified()) {
                onUserSignedIn(user);
            } else {
                firebaseAuth.signOut();
                showToastResource(R.string.message_verify_email);
            }
        } else {
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            showToastResource(R.string.sign_in_fail);
        }
    }

    /**
     * Callback khi Firebase xử lý xong việc đăng nhập tài khoản Google.
     */
    private void onSignInComplete(@NonNull Task task) {
        // Google sign-ins skip the email-verification check that email sign-ins must pass.
        if (task.isSuccessful()) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            onUserSignedIn(user);
        } else {
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            showToastResource(R.string.sign_in_fail);
        }
    }

    /**
     * Launcher dùng để nhận kết quả từ màn hình Forgot Password.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> forgotPasswordLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
                        @Override
                        public void onActivityResult(androidx.activity.result.ActivityResult result) {
                            // Only an OK result that carries data switches to the email form and
                            // prefills the returned address.
                            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                                setEmailFormVisible(true);
                                // Lấy email trả về và hiển thị trong EditText
                                String email = result.getData()
                                        .getStringExtra("username_reset_password_key");
                                binding.edtEmail.setText(email);
                            }
                        }
                    }
            );


    /**
     * Only the Google ID token is used. The access-token argument is null.
     */
    public final void firebaseAuthWithGoogle(String idToken) {
        // Tạo AuthCredential từ Google ID Token
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Đăng nhập Firebase với Google credential
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, this::onSignInComplete);
    }

    /**
     * Khởi chạy Intent của Google Sign-In (hiện popup chọn tài khoản Google).
     */
    public final void launchGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    /**
     * Khởi chạy Intent cho màn Sign Up.
     */
    public final void openSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        signUpLauncher.launch(intent);
    }

    /**
     * Khởi chạy màn hình ForgetPasswordActivity để nhập email quên mật khẩu.
     */
    public final void openForgotPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        forgotPasswordLauncher.launch(intent);
    }

    /**
     * Đăng nhập bằng email + password (form).
     * - Ẩn bàn phím, lấy giá trị từ EditText, kiểm tra rỗng, hiển thị progress...
     */
    public final void signInWithEmail() {
        KeyboardUtils.hideKeyboard(this);
        // Both values are trimmed. Surrounding spaces in a password are dropped, which matches how
        // SignUpActivity trimmed it when the account was created.
        String email = binding.edtEmail.getText().toString().trim();
        String password = binding.edtPassword.getText().toString().trim();
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, getString(R.string.lb_input_email_password), Toast.LENGTH_SHORT).show();
        } else {
            // This overlay is hidden again in onEmailSignInComplete on both success and failure.
            binding.flProgress.setVisibility(View.VISIBLE);
            firebaseAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this::onEmailSignInComplete);
        }
    }

    /**
     * Callback khi người dùng kết thúc màn Sign Up.
     * Tự động chuyển sang form email.
     */
    private void onSignUpResult(ActivityResult s) {
        // Sau khi đăng ký xong, gọi lại form email
        setEmailFormVisible(true);
    }
    /**
     * A null user does nothing, so callers may pass getCurrentUser() directly.
     */
    public final void onUserSignedIn(FirebaseUser user) {
        if (user != null) {
            showToastResource(R.string.signed_in_now);
            SyncDataService.startGetData(this);
            finish();
        }
    }

    @Override
    public View createContentView() {
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes through the dispatcher, so it reaches the Back callback: it
                // first closes the email form, then finishes.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A user already signed in closes this screen immediately. SignUpActivity signs out before
        // finishing, so returning from sign-up does not trigger this.
        FirebaseUser user = firebaseAuth.getCurrentUser();
        onUserSignedIn(user);
    }
    /**
     * Launchers are registered as field initializers, before the activity starts, as
     * registerForActivityResult requires. The sign-up result code is ignored: any return,
     * including Back, switches to the email form.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> signUpLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSignUpResult);
    public final androidx.activity.result.ActivityResultLauncher<Intent> googleSignInLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleGoogleSignInResult);
}

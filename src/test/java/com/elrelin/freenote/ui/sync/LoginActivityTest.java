/*
 * Exercises the sign-in screens against FirebaseAuth as it behaves in the test runtime, where
 * account calls finish synchronously. The tests cover sign-up form checks and account creation,
 * email sign-in refusing a wrong password or an unverified account, Google sign-in, and the
 * password-reset round trip back into the login form. Sub-screens are built from the Intent the
 * login screen started for result, and their results are fed back with receiveResult. The
 * package-visible account and idle helpers are also used by SyncTest.
 */
package com.elrelin.freenote.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elrelin.freenote.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signUpChecksTheFormCreatesAVerifiedAccountAndSignsOut() {
        LoginActivity login = startLogin();
        // Sign-up is started for result. The test keeps the request so it can build SignUpActivity
        // from it and later answer the same request.
        login.binding.btnSignUp.performClick();
        ShadowActivity.IntentForResult signUpRequest = shadowOf(login).getNextStartedActivityForResult();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpRequest.intent)
                .setup().get();

        signUp.binding.edtName.setText("Ann");
        // An address of only spaces counts as empty: the please_input_mail toast appears and the
        // screen stays open.
        signUp.binding.edtEmail.setText("  ");
        signUp.binding.edtPassword.setText("pass1234");
        signUp.binding.btnRegister.performClick();
        idle();
        assertEquals(app.getString(R.string.please_input_mail), ShadowToast.getTextOfLatestToast());
        assertFalse(signUp.isFinishing());

        signUp.binding.edtEmail.setText("ann@example.com");
        signUp.binding.btnRegister.performClick();
        idle();
        assertTrue(signUp.isFinishing());
        assertEquals(app.getString(R.string.message_verify_email), ShadowToast.getTextOfLatestToast());
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A successful sign-up leaves nobody signed in. The sign-in right after is checked with
        // isSuccessful without waiting, which relies on the task already being complete in this
        // runtime.
        assertNull(auth.getCurrentUser());
        assertTrue(auth.signInWithEmailAndPassword("ann@example.com", "pass1234").isSuccessful());
        assertEquals("Ann", auth.getCurrentUser().getDisplayName());
        // The account is verified straight after sign-up, which is why the sign-in below is
        // allowed.
        assertTrue(auth.getCurrentUser().isEmailVerified());

        // Coming back from sign-up shows the e-mail form.
        shadowOf(login).receiveResult(signUpRequest.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, login.binding.btnSignIn.getVisibility());
    }

    @Test
    public void emailSignInRefusesAWrongPasswordAndAnUnverifiedAccount() {
        account("ok@example.com", "pass1234", true);
        account("new@example.com", "pass1234", false);
        LoginActivity login = startLogin();
        // Opens the email form so the edtEmail and edtPassword fields used by signIn are in place.
        login.binding.btnSignInEmail.performClick();

        signIn(login, "ok@example.com", "nope1234");
        assertEquals(app.getString(R.string.sign_in_fail), ShadowToast.getTextOfLatestToast());
        // The right password for an unverified account is still refused with the verify-email
        // toast. No user remains signed in afterwards, and the screen stays open.
        signIn(login, "new@example.com", "pass1234");
        assertEquals(app.getString(R.string.message_verify_email), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
        // The progress overlay is hidden again after both failed attempts.
        assertEquals(View.GONE, login.binding.flProgress.getVisibility());

        signIn(login, "ok@example.com", "pass1234");
        assertTrue(login.isFinishing());
        assertEquals("ok@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A successful sign-in starts SyncDataService with GET_DATA_ACTION, the download path that
        // SyncTest drives further.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SyncDataService.GET_DATA_ACTION, service.getAction());
    }

    @Test
    public void googleSignInSignsInTheDeviceAccount() {
        LoginActivity login = startLogin();
        login.binding.btnSignInGoogle.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();

        // The stand-in's sign-in Intent is its own answer.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
        idle();

        assertTrue(login.isFinishing());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The signed-in user is the device account returned by the sign-in flow, not one created
        // by this test.
        assertEquals("device.user@gmail.com", user.getEmail());
    }

    @Test
    public void passwordResetReturnsTheAddressToTheLoginForm() {
        account("ok@example.com", "pass1234", true);
        LoginActivity login = startLogin();
        login.binding.btnSignInEmail.performClick();
        // tvForgotPassword starts ForgetPasswordActivity for result. The request is kept so the
        // reset's result can be delivered back to it.
        login.binding.tvForgotPassword.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, request.intent)
                .setup().get();

        reset.binding.edtUserNameReset.setText("ok@example.com");
        reset.binding.btnReset.performClick();
        idle();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the notice is what finishes the reset screen with RESULT_OK, so the looper is
        // drained again afterwards.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // The reset screen's result Intent carries the address back. Login copies it into edtEmail
        // and shows the sign-in form.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        assertEquals("ok@example.com", login.binding.edtEmail.getText().toString());
        assertEquals(View.VISIBLE, login.binding.btnSignIn.getVisibility());
    }

    /** The screen as the drawer's user row opens it while signed out. */
    private LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class))
                .setup().get();
    }

    /**
     * Fills both fields, submits and drains the main looper. The caller checks the toast or state
     * this leaves behind.
     */
    private static void signIn(LoginActivity login, String email, String password) {
        login.binding.edtEmail.setText(email);
        login.binding.edtPassword.setText(password);
        login.binding.btnSignIn.performClick();
        idle();
    }

    /** An account made, verified or not, and signed out again, as sign-up leaves it. */
    static void account(String email, String password, boolean verified) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, password);
        if (verified) {
            auth.getCurrentUser().sendEmailVerification();
        }
        auth.signOut();
    }

    /**
     * Runs every task queued on the main looper, such as completion listeners and toasts, so that
     * their effects can be asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

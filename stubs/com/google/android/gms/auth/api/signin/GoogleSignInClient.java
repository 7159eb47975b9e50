// Stand-in for Google Sign-In's client (a sign-in service, not served here): there is no account
// picker; the sign-in Intent already holds the answer and is handed straight back as the result.
//
// The answer is one fixed account of this device: Google id "device-account", name "Device User",
// e-mail "device.user@gmail.com". Following the GoogleSignInOptions, the ID token is made only when
// requestIdToken was called (its audience is that client id) and holds the e-mail only when
// requestEmail was called. The token is the account's claims as URL-safe Base64 JSON, read by the
// FirebaseAuth stand-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInClient {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ACCOUNT_ID = "google_sign_in_account_id";
    static final String EXTRA_ID_TOKEN = "google_sign_in_id_token";

    private static final String ACCOUNT_ID = "device-account";
    private static final String ACCOUNT_NAME = "Device User";
    private static final String ACCOUNT_EMAIL = "device.user@gmail.com";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra(EXTRA_ACCOUNT_ID, ACCOUNT_ID);
        if (options.serverClientId != null) {
            intent.putExtra(EXTRA_ID_TOKEN, idToken());
        }
        return intent;
    }

    private String idToken() {
        try {
            JSONObject claims = new JSONObject();
            claims.put("aud", options.serverClientId);
            claims.put("sub", ACCOUNT_ID);
            claims.put("name", ACCOUNT_NAME);
            if (options.emailRequested) {
                claims.put("email", ACCOUNT_EMAIL);
            }
            byte[] json = claims.toString().getBytes(StandardCharsets.UTF_8);
            return Base64.encodeToString(json, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

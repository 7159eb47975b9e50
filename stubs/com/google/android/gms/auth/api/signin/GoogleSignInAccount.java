// Stand-in for Google Sign-In's account (a sign-in service, not served here): the device account
// the sign-in answered with, as far as the app reads it.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** Null unless the options asked for an ID token. */
    @Nullable
    public String getIdToken() {
        return idToken;
    }
}

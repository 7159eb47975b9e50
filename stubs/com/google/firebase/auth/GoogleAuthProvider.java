// Stand-in for Firebase Authentication's Google provider (a sign-in service, not served here): turns
// the Google Sign-In stand-in's ID token into a credential; the access token is not needed.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(idToken);
    }
}

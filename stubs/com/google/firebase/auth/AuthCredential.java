// Stand-in for Firebase Authentication's credential (a sign-in service, not served here): the Google
// ID token that FirebaseAuth.signInWithCredential reads.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}

// Stand-in for Firebase Realtime Database's error (a server, not served here): why a read of the
// local JSON tree failed.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}

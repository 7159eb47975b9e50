// Stand-in for Firebase Authentication's user (a sign-in service, not served here): a handle on an
// account kept on this device; every getter reads the stored account, so changes show at once.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        FirebaseAuth.Account account = auth.account(uid);
        return account != null ? account.email : null;
    }

    @Nullable
    public String getDisplayName() {
        FirebaseAuth.Account account = auth.account(uid);
        return account != null ? account.displayName : null;
    }

    public boolean isEmailVerified() {
        FirebaseAuth.Account account = auth.account(uid);
        return account != null && account.emailVerified;
    }

    /** Only the fields set on the request's builder are changed. */
    @NonNull
    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        boolean updated = auth.updateAccount(uid, account -> {
            if (request.displayNameSet) {
                account.displayName = request.displayName;
            }
        });
        return updated ? Tasks.forResult(null) : accountGone();
    }

    /** No mail is sent: the account is marked verified at once. */
    @NonNull
    public Task<Void> sendEmailVerification() {
        boolean updated = auth.updateAccount(uid, account -> account.emailVerified = true);
        return updated ? Tasks.forResult(null) : accountGone();
    }

    private static Task<Void> accountGone() {
        return Tasks.forException(new Exception("The account of this user no longer exists."));
    }
}

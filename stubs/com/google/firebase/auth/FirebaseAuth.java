// Stand-in for Firebase Authentication (a sign-in service, not served here): accounts are kept on
// this device, in the app's SharedPreferences.
//
// What it decides plainly, as there is no server:
// - createUserWithEmailAndPassword fails for an empty e-mail or password and for an e-mail that
//   already has an account; otherwise the account is created unverified, without a display name,
//   and signed in.
// - signInWithEmailAndPassword fails for an unknown e-mail and for a wrong password. Passwords are
//   kept only as salted SHA-256 hashes.
// - sendPasswordResetEmail succeeds for a known e-mail and changes nothing; it fails for an unknown
//   one. No mail is sent.
// - FirebaseUser.sendEmailVerification marks the account verified at once.
// - signInWithCredential takes the Google ID token made by the Google Sign-In stand-in: the
//   account with that Google id (else with that e-mail) is signed in, or a new one is made; a Google
//   account counts as verified.
// Tasks are the real com.google.android.gms.tasks ones, already complete; a failure is an Exception
// with a message.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    private static final String PREFS_NAME = "firebase_auth_accounts";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_CURRENT_UID = "current_uid";

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** The signed-in user, or null when signed out. */
    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        String uid = prefs.getString(KEY_CURRENT_UID, null);
        if (uid == null || findByUid(loadAccounts(), uid) == null) {
            return null;
        }
        return new FirebaseUser(this, uid);
    }

    @NonNull
    public synchronized Task<FirebaseUser> createUserWithEmailAndPassword(@NonNull String email,
                                                                        @NonNull String password) {
        if (email.isEmpty() || password.isEmpty()) {
            return Tasks.forException(new Exception("The e-mail address and the password must not be empty."));
        }
        List<Account> accounts = loadAccounts();
        if (findByEmail(accounts, email) != null) {
            return Tasks.forException(new Exception("The e-mail address is already in use by another account."));
        }
        Account account = new Account();
        account.uid = newUid();
        account.email = email;
        setPassword(account, password);
        accounts.add(account);
        saveAccounts(accounts);
        return Tasks.forResult(signIn(account));
    }

    @NonNull
    public synchronized Task<FirebaseUser> signInWithEmailAndPassword(@NonNull String email,
                                                                    @NonNull String password) {
        Account account = findByEmail(loadAccounts(), email);
        if (account == null) {
            return Tasks.forException(new Exception("There is no account for this e-mail address."));
        }
        if (account.passwordHash == null || !account.passwordHash.equals(hash(account.salt, password))) {
            return Tasks.forException(new Exception("The password is wrong."));
        }
        return Tasks.forResult(signIn(account));
    }

    @NonNull
    public synchronized Task<FirebaseUser> signInWithCredential(@NonNull AuthCredential credential) {
        if (credential.idToken == null) {
            return Tasks.forException(new Exception("The Google credential has no ID token."));
        }
        String googleId;
        String email;
        String name;
        try {
            byte[] payload = Base64.decode(credential.idToken, Base64.URL_SAFE | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            googleId = claims.getString("sub");
            email = claims.optString("email", null);
            name = claims.optString("name", null);
        } catch (IllegalArgumentException | JSONException e) {
            return Tasks.forException(new Exception("The Google ID token cannot be read.", e));
        }

        List<Account> accounts = loadAccounts();
        Account account = null;
        for (Account candidate : accounts) {
            if (googleId.equals(candidate.googleId)) {
                account = candidate;
            }
        }
        if (account == null && email != null) {
            account = findByEmail(accounts, email);
        }
        if (account == null) {
            account = new Account();
            account.uid = newUid();
            account.email = email;
            accounts.add(account);
        }
        account.googleId = googleId;
        account.emailVerified = true;
        if (account.displayName == null) {
            account.displayName = name;
        }
        saveAccounts(accounts);
        return Tasks.forResult(signIn(account));
    }

    @NonNull
    public synchronized Task<Void> sendPasswordResetEmail(@NonNull String email) {
        if (findByEmail(loadAccounts(), email) == null) {
            return Tasks.forException(new Exception("There is no account for this e-mail address."));
        }
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        prefs.edit().remove(KEY_CURRENT_UID).apply();
    }

    // The account store, used by FirebaseUser too.

    /** One stored account; a Google-only account has no password. */
    static final class Account {
        String uid;
        String email;
        String displayName;
        boolean emailVerified;
        String salt;
        String passwordHash;
        String googleId;
    }

    @Nullable
    synchronized Account account(String uid) {
        return findByUid(loadAccounts(), uid);
    }

    /** Applies a change to the stored account with this uid; false when there is none. */
    synchronized boolean updateAccount(String uid, AccountChange change) {
        List<Account> accounts = loadAccounts();
        Account account = findByUid(accounts, uid);
        if (account == null) {
            return false;
        }
        change.apply(account);
        saveAccounts(accounts);
        return true;
    }

    interface AccountChange {
        void apply(Account account);
    }

    private FirebaseUser signIn(Account account) {
        prefs.edit().putString(KEY_CURRENT_UID, account.uid).apply();
        return new FirebaseUser(this, account.uid);
    }

    private List<Account> loadAccounts() {
        String json = prefs.getString(KEY_ACCOUNTS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<Account>>() { }.getType());
    }

    private void saveAccounts(List<Account> accounts) {
        prefs.edit().putString(KEY_ACCOUNTS, gson.toJson(accounts)).apply();
    }

    @Nullable
    private static Account findByUid(List<Account> accounts, String uid) {
        for (Account account : accounts) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    /** E-mail addresses are matched without regard to case. */
    @Nullable
    private static Account findByEmail(List<Account> accounts, String email) {
        for (Account account : accounts) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void setPassword(Account account, String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        account.salt = Base64.encodeToString(salt, Base64.NO_WRAP);
        account.passwordHash = hash(account.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] hashed = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hashed, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

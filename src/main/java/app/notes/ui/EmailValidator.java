package app.notes.ui;

import android.util.Patterns;

public class EmailValidator {

    /**
     * True for an address that matches the platform e-mail address pattern.
     */
    public static boolean isValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

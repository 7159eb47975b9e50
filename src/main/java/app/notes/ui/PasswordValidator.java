package app.notes.ui;

/**
 * The one password rule of the note lock, the backups and sign-up: a password is any non-empty
 * text without white space. The callers show R.string.validate_password for a password that fails
 * the rule, and R.string.lb_invalid_password when isInvalid says the failure is a white-space
 * character. White space is the character the code sets apart: sign-in and sign-up trim it from
 * both ends, while the lock and backup dialogs pass the text as typed.
 */
public class PasswordValidator {

    public static boolean isValid(String password) {
        return !password.isEmpty() && !isInvalid(password);
    }

    /**
     * True when the text holds a white-space character. Empty text is not invalid, only missing.
     */
    public static boolean isInvalid(String password) {
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) return true;
        }
        return false;
    }
}

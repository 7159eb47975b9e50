/*
 * Checks the password and email rules. A password is valid when it is non-empty and has no white
 * space, and isInvalid flags only a bad character, so an empty password is neither valid nor
 * invalid.
 */
package app.notes.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordEmailRulesTest {

    @Test
    public void passwordIsNonEmptyTextWithoutSpacesAndEmailFollowsThePlatformPattern() {
        assertTrue(PasswordValidator.isValid("a"));
        assertTrue(PasswordValidator.isValid("Pässwort-2024!"));
        // Empty fails the rule without being a bad character (the general message).
        assertFalse(PasswordValidator.isValid(""));
        assertFalse(PasswordValidator.isInvalid(""));
        // Any white space, inside or around, is a bad character.
        assertFalse(PasswordValidator.isValid("my pass"));
        assertTrue(PasswordValidator.isInvalid("my pass"));
        assertTrue(PasswordValidator.isInvalid(" pass"));
        assertTrue(PasswordValidator.isInvalid("pass\t"));

        // The email cases cover a dotted name with a multi-part domain, a missing domain, a space
        // in the name, and the empty string.
        assertTrue(EmailValidator.isValid("ann.lee@example.co.uk"));
        assertFalse(EmailValidator.isValid("ann@"));
        assertFalse(EmailValidator.isValid("ann lee@example.com"));
        assertFalse(EmailValidator.isValid(""));
    }
}

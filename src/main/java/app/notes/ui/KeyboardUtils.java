/*
 * Hides or shows the soft keyboard for an activity through the system InputMethodManager, using
 * whichever view currently holds focus as the target.
 */
package app.notes.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(final Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();

        // With nothing focused, a new View that is attached to no window supplies the token, so
        // getWindowToken is never called on null.
        if (focus == null) {
            focus = new View(activity);
        }

        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showKeyboard(final Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View focus = activity.getCurrentFocus();
        // Showing needs a focused view to receive input, so nothing happens when none has focus.
        if (focus != null) {
            inputManager.showSoftInput(focus, 0);
        }
    }

}

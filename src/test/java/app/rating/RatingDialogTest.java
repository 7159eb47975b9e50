/*
 * Drives the rating flow from the drawer. The dialog's positive button must open a view intent for
 * the app's store page, dismiss the dialog, store the rated flag and hide the drawer entry. A
 * MainActivity started afterwards must keep that entry hidden.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.freenote.R;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notes.ListScreens;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void ratingOpensTheStorePageAndHidesTheDrawerItemForGood() {
        MainActivity main = ListScreens.startMain();
        ListScreens.openDrawerItem(main, R.id.itemRate);
        assertTrue(main.ratingDialog.getDialog().isShowing());

        ((AlertDialog) main.ratingDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the click posted runs before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the package name in its id query parameter.
        assertEquals("com.elrelin.freenote", store.getData().getQueryParameter("id"));
        assertFalse(main.ratingDialog.isAdded());
        // The rated flag lives in the default shared preferences under rated_key.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rated_key", false));
        assertFalse(main.binding.navigationView.getMenu().findItem(R.id.itemRate).isVisible());

        // A fresh activity on the same stored preferences still hides the entry, so the choice
        // outlasts the activity that made it.
        MainActivity again = ListScreens.startMain();
        assertFalse(again.binding.navigationView.getMenu().findItem(R.id.itemRate).isVisible());
    }
}

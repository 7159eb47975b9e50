/*
 * Robolectric test that choosing pastel and then dark in the drawer's theme dialog stores the
 * choice under theme_type_key. It also checks that the main, settings and privacy screens open in
 * the chosen theme. Themes are compared by the colorBackground value they resolve to, not by style
 * id.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import com.elrelin.freenote.R;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.main.MainActivity;
import com.elrelin.freenote.ui.privacy.PrivacyActivity;
import com.elrelin.freenote.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ThemeDialog;
import app.notes.ListScreens;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
        // AppCompatDelegate keeps the default night mode in static state, so it is reset here in
        // case the dark choice changed it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void theChosenThemeIsStoredAndEveryScreenOpensInIt() {
        MainActivity main = ListScreens.startMain();
        MainActivity restarted = choose(main, true);
        assertEquals("PASTEL", PreferenceManager.getDefaultSharedPreferences(app).getString("theme_type_key", null));
        // Reference value: the background that the PastelTheme style alone resolves to.
        int pastel = background(new ContextThemeWrapper(app, R.style.PastelTheme));
        assertEquals(pastel, background(restarted));
        assertEquals(pastel, background(Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get()));
        assertEquals(pastel, background(Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(app, PrivacyActivity.class)).setup().get()));

        MainActivity dark = choose(restarted, false);
        assertEquals("DARK", PreferenceManager.getDefaultSharedPreferences(app).getString("theme_type_key", null));
        assertEquals(background(new ContextThemeWrapper(app, R.style.DarkThem)), background(dark));
    }

    /** Picks pastel or dark in the drawer's theme dialog and opens the MainActivity it restarts. */
    private static MainActivity choose(MainActivity main, boolean pastel) {
        ListScreens.openDrawerItem(main, R.id.themNav);
        ThemeDialog dialog = (ThemeDialog) ShadowDialog.getLatestDialog();
        (pastel ? dialog.binding.tvPastel : dialog.binding.tvDark).performClick();
        // The click must finish the current screen; Robolectric does not launch the restart, so it
        // is built below from the recorded intent.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Lets background work started by the new screen finish before it is inspected.
        AppTestSupport.awaitBackgroundWork();
        return next;
    }

    private static int background(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference to a colour resource is followed and data holds the
        // colour itself.
        context.getTheme().resolveAttribute(R.attr.colorBackground, value, true);
        return value.data;
    }
}

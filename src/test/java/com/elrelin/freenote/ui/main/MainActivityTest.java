/*
 * Robolectric tests of the app's start and of its main screen. They cover the launcher intent
 * through SplashActivity to MainActivity, a splash recreated part-way through, each navigation
 * drawer entry, and back-press handling. MainScreen saves the notes and starts MainActivity after
 * the tutorial. The helpers animate and select run the main looper and a layout pass through
 * MainScreen.settle, so fragment swaps and the drawer slide finish before the asserts. The
 * database is reset after each test.
 */
package com.elrelin.freenote.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.elrelin.freenote.R;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.search.SearchActivity;
import com.elrelin.freenote.ui.settings.SettingsActivity;
import com.elrelin.freenote.ui.splash.SplashActivity;
import com.elrelin.freenote.ui.sync.LoginActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adapter.NoteListFragment;
import app.dialog.ThemeDialog;
import app.notes.ArchiveFragment;
import app.rating.RatingDialog;
import app.trash.TrashFragment;
import calendar.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetDatabase();
    }

    @Test
    public void launcherIntentPassesSplashAndShowsSavedNote() throws Exception {
        // Saved before launch, so MainActivity's list has a row to show.
        MainScreen.textNote("Shopping list", 0, 0, 1, 1);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent points at the splash, not at MainActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // Polls up to 600 times with 20 ms sleeps, about 12 seconds in all, idling the main looper
        // each time. Work that waits on real time or on another thread can then post its start of
        // MainActivity.
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = MainScreen.showNotes(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        TextView title = MainScreen.row(main, "Shopping list").findViewById(R.id.tvTitleItemNote);
        assertEquals("Shopping list", title.getText().toString());
    }

    @Test
    public void splashRecreatedDuringItsProgressOpensMainOnce() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Sleeping and idling first lets the splash get part-way through before it is recreated.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        int opened = 0;
        // Watches the application's started activities for about 8 seconds (400 times 20 ms) and
        // drains each one as it comes, so a second start from the recreated splash would be
        // counted.
        for (int i = 0; i < 400; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) opened++;
        }
        assertEquals(1, opened);
    }

    @Test
    public void drawerOpensEachScreen() {
        MainActivity main = MainScreen.startAfterTutorial();

        assertScreen(main, R.id.calendarNav, CalendarFragment.class, R.string.calendar);
        assertScreen(main, R.id.archiveNav, ArchiveFragment.class, R.string.archive);
        assertScreen(main, R.id.trashNav, TrashFragment.class, R.string.trash_can);
        // Notes is checked last, so the drawer ends on the list screen before the entries that
        // open other activities or dialogs.
        assertScreen(main, R.id.notesNav, NoteListFragment.class, R.string.notes);

        select(main, R.id.settingNav);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        select(main, R.id.searchNav);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        select(main, R.id.themNav);
        // The theme entry shows a dialog in place and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ThemeDialog);
        select(main, R.id.itemRate);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(RatingDialog.class.getSimpleName()));
        select(main, R.id.tutorialNav);
        // The tutorial entry shows the showcase view on the main screen.
        assertEquals(View.VISIBLE, main.binding.contentMain.showCaseView.getVisibility());

        // The user header in the drawer is a separate target from the menu, and its click starts
        // the login screen.
        main.binding.navigationView.getHeaderView(0).findViewById(R.id.llUser).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesDrawerThenAsksToExit() {
        MainActivity main = MainScreen.startAfterTutorial();
        main.binding.contentMain.imgMenu.performClick();
        // Opening the drawer slides it in, so the looper's clock must advance before isDrawerOpen
        // reports true.
        animate(main);
        assertTrue(main.binding.drawingViewMain.isDrawerOpen(GravityCompat.START));

        // The first back press with the drawer open only closes the drawer, and the activity keeps
        // running.
        main.getOnBackPressedDispatcher().onBackPressed();
        animate(main);
        assertFalse(main.binding.drawingViewMain.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        // With the drawer closed, back shows an exit alert, and its positive button is what
        // finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Lets the drawer's slide run its course. */
    private static void animate(MainActivity main) {
        // Advances the main looper's clock by one second, longer than the drawer's slide. settle
        // then draws a frame, which ends the scroll animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainScreen.settle(main);
    }

    private static void select(MainActivity main, int itemId) {
        // Runs the menu item's action as a tap on it would, with no extra flags.
        main.binding.navigationView.getMenu().performIdentifierAction(itemId, 0);
        MainScreen.settle(main);
    }

    private static void assertScreen(MainActivity main, int itemId, Class<? extends Fragment> screen, int title) {
        select(main, itemId);
        // Each screen must both replace the fragment in flContainer and set the toolbar title to
        // its own string.
        assertTrue(screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.flContainer)));
        assertEquals(main.getString(title), main.binding.contentMain.tvTitleToolbar.getText().toString());
    }
}

/*
 * Checks the first-run tutorial overlay on the main screen under Robolectric. The test opens
 * MainActivity, moves from the welcome step to the add-note step, and probes which touches pass
 * through the overlay's cleared circle. It then skips the tutorial, restarts it from the drawer,
 * and ends it from its last step. tearDown resets the database singleton so the next test opens
 * its own.
 */
package com.elrelin.freenote.showcaseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.elrelin.freenote.R;
import com.elrelin.freenote.testing.AppTestSupport;
import com.elrelin.freenote.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.notes.ListScreens;
import app.notes.ui.TutorialManager;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Used both for string resources and for the default shared preferences the tutorial writes
     * to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // resetDatabase first drains pending background work, then closes and forgets
        // AppDatabase.INSTANCE; otherwise the next test would inherit this one's database.
        AppTestSupport.resetDatabase();
    }

    @Test
    public void tutorialRunsOnFirstStartCanBeSkippedAndEndsAfterItsLastStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity may queue database reads when it starts; draining the pools and the main
        // looper settles them before the overlay is checked.
        AppTestSupport.awaitBackgroundWork();
        ShowCaseView tutorial = main.binding.contentMain.showCaseView;
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        assertEquals(app.getString(R.string.welcome_to_color_note), title(tutorial));
        // The screen finds the add button shortly after layout and highlights it a moment after
        // the step changes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tutorial.binding.imgNextWelCome.performClick();
        assertEquals(app.getString(R.string.create_a_note), title(tutorial));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The add button sits in the cleared circle: a tap on its centre passes through the
        // overlay, a tap beside the circle does not.
        float x = tutorial.targetX, y = tutorial.targetY, beside = 1.5f * tutorial.radiusCircle;
        // onTouch returns false at the target's centre, so the touch is not consumed. With an
        // offset of 1.5 radii on both axes the point lies about 2.12 radii from the centre,
        // outside the circle, and onTouch returns true.
        assertFalse(tutorial.onTouch(tutorial, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
        assertTrue(tutorial.onTouch(tutorial, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + beside, y + beside, 0)));

        tutorial.binding.tvSkipWelcome.performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        // The default of true in this read means the assertion passes only if skipping stored
        // false under "tutorial_key".
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tutorial_key", true));

        // From the drawer it starts again at the first step.
        ListScreens.openDrawerItem(main, R.id.tutorialNav);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        assertEquals(app.getString(R.string.welcome_to_color_note), title(tutorial));

        // The last step's tick ends it.
        TutorialManager.getInstance().setPosition(25);
        // setPosition only moves the manager's position; updateStep is what redraws the overlay
        // for that step.
        tutorial.updateStep();
        assertEquals(app.getString(R.string.you_have_completed_the_tutorial), tutorial.binding.tvMessage.getText().toString());
        tutorial.binding.imgNextWelCome.performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        // Finishing from the last step stores the same false flag that skipping does.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tutorial_key", true));
    }

    private static String title(ShowCaseView tutorial) {
        return tutorial.binding.tvTitleShowCaseView.getText().toString();
    }
}

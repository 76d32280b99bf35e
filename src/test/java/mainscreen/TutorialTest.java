/*
 * Drives the tutorial through local open and click helpers. open pauses the looper for a second
 * after each screen opens, and click returns the intent a click started. The test builds the first
 * screen, opens the second directly, then follows each next intent to the third screen, the fourth
 * and the version choice. It ends by checking the final intent's flag, the stored preference and
 * the back button.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.tutorial.FirstScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;

/** The tutorial's four screens through the graph: next moves on, back closes, the last one leads to the version choice. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * Wraps Screens.open so that every screen this test clicks on has had the one-second pause
     * first.
     */
    private static Activity open(Intent intent) {
        Activity screen = Screens.open(intent);
        // The screens drop clicks within half a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * The intent is taken from this screen's shadow, so it is the one the click started, or null
     * if it started none.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theTutorialRunsThroughItsFourScreensToTheVersionChoice() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The first screen is only built and set up; the second is opened by hand rather than
        // through a click.
        Robolectric.buildActivity(FirstScreenTutorialViewActivity.class).setup();
        Activity second = open(new Intent(app, SecondScreenTutorialViewActivity.class));
        Intent toThird = click(second, R.id.iv_next);
        assertEquals(ThirdScreenTutorialViewActivity.class.getName(), toThird.getComponent().getClassName());
        Activity third = open(toThird);
        Intent toFourth = click(third, R.id.iv_next);
        assertEquals(FourthScreenTutorialViewActivity.class.getName(), toFourth.getComponent().getClassName());
        Activity fourth = open(toFourth);
        Intent end = click(fourth, R.id.iv_next);
        assertEquals(ChooseVersionApplicationActivity.class.getName(), end.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TOP is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, end.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Reaching the version choice stores getNextActivity as 1; the default 0 means the key is
        // absent.
        assertEquals(1, ((SharedPreferences) app.component.moduleTwenty.get()).getInt("getNextActivity", 0));
        // Back on the third screen closes it.
        third.findViewById(R.id.iv_back).performClick();
        // Back does not start a screen; it finishes the third one.
        assertTrue(third.isFinishing());
    }
}

/*
 * Checks the start through App's object graph: the value stored under "getNextActivity" in the
 * graph's preferences decides where the splash screen goes. With no value it goes to on-boarding
 * and finishes, with 1 it goes to the version choice, and with 2 it goes to the main screen; in
 * the last two cases it stays open. Every test builds its activity with Robolectric and reads the
 * next started intent from its shadow. The other tests check that skipping on-boarding stores 1,
 * that the pages survive a recreate, and that a view model gets its preferences from the graph.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.elvavo.login.ChooseVersionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.SplashScreenActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;

/** The start through App and its graph: the splash screen's three routes, and a screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static SharedPreferences preferences() {
        App app = (App) RuntimeEnvironment.getApplication();
        // This is the same instance the app reads, which the view-model test's assertSame depends
        // on.
        return (SharedPreferences) app.component.moduleTwenty.get();
    }

    private static SplashScreenActivity splashWith(Integer nextActivity) {
        if (nextActivity != null) {
            // commit() writes synchronously, so the splash sees the value in its onCreate during
            // setup(). A null argument writes nothing and leaves the fresh application's state as
            // it is.
            preferences().edit().putInt("getNextActivity", nextActivity).commit();
        }
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    @Test
    public void freshInstallOpensOnBoardingAndLeavesTheSplash() {
        SplashScreenActivity splash = splashWith(null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterOnBoardingTheVersionChoiceOpensAndTheSplashStays() {
        SplashScreenActivity splash = splashWith(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChooseVersionApplicationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void afterActivationTheMainScreenOpens() {
        SplashScreenActivity splash = splashWith(2);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The expected screen is named by its class name only.
        assertEquals("pl.bralenor.mka.imka.ui.MainActivity", next.getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void skippingTheOnBoardingWithoutSavedDataOpensTheVersionChoice() {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The skip button drops clicks within half a second of the clock's start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The click is made only after the one-second idle, so the skip button's click guard has
        // already passed.
        onBoarding.findViewById(pl.bralenor.mka.imka.R.id.bt_skip).performClick();
        Intent next = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(ChooseVersionApplicationActivity.class.getName(), next.getComponent().getClassName());
        // Skipping stores 1, the same value that sends the splash to the version choice in the
        // earlier test.
        assertEquals(1, preferences().getInt("getNextActivity", 0));
    }

    /** The on-boarding turned (recreated with its view model kept) still shows its eight pages once each. */
    @Test
    public void theOnBoardingTurnedKeepsItsEightPages() {
        org.robolectric.android.controller.ActivityController<OnBoardingActivity> controller =
                Robolectric.buildActivity(OnBoardingActivity.class).setup();
        androidx.viewpager2.widget.ViewPager2 pager = controller.get().findViewById(pl.bralenor.mka.imka.R.id.viewPager2);
        assertEquals(8, pager.getAdapter().getItemCount());
        // recreate() replaces the activity instance, so the pager is looked up again from the new
        // instance; the old view belongs to the destroyed one.
        controller.recreate();
        pager = controller.get().findViewById(pl.bralenor.mka.imka.R.id.viewPager2);
        assertEquals(8, pager.getAdapter().getItemCount());
    }

    @Test
    public void versionChoiceGetsItsViewModelFromTheGraph() {
        ChooseVersionApplicationActivity screen = Robolectric.buildActivity(ChooseVersionApplicationActivity.class).setup().get();
        // The view model is read through the screen's delegate field.
        ChooseVersionViewModel viewModel = (ChooseVersionViewModel) screen.viewModel$delegate.getValue();
        // assertSame compares identity, so it passes only if the session manager holds the graph's
        // own preferences object.
        assertSame(preferences(), viewModel.sessionManager.preferences);
    }
}

/*
 * Signs in with a full-version code on a new backend, then opens the profile settings directly by
 * intent rather than from the main screen. "Add profile" starts the editor, and a name is typed
 * and submitted there. The test waits for the editor to finish with RESULT_OK, then waits until
 * some TextView in the settings window shows the new name. The recursive shows search finds that
 * name anywhere in the view tree.
 */
package profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;

/**
 * The profile settings (the main screen's profile photo opens them): "Add profile" opens the
 * profile editor, the name typed there is sent with addProfile to the backend stand-in, and once
 * it answers the editor closes and the profiles pager shows the new profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-pr1");
        app = (App) RuntimeEnvironment.getApplication();
        // Waits until the screen the code submission leads to has started. No reference to it is
        // kept, since the test opens its own settings screen.
        awaitStarted(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
    }

    @After
    public void stop() {
        // Skips teardown when setup failed before the backend was assigned.
        if (backend != null) {
            stopBackend(backend);
        }
    }

    @Test
    public void aProfileAddedInTheEditorShowsInThePager() {
        Activity settings = open(new Intent(app, ProfileSettingsActivity.class));
        settings.findViewById(R.id.bt_add_profile).performClick();
        Activity editor = next(settings);
        ((EditText) editor.findViewById(R.id.et_entry_profile_name)).setText("Family trip");
        // Runs the work posted by setText before the add button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.bt_add_profile).performClick();

        // The editor finishes only after the backend answers, so the test waits before checking
        // its result code.
        await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The pager may refresh after the editor closes, so the test waits for the name before
        // asserting it.
        await(() -> shows(settings.getWindow().getDecorView(), "Family trip"));
        assertTrue(shows(settings.getWindow().getDecorView(), "Family trip"));
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares characters, so styled text that spells "Family trip" still
        // matches the String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search that stops at the first match. A view that is neither a matching
        // TextView nor a group returns false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

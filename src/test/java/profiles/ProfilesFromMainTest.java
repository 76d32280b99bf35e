package profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;

/** Profiles from the main screen's profile photo, through the real screens, graph and network path against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesFromMainTest {
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-19p");
        app = (App) RuntimeEnvironment.getApplication();
        main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    /**
     * Users of a profile, from the main screen's profile photo: the profile settings, "add
     * profile", the profile editor's "add users" opens the user editor; with no name its add button
     * stays off; a name typed, the user is added (addProfileUser), and a second one likewise.
     */
    @Test
    public void usersAreAddedToAProfileAndAnEmptyNameIsRefused() {
        idle();
        Activity profiles = opened(click(main, R.id.iv_photo_main), ProfileSettingsActivity.class);
        idle();
        Activity editor = opened(click(profiles, R.id.bt_add_profile), AddEditExtraProfileActivity.class);
        type(editor, R.id.et_entry_profile_name, "Family trip");
        for (String name : new String[] {"Anna", "Piotr"}) {
            idle();
            AddEditUserActivity user = (AddEditUserActivity) opened(click(editor, R.id.add_users), AddEditUserActivity.class);
            // An empty name: the user cannot be added.
            assertFalse(user.findViewById(R.id.bt_add_user).isEnabled());
            type(user, R.id.et_entry_user_name, name);
            click(user, R.id.bt_add_user);
            await(user::isFinishing);
        }
        await(() -> backend.account("ewa.full").users.size() == 2);
        assertEquals("Anna", backend.account("ewa.full").users.get(0).get("name").getAsString());
        assertEquals("Piotr", backend.account("ewa.full").users.get(1).get("name").getAsString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Activity opened(Activity from, Class<? extends Activity> screen) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        return open(started.get());
    }
}

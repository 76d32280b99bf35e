package profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.awaitRequests;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.opened;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.startedFrom;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.texts;
import static support.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import app.discount.sheet.DiscountBottomSheet;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;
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
        String code = backend.issueFullVersionCode("ewa.full");
        // The account uses profiles: the main screen's photo lists them (with profiles off it offers the quick purchase).
        backend.account("ewa.full").profilesEnabled = true;
        main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        // The main screen's start-up loads (a second after it opens) end in its special notification;
        // they are answered before the test goes on: a later notification would be the screen the
        // profile editor's "add users" is taken for, and a user list answered before the users are
        // changed and stored after it would bring back a deleted user.
        startedFrom(main, SpecialNotificationsActivity.class);
        awaitRequests();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    /**
     * Users of a profile, from the main screen's profile photo: the profile settings, "add
     * profile", the profile editor's "add users" opens the user editor; with no name its add button
     * stays off; a name typed, the user is added (addProfileUser), and a second one likewise, with
     * an icon picked on the photo's icon sheet; both go back to the profile editor, and the profile
     * saved (addProfile) holds them. The profile settings' users tab (the main screen's photo
     * again) lists them: one tapped is renamed (updateProfileUser), the other deleted
     * (deleteProfileUser), and the tab lists what is left.
     */
    @Test
    public void usersAreAddedToAProfileAndAnEmptyNameIsRefused() {
        idle();
        Activity profiles = profileSettings();
        idle();
        Activity editor = opened(click(profiles, R.id.bt_add_profile), AddEditExtraProfileActivity.class);
        type(editor, R.id.et_entry_profile_name, "Family trip");
        for (String name : new String[] {"Anna", "Piotr"}) {
            idle();
            click(editor, R.id.add_users);
            ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
            AddEditUserActivity user = (AddEditUserActivity) open(asked.intent);
            // An empty name: the user cannot be added.
            assertFalse(user.findViewById(R.id.bt_add_user).isEnabled());
            type(user, R.id.et_entry_user_name, name);
            if (name.equals("Piotr")) {
                // The photo's edit icon opens the icon sheet; its first icon (after the camera entry) is picked.
                click(user, R.id.iv_edit_profile);
                GridView icons = user.getSupportFragmentManager().findFragmentByTag("edit").requireView().findViewById(R.id.icons_list_profile);
                icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                icons.layout(0, 0, 1080, 1920);
                icons.performItemClick(icons.getChildAt(1), 1, icons.getItemIdAtPosition(1));
                idle();
            }
            click(user, R.id.bt_add_user);
            await(user::isFinishing);
            shadowOf(editor).receiveResult(asked.intent, shadowOf(user).getResultCode(), shadowOf(user).getResultIntent());
        }
        await(() -> backend.account("ewa.full").users.size() == 2);
        assertEquals("Anna", backend.account("ewa.full").users.get(0).get("name").getAsString());
        assertEquals("Piotr", backend.account("ewa.full").users.get(1).get("name").getAsString());
        // The icon picked is Piotr's own picture (type 0).
        assertEquals(0, backend.account("ewa.full").users.get(1).get("pictureType").getAsInt());
        click(editor, R.id.bt_add_profile);
        await(() -> backend.account("ewa.full").profiles.size() == 1);
        assertEquals("[" + backend.account("ewa.full").users.get(0).get("id") + "," + backend.account("ewa.full").users.get(1).get("id") + "]",
                backend.account("ewa.full").profiles.get(0).get("profileUsers").toString());

        // The profile settings' users tab lists both; a tapped user opens the editor on it.
        AddEditUserActivity anna = (AddEditUserActivity) opened(tapUser(usersTab(), "Anna"), AddEditUserActivity.class);
        assertEquals("Anna", text(anna, R.id.et_entry_user_name));
        type(anna, R.id.et_entry_user_name, "Anna Maria");
        // Saving opens once the user's discounts are set: an operator's row opens the discount
        // chooser, and saving it (with no discount chosen) turns the save button on.
        assertFalse(anna.findViewById(R.id.bt_edit_user).isEnabled());
        RecyclerView operators = anna.findViewById(R.id.operators_discounts_list);
        operators.measure(0, 0);
        operators.layout(0, 0, 1080, 2000);
        operators.getChildAt(0).performClick();
        idle();
        ((DiscountBottomSheet) anna.getSupportFragmentManager().findFragmentByTag("discount"))
                .requireView().findViewById(R.id.bt_save_discount).performClick();
        idle();
        click(anna, R.id.bt_edit_user);
        await(anna::isFinishing);
        await(() -> "Anna Maria".equals(backend.account("ewa.full").users.get(0).get("name").getAsString()));
        Activity piotr = opened(tapUser(usersTab(), "Piotr"), AddEditUserActivity.class);
        click(piotr, R.id.bt_delete_user);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_btn_yes);
        await(() -> backend.account("ewa.full").users.size() == 1);
        // The editor closes once the stored user is gone; the users tab then lists what is left.
        await(piotr::isFinishing);
        Activity left = usersTab();
        await(() -> users(left).contains("Anna Maria|") && !users(left).contains("Piotr|"));
        assertEquals("Anna Maria|", users(left));
    }

    /** The profile settings from the main screen's profile photo: its profile list's header opens them. */
    private Activity profileSettings() {
        click(main, R.id.iv_photo_main);
        click(ShadowDialog.getLatestDialog(), R.id.profile_name);
        return opened(main, ProfileSettingsActivity.class);
    }

    /** The profile settings from the main screen's profile photo, on their users tab. */
    private Activity usersTab() {
        idle();
        Activity profiles = profileSettings();
        ((TabLayout) profiles.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        return profiles;
    }

    /** Taps the user of the profile settings' users grid that shows the name. */
    private static Activity tapUser(Activity profiles, String name) {
        idle();
        await(() -> users(profiles).contains(name + "|"));
        GridView grid = profiles.findViewById(R.id.profile_users_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name + "|")) {
                grid.getChildAt(i).performClick();
                idle();
                return profiles;
            }
        }
        throw new AssertionError("no user " + name);
    }

    /** The names the users grid shows, laid out as on a phone. */
    private static String users(Activity profiles) {
        GridView grid = profiles.findViewById(R.id.profile_users_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(texts(grid.getChildAt(i)));
        }
        return names.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

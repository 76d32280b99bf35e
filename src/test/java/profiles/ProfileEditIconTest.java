/*
 * Checks that a profile already held by the account is shown on the first page of the profile
 * settings pager, and that its edit icon starts the profile editor on that profile. Setup seeds
 * the profile and turns profiles on before the full-version code is submitted, so the main screen
 * starts with them. The test then goes from the main screen's photo, through the profile list's
 * header, to the settings screen. The pager's page is laid out by hand until it has a view holder,
 * and only then is its edit icon clicked.
 */
package profiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.opened;
import static support.Screens.startedFrom;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendStandIn;
import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;

/**
 * A profile the account holds, from the main screen's profile photo and its profile list's header: the
 * profile settings' profiles pager shows it, and its edit icon opens the profile editor on it (PaymentCardClickAction's
 * profile case).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditIconTest {
    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-19e");
        App app = (App) RuntimeEnvironment.getApplication();
        String code = backend.issueFullVersionCode("ewa.full");
        JsonObject trip = new JsonObject();
        trip.addProperty("id", 7);
        trip.addProperty("name", "Family trip");
        // The profile is added before the code is submitted, so the account already holds it when
        // the main screen opens.
        backend.account("ewa.full").profiles.add(trip);
        // With profiles on, tapping the main screen's photo opens the profile list dialog that the
        // test clicks through.
        backend.account("ewa.full").profilesEnabled = true;
        main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aProfilesEditIconOpensTheEditorOnIt() {
        // Lets the main screen's start-up work run for a simulated second before the photo is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main, R.id.iv_photo_main);
        click(ShadowDialog.getLatestDialog(), R.id.profile_name);
        Activity profiles = opened(main, ProfileSettingsActivity.class);
        ViewPager2 pager = profiles.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which binds
        // view holders only after it is measured and laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        await(() -> {
            // Each retry measures and lays out at 1080 by 1920, so position 0 is bound once the
            // profiles have loaded.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            return pages.findViewHolderForAdapterPosition(0) != null;
        });
        // Lets work posted while the page was bound run before its edit icon is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_profile).performClick();
        Intent editor = startedFrom(profiles, AddEditExtraProfileActivity.class);
        // The editor receives the profile as the "profile" parcelable extra, and its name must
        // match the seeded one.
        Profile profile = editor.getParcelableExtra("profile");
        assertEquals("Family trip", profile.getName());
    }
}

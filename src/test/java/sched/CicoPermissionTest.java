/*
 * Exercises CICOPermissionActivity in Robolectric with no real system dialog. Permission requests
 * are read from the activity's shadow, grants are made through the application's shadow, location
 * is switched through the location manager's shadow, and the settings screen's return is simulated
 * with receiveResult. Each test builds the screen through setup so it is resumed before OK is
 * clicked. Each also idles the main looper for a second first, so work the screen posts on start
 * has already run. Each test then follows one branch after the request: granted through a second
 * OK click, granted through the permission callback, or denied.
 */
package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cj.ViewIds;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity;
import support.Screens;

/**
 * The check-in/out permission screen the main screen opens before CICO starts: OK asks for the
 * fine location permission; granted with location on, the screen closes with RESULT_OK; granted
 * with location off, the location settings open (code 1031), and the screen closes once they come
 * back with location on. Denied for good, the app's permissions dialog shows why it is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class CicoPermissionTest {

    @Test
    public void okAsksForLocationThenClosesOnceLocationIsOn() {
        Activity screen = Robolectric.buildActivity(CICOPermissionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(screen, ViewIds.btn_ok);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The permission request uses code 1, distinct from the 1031 the settings screen is
        // started with.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Nothing has been granted yet, so the screen stays open waiting for the answer.
        assertFalse(screen.isFinishing());

        // With the permission already held, the second OK click takes the granted path instead of
        // asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // Location being off on the granted path is what sends the screen to the system location
        // settings.
        shadowOf(locations).setLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(screen, ViewIds.btn_ok);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1031, settings.requestCode);
        assertFalse(screen.isFinishing());

        shadowOf(locations).setLocationEnabled(true);
        // The settings return RESULT_CANCELED, yet the screen still finishes with RESULT_OK. It
        // decides on the location state it reads again, not on the returned code.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    /**
     * The location permission granted in the system's dialog: the location settings open (code
     * 1031), and the screen closes with RESULT_OK once they come back with location on.
     */
    @Test
    public void aPermissionGrantedInTheSystemsDialogClosesOnceLocationIsOn() {
        CICOPermissionActivity screen = Robolectric.buildActivity(CICOPermissionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(screen, ViewIds.btn_ok);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();

        // The system's answer: granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The test delivers the system's answer itself, reusing the request's code and
        // permissions. The permission is granted beforehand so that a later check agrees with the
        // callback.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1031, settings.requestCode);
        assertFalse(screen.isFinishing());

        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        // As in the first test, the cancelled result still closes the screen with RESULT_OK
        // because location is now on.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void aDeniedLocationPermissionShowsTheAppsPermissionsDialog() {
        CICOPermissionActivity screen = Robolectric.buildActivity(CICOPermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(screen, ViewIds.btn_ok);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();

        // The system's answer: denied, and not to be asked again.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Drains the main looper so any dialog shown after the callback is in place before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = Screens.latestDialog();
        assertTrue(shown.isShowing());
        // Screens.text takes a view and an id, so each text is read from the dialog's root view.
        assertEquals(screen.getString(R.string.app_permissions), Screens.text(shown.findViewById(R.id.dialog_tittle).getRootView(), R.id.dialog_tittle));
        assertTrue(Screens.text(shown.findViewById(R.id.dialog_txt).getRootView(), R.id.dialog_txt)
                .contains(screen.getString(R.string.rationale_location_act2)));
        // A denial leaves the screen open behind the dialog.
        assertFalse(screen.isFinishing());
    }
}

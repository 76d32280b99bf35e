package cico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.submitFullVersionCode;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendStandIn;
import support.BeaconRadio;
import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOSummaryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

/**
 * Check-in and check-out by the vehicle's beacon, from the main screen: CICO started (its
 * introduction skipped, the location permission granted), the beacon of bus B-1521 (device 17,
 * line 152 Park Gate - Market Square - Riverside) comes in range at Park Gate; the app asks the
 * backend for its course and lists it; the traveller picks it and slides to check in (the CICO
 * button then asks before turning it off); at the course's last stop the app checks out and opens
 * the summary with the stops; the check-in history lists no journey.
 */
@RunWith(RobolectricTestRunner.class)
public class CicoBeaconTest {
    private BackendStandIn backend;
    private App app;
    private org.robolectric.android.controller.ServiceController<BeaconService> service;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-31");
        // The main screen's special notification, not tested here, would start over any screen
        // (the CICO button's introduction and permission screens are taken as the next started).
        backend.withdrawSpecialNotifications();
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    @After
    public void stop() {
        // CICO ends with the run: the service stops ranging and leaves the beacon manager (its
        // flag is static: on a device the process ends too).
        if (service != null) {
            service.destroy();
        }
        BeaconService.isRunning = false;
        stopBackend(backend);
    }

    @Test
    public void aBeaconInRangeChecksInAndItsLastStopChecksOut() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("jan.cico")));
        BeaconService service = startCico(main);

        // The bus's beacon at Park Gate (104), next Market Square (102).
        BeaconRadio.inRange(app, BeaconRadio.beacon(104, 102, 7, 17));
        RecyclerView courses = main.findViewById(R.id.course_list);
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1
                && courses.findViewHolderForAdapterPosition(0) != null);
        View row = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("152", Screens.text(row, R.id.tv_line_name));
        assertEquals("Park Gate - Riverside", Screens.text(row, R.id.tv_route_name));

        // Picked, then the slide to check in.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(main, 89);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_end_cico).getVisibility());
        // The service follows the checked-in trip once the app's store has it (a while passes
        // between two stops on a bus).
        await(() -> service.beaconEntity != null && service.beaconEntity.getCiStopId() != null);
        assertEquals(104L, service.beaconEntity.getCiStopId().longValue());
        // A tap on the CICO button during the trip asks before turning it off; kept on.
        Screens.click(main, R.id.cico);
        android.app.Dialog ask = Screens.awaitDialog();
        assertEquals(main.getString(R.string.turn_off_cico), Screens.text(ask.findViewById(R.id.dialog_tittle).getRootView(), R.id.dialog_tittle));
        ask.dismiss();

        // The bus reaches Riverside (105), its course's last stop: the app checks out.
        BeaconRadio.inRange(app, BeaconRadio.beacon(105, 0, 7, 17));
        ShadowActivity.IntentForResult summary = awaitSummary(main);
        assertEquals(1034, summary.requestCode);
        Activity screen = Screens.open(summary.intent);
        assertEquals("152", Screens.text(screen, R.id.tv_transport_name));
        assertEquals("3", Screens.text(screen, R.id.tv_count_stops));

        // The history, from the CICO settings' history row, lists no journey: the screen builds
        // its list empty, so the list and its statistics button stay hidden.
        Activity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity settings = opened(Screens.click(account, R.id.history_cico), CICOSettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity history = opened(Screens.click(settings, R.id.history_cico), CICOHistoryActivity.class);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_cico_history_empty).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rv_cico_history).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.bt_cico_statistics).getVisibility());
    }

    /**
     * The check-in of the first case, then the stop confirmed through the biometric prompt (its
     * success reported for the stop): the app checks out and opens the summary, and opens no new
     * prompt, whose passing would check in again.
     */
    @Test
    public void aStopConfirmedByTheBiometricPromptEndsTheTripWithNoNewPrompt() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("eva.cico")));
        BeaconService service = startCico(main);
        BeaconRadio.inRange(app, BeaconRadio.beacon(104, 102, 7, 17));
        RecyclerView courses = main.findViewById(R.id.course_list);
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1
                && courses.findViewHolderForAdapterPosition(0) != null);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(main, 89);
        await(() -> service.beaconEntity != null && service.beaconEntity.getCiStopId() != null);

        main.onResult(true, pl.bralenor.mka.imka.enum_.CICOActionType.STOP_CICO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1034, awaitSummary(main).requestCode);
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    }

    /**
     * Two check-ins in one session: tram 4 (device 21) from Central Station to University, its
     * beacon seen again at University after the check-out and before the summary screen is
     * created, its summary closed; then, CICO turned off and on, train R1 (device 33) from
     * Riverside to Hillford: the second summary is the second trip's. Each check-out opens one
     * summary.
     */
    @Test
    public void twoCheckInsInARowGiveTwoSummaries() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ida.cico")));
        BeaconService service = startCico(main);
        assertEquals("4|3|Central Station|Market Square|University|", trip(main, service, 101, 102, 103, 8, 21, true));
        assertEquals("R1|2|Riverside|Hillford|", trip(main, cicoOffAndOn(main), 105, 106, 106, 9, 33, false));
    }

    /**
     * The vehicle's beacon at the first stop, its course picked and the slide to check in; at the
     * last stop the summary opens (seenAgain: the beacon seen there again before the summary screen
     * is created): its line, stop count and stops; its back arrow closes it.
     */
    private String trip(MainActivity main, BeaconService service, long first, long next, long last, long relation, int device, boolean seenAgain) {
        BeaconRadio.inRange(app, BeaconRadio.beacon(first, next, relation, device));
        RecyclerView courses = main.findViewById(R.id.course_list);
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1
                && courses.findViewHolderForAdapterPosition(0) != null);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(main, 89);
        await(() -> service.beaconEntity != null && service.beaconEntity.getCiStopId() != null
                && service.beaconEntity.getCiStopId() == first);
        BeaconRadio.inRange(app, BeaconRadio.beacon(last, 0, relation, device));
        ShadowActivity.IntentForResult summary = awaitSummary(main);
        if (seenAgain) {
            BeaconRadio.inRange(app, BeaconRadio.beacon(last, 0, relation, device));
            // The app handles a scan on its background threads: two seconds for it to answer.
            for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Activity screen = Screens.open(summary.intent);
        // The check-out opened this one summary: no other was started, before it or after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ShadowActivity.IntentForResult other = shadowOf(main).getNextStartedActivityForResult(); other != null;
                other = shadowOf(main).getNextStartedActivityForResult()) {
            assertTrue(other.intent.getComponent() == null
                    || !other.intent.getComponent().getClassName().equals(CICOSummaryActivity.class.getName()));
        }
        RecyclerView stops = screen.findViewById(R.id.bus_stop_list);
        stops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        stops.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder(Screens.text(screen, R.id.tv_transport_name) + "|" + Screens.text(screen, R.id.tv_count_stops) + "|");
        for (int i = 0; i < stops.getChildCount(); i++) {
            shown.append(Screens.text(stops.getChildAt(i), R.id.tv_bus_stop_name)).append("|");
        }
        Screens.click(screen, R.id.iv_back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(main).receiveResult(summary.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shown.toString();
    }

    /**
     * With Bluetooth off the CICO button offers the Bluetooth settings and starts nothing; with it
     * on, a beacon the backend does not know (device 99) gets no course and is not listed.
     */
    @Test
    public void bluetoothOffAndAnUnknownBeacon() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ola.cico")));
        main.getMapViewModel().mainRepository.sharedPreferences.edit().putBoolean("is_cico_watch", true).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(main, R.id.cico);
        android.app.Dialog offer = Screens.awaitDialog();
        assertEquals(main.getString(R.string.turn_on_bluetooth), Screens.text(offer.findViewById(R.id.dialog_tittle).getRootView(), R.id.dialog_tittle));
        assertEquals(null, shadowOf(app).getNextStartedService());
        offer.dismiss();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main.getMapViewModel().mainRepository.sharedPreferences.edit().putBoolean("is_cico_watch", false).commit();
        BeaconService service = startCico(main);
        BeaconRadio.inRange(app, BeaconRadio.beacon(104, 102, 9, 99));
        await(() -> service.cache.get(9L) != null && ((pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt) service.cache.get(9L)).getFlag() == 2 && !service.isStarted);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView courses = main.findViewById(R.id.course_list);
        assertEquals(0, courses.getAdapter() == null ? 0 : courses.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cico_search).getVisibility());
    }

    /** Bus B-1521 and tram 4 seen in one scan: the service keeps each vehicle once among those it knows. */
    @Test
    public void twoVehiclesInOneScanAreEachKnownOnce() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ela.cico")));
        BeaconService service = startCico(main);
        BeaconRadio.inRange(app, BeaconRadio.beacon(104, 102, 7, 17), BeaconRadio.beacon(101, 102, 8, 21));
        await(() -> service.cache.get(7L) != null && ((pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt) service.cache.get(7L)).getFlag() == 2
                && service.cache.get(8L) != null && ((pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt) service.cache.get(8L)).getFlag() == 2
                && service.items.size() >= 2);
        Thread.sleep(1000);
        assertEquals(2, service.items.size());
    }

    /** A vehicle's advertisement (type code 0x0118) is read by one of the layouts the started service scans for. */
    @Test
    public void theScannerReadsAVehiclesAdvertisement() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        startCico((MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ula.cico"))));
        byte[] advertisement = new byte[28];
        byte[] head = {27, (byte) 0xff, 0x18, 0x01, 0x01, 0x18};
        System.arraycopy(head, 0, advertisement, 0, head.length);
        advertisement[26] = (byte) 0xc5;
        boolean read = false;
        for (org.altbeacon.beacon.BeaconParser parser : org.altbeacon.beacon.BeaconManager.getInstanceForApplication(app).getBeaconParsers()) {
            org.altbeacon.beacon.Beacon beacon = parser.fromScanData(advertisement, -60, null, 0L);
            read |= beacon != null && beacon.getBeaconTypeCode() == BeaconRadio.CHECK_IN_BEACON;
        }
        assertTrue(read);
    }

    /** The bus's beacon seen while the backend is unreachable: its course, never had, may be asked for again (flag 0, as after an unsuccessful reply). */
    @Test
    public void aCourseRequestThatFailsLeavesTheBeaconToAskAgain() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BeaconService service = startCico((MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("una.cico"))));
        support.Backends.stopStandIn(backend);
        BeaconRadio.inRange(app, BeaconRadio.beacon(104, 102, 7, 17));
        await(() -> !service.items.isEmpty());
        assertEquals(0, ((pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt) service.cache.get(7L)).getFlag());
    }

    /** The main screen's CICO button: the introduction skipped, the location permission granted; returns the service it starts. */
    private BeaconService startCico(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(main, R.id.cico);
        ShadowActivity.IntentForResult intro = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OnBoardingActivity.class.getName(), intro.intent.getComponent().getClassName());
        Activity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, intro.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(onBoarding, R.id.bt_skip);
        assertTrue(onBoarding.isFinishing());
        shadowOf(main).receiveResult(intro.intent, shadowOf(onBoarding).getResultCode(), null);

        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CICOPermissionActivity.class.getName(), ask.intent.getComponent().getClassName());
        Activity permission = Robolectric.buildActivity(CICOPermissionActivity.class, ask.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Screens.click(permission, R.id.btn_ok);
        assertTrue(permission.isFinishing());
        shadowOf(main).receiveResult(ask.intent, shadowOf(permission).getResultCode(), null);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BeaconService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1);
        return service.get();
    }

    /**
     * The check-out stopped the service's ranging: the CICO button tapped twice turns the search
     * off (Android destroys the service the app stops) and on again; returns the service started.
     */
    private BeaconService cicoOffAndOn(MainActivity main) {
        Screens.click(main, R.id.cico);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.click(main, R.id.cico);
        service = Robolectric.buildService(BeaconService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        return service.get();
    }

    /** The traveller drags the main screen's slider to the progress and lets go. */
    static void slide(Activity screen, int progress) {
        SeekBar slider = screen.findViewById(R.id.slide_to_confirm);
        slider.setProgress(progress);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen of that class once the app has started it (other screens of the run may start theirs meanwhile). */
    static Activity opened(Activity from, Class<? extends Activity> type) {
        java.util.concurrent.atomic.AtomicReference<Intent> started = new java.util.concurrent.atomic.AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        return Screens.open(started.get());
    }

    static ShadowActivity.IntentForResult awaitSummary(Activity main) {
        java.util.concurrent.atomic.AtomicReference<ShadowActivity.IntentForResult> opened = new java.util.concurrent.atomic.AtomicReference<>();
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(CICOSummaryActivity.class.getName())) {
                opened.set(next);
            }
            return opened.get() != null;
        });
        return opened.get();
    }
}

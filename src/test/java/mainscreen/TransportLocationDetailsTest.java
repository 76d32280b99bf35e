package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.BackendHost;
import app.beacon.TransportLocationViewModel;
import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum;
import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest;
import pl.bralenor.mka.imka.response.map.TransportLocationItem;
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;

/**
 * A vehicle's details screen, opened with the request and the vehicle the map's tap hands it, on an
 * app activated by the full version's code: its refresh tick asks the backend stand-in for the
 * vehicle's details and the screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportLocationDetailsTest {
    private BackendStandIn backend;
    private App app;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn().start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        app = (App) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-17");
        ((SharedPreferences) app.component.moduleTwenty.get()).edit().putInt("getNextActivity", 1).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activate();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void aVehiclesDetailsShowWhatTheBackendHoldsForIt() {
        Intent intent = new Intent(app, TransportLocationDetailsActivity.class)
                .putExtra("request", new TransportLocationDetailsRequest("GTFS_LINE", "T-401"))
                .putExtra("transportLocationItem", new TransportLocationItem(TransportLocationIconTypeEnum.TRAM,
                        50.0650, 19.9450, "4", 0.0, 1, "GTFS_LINE", "T-401", "0"));
        TransportLocationDetailsActivity screen = Robolectric.buildActivity(TransportLocationDetailsActivity.class, intent).setup().get();
        assertEquals("4", text(screen, R.id.tv_number));

        // The screen refreshes every 15 s while it is shown.
        await(() -> {
            clock.advanceTimeBy(15, TimeUnit.SECONDS);
            return screen.detailsAdapter != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("University", text(screen, R.id.tv_direction_value));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_direction).getVisibility());
        List<String> rows = new ArrayList<>();
        RecyclerView details = screen.findViewById(R.id.rv_details);
        for (int i = 0; i < details.getChildCount(); i++) {
            View row = details.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_label)).getText() + " " + ((TextView) row.findViewById(R.id.tv_description)).getText());
        }
        assertEquals(List.of("Operator: Tram Lines", "Vehicle: T-401", "Next stop: Market Square"), rows);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate() {
        String code = backend.issueFullVersionCode("tomasz.full");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity versionChoice = next(open(launcher));
        Activity full = next(click(next(click(versionChoice, R.id.btn_imka)), R.id.btn_agree));
        ((TextView) full.findViewById(R.id.et_qr_code)).setText(code);
        click(full, R.id.bt_authorization);
        // The activation is stored off the main thread; a view model made after that reads it.
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        await(() -> factory.create(TransportLocationViewModel.class).authorizeApplication != null);
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets replies from the stand-in reach the main looper until the condition holds. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

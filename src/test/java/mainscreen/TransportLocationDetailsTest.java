package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.content.Intent;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        backend = startBackend("device-17");
        app = (App) RuntimeEnvironment.getApplication();
        activate();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        stopBackend(backend);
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

    /** The full version activated with the code from the account page, as a user does. */
    private void activate() {
        String code = backend.issueFullVersionCode("tomasz.full");
        submitFullVersionCode(app, code);
        // The activation is stored off the main thread; a view model made after that reads it.
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        await(() -> factory.create(TransportLocationViewModel.class).authorizeApplication != null);
    }
}

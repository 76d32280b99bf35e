package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.tap;
import static support.Screens.text;
import static support.Screens.texts;
import static support.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.BackendStandIn;
import maps.MapRendererStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest;
import pl.bralenor.mka.imka.response.map.TransportLocationItem;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity;
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;

/**
 * The main screen's controls as its own handler (MenuActionHandler) runs them, and its map's live
 * vehicles, on an app activated by the full version's code, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenControlsTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-32");
        // The main screen's special notification, not tested here, would start over any screen.
        backend.withdrawSpecialNotifications();
    }

    @After
    public void stop() {
        BeaconService.isRunning = false;
        MapRendererStandIn.uninstall();
        stopBackend(backend);
    }

    /**
     * The check-in search (here without Bluetooth LE: by hand) shows the connection search button,
     * which opens the search; a stop found there lists its lines by vehicle type.
     */
    @Test
    public void theCheckInSearchButtonOpensTheSearchAndAStopFoundListsItsLines() {
        MainActivity main = openMainScreen("ola.full");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult intro = shadowOf(click(main, R.id.cico)).getNextStartedActivityForResult();
        Activity onBoarding = open(intro.intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(onBoarding, R.id.bt_skip);
        shadowOf(main).receiveResult(intro.intent, shadowOf(onBoarding).getResultCode(), null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.find_cico_connection).getVisibility());
        Activity search = open(awaitScreen(click(main, R.id.bt_find_cico_connection), CICOFindConnectionActivity.class));
        type(search, R.id.edit_query, "Market");
        Activity stop = open(awaitScreen(tap(search, R.id.rv_search_result_list, "Market Square"), CICOStopActivity.class));
        RecyclerView lines = stop.findViewById(R.id.rv_transports);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        lines.layout(0, 0, 1080, 4000);
        assertEquals("Tram|4|Bus|152|", texts(lines));
    }

    /**
     * Live vehicles on the main map move at its 15 s refresh (no gesture between), and a tapped
     * vehicle opens its details with what getTransportLocationDetails answered.
     */
    @Test
    public void aVehicleMovesAtTheMapsRefreshAndATapOpensItsDetails() {
        MapRendererStandIn.install();
        MainActivity main = openMainScreen("ola.full");
        await(() -> tram() != null);
        LatLng before = tram().getPosition();
        long end = System.currentTimeMillis() + 25_000;
        while (tram() == null || tram().getPosition().equals(before)) {
            assertTrue("the tram did not move", System.currentTimeMillis() < end);
            await(() -> true);
        }
        assertNotEquals(before, tram().getPosition());

        assertTrue(MapRendererStandIn.tap(tram()));
        Intent details = awaitScreen(main, TransportLocationDetailsActivity.class);
        assertEquals("T-401", ((TransportLocationDetailsRequest) details.getParcelableExtra("request")).getVehicleId());
        assertEquals("4", text(open(details), R.id.tv_number));
    }

    /** The city card tile downloads the account's card from the city card service and shows it. */
    @Test
    public void theCityCardTileShowsTheAccountsCard() {
        String code = backend.issueFullVersionCode("ola.full");
        backend.registerCityCard("ola.full", "KK 0012345");
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(RuntimeEnvironment.getApplication(), code));
        Activity card = open(awaitScreen(click(main, R.id.k_card_whole), DisplayLanriTraActivity.class));
        assertEquals("KK 0012345", text(card, R.id.tv_contract));
    }

    /** The tram's marker on the newest map (its item tags it), or null. */
    private static Marker tram() {
        for (Marker marker : MapRendererStandIn.markers()) {
            if (marker.getTag() instanceof TransportLocationItem && "T-401".equals(((TransportLocationItem) marker.getTag()).getVehicleId())) {
                return marker;
            }
        }
        return null;
    }

    private MainActivity openMainScreen(String login) {
        return (MainActivity) awaitNext(submitFullVersionCode(RuntimeEnvironment.getApplication(), backend.issueFullVersionCode(login)));
    }

    /** The next screen of the class the activity starts (the main screen may show its special notification first). */
    private static Intent awaitScreen(Activity from, Class<?> screen) {
        Intent started = awaitStarted(from);
        while (started.getComponent() == null || !screen.getName().equals(started.getComponent().getClassName())) {
            started = awaitStarted(from);
        }
        return started;
    }
}

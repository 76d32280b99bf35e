package cico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServiceInfoData;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity;

/**
 * The connection found by hand: line R1 searched, its screen opened, a stop of its first route
 * tapped; the app asks the backend for that route's service from the stop and opens the check-in
 * screen, which offers the slide to start; the slide ends in the code's unset beaconEntity. A stop
 * searched by name opens the stop screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CicoConnectionTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-41");
        App app = (App) RuntimeEnvironment.getApplication();
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("ala.cico"));
        awaitStarted(full);
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aLineThenAStopOpensTheCheckInScreen() {
        Activity line = lineR1();

        // Riverside, the second stop of the route Central Station - Hillford.
        RecyclerView stops = line.findViewById(R.id.rv_stages);
        await(() -> stops.getAdapter().getItemCount() == 3 && stops.findViewHolderForAdapterPosition(1) != null);
        stops.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = awaitStarted(line);
        assertEquals(CICOInformationActivity.class.getName(), opened.getComponent().getClassName());
        GetCICOTransportServiceInfoData details = opened.getParcelableExtra("cico_details");
        assertEquals("R1", details.getTariff().getName());
        assertEquals(2, details.getStops().size());
        assertEquals("Riverside", details.getStops().get(0).getName());
        assertEquals("Hillford", details.getStops().get(1).getName());

        CICOInformationActivity screen = (CICOInformationActivity) Screens.open(opened);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_start_cico).getVisibility());
        assertTrue(Screens.text(screen, R.id.tv_max_const).startsWith(screen.getString(R.string.max_cost)));
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabs)).getTabCount());

        // Sliding to check in reads the screen's beaconEntity, which nothing sets: the code has no
        // check-in without a beacon.
        kotlin.UninitializedPropertyAccessException stopped = org.junit.Assert.assertThrows(
                kotlin.UninitializedPropertyAccessException.class, () -> CicoBeaconTest.slide(screen, 89));
        assertTrue(stopped.getMessage().contains("beaconEntity"));
    }

    /** Line R1 found by its name and opened, its first dialog closed. */
    private static Activity lineR1() {
        CICOFindConnectionActivity search = Robolectric.buildActivity(CICOFindConnectionActivity.class).setup().get();
        Screens.type(search, R.id.edit_query, "R1");
        RecyclerView found = search.findViewById(R.id.rv_search_result_list);
        await(() -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity line = Screens.open(awaitStarted(search));
        Screens.click(Screens.awaitDialog(), R.id.dialog_btn);
        return line;
    }

    /** A direction picked before the map is ready shows its name and its stops at once. */
    @Test
    public void aDirectionPickedBeforeTheMapShowsItsStops() {
        Activity line = lineR1();
        Screens.click(line, R.id.ic_arrows);
        Screens.tap(Screens.awaitDialog().getWindow().getDecorView(), R.id.direction_list, "Central Station");
        assertEquals("Central Station", Screens.text(line, R.id.tv_direction_value));
        RecyclerView stops = line.findViewById(R.id.rv_stages);
        await(() -> stops.findViewHolderForAdapterPosition(0) != null);
        assertTrue(Screens.shows(stops.findViewHolderForAdapterPosition(0).itemView, "Hillford"));
    }

    /** A stop searched by name opens the stop screen with the stop group the backend holds. */
    @Test
    public void aStopFoundOpensTheStopScreen() {
        CICOFindConnectionActivity search = Robolectric.buildActivity(CICOFindConnectionActivity.class).setup().get();
        Screens.type(search, R.id.edit_query, "Market");
        RecyclerView found = search.findViewById(R.id.rv_search_result_list);
        await(() -> found.getAdapter().getItemCount() >= 1 && found.findViewHolderForAdapterPosition(0) != null);
        int stopRow = -1;
        for (int i = 0; i < found.getAdapter().getItemCount(); i++) {
            if (found.findViewHolderForAdapterPosition(i) != null
                    && "Market Square".equals(Screens.text(found.findViewHolderForAdapterPosition(i).itemView, R.id.tv_name))) {
                stopRow = i;
            }
        }
        assertTrue(stopRow >= 0);
        found.findViewHolderForAdapterPosition(stopRow).itemView.performClick();
        Intent opened = awaitStarted(search);
        assertEquals(pl.bralenor.mka.imka.ui.cico.CICOStopActivity.class.getName(), opened.getComponent().getClassName());
        Activity stop = Screens.open(opened);
        assertEquals("Market Square", Screens.text(stop, R.id.tv_stop));
    }
}

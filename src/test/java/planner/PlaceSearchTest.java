package planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;

/**
 * Finding a place on the planner's search screen: the typed text goes to the backend stand-in
 * (getSearchPlaceLocations) after the field's pause, and the stops it finds are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    /**
     * Started in start and stopped in stop, so no test sees another test's backend state.
     */
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-pa1");
        app = (App) RuntimeEnvironment.getApplication();
        awaitStarted(submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full")));
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void typedTextListsThePlacesFoundAndAPickGoesBack() {
        Activity search = open(new Intent(app, PlannerFindLocationActivity.class));
        type(search, R.id.edit_start_location, "market");
        RecyclerView found = search.findViewById(R.id.recycler_others_locations);
        // The list fills asynchronously after the field's pause, so the test polls for items
        // rather than asserting right after typing.
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.progressbar).getVisibility());

        // Measuring at an exact 1080 width and at most 1920 height, then laying out, makes the
        // RecyclerView bind its rows, so getChildAt(0) returns a row to read and click.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        found.layout(0, 0, 1080, 1920);
        View first = found.getChildAt(0);
        assertEquals("Market Square", text(first, R.id.tv_title));

        // The pick must finish the screen with RESULT_OK and the place under the "plannerLocation"
        // extra, the key the planner form reads back.
        first.performClick();
        assertTrue(search.isFinishing());
        PlannerLocation picked = shadowOf(search).getResultIntent().getParcelableExtra("plannerLocation");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("Market Square", picked.getAddress());
    }

    /** Offline, typed text starts no search, and no progress bar is left showing. */
    @Test
    public void typedTextOfflineLeavesNoProgressBarShowing() {
        Activity search = open(new Intent(app, PlannerFindLocationActivity.class));
        // Taking the network away after opening and before typing means the search made at the
        // pause finds no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(search, R.id.edit_start_location, "market");
        // No list will fill to signal the pause has passed, so the test waits a fixed 1500 ms past
        // the typing before checking the progress bar.
        long paused = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > paused);
        assertEquals(View.GONE, search.findViewById(R.id.progressbar).getVisibility());
    }

    /** The same offline on the planner form's place search (PlannerFindLocationExActivity). */
    @Test
    public void typedTextOfflineOnTheFormsSearchLeavesNoProgressBarShowing() {
        PlannerFindLocationExActivity search = (PlannerFindLocationExActivity) open(new Intent(app, PlannerFindLocationExActivity.class));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(search, R.id.edit_start_location, "market");
        // The search text is taken after the field's pause.
        await(() -> "market".equals(search.getViewModel()._searchQuery.d()));
        assertEquals(View.GONE, search.findViewById(R.id.progressbar).getVisibility());
    }

    /** The form's place search shows its placeholder while it lists nothing, and hides it for results. */
    @Test
    public void theFormsSearchShowsItsPlaceholderOnlyWhileEmpty() {
        PlannerFindLocationExActivity search = (PlannerFindLocationExActivity) open(new Intent(app, PlannerFindLocationExActivity.class));
        // Before anything is typed the saved-places list holds one item, the add tile, and waiting
        // for it lets the placeholder reach its empty-list state.
        await(() -> search.plannerSavedLocationsAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.placeholder).getVisibility());
        type(search, R.id.edit_start_location, "market");
        await(() -> search.plannerOthersLocationsAdapter.getItemCount() > 0);
        assertEquals(View.GONE, search.findViewById(R.id.placeholder).getVisibility());
    }

    /** Turned (made again with its view model kept), the form's place search offers the saved places' add tile once. */
    @Test
    public void theFormsSearchTurnedOffersTheAddTileOnce() {
        // A controller is built here instead of using open so that the same activity can be
        // recreated below.
        org.robolectric.android.controller.ActivityController<PlannerFindLocationExActivity> search =
                org.robolectric.Robolectric.buildActivity(PlannerFindLocationExActivity.class).setup();
        await(() -> search.get().plannerSavedLocationsAdapter.getItemCount() == 1);
        // Recreation keeps the view model, so reloading the saved places must not add a second add
        // tile. Idling the main looper runs the posted work before the count is checked.
        search.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, search.get().plannerSavedLocationsAdapter.getItemCount());
    }
}

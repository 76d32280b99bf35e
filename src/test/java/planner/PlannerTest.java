package planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.text;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import app.planner3.PlannerJourneyViewModel;
import app.vision.PlacesRequestSender;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.db.AppDatabase;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.response.planner.GetJourneysResponse;
import pl.bralenor.mka.imka.request.planner.SearchPlaceLocationsRequest;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.planner.Locations;
import pl.bralenor.mka.imka.response.planner.LocationsItem;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import org.robolectric.shadows.ShadowActivity;

/**
 * Journey planning through the graph's planner view model (the one the summary and result screens
 * read), its getPlans request and reply handler, against the backend stand-in's network and
 * timetables, on an app activated by the full version's code.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {
    private static final PlannerLocation PARK_GATE = new PlannerLocation("Park Gate", "", 50.0700, 19.9300, null, null, null, null, null);
    private static final PlannerLocation RIVERSIDE = new PlannerLocation("Riverside", "", 50.0500, 19.9500, null, null, null, null, null);

    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-16");
        app = (App) RuntimeEnvironment.getApplication();
        activate();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aJourneyBetweenTwoStopsComesFromTheTimetable() {
        // Wednesday 08:00 from Park Gate to Riverside: bus 152 leaves Park Gate at 08:00 (every 15
        // minutes from 05:15) and reaches Riverside two stops later, 4 minutes a stop.
        PlannerJourneyViewModel planner = search(PARK_GATE, RIVERSIDE, new ArrayList<>(Arrays.asList("0", "1", "2", "3")));
        assertNull(planner.errorMsg.d());
        List<Journey> journeys = ((GetJourneysResponse) planner.searchResults.d()).getData().getJourneys();
        Journey first = journeys.get(0);
        assertEquals("2026-12-16T08:00:00.000Z", first.getStartTime());
        assertEquals("2026-12-16T08:08:00.000Z", first.getEndTime());
        assertEquals(1, first.getStages().size());
        JourneyStage bus = first.getStages().get(0);
        assertEquals("152", bus.getRouteShortName());
        assertEquals("Park Gate", bus.getFromPlace().getName());
        assertEquals("Market Square", bus.getIntermediateStops().get(0).getName());
        assertEquals("Riverside", bus.getToPlace().getName());
        assertTrue(bus.isFirst() && bus.isLast());
        // The next one is the 08:15 bus.
        assertEquals("2026-12-16T08:15:00.000Z", journeys.get(1).getStartTime());

        // Without buses (trams and trains only): a walk to Central Station and the 09:00 train R1.
        planner = search(PARK_GATE, RIVERSIDE, new ArrayList<>(Arrays.asList("1", "2")));
        first = ((GetJourneysResponse) planner.searchResults.d()).getData().getJourneys().get(0);
        assertEquals("WALK", first.getStages().get(0).getTransportType());
        assertEquals("R1", first.getStages().get(1).getRouteShortName());
        assertEquals("2026-12-16T09:00:00.000Z", first.getStages().get(1).getStartTime());
        assertEquals("Riverside", first.getStages().get(1).getToPlace().getName());
    }

    @Test
    public void placesWithNoJourneyBetweenThemGetTheAppsMessage() {
        // Far from any stop of the network.
        PlannerLocation field = new PlannerLocation("Field", "", 50.3000, 19.5000, null, null, null, null, null);
        PlannerJourneyViewModel planner = search(field, RIVERSIDE, new ArrayList<>(Arrays.asList("0", "1", "2", "3")));
        assertNull(planner.searchResults.d());
        ErrorMsg error = (ErrorMsg) planner.errorMsg.d();
        assertEquals(SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND, error.getRuleEnum());
        assertEquals(8, error.getCode());
        assertEquals(app.getString(R.string.business_error), error.getMsg());
    }

    @Test
    public void aSavedJourneyComesBackAsTheActiveOneAfterARestart() {
        // The next working day at 08:00 from Park Gate to Riverside; the first journey found is saved
        // (setJourney), as starting it does.
        PlannerJourneyViewModel planner = searchNextWorkingDay();
        Journey saved = ((GetJourneysResponse) planner.searchResults.d()).getData().getJourneys().get(0);
        c0_2 errorMsg = new c0_2();
        c0_2 journeyId = save(planner, saved, errorMsg);

        // After a restart nothing of it is stored on the device: the account's active journeys
        // (getJourneysActive) give its id, and the journey itself (getJourney) is stored as the
        // started one and handed on.
        SharedPreferences preferences = planner.plannerResultRepository.sharedPreferences;
        preferences.edit().remove("active_journey").remove("journeyId").apply();
        c0_2 activeJourney = new c0_2();
        WorkUtils.loadActiveJourneys(planner.httpServices23, planner.authorizeApplication, app, preferences,
                ((AppDatabase) app.component.scopedFourteen.get()).locationDaos(), activeJourney, new c0_2(), errorMsg);
        await(() -> activeJourney.d() != null || errorMsg.d() != null);
        assertNull(errorMsg.d());
        Journey active = (Journey) activeJourney.d();
        assertTrue(active.getStarted());
        assertEquals(saved.getStartTime(), active.getStartTime());
        assertEquals(saved.getStages().get(0).getRoute(), active.getStages().get(0).getRoute());
        assertEquals(((Long) journeyId.d()).longValue(), preferences.getLong("journeyId", -1));
        assertTrue(preferences.getString("active_journey", "").contains(saved.getStartTime()));
    }

    @Test
    public void aJourneyIsPlannedOnThePlannerForm() {
        // The planner form: the start and the target fields open the place search, which hands
        // back Park Gate (1018) and Riverside (1019); the next working day at 08:00 is the time chosen.
        PlannerSummarySimpleActivity form = (PlannerSummarySimpleActivity) open(new Intent(app, PlannerSummarySimpleActivity.class));
        // What activation started before is left behind.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
        }
        pick(form, R.id.edit_start_location, 1018, PARK_GATE);
        pick(form, R.id.edit_target_location, 1019, RIVERSIDE);
        assertEquals("Park Gate", text(form, R.id.edit_start_location));
        assertEquals("Riverside", text(form, R.id.edit_target_location));
        form.getPlannerState().setTimeOption(new PlannerTimeOption(4, app.getString(R.string.planner_adjust), true, 0, nextWorkingDayAtEight()));

        // Find: the stand-in's journeys come back, and the results open for 1021 with the query.
        click(form, R.id.bt_find_connection);
        AtomicReference<ShadowActivity.IntentForResult> results = new AtomicReference<>();
        await(() -> {
            results.set(shadowOf(form).getNextStartedActivityForResult());
            return results.get() != null;
        });
        assertEquals(1021, results.get().requestCode);
        assertEquals("pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity", results.get().intent.getComponent().getClassName());
        assertEquals(PARK_GATE, results.get().intent.getParcelableExtra("startLocation"));
        assertEquals(RIVERSIDE, results.get().intent.getParcelableExtra("targetLocation"));
        Journey first = ((GetJourneysResponse) form.getPlannerState().searchResults.d()).getData().getJourneys().get(0);
        assertEquals("152", first.getStages().get(0).getRouteShortName());
        assertEquals(View.GONE, form.findViewById(R.id.progressbar).getVisibility());
    }

    /** Taps a place field of the form and hands the place back as the place search does. */
    private static void pick(PlannerSummarySimpleActivity form, int field, int requestCode, PlannerLocation place) {
        click(form, field);
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(requestCode, search.requestCode);
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("plannerLocation", place));
    }

    @Test
    public void aJourneyIsStartedFromItsDetailsScreen() {
        // The next working day's first journey from Park Gate to Riverside, opened on its details screen as
        // the results open it; Start saves it for the account (setJourney).
        PlannerJourneyViewModel planner = searchNextWorkingDay();
        Journey journey = ((GetJourneysResponse) planner.searchResults.d()).getData().getJourneys().get(0);
        PlannerJourneyDetailsActivity details = (PlannerJourneyDetailsActivity) open(new Intent(app, PlannerJourneyDetailsActivity.class)
                .putExtra("journey", journey).putExtra("targetLocationAddress", "Riverside"));
        assertEquals(app.getString(R.string.start_journey), text(details, R.id.bt_choose));

        click(details, R.id.bt_choose);
        await(() -> details.getPlannerViewModel().journeyId != -1);
        // The started journey's button now finishes it, and the device keeps the journey and the
        // id the stand-in gave it.
        assertEquals(app.getString(R.string.finish_journey), text(details, R.id.bt_choose));
        SharedPreferences preferences = planner.plannerResultRepository.sharedPreferences;
        assertEquals(details.getPlannerViewModel().journeyId, preferences.getLong("journeyId", -1));
        assertTrue(preferences.getString("active_journey", "").contains(journey.getStartTime()));
    }

    @Test
    public void aStoppedJourneyIsNoLongerTheAccountsAndCannotBeStoppedAgain() {
        PlannerJourneyViewModel planner = searchNextWorkingDay();
        c0_2 errorMsg = new c0_2();
        long id = (Long) save(planner, ((GetJourneysResponse) planner.searchResults.d()).getData().getJourneys().get(0), errorMsg).d();
        SharedPreferences preferences = planner.plannerResultRepository.sharedPreferences;
        preferences.edit().putLong("journeyId", id).putString("active_journey", "{}").apply();

        // Finishing it (deleteJourney) forgets the started journey on the device.
        c0_2 stopped = new c0_2();
        WorkUtils.stopJourney(planner.httpServices23, planner.authorizeApplication, app, errorMsg, new JourneysActiveId(id), preferences, stopped);
        await(() -> stopped.d() != null || errorMsg.d() != null);
        assertNull(errorMsg.d());
        assertEquals(-1, preferences.getLong("journeyId", -1));
        assertEquals("", preferences.getString("active_journey", ""));

        // The backend no longer holds it: a second stop gets the app's message for a journey that
        // is not active, and the stored state stays as it is.
        preferences.edit().putLong("journeyId", id).apply();
        WorkUtils.stopJourney(planner.httpServices23, planner.authorizeApplication, app, errorMsg, new JourneysActiveId(id), preferences, new c0_2());
        await(() -> errorMsg.d() != null);
        ErrorMsg error = (ErrorMsg) errorMsg.d();
        assertEquals(SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_NO_ACTIVE_JOURNEY, error.getRuleEnum());
        assertEquals(8, error.getCode());
        assertEquals(id, preferences.getLong("journeyId", -1));
    }

    @Test
    public void placesAreFoundByTheirNameAndAnEmptyTextGetsTheAppsMessage() {
        PlannerJourneyViewModel planner = plannerViewModel();
        // "market" typed near Park Gate (getSearchPlaceLocations, as both search screens send it).
        c0_2 errorMsg = new c0_2();
        c0_2 places = new c0_2();
        PlacesRequestSender.send(new SearchPlaceLocationsRequest("market", 19.9300, 50.0700), planner.httpServices23,
                planner.authorizeApplication, app, errorMsg, places);
        await(() -> places.d() != null || errorMsg.d() != null);
        assertNull(errorMsg.d());
        List<LocationsItem> found = ((Locations) places.d()).getLocations();
        assertEquals("Market Square", found.get(0).getLabel());

        PlacesRequestSender.send(new SearchPlaceLocationsRequest("", null, null), planner.httpServices23,
                planner.authorizeApplication, app, errorMsg, new c0_2());
        await(() -> errorMsg.d() != null);
        ErrorMsg error = (ErrorMsg) errorMsg.d();
        assertEquals(8, error.getCode());
        assertEquals(app.getString(R.string.business_error), error.getMsg());
    }

    private PlannerJourneyViewModel searchNextWorkingDay() {
        return search(PARK_GATE, RIVERSIDE, new ArrayList<>(Arrays.asList("0", "1", "2", "3")), nextWorkingDayAtEight());
    }

    /**
     * 08:00 on the first working day after today, today taken in Warsaw as the app's DateUtils
     * takes it (not the JVM's day), the time on the device's clock as the app's pickers hand it
     * back (DateUtils.parseCalendarLocal). Bus 152 leaves Park Gate at 08:00 on working days.
     */
    static GregorianCalendar nextWorkingDayAtEight() {
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Warsaw")).plusDays(1);
        while (day.getDayOfWeek() == java.time.DayOfWeek.SATURDAY || day.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), 8, 0);
    }

    /** Saves the journey for the account (setJourney) as starting it does; the reply holds its id. */
    private c0_2 save(PlannerJourneyViewModel planner, Journey journey, c0_2 errorMsg) {
        c0_2 journeyId = new c0_2();
        WorkUtils.startJourney(planner.httpServices23, planner.authorizeApplication, app, errorMsg,
                JourneyUtils.buildSetJourneyRequest(journey, null, app), journeyId);
        await(() -> journeyId.d() != null || errorMsg.d() != null);
        assertNull(errorMsg.d());
        return journeyId;
    }

    private PlannerJourneyViewModel search(PlannerLocation from, PlannerLocation to, ArrayList<String> modes) {
        return search(from, to, modes, new GregorianCalendar(2026, 11, 16, 8, 0));
    }

    private PlannerJourneyViewModel search(PlannerLocation from, PlannerLocation to, ArrayList<String> modes, GregorianCalendar time) {
        PlannerJourneyViewModel planner = plannerViewModel();
        planner.loadTimeOptions(app);
        planner.fromLocation = from;
        planner.toLocation = to;
        planner.setTransportTypes(modes);
        planner.setTimeOption(new PlannerTimeOption(4, app.getString(R.string.planner_adjust), true, 0,
                time));
        PlannerJourneyViewModel.startSearch(planner, app, null, 0);
        await(() -> planner.searchResults.d() != null || planner.errorMsg.d() != null);
        return planner;
    }

    /** The graph's planner view model once it holds the application's keys. */
    private PlannerJourneyViewModel plannerViewModel() {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        AtomicReference<PlannerJourneyViewModel> made = new AtomicReference<>();
        await(() -> {
            made.set(factory.create(PlannerJourneyViewModel.class));
            return made.get().authorizeApplication != null;
        });
        return made.get();
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate() {
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full"));
        awaitStarted(full);
    }
}

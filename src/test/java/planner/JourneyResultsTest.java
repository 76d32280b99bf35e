package planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitDialog;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.latestDialog;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.tap;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import app.ui.DateUtils;
import backend.BackendStandIn;
import maps.MapRendererStandIn;
import wizard.WizardScreensTest;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.response.map.TransportLocationItem;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseLineActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * The planner reached from the main screen (its find-connection button, MenuActionHandler 26): the
 * form's search against the backend stand-in's network, the results screen it opens, and what
 * opens from a result.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyResultsTest {
    static final PlannerLocation PARK_GATE = new PlannerLocation("Park Gate", "", 50.0700, 19.9300, null, null, null, null, null);
    static final PlannerLocation RIVERSIDE = new PlannerLocation("Riverside", "", 50.0500, 19.9500, null, null, null, null, null);
    static final PlannerLocation UNIVERSITY = new PlannerLocation("University", "", 50.0610, 19.9240, null, null, null, null, null);
    static final PlannerLocation HILLFORD = new PlannerLocation("Hillford", "", 50.1000, 20.1000, null, null, null, null, null);

    private BackendStandIn backend;
    private App app;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void start() throws Exception {
        backend = startBackend("device-16r");
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        MapRendererStandIn.uninstall();
        RxJavaPlugins.reset();
        stopBackend(backend);
        DeviceGeocoder.found = List.of();
    }

    @Test
    public void theResultsListTheJourneysFoundAndADetailsScreenShowsTheLegs() {
        Activity results = searchNextWorkingDayAtEight(openForm(), PARK_GATE, RIVERSIDE);
        // The stop found by the search, with the lines that serve it.
        assertEquals("Park Gate, 152", text(results, R.id.tv_start));
        assertEquals("Riverside", text(results, R.id.tv_target));
        // Bus 152 every 15 minutes from Park Gate, 8 minutes to Riverside.
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        View first = list.getChildAt(0);
        assertEquals(app.getString(R.string.planner_min_format, 8), text(first, R.id.tv_time_value));
        assertTrue(text(first, R.id.tv_on_target_time), text(first, R.id.tv_on_target_time).endsWith("08:08"));
        RecyclerView stages = first.findViewById(R.id.rv_stages);
        layout(stages);
        assertEquals("152", text(stages.getChildAt(0), R.id.tv_number));

        // A tap on the journey opens its details (1041) with its legs.
        first.performClick();
        ShadowActivity.IntentForResult details = startedForResult(results, 1041);
        Activity detailsScreen = open(details.intent);
        RecyclerView legs = detailsScreen.findViewById(R.id.rv_stages);
        layout(legs);
        assertTrue(legs.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aSavedPlaceIsAddedUsedAsTheDestinationAndDeleted() {
        PlannerSummarySimpleActivity form = openForm();
        click(form, R.id.edit_target_location);
        ShadowActivity.IntentForResult started = startedForResult(form, 1019);
        Activity search = open(started.intent);
        // No place saved yet: the row holds the add tile alone, which opens the add screen (1010).
        RecyclerView saved = search.findViewById(R.id.recycler_saved_locations);
        await(() -> saved.getAdapter().getItemCount() == 1);
        layout(saved);
        saved.getChildAt(0).performClick();
        ShadowActivity.IntentForResult addIntent = startedForResult(search, 1010);
        Activity add = open(addIntent.intent);
        type(add, R.id.entry_name, "Gran's");
        RecyclerView icons = add.findViewById(R.id.recycler_locations_icons);
        layout(icons);
        icons.getChildAt(0).performClick();
        // The address is found on the place search the add screen opens (1013).
        click(add, R.id.layout_address);
        ShadowActivity.IntentForResult addressIntent = startedForResult(add, 1013);
        Activity addressSearch = open(addressIntent.intent);
        type(addressSearch, R.id.edit_start_location, "river");
        tap(addressSearch, R.id.recycler_others_locations, "Riverside");
        shadowOf(add).receiveResult(addressIntent.intent, shadowOf(addressSearch).getResultCode(), shadowOf(addressSearch).getResultIntent());
        assertEquals("Riverside", text(add, R.id.tv_address_street));
        assertTrue(add.findViewById(R.id.bt_add_saved_location).isEnabled());
        click(add, R.id.bt_add_saved_location);
        assertTrue(add.isFinishing());
        shadowOf(search).receiveResult(addIntent.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // The place search lists it from the database; a tap makes it the destination.
        await(() -> saved.getAdapter().getItemCount() == 2);
        tap(search, R.id.recycler_saved_locations, "Gran's");
        assertTrue(search.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Activity results = searchNextWorkingDayAtEight(form, PARK_GATE, null);
        // The saved place with its address: the stop Riverside and the lines that serve it.
        assertEquals("Riverside, 152, R1", text(results, R.id.tv_target));
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("152", firstJourney(results).getStages().get(0).getRouteShortName());

        // A long press opens the saved place (1011); Remove, confirmed, deletes it.
        click(form, R.id.edit_target_location);
        Activity again = open(startedForResult(form, 1019).intent);
        RecyclerView savedAgain = again.findViewById(R.id.recycler_saved_locations);
        await(() -> savedAgain.getAdapter().getItemCount() == 2);
        layout(savedAgain);
        View place = null;
        for (int i = 0; i < savedAgain.getChildCount(); i++) {
            if (shows(savedAgain.getChildAt(i), "Gran's")) {
                place = savedAgain.getChildAt(i);
            }
        }
        place.performLongClick();
        ShadowActivity.IntentForResult editIntent = startedForResult(again, 1011);
        Activity edit = open(editIntent.intent);
        assertEquals("Gran's", text(edit, R.id.entry_name));
        click(edit, R.id.bt_remove_location);
        click(awaitDialog(), R.id.dialog_btn_yes);
        assertTrue(edit.isFinishing());
        await(() -> savedAgain.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aStartedJourneyIsActiveAfterARestartThenReplacedAndFinished() {
        Activity results = searchNextWorkingDayAtEight(openForm(), PARK_GATE, RIVERSIDE);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        // The 08:00 journey's details: Start saves it for the account (setJourney).
        list.getChildAt(0).performClick();
        PlannerJourneyDetailsActivity first = (PlannerJourneyDetailsActivity) open(startedForResult(results, 1041).intent);
        click(first, R.id.bt_choose);
        await(() -> first.getPlannerViewModel().journeyId != -1);
        long firstId = first.getPlannerViewModel().journeyId;
        SharedPreferences device = first.getPlannerViewModel().activeJourneyRepository.preferences;

        // A restart with nothing kept on the device: the main screen asks the account's active
        // journeys (getJourneysActive, getJourney) and shows the journey on its panel.
        device.edit().remove("active_journey").remove("journeyId").apply();
        MainActivity main = (MainActivity) open(new Intent(app, MainActivity.class));
        await(() -> main.findViewById(R.id.active_journey).getVisibility() == View.VISIBLE);
        assertEquals("Riverside", text(main, R.id.tv_target));
        assertEquals(firstId, device.getLong("journeyId", -1));

        // The 08:15 journey started over it: the app asks, and Yes replaces it under the same id
        // (replaceJourney).
        list.getChildAt(1).performClick();
        PlannerJourneyDetailsActivity second = (PlannerJourneyDetailsActivity) open(startedForResult(results, 1041).intent);
        assertEquals(app.getString(R.string.start_journey), text(second, R.id.bt_choose));
        click(second, R.id.bt_choose);
        click(awaitDialog(), R.id.dialog_btn_yes);
        await(() -> app.getString(R.string.finish_journey).equals(text(second, R.id.bt_choose)));
        assertEquals(firstId, second.getPlannerViewModel().journeyId);
        assertTrue(device.getString("active_journey", ""), device.getString("active_journey", "").contains("08:15"));

        // Finish, confirmed (a second later: the button takes no double taps): the account no
        // longer holds it (deleteJourney) and the device forgets it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(second, R.id.bt_choose);
        click(awaitDialog(), R.id.dialog_btn_yes);
        await(() -> device.getLong("journeyId", -1) == -1);
        assertEquals("", device.getString("active_journey", ""));
    }

    /**
     * With the map renderer's stand-in the details map becomes ready: the route drawn, the camera
     * on it. Start follows the journey: the vehicles of its line (getJourneyTransportLocations)
     * arrive as markers and move at the next 15 s refresh. Once the account no longer holds the
     * journey the backend refuses the vehicles, and the screen stops following it.
     */
    @Test
    public void aStartedJourneysVehiclesMoveOnTheDetailsMapUntilTheAccountDropsIt() {
        MapRendererStandIn.install();
        Activity results = searchNextWorkingDayAtEight(openForm(), PARK_GATE, RIVERSIDE);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        list.getChildAt(0).performClick();
        PlannerJourneyDetailsActivity details = (PlannerJourneyDetailsActivity) open(startedForResult(results, 1041).intent);
        await(() -> !MapRendererStandIn.polylines().isEmpty());
        assertTrue(MapRendererStandIn.polylines().get(0).getPoints().contains(new LatLng(50.0617, 19.9373)));
        LatLng camera = details.googleMap.getCameraPosition().target;
        assertTrue(camera.toString(), camera.latitude > 50.05 && camera.latitude < 50.07 && camera.longitude > 19.93 && camera.longitude < 19.95);

        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(details, R.id.bt_choose);
        await(() -> !vehicles().isEmpty());
        Map<String, LatLng> seen = vehicles();
        for (Marker marker : MapRendererStandIn.markers()) {
            if (marker.getTag() instanceof TransportLocationItem) {
                assertEquals("152", ((TransportLocationItem) marker.getTag()).getLineName());
            }
        }
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        await(() -> vehicles().keySet().equals(seen.keySet()) && !vehicles().equals(seen));

        backend.dropJourneys("tomasz.full");
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        await(() -> app.getString(R.string.start_journey).equals(text(details, R.id.bt_choose)));
        assertTrue(vehicles().isEmpty());
        assertEquals(-1L, details.getPlannerViewModel().journeyId);
    }

    /** Where each vehicle's markers (tagged with its item) stand on the newest map. */
    static Map<String, LatLng> vehicles() {
        Map<String, LatLng> vehicles = new LinkedHashMap<>();
        for (Marker marker : MapRendererStandIn.markers()) {
            if (marker.getTag() instanceof TransportLocationItem) {
                vehicles.put(((TransportLocationItem) marker.getTag()).getVehicleId(), marker.getPosition());
            }
        }
        return vehicles;
    }

    @Test
    public void ticketsForAJourneyOpenThePurchaseWizardWithTheJourneysLine() {
        // Central Station to University: tram 4, the operator's single line ticket.
        PlannerLocation central = new PlannerLocation("Central Station", "", 50.0650, 19.9450, null, null, null, null, null);
        PlannerLocation university = new PlannerLocation("University", "", 50.0610, 19.9240, null, null, null, null, null);
        Activity results = searchNextWorkingDayAtEight(openForm(), central, university);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        list.getChildAt(0).performClick();
        Activity details = open(startedForResult(results, 1041).intent);
        assertEquals(app.getString(R.string.tickets), text(details, R.id.rl_tickets));

        // The tickets for the journey (1040): the whole route's offer, priced; Buy goes on in the
        // purchase wizard at the line step, which offers the journey's line.
        click(details, R.id.rl_tickets);
        Activity tickets = open(startedForResult(details, 1040).intent);
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.whole_route).getVisibility());
        RecyclerView offers = tickets.findViewById(R.id.rv_tickets_whole_route);
        layout(offers);
        View offer = offers.getChildAt(0);
        assertEquals("Central Station", text(offer, R.id.tv_start));
        assertEquals("University", text(offer, R.id.tv_target));
        offer.findViewById(R.id.bt_buy).performClick();
        ShadowActivity.IntentForResult wizard = startedForResult(tickets, 1027);
        assertEquals(ChooseLineActivity.class.getName(), wizard.intent.getComponent().getClassName());
        // The line step handed to the line chooser offers the journey's line alone.
        ArrayList<CDMWizzardStepResponse> steps = wizard.intent.getParcelableArrayListExtra("items");
        CDMWizzardStepResponse lineStep = steps.get(steps.size() - 1);
        assertEquals("LINE", lineStep.getLevel());
        assertEquals(1, lineStep.getItems().size());
        assertEquals("4", lineStep.getItems().get(0).getLabel());
        assertEquals("2", wizard.intent.getStringExtra("operator_id"));
    }

    /**
     * Central Station to Riverside at 06:40: a walk then bus 152, and tram 4 then bus 152, both
     * leave at 06:40. The first one's details, once updated (getPlanUpdate), still ride 152 alone:
     * its tickets list 152's price and are bought from the wallet.
     */
    @Test
    public void aJourneysUpdateKeepsItsLinesWhileAnotherLeavesAtTheSameMinute() {
        PlannerLocation central = new PlannerLocation("Central Station", "", 50.0650, 19.9450, null, null, null, null, null);
        java.util.GregorianCalendar at = PlannerTest.nextWorkingDayAtEight();
        at.set(Calendar.HOUR_OF_DAY, 6);
        at.set(Calendar.MINUTE, 40);
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full")));
        // The ticket's discount step lists the discounts the main screen stores at its start.
        await(() -> support.Screens.read(() -> main.getMapViewModel().mainRepository.discountDao.findByIds(1, List.of("1"))).size() == 1);
        Activity results = search(openForm(main), central, RIVERSIDE, at);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        assertTrue(text(list.getChildAt(0), R.id.tv_come_out_value).endsWith("06:40"));
        assertTrue(text(list.getChildAt(1), R.id.tv_come_out_value).endsWith("06:40"));
        list.getChildAt(0).performClick();
        PlannerJourneyDetailsActivity details = (PlannerJourneyDetailsActivity) open(startedForResult(results, 1041).intent);
        await(() -> details.getPlannerViewModel().journeyDetailsLiveData.d() != null);

        click(details, R.id.rl_tickets);
        Activity tickets = open(startedForResult(details, 1040).intent);
        RecyclerView offers = tickets.findViewById(R.id.rv_tickets_whole_route);
        layout(offers);
        assertEquals("Market Square|06:49|Riverside|06:53|152|Normal ticket price:| 4.00 PLN||", support.Screens.texts(offers.getChildAt(0)));
        backend.topUpWallet("tomasz.full", "1", 400);
        int bought = backend.account("tomasz.full").tickets.size();
        offers.getChildAt(0).findViewById(R.id.bt_buy).performClick();
        ChooseDiscountsActivity discounts = WizardScreensTest.discountScreen(tickets);
        WizardScreensTest.chosen(discounts, "Normal|");
        WizardScreensTest.paidFromTheWallet(WizardScreensTest.confirmed(discounts));
        assertEquals(bought + 1, backend.account("tomasz.full").tickets.size());
        assertEquals(Long.valueOf(0), backend.account("tomasz.full").wallets.get("1"));
    }

    @Test
    public void theSettingsChangeWhatTheSearchSendsAndSoTheResults() {
        Activity results = searchNextWorkingDayAtEight(openForm(), PARK_GATE, RIVERSIDE);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("152", firstJourney(results).getStages().get(0).getRouteShortName());

        // The options open the settings (1016); the bus is unticked and back applies them.
        changeSettings(results, R.id.layout_options, R.id.list_transport_options, app.getString(R.string.planner_buses));

        // getPlans now gets trams and trains only: a walk to Central Station and the train R1.
        await(() -> !"152".equals(firstJourney(results).getStages().get(0).getRouteShortName()));
        Journey first = firstJourney(results);
        assertEquals("WALK", first.getStages().get(0).getTransportType());
        assertEquals("R1", first.getStages().get(1).getRouteShortName());
        assertEquals(View.VISIBLE, results.findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void aSearchThatFindsNothingSearchesAgainWhenTheSettingsChange() {
        Activity results = searchNextWorkingDayAtEight(openForm(), UNIVERSITY, HILLFORD);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);

        // Trains off: the tram alone does not reach Hillford (ERR_TRIPPLANNER_PATH_NOT_FOUND), the
        // list is emptied and the placeholder shown.
        changeSettings(results, R.id.layout_options, R.id.list_transport_options, app.getString(R.string.planner_trains));
        await(() -> results.findViewById(R.id.place_holder).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // Trains on again: getPlans is sent again and the journeys are listed, with the train R1.
        changeSettings(results, R.id.layout_options, R.id.list_transport_options, app.getString(R.string.planner_trains));
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, results.findViewById(R.id.place_holder).getVisibility());
        List<String> lines = new ArrayList<>();
        for (JourneyStage stage : firstJourney(results).getStages()) {
            lines.add(stage.getRouteShortName());
        }
        assertTrue(lines.toString(), lines.contains("R1"));
    }

    @Test
    public void theSettingsListTheOperatorsAndOnlyThoseTickedAreSearched() {
        PlannerSummarySimpleActivity form = openForm();
        // The form's options: every operator the stand-in has is listed, ticked; the bus company is
        // unticked and back hands the others to the form.
        Activity settings = changeSettings(form, R.id.layout_more_options, R.id.list_organizers_wallets, "City Bus Company");
        RecyclerView operators = settings.findViewById(R.id.list_organizers_wallets);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < operators.getChildCount(); i++) {
            listed.add(text(operators.getChildAt(i), R.id.tv_operator_name));
        }
        listed.sort(null);
        assertEquals(List.of("City Bus Company", "Regional Rail", "Tram Lines"), listed);
        assertEquals(List.of("2", "3"), shadowOf(settings).getResultIntent().getStringArrayListExtra("selectedOperatorIds"));

        // getPlans gets operators 2 and 3 only: no bus 152, a walk to Central Station and the train R1.
        Activity results = searchNextWorkingDayAtEight(form, PARK_GATE, RIVERSIDE);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        Journey first = firstJourney(results);
        assertEquals("WALK", first.getStages().get(0).getTransportType());
        assertEquals("R1", first.getStages().get(1).getRouteShortName());
    }

    @Test
    public void anEmptySearchTextSendsNothingAndTwoPlacesWithNoJourneyGetTheAppsMessage() {
        // Far from any stop of the network.
        PlannerLocation field = new PlannerLocation("Field", "", 50.3000, 19.5000, null, null, null, null, null);
        PlannerSummarySimpleActivity form = openForm();
        // An empty search text (spaces) sends no search and shows no message: the place search
        // stays as it was (the code's check of the trimmed text).
        click(form, R.id.edit_start_location);
        ShadowActivity.IntentForResult started = startedForResult(form, 1018);
        PlannerFindLocationExActivity search = (PlannerFindLocationExActivity) open(started.intent);
        Dialog before = latestDialog();
        type(search, R.id.edit_start_location, "market");
        await(() -> search.plannerOthersLocationsAdapter.getItemCount() == 1);
        type(search, R.id.edit_start_location, "   ");
        await(() -> search.getViewModel().pageIndex == 1);
        assertEquals(1, search.plannerOthersLocationsAdapter.getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.layout_no_result).getVisibility());
        assertTrue(latestDialog() == before || owner(latestDialog()) != search);
        assertTrue(!search.isFinishing());

        // The origin, far from every stop, handed back as the search screen does.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("plannerLocation", field));
        pick(form, R.id.edit_target_location, 1019, RIVERSIDE);
        click(form, R.id.bt_find_connection);
        // The app's message for the refusal (ERR_TRIPPLANNER_PATH_NOT_FOUND).
        await(() -> latestDialog() != null && latestDialog().isShowing()
                && shows(latestDialog().getWindow().getDecorView(), app.getString(R.string.business_error)));
        assertEquals(View.GONE, form.findViewById(R.id.progressbar).getVisibility());
        // No results screen (1021) opens.
        for (ShadowActivity.IntentForResult next = shadowOf(form).getNextStartedActivityForResult(); next != null;
                next = shadowOf(form).getNextStartedActivityForResult()) {
            assertTrue(next.requestCode != 1021);
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void theDestinationPickedOnTheMapGoesBackToTheFormAndTheJourneysLeadThere() {
        MapRendererStandIn.install();
        PlannerSummarySimpleActivity form = openForm();
        // The destination field's place search, "find on map": the map pick (1012).
        click(form, R.id.edit_target_location);
        ShadowActivity.IntentForResult started = startedForResult(form, 1019);
        Activity search = open(started.intent);
        click(search, R.id.find_on_map);
        ShadowActivity.IntentForResult mapIntent = startedForResult(search, 1012);
        assertEquals(PlannerChooseLocationActivity.class.getName(), mapIntent.intent.getComponent().getClassName());
        PlannerChooseLocationActivity map = (PlannerChooseLocationActivity) open(mapIntent.intent);
        await(() -> map.googleMap != null);

        // The map dragged to a point some 130 m from Riverside; the device's geocoder names it.
        LatLng quay = new LatLng(50.0510, 19.9510);
        DeviceGeocoder.found = List.of(address(quay, "Quay Street", "5", "Rivertown"));
        MapRendererStandIn.dragTo(quay);
        await(() -> "Quay Street 5".equals(text(map, R.id.tv_address_street)));
        assertEquals("Rivertown", text(map, R.id.tv_address_city));

        // "Find connection" hands the address back; the place search hands the place to the form.
        click(map, R.id.bt_find_connection);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(search).receiveResult(mapIntent.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(search.isFinishing());
        PlannerLocation picked = shadowOf(search).getResultIntent().getParcelableExtra("plannerLocation");
        assertEquals(50.0510, picked.getLatitude(), 1e-9);
        assertEquals(19.9510, picked.getLongitude(), 1e-9);
        shadowOf(form).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // From Park Gate, the next working day 08:00: bus 152 to Riverside, then the walk to the point.
        Activity results = searchNextWorkingDayAtEight(form, PARK_GATE, null);
        RecyclerView list = results.findViewById(R.id.rv_journeys);
        await(() -> list.getAdapter().getItemCount() > 0);
        Journey first = firstJourney(results);
        assertEquals("152", first.getStages().get(0).getRouteShortName());
        assertEquals("WALK", first.getStages().get(first.getStages().size() - 1).getTransportType());
        assertEquals("Quay Street 5, Rivertown", text(results, R.id.tv_target));
    }

    @Test
    public void aPointTheGeocoderDoesNotKnowShowsItsCoordinatesAndHandsNothingBack() {
        MapRendererStandIn.install();
        PlannerSummarySimpleActivity form = openForm();
        click(form, R.id.edit_target_location);
        Activity search = open(startedForResult(form, 1019).intent);
        click(search, R.id.find_on_map);
        ShadowActivity.IntentForResult mapIntent = startedForResult(search, 1012);
        PlannerChooseLocationActivity map = (PlannerChooseLocationActivity) open(mapIntent.intent);
        await(() -> map.googleMap != null);

        // The device's geocoder finds no address there: the point's coordinates, no town.
        MapRendererStandIn.dragTo(new LatLng(50.3000, 19.5000));
        await(() -> "50.30000,19.50000".equals(text(map, R.id.tv_address_street)));
        assertEquals("", text(map, R.id.tv_address_city));

        // "Find connection" closes the map with no result; the place search stays open.
        click(map, R.id.bt_find_connection);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
        shadowOf(search).receiveResult(mapIntent.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(!search.isFinishing());
    }

    static Address address(LatLng point, String street, String number, String town) {
        Address address = new Address(Locale.getDefault());
        address.setThoroughfare(street);
        address.setSubThoroughfare(number);
        address.setLocality(town);
        address.setAddressLine(0, street + " " + number + ", " + town);
        address.setLatitude(point.latitude);
        address.setLongitude(point.longitude);
        return address;
    }

    /** The device's geocoder: it names the point with the addresses the test gives it (none by default). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> found = List.of();

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
            listener.onGeocode(found);
        }
    }

    static Journey firstJourney(Activity results) {
        return (Journey) ((PlannerResultSimpleActivity) results).getPlannerResultViewModel().journeys.get(0);
    }

    /** The screen a dialog was shown on (other screens of the run may show theirs meanwhile). */
    static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The form's departure time: its sheet lists the five time options; "in 30 minutes" tapped and
     * saved shows on the form, and Find asks for journeys leaving 30 minutes from now.
     */
    @Test
    public void theTimePickedOnTheSheetIsSent() {
        PlannerSummarySimpleActivity form = openForm();
        find(form, R.id.edit_start_location, 1018, PARK_GATE.getAddress());
        pick(form, R.id.edit_target_location, 1019, RIVERSIDE);
        click(form, R.id.layout_when);
        View sheet = ((androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("time")).requireView();
        RecyclerView options = sheet.findViewById(R.id.rv_time_options);
        layout(options);
        assertEquals(5, options.getAdapter().getItemCount());
        String in30 = app.getString(R.string.planner_in_minutes, 30);
        tap(sheet, R.id.rv_time_options, in30);
        sheet.findViewById(R.id.bt_save_time_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.planner_departure) + in30, text(form, R.id.tv_when));

        // The app's clock is Warsaw time (DateUtils).
        long before = DateUtils.toWarsawCalendar(Calendar.getInstance()).getTimeInMillis();
        click(form, R.id.bt_find_connection);
        await(() -> form.getPlannerState().searchResults.d() != null || form.getPlannerState().errorMsg.d() != null);
        long sent = form.getPlannerState().adjustedCalendar.getTimeInMillis();
        long after = DateUtils.toWarsawCalendar(Calendar.getInstance()).getTimeInMillis();
        assertTrue(sent >= before + TimeUnit.MINUTES.toMillis(30) && sent <= after + TimeUnit.MINUTES.toMillis(30));
    }

    /** Activates the full version, and opens the planner form from the main screen's find-connection button. */
    PlannerSummarySimpleActivity openForm() {
        return openForm((MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full"))));
    }

    PlannerSummarySimpleActivity openForm(MainActivity main) {
        click(main, R.id.bt_find_connection);
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!PlannerSummarySimpleActivity.class.getName().equals(intent.getComponent().getClassName()));
        PlannerSummarySimpleActivity form = (PlannerSummarySimpleActivity) open(intent);
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
        }
        return form;
    }

    /**
     * The origin searched by its name on the place search the form opens, the destination handed
     * back as that screen does (none: the one already chosen), the next working day 08:00, Find:
     * the results screen it opens.
     */
    Activity searchNextWorkingDayAtEight(PlannerSummarySimpleActivity form, PlannerLocation from, PlannerLocation to) {
        return search(form, from, to, PlannerTest.nextWorkingDayAtEight());
    }

    Activity search(PlannerSummarySimpleActivity form, PlannerLocation from, PlannerLocation to, java.util.GregorianCalendar time) {
        find(form, R.id.edit_start_location, 1018, from.getAddress());
        if (to != null) {
            pick(form, R.id.edit_target_location, 1019, to);
        }
        form.getPlannerState().setTimeOption(new PlannerTimeOption(4, app.getString(R.string.planner_adjust), true, 0,
                time));
        click(form, R.id.bt_find_connection);
        return open(startedForResult(form, 1021).intent);
    }

    /** Waits for the screen to start one for the request code (what other screens started before is passed over). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, int requestCode) {
        AtomicReference<ShadowActivity.IntentForResult> started = new AtomicReference<>();
        await(() -> {
            started.set(shadowOf(from).getNextStartedActivityForResult());
            return started.get() != null && started.get().requestCode == requestCode;
        });
        return started.get();
    }

    /**
     * The form's field opens the place search (PlannerFindLocationExActivity); the text typed there
     * goes to getSearchPlaceLocations after the field's pause, and the row of that name is tapped:
     * the place goes back to the form.
     */
    static void find(PlannerSummarySimpleActivity form, int field, int requestCode, String text) {
        click(form, field);
        ShadowActivity.IntentForResult started = startedForResult(form, requestCode);
        assertEquals(PlannerFindLocationExActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity search = open(started.intent);
        type(search, R.id.edit_start_location, text);
        tap(search, R.id.recycler_others_locations, text);
        assertTrue(search.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    static void pick(PlannerSummarySimpleActivity form, int field, int requestCode, PlannerLocation place) {
        click(form, field);
        ShadowActivity.IntentForResult search = startedForResult(form, requestCode);
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("plannerLocation", place));
    }

    /**
     * The screen's options open the settings (1016); the rows of these names in the list are
     * tapped and back applies them, the result handed back to the screen. Returns the settings.
     */
    static Activity changeSettings(Activity from, int options, int listId, String... rows) {
        // A moment after any earlier tap (the options ignore a second tap within their interval).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(from, options);
        ShadowActivity.IntentForResult settingsIntent = startedForResult(from, 1016);
        Activity settings = open(settingsIntent.intent);
        RecyclerView list = settings.findViewById(listId);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        for (String row : rows) {
            View tapped = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), R.id.tv_operator_name).equals(row)) {
                    tapped = list.getChildAt(i);
                }
            }
            tapped.performClick();
        }
        click(settings, R.id.iv_back);
        assertTrue(settings.isFinishing());
        shadowOf(from).receiveResult(settingsIntent.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        return settings;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }
}

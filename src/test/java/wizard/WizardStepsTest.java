package wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.tap;
import static support.Screens.texts;
import static support.Screens.shows;
import static support.Screens.awaitNext;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.read;
import static support.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.TrainStopUtils;
import pl.bralenor.mka.imka.entity.VehicleNumber;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseLineActivity;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;

import app.stops.wizard.StepListViewModel;

/**
 * The wizard's step screens, from the main screen's ticket tile: the organizer and the ticket kind
 * picked on the new-ticket screen, then the steps the ticket asks for (line and stops, a vehicle
 * number, a school), up to the screen that follows them.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardStepsTest {
    private static final String LOGIN = "ola.full";
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-13s");
        // The main screen's special notification, not tested here, would start over any screen
        // (the ticket tile's shopping wizard is taken as the next started).
        backend.withdrawSpecialNotifications();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aLineSectionTicketAsksForTheLineThenTheStartAndEndStop() {
        NewTicketWizardActivity kinds = ticketKinds("Regional Rail tickets");
        Intent lineStep = awaitScreen(tap(kinds, R.id.items_list, "Line section ticket"), ChooseLineActivity.class);
        assertEquals("LINE", lineStep.getStringExtra("current_level"));
        // The line screen lists the operator's lines; R1 is tapped and confirmed.
        Activity lineScreen = open(lineStep);
        tap(lineScreen, R.id.line_bus_list, "R1");
        assertTrue(lineScreen.findViewById(R.id.bt_confirm).isEnabled());
        click(lineScreen, R.id.bt_confirm);

        StopSelectActivity start = (StopSelectActivity) open(awaitScreen(lineScreen, StopSelectActivity.class));
        assertEquals("STOP_1", start.getViewModel().currentProductId);
        // The stops of line R1, found by typing part of a name.
        type(start, R.id.et_bus_stop_name, "Hill");
        assertEquals(1, ((RecyclerView) start.findViewById(R.id.items_list)).getAdapter().getItemCount());
        type(start, R.id.et_bus_stop_name, "");
        StopSelectActivity end = (StopSelectActivity) open(awaitScreen(tap(start, R.id.items_list, "Central Station"), StopSelectActivity.class));
        assertEquals("STOP_2", end.getViewModel().currentProductId);
        // The end stop is any stop of the line but the start.
        assertEquals("All|Hillford|Riverside|", texts(end.findViewById(R.id.items_list)));
        // Then the discount: the steps so far carry the line and both stops.
        List<CDMWizzardStepResponse> chosen = nextScreenSteps(end, "pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity",
                () -> tap(end, R.id.items_list, "Hillford"));
        assertEquals("PRICE", chosen.get(chosen.size() - 1).getLevel());
        assertEquals("R1", chosen.get(2).getItems().get(0).getValue());
        assertEquals("101", chosen.get(3).getItems().get(0).getValue());
        assertEquals("106", chosen.get(4).getItems().get(0).getValue());
    }

    /** An on-board ticket asks for the vehicle's number; an empty number cannot be confirmed. */
    @Test
    public void anOnBoardTicketAsksForTheVehicleNumber() {
        NewTicketWizardActivity kinds = ticketKinds("Regional Rail tickets");
        VehicleNumberWizardActivity vehicle = (VehicleNumberWizardActivity) open(
                awaitScreen(tap(kinds, R.id.items_list, "On-board ticket"), VehicleNumberWizardActivity.class));
        assertFalse(vehicle.findViewById(R.id.bt_confirm).isEnabled());
        type(vehicle, R.id.et_vehicle_nr, "R-101");
        assertTrue(vehicle.findViewById(R.id.bt_confirm).isEnabled());
        type(vehicle, R.id.et_vehicle_nr, "");
        assertFalse(vehicle.findViewById(R.id.bt_confirm).isEnabled());
        type(vehicle, R.id.et_vehicle_nr, "R-101");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<CDMWizzardStepResponse> chosen = nextScreenSteps(vehicle, "pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity",
                () -> click(vehicle, R.id.bt_confirm));
        assertEquals("PRICE", chosen.get(chosen.size() - 1).getLevel());
        assertEquals("VEHICLE_NUMBER", chosen.get(2).getLevel());
        assertEquals("R-101", chosen.get(2).getItems().get(0).getValue());
        // The number is kept among the recent ones.
        assertEquals("R-101", ((VehicleNumber) vehicle.getViewModel().vehicleNumbers.get(0)).getVehicleNumber());
    }

    /** The vehicle number step's first visit shows the scan hint; its button closes it (ClickHandler kind 11). */
    @Test
    public void theVehicleNumberScanHintClosesWithItsButton() {
        NewTicketWizardActivity kinds = ticketKinds("Regional Rail tickets");
        open(awaitScreen(tap(kinds, R.id.items_list, "On-board ticket"), VehicleNumberWizardActivity.class));
        android.app.Dialog hint = support.Screens.awaitDialog();
        hint.findViewById(R.id.dialog_btn).performClick();
        assertFalse(hint.isShowing());
    }

    /**
     * The vehicle number step's scan opens the text scan screen, whose back arrow closes it; a scan
     * closed without a number leaves the field as it was, and a number the scan hands back is
     * trimmed into the field.
     */
    @Test
    public void theVehicleNumberStepsScanOpensAndItsNumberComesBack() {
        NewTicketWizardActivity kinds = ticketKinds("Regional Rail tickets");
        VehicleNumberWizardActivity vehicle = (VehicleNumberWizardActivity) open(
                awaitScreen(tap(kinds, R.id.items_list, "On-board ticket"), VehicleNumberWizardActivity.class));
        Intent scan = awaitStarted(click(vehicle, R.id.btn_scan));
        assertEquals(ScanTextActivity.class.getName(), scan.getComponent().getClassName());
        ScanTextActivity scanner = (ScanTextActivity) open(scan);
        click(scanner, R.id.iv_back);
        assertTrue(scanner.isFinishing());

        shadowOf(vehicle).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("", text(vehicle, R.id.et_vehicle_nr));
        shadowOf(vehicle).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("value", "  R-101 "));
        assertEquals("R-101", text(vehicle, R.id.et_vehicle_nr));
    }

    /** A scanned vehicle number leaves the cursor after its last character, so typing goes on at its end. */
    @Test
    public void typingAfterAScannedNumberAddsToItsEnd() {
        NewTicketWizardActivity kinds = ticketKinds("Regional Rail tickets");
        VehicleNumberWizardActivity vehicle = (VehicleNumberWizardActivity) open(
                awaitScreen(tap(kinds, R.id.items_list, "On-board ticket"), VehicleNumberWizardActivity.class));
        Intent scan = awaitStarted(click(vehicle, R.id.btn_scan));
        shadowOf(vehicle).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("value", "R-101"));
        TextView number = vehicle.findViewById(R.id.et_vehicle_nr);
        ((android.text.Editable) number.getText()).insert(number.getSelectionStart(), "2");
        assertEquals("R-1012", text(vehicle, R.id.et_vehicle_nr));
    }

    /**
     * The ticket kinds' preview (SelectionPreviewActivity) lists the choices so far. A
     * subscription's renewal step shows what renewal means and its terms; it can be confirmed
     * once they are accepted (WizardScreensTest buys it).
     */
    @Test
    public void aSubscriptionAsksForItsTermsToBeAccepted() {
        NewTicketWizardActivity kinds = ticketKinds("Tram Lines tickets");
        // The choices so far, previewed from the ticket kinds: the organizer; back closes the preview.
        Activity preview = open(awaitScreen(click(kinds, R.id.bt_see_choose), "pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity"));
        RecyclerView chosen = preview.findViewById(R.id.steps_list);
        await(() -> {
            chosen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            chosen.layout(0, 0, 1080, chosen.getMeasuredHeight());
            return chosen.getChildCount() > 0;
        });
        assertTrue(texts(chosen), texts(chosen).contains("|OPERATOR|Tram Lines tickets|"));
        click(preview, R.id.iv_back);
        assertTrue(preview.isFinishing());
        SubscriptionWizardActivity subscription = (SubscriptionWizardActivity) open(
                awaitScreen(tap(kinds, R.id.items_list, "Monthly subscription"), SubscriptionWizardActivity.class));
        assertEquals("Renewed on the same day each month until cancelled", text(subscription, R.id.tv_subscription));
        assertFalse(subscription.findViewById(R.id.bt_confirm).isEnabled());
        ((CompoundButton) subscription.findViewById(R.id.statute_switch)).setChecked(true);
        assertTrue(subscription.findViewById(R.id.bt_confirm).isEnabled());
        ((CompoundButton) subscription.findViewById(R.id.statute_switch)).setChecked(false);
        assertFalse(subscription.findViewById(R.id.bt_confirm).isEnabled());
    }

    @Test
    public void aStudentTicketAsksForTheSchool() {
        NewTicketWizardActivity kinds = ticketKinds("City Bus Company tickets");
        EducationEstablishmentActivity school = (EducationEstablishmentActivity) open(
                awaitScreen(tap(kinds, R.id.items_list, "Student monthly ticket"), EducationEstablishmentActivity.class));
        // Search stays off until a name is typed.
        assertFalse(school.findViewById(R.id.bt_search).isEnabled());
        type(school, R.id.et_school_info, "rivertown");
        type(school, R.id.et_city, "Rivertown");
        click(school, R.id.bt_search);
        RecyclerView found = school.findViewById(R.id.item_list);
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals("Rivertown Technical University|Rivertown, 1 College Road|Rivertown Secondary School No. 2|Rivertown, 14 Park Lane|",
                texts(found));
        List<CDMWizzardStepResponse> chosen = nextScreenSteps(school, "pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity",
                () -> tap(school, R.id.item_list, "Rivertown Technical University"));
        assertEquals("PRICE", chosen.get(chosen.size() - 1).getLevel());
        assertEquals("EDUCATIONAL_ESTABLISHMENT", chosen.get(2).getLevel());
        assertEquals("SCH-1", chosen.get(2).getItems().get(0).getValue());
    }

    /**
     * The speed-up screen: on a wizard step, the profile photo of an account without profiles
     * offers to speed purchases up with profiles; turning them on there opens the profile settings.
     */
    @Test
    public void theSpeedUpScreenTurnsProfilesOnFromTheWizard() {
        NewTicketWizardActivity kinds = ticketKinds("City Bus Company tickets");
        click(kinds, R.id.iv_photo);
        SpeedUpTicketPurchaseActivity speedUp = (SpeedUpTicketPurchaseActivity) open(awaitScreen(kinds, SpeedUpTicketPurchaseActivity.class));
        assertFalse(backend.account(LOGIN).profilesEnabled);
        click(speedUp, R.id.bt_go_to_profile);
        awaitScreen(speedUp, "pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity");
        assertTrue(backend.account(LOGIN).profilesEnabled);
    }

    /**
     * The shopping wizard's organizer tile opens the operator-type screen for that organizer; the
     * screen reads the organizer from the table, and its single-ticket page (app/dalnenex, not
     * built yet) binds the screen and asks the organizer's first step, which opens the ticket kinds.
     */
    @Test
    public void organizerTileOpensTheOperatorTypeScreenThenTheTicketKinds() {
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
        ShoppingWizardActivity shop = (ShoppingWizardActivity) awaitNext(click(main, R.id.buy_ticket));
        RecyclerView closest = shop.findViewById(R.id.organizers_list);
        await(() -> closest.getAdapter() != null && closest.getAdapter().getItemCount() + shop.operatorAdapter.getItemCount() > 0);
        int list = closest.getAdapter().getItemCount() > 0 ? R.id.organizers_list : R.id.list_other_cities;
        OperatorTypeSelectionActivity types = (OperatorTypeSelectionActivity) open(
                awaitScreen(tap(shop, list, "City Bus Company"), OperatorTypeSelectionActivity.class));
        assertEquals("1", types.getIntent().getStringExtra("operator_id"));
        await(() -> types.getViewModel().organizatorAndOperator != null);
        assertEquals("City Bus Company", types.getViewModel().organizatorAndOperator.getOperatorsItem().getName());
        // Its two tabs: the single-ticket sheet and the period-ticket sheet, each listing the organizer's kinds of ticket.
        com.google.android.material.tabs.TabLayout tabs = types.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() == 2);
        for (androidx.fragment.app.Fragment sheet : types.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = sheet.requireView().findViewById(R.id.item_list);
            await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, 4000);
            assertTrue(sheet.getClass().getSimpleName() + texts(rows), shows(rows, "60-minute ticket"));
        }
    }

    /** Turned while open, the operator-type screen keeps its organizer and holds its steps once. */
    @Test
    public void theOperatorTypeScreenTurnedKeepsItsOrganizerAndItsStepsOnce() {
        org.robolectric.android.controller.ActivityController<OperatorTypeSelectionActivity> types = org.robolectric.Robolectric.buildActivity(
                OperatorTypeSelectionActivity.class, operatorTypeIntent()).setup();
        await(() -> types.get().getViewModel().organizatorAndOperator != null);
        assertEquals(1, types.get().getViewModel().operatorSteps.size());
        types.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", types.get().getViewModel().operatorId);
        assertEquals(1, types.get().getViewModel().operatorSteps.size());
        assertEquals("OPERATOR", types.get().getViewModel().operatorSteps.get(0).getLevel());
    }

    /** Turned before its steps arrive (the backend out of reach), the operator-type screen stays open and asks again. */
    @Test
    public void theOperatorTypeScreenTurnedBeforeItsStepsArriveStaysOpen() {
        Intent opened = operatorTypeIntent();
        support.Backends.stopStandIn(backend);
        org.robolectric.android.controller.ActivityController<OperatorTypeSelectionActivity> types = org.robolectric.Robolectric.buildActivity(
                OperatorTypeSelectionActivity.class, opened).setup();
        types.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(types.get().getSupportFragmentManager().getFragments().get(0) instanceof app.dalnenex.StopSelectionFragment);
    }

    /** The type screen of City Bus Company, as the shop opened from the main screen starts it. */
    private Intent operatorTypeIntent() {
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
        ShoppingWizardActivity shop = (ShoppingWizardActivity) awaitNext(click(main, R.id.buy_ticket));
        RecyclerView closest = shop.findViewById(R.id.organizers_list);
        await(() -> closest.getAdapter() != null && closest.getAdapter().getItemCount() + shop.operatorAdapter.getItemCount() > 0);
        int list = closest.getAdapter().getItemCount() > 0 ? R.id.organizers_list : R.id.list_other_cities;
        return awaitScreen(tap(shop, list, "City Bus Company"), OperatorTypeSelectionActivity.class);
    }

    /** Turned while open, the choices' preview and a ticket kind's step screen hold the steps they were sent once. */
    @Test
    public void thePreviewAndAStepScreenTurnedHoldTheirStepsOnce() {
        NewTicketWizardActivity kinds = ticketKinds("Tram Lines tickets");
        org.robolectric.android.controller.ActivityController<SelectionPreviewActivity> preview = org.robolectric.Robolectric.buildActivity(
                SelectionPreviewActivity.class, awaitScreen(click(kinds, R.id.bt_see_choose), SelectionPreviewActivity.class)).setup();
        int chosen = ((StepListViewModel) preview.get().viewModelDelegate.getValue()).steps.size();
        assertTrue(chosen > 0);
        preview.recreate();
        assertEquals(chosen, ((StepListViewModel) preview.get().viewModelDelegate.getValue()).steps.size());
        org.robolectric.android.controller.ActivityController<SubscriptionWizardActivity> subscription = org.robolectric.Robolectric.buildActivity(
                SubscriptionWizardActivity.class, awaitScreen(tap(kinds, R.id.items_list, "Monthly subscription"), SubscriptionWizardActivity.class)).setup();
        int steps = subscription.get().getViewModel().responseSteps.size();
        assertTrue(steps > 0);
        subscription.recreate();
        assertEquals(steps, subscription.get().getViewModel().responseSteps.size());
    }

    /** Each tile of the shopping screen opens the organizer step of its kind of purchase, with its request. */
    @Test
    public void eachTileOfTheShoppingScreenOpensItsScreen() {
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
        ShoppingWizardActivity shop = (ShoppingWizardActivity) awaitNext(click(main, R.id.buy_ticket));
        int[] tiles = {R.id.integrated_ticket_panel_control, R.id.packets_panel_control, R.id.ticket_extension, R.id.extra_ticket};
        TransactionType[] types = {TransactionType.INTEGRATED_TICKET, TransactionType.PACKET, TransactionType.PROLONG_TICKET, TransactionType.ADDITIONAL_TICKET};
        for (int i = 0; i < tiles.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            click(shop, tiles[i]);
            Intent next = awaitScreen(shop, NewTicketWizardActivity.class);
            assertEquals(types[i], ((pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest) next.getParcelableExtra("request")).getTransactionType());
        }
    }

    /** From the main screen's ticket tile to the new-ticket screen's ticket kinds of the organizer. */
    private NewTicketWizardActivity ticketKinds(String organizerLabel) {
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
        // The stop steps list the stops the main screen stores at its start (GetTrainsStops).
        await(() -> !read(() -> TrainStopUtils.INSTANCE.getTrains(main.getMapViewModel().mainRepository.trainStopDao,
                Arrays.asList("101"), null)).isEmpty());
        ShoppingWizardActivity shop = (ShoppingWizardActivity) awaitNext(click(main, R.id.buy_ticket));
        // The extra-ticket tile's wizard starts with the organizer step; the organizer's own tile
        // lists the kinds on its step sheets (the test above).
        click(shop, R.id.extra_ticket);
        NewTicketWizardActivity organizers = (NewTicketWizardActivity) open(awaitScreen(shop, NewTicketWizardActivity.class));
        return (NewTicketWizardActivity) open(awaitScreen(tap(organizers, R.id.items_list, organizerLabel), NewTicketWizardActivity.class));
    }

    /**
     * The steps the wizard hands the screen that follows a step screen, once the stand-in answers
     * the step the user chooses.
     */
    private static List<CDMWizzardStepResponse> nextScreenSteps(BaseWizardActivity from, String screen, Runnable choose) {
        choose.run();
        return awaitScreen(from, screen).getParcelableArrayListExtra("items");
    }

    /** Waits until the activity opens a screen (an intent naming a class), and returns its intent. */
    private static Intent awaitScreen(Activity from, Class<?> screen) {
        return awaitScreen(from, screen.getName());
    }

    private static Intent awaitScreen(Activity from, String screen) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen)) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

}

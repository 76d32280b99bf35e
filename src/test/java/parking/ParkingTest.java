package parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.next;
import static support.Screens.read;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.latestDialog;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;
import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.spp.Parking;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;
import pl.bralenor.mka.imka.response.spp.StopParking;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity;
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity;
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity;
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;
import app.discount.sheet.ParkingTimeSheet;

/**
 * City parking from the active-parkings screen, which the main screen opens with the parkings
 * getSppParkedVehicles returned (MainActivity.onParkedVehiclesLoaded), through the real screens,
 * the graph and the network path against the backend stand-in, on an app activated by the full
 * version's code. The screens that buy parking are not built yet (see the report): the parking is
 * bought at the stand-in as buySppOnTime does, paid from the account's wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private static final String LOGIN = "marta.full";
    /** Zone A of Rivertown: 4.00 PLN an hour at operator 1. */
    private static final long ZONE_A = 11;
    private BackendStandIn backend;
    private App app;
    /** The account's vehicles, known to the backend before the app activates (it stores them then). */
    private long familyCar, van, third;
    /** The main screen the activation opened, and the one a test started from it. */
    private Intent mainScreen;
    private ActivityController<MainActivity> main;
    private long mainOpenedAt;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-15");
        // The main screen's special notification, not tested here, would start over any screen.
        backend.withdrawSpecialNotifications();
        app = (App) RuntimeEnvironment.getApplication();
        String code = backend.issueFullVersionCode(LOGIN);
        familyCar = backend.addVehicle(LOGIN, "KR 12345", "Family car");
        van = backend.addVehicle(LOGIN, "WA 777", "Van");
        third = backend.addVehicle(LOGIN, "PO 5150", null);
        activate(code);
        backend.topUpWallet(LOGIN, "1", 1000);
    }

    @After
    public void stop() {
        if (main != null) {
            // The main screen refreshes its notifications once, a second after it resumes; that
            // refresh is let through before the stand-in stops.
            await(() -> System.currentTimeMillis() - mainOpenedAt > 2_000);
            main.pause().stop().destroy();
        }
        stopBackend(backend);
    }

    /**
     * Park & Ride from the main screen's tile for it (park_and_drive_list, MenuActionHandler 13): the
     * list fetches the car parks (GetParkings) and their occupancy
     * (getParkingsStats) and shows each with its free places.
     */
    @Test
    public void theParkAndRideEntryListsTheCarParksWithTheirFreePlaces() {
        main = Robolectric.buildActivity(MainActivity.class, mainScreen).setup().visible();
        mainOpenedAt = System.currentTimeMillis();
        MainActivity screen = main.get();
        click(screen, R.id.park_and_drive_list);
        IxvaToListActivity list = (IxvaToListActivity) Screens.open(awaitScreen(screen, IxvaToListActivity.class.getName()));
        RecyclerView carParks = rows(list, R.id.park_and_drive_list);
        await(() -> carParks.getAdapter().getItemCount() == 3 && row(carParks, 2) != null
                && text(row(carParks, 0), R.id.tv_free_places) != null);
        java.util.Map<String, String> shown = new java.util.TreeMap<>();
        for (int i = 0; i < 3; i++) {
            View row = row(carParks, i);
            shown.put(text(row, R.id.tv_name), text(row, R.id.tv_description) + " / " + text(row, R.id.tv_free_places));
        }
        assertEquals("{East Station=Next to the railway station / 0, North Terminus=By the tram loop / 75, "
                + "Riverside=Under the bridge / 48}", shown.toString());
    }

    /**
     * The Park & Ride list's scan: the code read from the ticket goes to the stand-in as
     * getParkingTicket. A code no barrier issued is refused (the app's message for a refused request);
     * a ticket a barrier issued is found, and this version of the app answers with its update notice.
     */
    @Test
    public void aScannedParkAndRideTicketIsLookedUpAndItsAnswerShown() {
        String ticket = backend.enterParkAndRide("PR1");
        main = Robolectric.buildActivity(MainActivity.class, mainScreen).setup().visible();
        mainOpenedAt = System.currentTimeMillis();
        MainActivity screen = main.get();
        new app.ui.handlers.MenuActionHandler(screen, 13).a();
        IxvaToListActivity list = (IxvaToListActivity) Screens.open(awaitScreen(screen, IxvaToListActivity.class.getName()));

        Intent scan = awaitStarted(click(list, R.id.rel_start_scanning));
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "PR9-0001"));
        Dialog refused = awaitDialog();
        assertEquals(app.getString(R.string.business_error), ((TextView) refused.findViewById(R.id.dialog_txt)).getText().toString());
        refused.dismiss();

        // The row takes one tap in half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scan = awaitStarted(click(list, R.id.rel_start_scanning));
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", ticket));
        Dialog found = awaitDialog();
        assertEquals(app.getString(R.string.update_app_to_use_functionality), ((TextView) found.findViewById(R.id.dialog_txt)).getText().toString());
    }

    @Test
    public void aParkingBoughtInAZoneIsListedActiveWithTheStandInsPrice() {
        backend.park(LOGIN, familyCar, ZONE_A, 30);

        ActiveParkingActivity list = activeParkings();
        assertEquals(1, rows(list).getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("KR 12345", text(row, R.id.tv_vehicle_nr));
        assertEquals("Family car", text(row, R.id.tv_vehicle_name));
        // Half an hour at 4.00 an hour, taken from the wallet's 10.00.
        assertEquals("2.0", text(row, R.id.tv_price));
        assertEquals(Long.valueOf(800), backend.account(LOGIN).wallets.get("1"));
    }

    @Test
    public void aStoppedParkingEndsWithItsSummaryAndIsNoLongerActive() {
        backend.park(LOGIN, van, ZONE_A, 60);
        ActiveParkingActivity list = activeParkings();
        ParkedVehicleInfoActivity info = open(list, row(list, 0));
        assertEquals("WA 777", ((TextView) info.findViewById(R.id.tv_vehicle_nr)).getText().toString());

        Intent summary = stopParking(info);
        assertEquals(ParkingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        StopParking stopped = summary.getParcelableExtra("stopParking");
        assertEquals("4.00", stopped.getSppStopActiveParkingResponse().getPayedAmount());
        // The summary shows the van, its zone and what the hour cost; its button leads back to the main screen.
        ParkingSummaryActivity summaryScreen = (ParkingSummaryActivity) Screens.open(summary);
        assertEquals("WA 777", text(summaryScreen, R.id.tv_vehicle_nr));
        assertEquals("Van", text(summaryScreen, R.id.tv_vehicle_name));
        assertEquals("4.00", text(summaryScreen, R.id.tv_price));
        click(summaryScreen, R.id.bt_back_to_main);
        assertEquals(MainActivity.class.getName(), shadowOf(summaryScreen).getNextStartedActivity().getComponent().getClassName());

        list.onRefresh();
        await(() -> rows(list).getAdapter().getItemCount() == 0);
    }

    @Test
    public void theParkedVehiclesBackButtonHandsItsParkingBackToTheList() {
        backend.park(LOGIN, van, ZONE_A, 60);
        ActiveParkingActivity list = activeParkings();
        ParkedVehicleInfoActivity info = open(list, row(list, 0));
        click(info, R.id.iv_back);
        assertTrue(info.isFinishing());
        Intent result = shadowOf(info).getResultIntent();
        assertNotNull("no result set by the time the screen finished", result);
        assertEquals("WA 777", ((ParkingActiveListItem) result.getParcelableExtra("update_parked")).getVehicleRegistrationNumber());
    }

    @Test
    public void theParkedVehiclesScreenPausedAndResumedKeepsOnePoller() {
        backend.park(LOGIN, van, ZONE_A, 60);
        ActiveParkingActivity list = activeParkings();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, 0).performClick();
        Intent polled = shadowOf(list).getNextStartedActivity().putExtra("update", true);
        ActivityController<ParkedVehicleInfoActivity> info = Robolectric.buildActivity(ParkedVehicleInfoActivity.class, polled).setup();
        io.reactivex.disposables.Disposable first = info.get().getViewModel().parkingInfo;
        info.pause().resume();
        assertTrue("the first poller still runs beside the new one", first.isDisposed());
        info.pause().stop();
    }

    @Test
    public void aStartStopParkingIsStoppedAndSettledForTheTimeParked() {
        backend.parkStartStop(LOGIN, van, ZONE_A);
        ActiveParkingActivity list = activeParkings();
        ParkedVehicleInfoActivity info = open(list, row(list, 0));
        Intent summary = stopParking(info);
        StopParking stopped = summary.getParcelableExtra("stopParking");
        // Stopped within the first quarter hour: its 1.00, held from the wallet's 10.00 at the start, is kept.
        assertEquals("1.00", stopped.getSppStopActiveParkingResponse().getPayedAmount());
        assertEquals(Long.valueOf(900), backend.account(LOGIN).wallets.get("1"));
    }

    @Test
    public void stoppingAnEndedParkingAndATimeOnAFreeDayAreRefusedWithTheAppsMessage() throws Exception {
        backend.park(LOGIN, third, ZONE_A, 45);
        ActiveParkingActivity list = activeParkings();
        ParkedVehicleInfoActivity first = open(list, row(list, 0));
        stopParking(first);

        // The list still shows the parking it loaded; stopping it again is refused.
        ShadowDialog.reset();
        ParkedVehicleInfoActivity again = open(list, row(list, 0));
        click(again, R.id.bt_stop_parking);
        latestDialog().findViewById(R.id.dialog_btn_yes).performClick();
        Dialog refused = awaitDialog();
        assertEquals(app.getString(R.string.business_error), ((TextView) refused.findViewById(R.id.dialog_txt)).getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());

        // Christmas Day is not paid in any zone: the cost of a parking ending then is refused.
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        ParkedVehicleInfoViewModel quote = factory.create(ParkedVehicleInfoViewModel.class);
        quote.tariff = new SppTariffsItem(null, null, 1L, "Zone A", ZONE_A, 1, "PLN", null);
        quote.vehicle = new VehiclesItem("PO 5150", third, null, "SPP_VEH");
        Calendar christmas = Calendar.getInstance();
        christmas.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse("2026-12-25 10:00"));
        quote.stopTime = christmas;
        quote.fetchOnTimeCost(again);
        await(() -> quote.errorMsg.d() != null);
        assertEquals(app.getString(R.string.business_error), ((pl.bralenor.mka.imka.entity.ErrorMsg) quote.errorMsg.d()).getMsg());
        assertNull(quote.response.d());
    }

    @Test
    public void anAddedVehicleIsReturnedStoredAndRefusedOnceMore() {
        AddVehicleActivity add = addVehicle("GD 4040", "Camper");
        await(add::isFinishing);
        VehiclesItem added = shadowOf(add).getResultIntent().getParcelableExtra("vehicle_add");
        assertEquals("GD 4040", added.getNr());
        assertTrue(backend.account(LOGIN).vehicles.stream().anyMatch(v -> v.getId().equals(added.getId()) && "Camper".equals(v.getName())));

        // The plate is now stored on the device: adding it again is refused before any request.
        ShadowDialog.reset();
        AddVehicleActivity again = addVehicle("GD 4040", "Camper");
        assertEquals(app.getString(R.string.vehicle_exist), ((TextView) latestDialog().findViewById(R.id.dialog_tittle)).getText().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aCityAndAZoneAreChosenFromTheMainScreen() {
        ParkingZoneActivity parking = parkingScreen();
        chooseZone(parking, 0, 0);
        assertEquals("Rivertown", text(parking, R.id.tv_city));
        assertEquals("Zone A", text(parking, R.id.tv_zone_name));
    }

    @Test
    public void aVehicleIsAddedAnotherEditedAndAThirdDeleted() {
        ParkingZoneActivity parking = parkingScreen();
        click(parking, R.id.rl_vehicle);
        VehicleListActivity vehicles = (VehicleListActivity) next(parking);
        await(() -> rows(vehicles, R.id.vehicle_list).getAdapter().getItemCount() == 3);

        // Added from the list's button.
        click(vehicles, R.id.bt_add_vehicle);
        AddVehicleActivity add = (AddVehicleActivity) next(vehicles);
        ((TextView) add.findViewById(R.id.et_entry_vehicle_nr)).setText("GD 4040");
        ((TextView) add.findViewById(R.id.et_entry_car_name)).setText("Camper");
        click(add, R.id.bt_add_car);
        await(add::isFinishing);
        assertTrue(backend.account(LOGIN).vehicles.stream().anyMatch(v -> "GD 4040".equals(v.getNr())));

        // The van's plate edited from its row's edit icon.
        EditVehicleActivity edit = editVehicle(vehicles, "WA 777");
        ((TextView) edit.findViewById(R.id.et_entry_vehicle_nr)).setText("WA 778");
        click(edit, R.id.bt_edit_vehicle);
        await(edit::isFinishing);
        assertEquals("WA 778", backend.account(LOGIN).vehicles.stream().filter(v -> v.getId() == van).findFirst().get().getNr());

        // The third vehicle deleted, once confirmed.
        EditVehicleActivity delete = editVehicle(vehicles, "PO 5150");
        click(delete, R.id.bt_delete_vehicle);
        latestDialog().findViewById(R.id.dialog_btn_yes).performClick();
        await(delete::isFinishing);
        assertFalse(backend.account(LOGIN).vehicles.stream().anyMatch(v -> v.getId() == third));
        await(() -> rows(vehicles, R.id.vehicle_list).getAdapter().getItemCount() == 3);
    }

    @Test
    public void anEmptyPlateIsRefusedWithTheAppsMessage() {
        ShadowDialog.reset();
        AddVehicleActivity add = addVehicle("", "Nothing");
        await(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog refused = latestDialog();
        assertEquals(app.getString(R.string.business_error), ((TextView) refused.findViewById(R.id.dialog_txt)).getText().toString());
        assertFalse(add.isFinishing());
        assertEquals(3, backend.account(LOGIN).vehicles.size());
    }

    @Test
    public void parkingForATimeIsPricedByTheZonesTariff() throws Exception {
        ParkingZoneActivity parking = readyToPark();
        Calendar end = endInAnHour(parking);
        Parking quote = startAndQuote(parking);
        // It ends when the driver chose, and costs Zone A's 4.00 an hour for the time up to then
        // (begun grosze rounded up).
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        assertEquals(format.format(end.getTime()), quote.getSppParkingResponse().getEndOfDateTime());
        long millis = format.parse(quote.getSppParkingResponse().getEndOfDateTime()).getTime()
                - format.parse(quote.getSppParkingResponse().getBeginOfDateTime()).getTime();
        assertEquals(Math.ceil(millis * 400.0 / 3_600_000) / 100, quote.getSppParkingResponse().getRealCost(), 0.001);
    }

    /** The time bar dragged to its middle: the parking ends half of ten hours after its start. */
    @Test
    public void parkingForATimeDraggedOnTheTimeBarEndsThen() throws Exception {
        ParkingZoneActivity parking = readyToPark();
        android.widget.SeekBar bar = parking.findViewById(R.id.time_seek_bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000 + bar.getPaddingLeft() + bar.getPaddingRight(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, bar.getMeasuredWidth(), 100);
        long now = android.os.SystemClock.uptimeMillis();
        bar.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 50, 50, 0));
        bar.onTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, bar.getPaddingLeft() + 500, 50, 0));
        bar.onTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, bar.getPaddingLeft() + 500, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, bar.getProgress());
        Calendar end = (Calendar) parking.getViewModel().startTime.clone();
        end.add(Calendar.MINUTE, 300);
        Parking quote = startAndQuote(parking);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        assertEquals(format.format(end.getTime()), quote.getSppParkingResponse().getEndOfDateTime());
    }

    @Test
    public void parkingForAnAmountEndsWhenTheAmountIsUsedUp() throws Exception {
        ParkingZoneActivity parking = readyToPark();
        ((TabLayout) parking.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) parking.findViewById(R.id.et_entry_parking_amount)).setText("2,00");
        Parking quote = startAndQuote(parking);
        // 2.00 at 4.00 an hour is half an hour from now.
        assertEquals(2.0, quote.getSppParkingResponse().getRealCost(), 0.001);
        assertEquals(30, minutesBetween(quote.getSppParkingResponse().getBeginOfDateTime(), quote.getSppParkingResponse().getEndOfDateTime()));
    }

    @Test
    public void startStopParkingStartsWithTheFirstQuarterHoursPrice() {
        ParkingZoneActivity parking = readyToPark();
        ((TabLayout) parking.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Parking quote = startAndQuote(parking);
        assertEquals(1.0, quote.getSppParkingResponse().getRealCost(), 0.001);
        assertNull(quote.getSppParkingResponse().getEndOfDateTime());
    }

    @Test
    public void parkingForATimeIsPaidFromTheWalletOnThePaymentScreenAndListedActive() throws Exception {
        // The time the pickers give may run to a few hours: the wallet holds 30.00.
        backend.topUpWallet(LOGIN, "1", 2000);
        ParkingZoneActivity parking = readyToPark();
        endInAnHour(parking);
        Intent toPayment = quoteToPay(parking);
        Parking quote = toPayment.getParcelableExtra("spp");
        ParkingPaymentActivity pay = payFromWallet(toPayment, "KR 12345");
        long price = Math.round(quote.getSppParkingResponse().getRealCost() * 100);
        await(() -> backend.account(LOGIN).wallets.get("1") == 3000 - price);
        // The answer (no redirect for a wallet) releases the screen; nothing else opens from it.
        await(() -> pay.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertFalse(pay.isFinishing());

        ActiveParkingActivity list = activeParkings();
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("KR 12345", text(row(list, 0), R.id.tv_vehicle_nr));
        assertEquals(String.valueOf(price / 100.0), text(row(list, 0), R.id.tv_price));
        // Its row opens the parked vehicle's screen with the parking: the car, the zone and its end.
        ParkedVehicleInfoActivity info = open(list, row(list, 0));
        assertEquals("KR 12345", text(info, R.id.tv_vehicle_nr));
        assertEquals("Zone A", text(info, R.id.tv_parking_zone_name));
        assertTrue(text(info, R.id.tv_valid_until).endsWith(endShown(quote.getSppParkingResponse().getEndOfDateTime())));
    }

    /**
     * A start-stop parking paid by transfer, a kind the payment screen offers for it: the gateway's
     * page opens and sends the driver back; the waiting screen waits while the gateway holds the
     * payment and nothing is parked; once the gateway reports it paid, the waiting screen's exit
     * closes it and the parking is active.
     */
    @Test
    public void aStartStopParkingPaidByTransferWaitsForTheGatewayThenIsActive() {
        ParkingZoneActivity parking = readyToPark();
        ((TabLayout) parking.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ParkingPaymentActivity pay = payBy(quoteToPay(parking), "KR 12345", "P24");
        Intent toPage = awaitScreen(pay, WebViewActivity.class.getName());
        String token = backend.lastGatewayToken();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        shadowOf(pay).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) Screens.open(awaitScreen(pay, WaitingForPaymentResultActivity.class.getName()));
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.it_takes_longer_than_usual)));

        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        leftByItsExit(waiting);
    }

    /**
     * A start-stop parking paid by card on the app's card form: the card reaches the gateway,
     * whose confirmation page sends the driver back; once the gateway reports it paid, the waiting
     * screen's exit closes it and the parking is active.
     */
    @Test
    public void aStartStopParkingPaidByCardLeavesTheWaitingScreenByItsExitAndIsActive() {
        ParkingZoneActivity parking = readyToPark();
        ((TabLayout) parking.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ParkingPaymentActivity pay = payBy(quoteToPay(parking), "KR 12345", "PAY_AND_SAVE");
        Intent toForm = awaitScreen(pay, PayAndSaveActivity.class.getName());
        String token = backend.lastGatewayToken();
        PayAndSaveActivity form = (PayAndSaveActivity) Screens.open(toForm);
        type(form, R.id.et_entry_name_surname, "Marta Full");
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "123");
        click(form, R.id.bt_add_card);
        Intent toPage = awaitScreen(form, WebViewActivity.class.getName());
        assertEquals("1111", backend.cardSent(token));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        shadowOf(form).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(form.isFinishing());
        shadowOf(pay).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) Screens.open(awaitScreen(pay, WaitingForPaymentResultActivity.class.getName()));
        await(() -> waiting.getViewModel().retryCount >= 1);

        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        leftByItsExit(waiting);
    }

    /** The waiting screen's exit, once the parking is paid: the screen closes paid and the parking is listed active. */
    private void leftByItsExit(WaitingForPaymentResultActivity waiting) {
        click(waiting, R.id.bt_exit);
        await(waiting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        ActiveParkingActivity list = activeParkings();
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("KR 12345", text(row(list, 0), R.id.tv_vehicle_nr));
    }

    /**
     * On the payment screen opened with the intent (the vehicle shown): with no kind saved for
     * parking yet, the driver picks the wallet in the chooser the screen opens, then taps pay.
     */
    private static ParkingPaymentActivity payFromWallet(Intent toPayment, String plate) {
        return payBy(toPayment, plate, "TPURSE");
    }

    /** As payFromWallet, with the payment kind of the value picked in the chooser. */
    private static ParkingPaymentActivity payBy(Intent toPayment, String plate, String kind) {
        ParkingPaymentActivity pay = (ParkingPaymentActivity) Screens.open(toPayment);
        assertEquals(plate, text(pay, R.id.tv_vehicle));
        assertEquals("Zone A", text(pay, R.id.tv_zone));
        assertFalse(pay.findViewById(R.id.bt_choose_payment).isEnabled());
        // The screen's buttons drop a tap within half a second of the clock's start or of their last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(pay, R.id.bt_change_payment_method);
        Intent toChooser = shadowOf(pay).getNextStartedActivity();
        ChangePaymentTypeActivity chooser = (ChangePaymentTypeActivity) Screens.open(toChooser);
        RecyclerView kinds = chooser.findViewById(R.id.payment_methods_list);
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 4000);
        java.util.List<PaymentType> offered = toPayment.getParcelableArrayListExtra("payment_List");
        int wallet = 0;
        while (!kind.equals(offered.get(wallet).getValue())) {
            wallet++;
        }
        kinds.findViewHolderForAdapterPosition(wallet).itemView.performClick();
        click(chooser, R.id.bt_choice_method);
        shadowOf(pay).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertTrue(pay.findViewById(R.id.bt_choose_payment).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(pay, R.id.bt_choose_payment);
        return pay;
    }

    /** The end as the parked vehicle's screen shows it (today: the time; another day: date and time). */
    private static String endShown(String end) throws Exception {
        java.util.Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(end);
        boolean today = new SimpleDateFormat("yyyyMMdd").format(date).equals(new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
        return new SimpleDateFormat(today ? "HH:mm:ss" : "dd.MM.yyyy HH:mm").format(date);
    }

    @Test
    public void aParkingForATimeIsExtendedByAnHourFromTheParkedVehiclesScreen() throws Exception {
        backend.topUpWallet(LOGIN, "1", 2000);
        backend.park(LOGIN, familyCar, ZONE_A, 30);
        ParkedVehicleInfoActivity info = open(activeParkingsFromMain(), 0);
        click(info, R.id.bt_extend_parking);
        ExtendParkingOnTimeActivity extend = (ExtendParkingOnTimeActivity) awaitNext(info);
        assertEquals("KR 12345", text(extend, R.id.tv_vehicle_nr));
        assertEquals("Zone A", text(extend, R.id.tv_parking_zone_name));
        assertFalse(extend.findViewById(R.id.bt_extend_parking).isEnabled());
        oneHourMore(extend);
        assertEquals(app.getString(R.string.in_time, app.getString(R.string.one_hour)), text(extend, R.id.tv_stop));

        Intent toPayment = extendAndQuote(extend);
        Parking quote = toPayment.getParcelableExtra("spp");
        // The hour follows the parking's end, at Zone A's 4.00 an hour.
        assertEquals(4.0, quote.getSppParkingResponse().getRealCost(), 0.001);
        assertEquals(60, minutesBetween(quote.getSppParkingResponse().getBeginOfDateTime(), quote.getSppParkingResponse().getEndOfDateTime()));
        extendedAndShown(toPayment, "KR 12345", 3000 - 200 - 400, "6.0");
    }

    @Test
    public void aParkingForAnAmountIsExtendedByAnotherAmountFromTheParkedVehiclesScreen() throws Exception {
        backend.topUpWallet(LOGIN, "1", 2000);
        backend.parkForAmount(LOGIN, van, ZONE_A, 2.0);
        ParkedVehicleInfoActivity info = open(activeParkingsFromMain(), 0);
        click(info, R.id.bt_extend_parking);
        ExtendParkingForAmountActivity extend = (ExtendParkingForAmountActivity) awaitNext(info);
        assertEquals("WA 777", text(extend, R.id.tv_vehicle_nr));
        assertEquals("Rivertown", text(extend, R.id.tv_chosen_city));
        assertFalse(extend.findViewById(R.id.bt_extend_parking).isEnabled());
        ((TextView) extend.findViewById(R.id.et_entry_parking_amount)).setText("3,00");
        assertTrue(extend.findViewById(R.id.bt_extend_parking).isEnabled());

        Intent toPayment = extendAndQuote(extend);
        Parking quote = toPayment.getParcelableExtra("spp");
        // 3.00 at 4.00 an hour is 45 minutes more from the parking's end.
        assertEquals(3.0, quote.getSppParkingResponse().getRealCost(), 0.001);
        assertEquals(45, minutesBetween(quote.getSppParkingResponse().getBeginOfDateTime(), quote.getSppParkingResponse().getEndOfDateTime()));
        extendedAndShown(toPayment, "WA 777", 3000 - 200 - 300, "5.0");
    }

    /** The time row opens the parking-time sheet; "1 hour" is chosen there. */
    private static void oneHourMore(ExtendParkingOnTimeActivity extend) {
        click(extend, R.id.stop);
        shadowOf(Looper.getMainLooper()).idle();
        ParkingTimeSheet sheet = (ParkingTimeSheet) extend.getSupportFragmentManager().findFragmentByTag("time");
        sheet.getView().findViewById(R.id.one_hour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps extend: the stand-in's quote comes back with its info, confirmed; the payment screen opens with it. */
    private static Intent extendAndQuote(Activity extend) {
        ShadowDialog.reset();
        click(extend, R.id.bt_extend_parking);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.dialog_btn).performClick();
        return awaitScreen(extend, ParkingPaymentActivity.class.getName());
    }

    /**
     * Pays the extension from the wallet; the wallet then holds the grosze given, and the
     * parking's row and screen show the paid total and the new end.
     */
    private void extendedAndShown(Intent toPayment, String plate, long wallet, String paid) throws Exception {
        Parking quote = toPayment.getParcelableExtra("spp");
        payFromWallet(toPayment, plate);
        await(() -> backend.account(LOGIN).wallets.get("1") == wallet);
        ActiveParkingActivity list = activeParkings();
        assertEquals(plate, text(row(list, 0), R.id.tv_vehicle_nr));
        assertEquals(paid, text(row(list, 0), R.id.tv_price));
        ParkedVehicleInfoActivity info = open(list, row(list, 0));
        assertTrue(text(info, R.id.tv_valid_until).endsWith(endShown(quote.getSppParkingResponse().getEndOfDateTime())));
    }

    @Test
    public void aTimeOnADayTheZoneIsNotPaidIsRefusedWithTheAppsMessage() {
        // The van was parked before its days were made unpaid in Zone A: the day it started (now,
        // when the new parking starts) and the day it ends (where its extension starts), as the
        // stand-in writes and reads them; half an hour before midnight the two differ.
        com.google.gson.JsonObject parked = backend.park(LOGIN, van, ZONE_A, 30).getAsJsonObject("sppParkingResponse");
        backend.addExclusion(parked.get("beginOfDateTime").getAsString().substring(0, 10), ZONE_A);
        backend.addExclusion(parked.get("endOfDateTime").getAsString().substring(0, 10), ZONE_A);
        ParkingZoneActivity parking = readyToPark();
        endInAnHour(parking);
        ShadowDialog.reset();
        click(parking, R.id.bt_start);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(app.getString(R.string.business_error), ((TextView) latestDialog().findViewById(R.id.dialog_txt)).getText().toString());
        for (Intent started; (started = shadowOf(parking).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName().endsWith("ParkingPaymentActivity"));
        }

        // An hour more for the van, from its end, is refused the same way on the extend screen.
        ExtendParkingOnTimeActivity extend = (ExtendParkingOnTimeActivity) awaitNext(click(open(activeParkingsFromMain(), 0), R.id.bt_extend_parking));
        oneHourMore(extend);
        ShadowDialog.reset();
        click(extend, R.id.bt_extend_parking);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(app.getString(R.string.business_error), ((TextView) latestDialog().findViewById(R.id.dialog_txt)).getText().toString());
        // Nothing opens from the refusal (the main screen's notification load may open its own screen).
        for (Intent started; (started = shadowOf(extend).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent().getClassName().endsWith("SpecialNotificationsActivity"));
        }
        assertEquals(Long.valueOf(800), backend.account(LOGIN).wallets.get("1"));
    }

    /** The parking screen with Rivertown's Zone A and the family car chosen. */
    private ParkingZoneActivity readyToPark() {
        ParkingZoneActivity parking = parkingScreen();
        chooseZone(parking, 0, 0);
        click(parking, R.id.rl_vehicle);
        Intent toList = awaitScreen(parking, VehicleListActivity.class.getName());
        VehicleListActivity vehicles = (VehicleListActivity) Screens.open(toList);
        RecyclerView list = rows(vehicles, R.id.vehicle_list);
        await(() -> rowWith(list, "KR 12345") != null);
        rowWith(list, "KR 12345").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(parking).receiveResult(toList, Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());
        assertEquals("KR 12345", text(parking, R.id.tv_vehicle_nr));
        return parking;
    }

    /**
     * Picks the end on the time page: today, an hour after the time the picker opens at (the
     * parking's start, which the pickers show in Warsaw time). Returns the end the screen keeps.
     */
    private static Calendar endInAnHour(ParkingZoneActivity parking) {
        // An hour after the start, on its own day (past 23:00 that is the next day).
        Calendar end = (Calendar) parking.getViewModel().startTime.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        parking.findViewById(R.id.stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) latestDialog();
        date.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) latestDialog();
        time.updateTime(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(parking.getViewModel().stopTime);
        return parking.getViewModel().stopTime;
    }

    /**
     * Taps start: the stand-in's quote comes back with its info, which the driver confirms; the
     * account's parking payment kinds load and the payment screen is opened with the quote.
     */
    private static Parking startAndQuote(ParkingZoneActivity parking) {
        return quoteToPay(parking).getParcelableExtra("spp");
    }

    /** As startAndQuote; returns the payment screen's intent. */
    private static Intent quoteToPay(ParkingZoneActivity parking) {
        ShadowDialog.reset();
        click(parking, R.id.bt_start);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.dialog_btn).performClick();
        return awaitScreen(parking, ParkingPaymentActivity.class.getName());
    }

    /**
     * Waits until the screen opens the named one (the main screen's special notification, or its
     * permission request, may be started meanwhile).
     */
    private static Intent awaitScreen(Activity from, String className) {
        Intent started = awaitStarted(from);
        while (started.getComponent() == null || !className.equals(started.getComponent().getClassName())) {
            started = awaitStarted(from);
        }
        return started;
    }

    private static long minutesBetween(String begin, String end) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        return Math.round((format.parse(end).getTime() - format.parse(begin).getTime()) / 60_000.0);
    }

    /** The parking screen from the main screen's parking tile (while a vehicle is parked, through the active parkings' new parking). */
    private ParkingZoneActivity parkingScreen() {
        Activity opened = fromParkingTile();
        if (opened instanceof ActiveParkingActivity) {
            opened = Screens.open(awaitScreen(click(opened, R.id.bt_new_parking), ParkingZoneActivity.class.getName()));
        }
        return (ParkingZoneActivity) opened;
    }

    /**
     * The active parkings, from the main screen's parking tile while a vehicle is parked
     * (MenuActionHandler 25, then 4: getSppParkedVehicles, then MainActivity.onParkedVehiclesLoaded).
     */
    private ActiveParkingActivity activeParkingsFromMain() {
        ActiveParkingActivity list = (ActiveParkingActivity) fromParkingTile();
        await(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the parking tile; once its refresh is in, returns the parking screen it opens (the zone or the active parkings). */
    private Activity fromParkingTile() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class, mainScreen).setup().visible();
            mainOpenedAt = System.currentTimeMillis();
        }
        Activity screen = main.get();
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        // The parking tile refreshes the cities, zones, vehicles and payment kinds the parking screens read
        // (a tap half a second after the last one on it: its listener drops quicker ones).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(screen, R.id.parking_zone_panel);
        app.parking.dao.CityDao cities = ((MainActivity) screen).getMapViewModel().mainRepository.cityDao;
        await(() -> read(() -> new ChooseCityViewModel(new app.repository.CityHolder(cities)).cities.size()) == 2
                && screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // The main screen may open its special notification meanwhile; the parking screen is awaited.
        Intent started = awaitStarted(screen);
        while (!started.getComponent().getClassName().endsWith("ParkingZoneActivity")
                && !started.getComponent().getClassName().endsWith("ActiveParkingActivity")) {
            started = awaitStarted(screen);
        }
        return Screens.open(started);
    }

    /** City and zone, as a driver picks them: the zone row opens the cities, a city its zones. */
    private void chooseZone(ParkingZoneActivity parking, int city, int zone) {
        click(parking, R.id.rl_zone);
        Intent toCities = shadowOf(parking).getNextStartedActivity();
        ChooseCityActivity cities = (ChooseCityActivity) Screens.open(toCities);
        row(rows(cities, R.id.city_list), city).performClick();
        Intent toZones = shadowOf(cities).getNextStartedActivity();
        SelectParkingZoneActivity zones = (SelectParkingZoneActivity) Screens.open(toZones);
        await(() -> rows(zones, R.id.parking_zone_list).getAdapter().getItemCount() > 0);
        row(rows(zones, R.id.parking_zone_list), zone).performClick();
        click(zones, R.id.bt_save_parking_zone);
        shadowOf(cities).receiveResult(toZones, Activity.RESULT_CANCELED, shadowOf(zones).getResultIntent());
        shadowOf(parking).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
    }

    /** Taps the edit icon of the row showing the plate; the edit screen opens for it. */
    private EditVehicleActivity editVehicle(VehicleListActivity vehicles, String plate) {
        RecyclerView list = rows(vehicles, R.id.vehicle_list);
        await(() -> rowWith(list, plate) != null);
        rowWith(list, plate).findViewById(R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (EditVehicleActivity) next(vehicles);
    }

    private static View rowWith(RecyclerView list, String plate) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && plate.equals(text(row, R.id.tv_vehicle_nr))) {
                return row;
            }
        }
        return null;
    }

    private static RecyclerView rows(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** Enters a plate and a name on the add-vehicle screen and taps add. */
    private AddVehicleActivity addVehicle(String nr, String name) {
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class,
                new Intent(app, AddVehicleActivity.class)).setup().visible().get();
        ((TextView) add.findViewById(R.id.et_entry_vehicle_nr)).setText(nr);
        ((TextView) add.findViewById(R.id.et_entry_car_name)).setText(name);
        click(add, R.id.bt_add_car);
        return add;
    }

    /** Confirms the stop on the parked vehicle's screen; returns the summary screen it opens. */
    private Intent stopParking(ParkedVehicleInfoActivity info) {
        click(info, R.id.bt_stop_parking);
        Dialog confirm = latestDialog();
        assertEquals(app.getString(R.string.do_you_want_to_end_parking), ((TextView) confirm.findViewById(R.id.dialog_txt)).getText().toString());
        confirm.findViewById(R.id.dialog_btn_yes).performClick();
        return awaitStarted(info);
    }

    /** The active-parkings screen, pulled down to load the account's parkings. */
    private ActiveParkingActivity activeParkings() {
        ActiveParkingActivity list = Robolectric.buildActivity(ActiveParkingActivity.class,
                new Intent(app, ActiveParkingActivity.class)).setup().visible().get();
        list.onRefresh();
        await(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the row at the position; the parked vehicle's screen opens for it. */
    private static ParkedVehicleInfoActivity open(ActiveParkingActivity list, int position) {
        return open(list, row(list, position));
    }

    /** Taps a row; the parked vehicle's screen opens for it. */
    private static ParkedVehicleInfoActivity open(ActiveParkingActivity list, View row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertNotNull(intent.getParcelableExtra("parkingActive"));
        assertTrue(intent.getParcelableExtra("parkingActive") instanceof ParkingActiveListItem);
        ParkedVehicleInfoActivity info = Robolectric.buildActivity(ParkedVehicleInfoActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(info.isFinishing());
        return info;
    }

    private static RecyclerView rows(ActiveParkingActivity list) {
        return list.findViewById(R.id.parked_vehicle_list);
    }

    private static View row(ActiveParkingActivity list, int position) {
        RecyclerView rows = rows(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate(String code) {
        Activity full = submitFullVersionCode(app, code);
        awaitStarted(full);
        assertTrue(backend.card(String.valueOf(((LoginImkaFullActivity) full).getViewModel().authorizeApplication.getCardId())).keysConfirmed);
        // The main screen it opens is kept for the tests that start there.
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (mainScreen == null) {
                mainScreen = started;
            }
        }
    }

    /** Waits until a dialog shows after the call (not one shown before), and returns it. */
    private static Dialog awaitDialog() {
        int before = ShadowDialog.getShownDialogs().size();
        await(() -> ShadowDialog.getShownDialogs().size() > before && latestDialog().isShowing());
        return latestDialog();
    }
}

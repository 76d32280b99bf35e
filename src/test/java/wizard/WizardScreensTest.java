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
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.latestDialog;
import static support.Screens.awaitDialog;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.shows;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.discount.sheet.DiscountBottomSheet;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import app.dalnenex.StopSelectionFragment;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;

/**
 * A single ticket bought through the wizard's screens from the main screen, against the backend
 * stand-in, on an app activated by the full version's code. The ticket tile opens the shopping
 * wizard; the organizer and the ticket kind are tapped on the new-ticket screens, the discount is
 * chosen on the discount screen (ChooseDiscountsActivity), and the wizard opens the payment screen. There the user pays: the method picker
 * (ChangePaymentMethodWizzardActivity) opens and the wallet's row is tapped there; the wizard's summary step buys the ticket and the waiting screen reports it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardScreensTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // The device is in Poland, where the backend's ticket times are given.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
        backend = startBackend("device-13s");
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        TimeZone.setDefault(null);
        stopBackend(backend);
    }

    @Test
    public void aStudentTicketPaidFromTheWalletIsListedAndShownToTheController() {
        ChosePaymentTypeActivity payment = paymentStep(1000);
        assertEquals("3.00 PLN", text(payment, R.id.tv_price));
        // Paying with no method chosen opens the method picker; the wallet is chosen there.
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        assertEquals("1", picker.getStringExtra("operator_id"));
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        assertEquals(item(methods, "TPURSE").getLabel(), text(payment, R.id.bt_change_payment_method));

        click(payment, R.id.bt_pay);
        // The summary step buys the ticket from the wallet; the waiting screen shows it paid.
        Intent waiting = started(payment, ".ui.payment.WaitingForPaymentResultActivity");
        assertTrue(waiting.getBooleanExtra("is_pay_by_purse", false));
        Activity paid = open(waiting);
        click(paid, R.id.bt_exit);
        // The wallet and the tickets are reloaded before the waiting screen closes.
        await(paid::isFinishing);
        shadowOf(payment).receiveResult(waiting, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        assertTrue(payment.isFinishing());
        assertEquals(Long.valueOf(700), backend.account(LOGIN).wallets.get("1"));

        // Back on the main screen: the ticket is among the active ones, the wallet shows 7.00.
        MainActivity again = main;
        RecyclerView tickets = again.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 1);
        RecyclerView wallets = again.findViewById(R.id.list_wallets);
        await(() -> wallets.getAdapter() != null && laidOut(wallets) > 0);
        assertTrue(walletTexts(wallets).toString(), walletTexts(wallets).stream().anyMatch(t -> t.contains("7.00") || t.contains("7,00")));

        // A 60-minute ticket is a single ticket: so titled, and its control screen offers no extension.
        assertEquals(app.getString(R.string.single_ticket), text(tickets.getChildAt(0), R.id.tv_ticket));
        // The ticket tapped opens the control screen: its kind and discount, validity and code.
        ControlTicketActivity shown = controlScreen();
        assertEquals(View.GONE, shown.findViewById(R.id.bt_extend_validity).getVisibility());
        View page = page(shown);
        JsonObject bought = backend.account(LOGIN).tickets.get(0);
        SimpleDateFormat sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        // A single ticket's validity is shown to the second.
        SimpleDateFormat dates = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT);
        assertEquals(dates.format(parse(sent, bought.get("validFromDate").getAsString())), text(page, R.id.tv_valid_from));
        assertEquals(dates.format(parse(sent, bought.get("validToDate").getAsString())), text(page, R.id.tv_valid_to));
        assertEquals("60-minute ticket, Student", text(page, R.id.tv_ticket_contract_type));
        // The code the controller scans carries the ticket's contract.
        View qr = page.findViewById(R.id.qr_code);
        await(() -> qr.getBackground() instanceof BitmapDrawable);
        String scanned = decode(((BitmapDrawable) qr.getBackground()).getBitmap());
        assertTrue(scanned, scanned.contains("," + bought.get("contractId").getAsString() + ","));
    }

    /**
     * A monthly subscription bought from the wallet through the organizer's sheet, then chosen
     * again through the shopping screen's extra-ticket tile: the wizard shows its details; its
     * renewal is turned off and its card changed on the settings screen, and then it is cancelled;
     * the tile then buys a new one. The stand-in's subscription follows each step.
     */
    @Test
    public void aSubscriptionIsBoughtShownChangedAndCancelled() {
        StopSelectionFragment sheet = singleTicketSheet("2", 16000, "Tram Lines");
        // Two cards the gateway verified: the subscription's renewals are paid with the first.
        String privateCard = backend.addPaymentCard(LOGIN, "Private card");
        backend.gatewayReports(privateCard, true);
        String workCard = backend.addPaymentCard(LOGIN, "Work card");
        backend.gatewayReports(workCard, true);
        tap(sheet.requireView(), R.id.item_list, "Monthly subscription");
        subscribed(sheet.requireActivity());
        assertEquals(Long.valueOf(8000), backend.account(LOGIN).wallets.get("2"));
        assertEquals("ACTIVE|true|card-" + privateCard, backend.subscriptionState(LOGIN));

        // The subscription chosen again: the wizard shows the one held, with its payment schedule.
        NewTicketWizardActivity again = ticketKinds("Tram Lines tickets");
        SubscriptionDetailsActivity details = (SubscriptionDetailsActivity) open(started(tap(again, R.id.items_list, "Monthly subscription"),
                ".ui.tickets.SubscriptionDetailsActivity"));
        assertEquals("Monthly subscription", text(details, R.id.txt_app_bar));
        RecyclerView schedule = details.findViewById(R.id.payment_schedule_list);
        await(() -> laidOut(schedule) == 1);
        assertTrue(texts(schedule), texts(schedule).startsWith("Period 1 80.00 PLN|"));

        // Settings: renewal off and the other card; saving sends them and the details show them.
        click(details, R.id.subscription_settings_panel);
        Intent settingsIntent = started(details, ".ui.tickets.SubscriptionSettingsActivity");
        Activity settings = open(settingsIntent);
        CompoundButton renew = settings.findViewById(R.id.subscription_switch);
        assertTrue(renew.isChecked());
        // Save is on while the switch or the card differs from the subscription's own.
        renew.setChecked(false);
        assertTrue(settings.findViewById(R.id.bt_save_changes).isEnabled());
        renew.setChecked(true);
        assertFalse(settings.findViewById(R.id.bt_save_changes).isEnabled());
        tap(settings, R.id.available_payment_method_list, "Work card");
        assertTrue(settings.findViewById(R.id.bt_save_changes).isEnabled());
        renew.setChecked(false);
        click(settings, R.id.bt_save_changes);
        await(settings::isFinishing);
        assertEquals("ACTIVE|false|card-" + workCard, backend.subscriptionState(LOGIN));
        shadowOf(details).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(Boolean.FALSE, details.getSubscriptionViewModel().subscription.getRenewSubscription());

        // Cancelled after the app's question: the screen no longer offers settings or cancelling.
        click(details, R.id.bt_cancel_subscription);
        Dialog question = awaitDialog();
        assertEquals(app.getString(R.string.canceling_subscription), ((TextView) question.findViewById(R.id.dialog_tittle)).getText().toString());
        click(question, R.id.dialog_btn_yes);
        await(() -> details.findViewById(R.id.bt_cancel_subscription).getVisibility() == View.GONE);
        assertEquals(View.GONE, details.findViewById(R.id.subscription_settings_panel).getVisibility());
        assertEquals("CANCELLED|false|card-" + workCard, backend.subscriptionState(LOGIN));

        // Cancelled, it is bought anew through the tile.
        subscribed(tap(ticketKinds("Tram Lines tickets"), R.id.items_list, "Monthly subscription"));
        assertEquals(Long.valueOf(0), backend.account(LOGIN).wallets.get("2"));
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 2);
    }

    /**
     * A monthly subscription through the shopping screen's extra-ticket tile: its terms screen and
     * the payment step's list of the steps chosen show the day it is bought as its start.
     */
    @Test
    public void aSubscriptionStartsOnTheDayItIsBought() {
        activate("2", 16000);
        ChosePaymentTypeActivity payment = subscriptionPayment(tap(ticketKinds("Tram Lines tickets"), R.id.items_list, "Monthly subscription"));
        RecyclerView steps = payment.findViewById(R.id.steps_list);
        await(() -> laidOut(steps) > 0);
        assertTrue(texts(steps), texts(steps).contains(today()));
    }

    /** A subscription's terms screen the step opened: accepted and confirmed, the normal fare paid from the wallet. */
    private static void subscribed(Activity step) {
        paidFromTheWallet(subscriptionPayment(step));
    }

    /** The day it is as the app shows a date. */
    private static String today() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new java.util.Date());
    }

    /** A subscription's terms screen the step opened, starting today: accepted and confirmed, the normal fare's payment step. */
    private static ChosePaymentTypeActivity subscriptionPayment(Activity step) {
        SubscriptionWizardActivity terms = (SubscriptionWizardActivity) open(started(step, ".ui.wizard.SubscriptionWizardActivity"));
        assertEquals("Monthly subscription", text(terms, R.id.txt_app_bar));
        assertEquals(today(), text(terms, R.id.tv_date));
        ((CompoundButton) terms.findViewById(R.id.statute_switch)).setChecked(true);
        ((CompoundButton) terms.findViewById(R.id.subscription_switch)).setChecked(true);
        // The discount screen comes with the normal fare chosen; it is confirmed.
        ChooseDiscountsActivity discounts = discountScreen(click(terms, R.id.bt_confirm));
        assertEquals("Normal|80.00 PLN|1|", chosen(discounts, "Normal|"));
        ChosePaymentTypeActivity payment = confirmed(discounts);
        assertEquals("80.00 PLN", text(payment, R.id.tv_price));
        return payment;
    }

    /**
     * An on-board ticket, which asks for the vehicle's number, bought through the organizer's
     * sheet and again through the shopping screen's extra-ticket tile; both are listed.
     */
    @Test
    public void aVehicleNumberTicketIsBoughtThroughTheSheetAndTheTile() {
        StopSelectionFragment sheet = singleTicketSheet("3", 2000, "Regional Rail");
        tap(sheet.requireView(), R.id.item_list, "On-board ticket");
        inVehicle(sheet.requireActivity(), "RR-4471");
        inVehicle(tap(ticketKinds("Regional Rail tickets"), R.id.items_list, "On-board ticket"), "RR-5180");
        assertEquals(Long.valueOf(200), backend.account(LOGIN).wallets.get("3"));
        assertEquals("On-board ticket, Normal", backend.account(LOGIN).tickets.get(1).get("description").getAsString());
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 2);
    }

    /** The vehicle number step the step opened: the number typed and confirmed, the normal fare paid from the wallet. */
    private static void inVehicle(Activity step, String number) {
        Activity vehicle = open(started(step, ".ui.wizard.VehicleNumberWizardActivity"));
        type(vehicle, R.id.et_vehicle_nr, number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ChooseDiscountsActivity discounts = discountScreen(click(vehicle, R.id.bt_confirm));
        assertEquals("Normal|9.00 PLN|1|", chosen(discounts, "Normal|"));
        paidFromTheWallet(confirmed(discounts));
    }

    /**
     * A student monthly ticket, which asks for the school, bought through the organizer's sheet
     * and again through the shopping screen's extra-ticket tile; both are listed.
     */
    @Test
    public void aSchoolTicketIsBoughtThroughTheSheetAndTheTile() {
        StopSelectionFragment sheet = singleTicketSheet("1", 10000, "City Bus Company");
        tap(sheet.requireView(), R.id.item_list, "Student monthly ticket");
        atSchool(sheet.requireActivity());
        atSchool(tap(ticketKinds("City Bus Company tickets"), R.id.items_list, "Student monthly ticket"));
        assertEquals(Long.valueOf(0), backend.account(LOGIN).wallets.get("1"));
        assertEquals("Student monthly ticket, Normal", backend.account(LOGIN).tickets.get(1).get("description").getAsString());
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 2);
    }

    /** The school step the step opened: the school searched and picked, the normal fare paid from the wallet. */
    private static void atSchool(Activity step) {
        Activity school = open(started(step, ".ui.wizard.EducationEstablishmentActivity"));
        type(school, R.id.et_school_info, "technical");
        click(school, R.id.bt_search);
        RecyclerView found = school.findViewById(R.id.item_list);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        ChooseDiscountsActivity discounts = discountScreen(tap(school, R.id.item_list, "Rivertown Technical University"));
        assertEquals("Normal|50.00 PLN|1|", chosen(discounts, "Normal|"));
        paidFromTheWallet(confirmed(discounts));
    }

    /** Two tickets of one kind chosen on the discount screen: the stand-in sells two at twice the price. */
    @Test
    public void aCountOfTwoBuysTwoTicketsAtTwiceThePrice() {
        ChooseDiscountsActivity discounts = discountScreen(kind(singleTicketSheet("1", 3000, "City Bus Company"), "60-minute ticket"));
        chosen(discounts, "Normal|");
        View row = ((RecyclerView) discounts.findViewById(R.id.items_list)).getChildAt(0);
        row.findViewById(R.id.add_ticket).performClick();
        assertEquals("Normal|6.00 PLN|2|", texts(row));
        ChosePaymentTypeActivity payment = confirmed(discounts);
        // The payment screen shows the price of both and lists the two tickets at the price of one;
        // the stand-in sells both from the wallet.
        assertTrue(shows(payment.getWindow().getDecorView(), "|12.00 PLN|"));
        RecyclerView steps = payment.findViewById(R.id.steps_list);
        await(() -> laidOut(steps) > 0);
        assertTrue(texts(steps), texts(steps).contains("|2x|Normal|6.00 PLN|"));
        paidFromTheWallet(payment);
        assertEquals(Long.valueOf(1800), backend.account(LOGIN).wallets.get("1"));
        assertEquals(2, backend.account(LOGIN).tickets.size());
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 2);
    }

    /**
     * A 60-minute ticket at the normal fare saved as a favourite with the discount screen's star and
     * bought from the wallet, then bought again from the main screen's favourite tickets.
     */
    @Test
    public void aFavouriteTicketIsBoughtAgainFromTheFavouritesList() {
        StopSelectionFragment kinds = singleTicketSheet("1", 1500, "City Bus Company");
        ChooseDiscountsActivity discounts = discountScreen(kind(kinds, "60-minute ticket"));
        chosen(discounts, "Normal|");
        // The star stores the ticket in the app's favourite tickets.
        assertFalse(discounts.getViewModel().hasSelection);
        click(discounts, R.id.favorite);
        await(() -> discounts.getViewModel().selectedProfileId != null);
        paidFromTheWallet(confirmed(discounts));
        assertEquals(Long.valueOf(900), backend.account(LOGIN).wallets.get("1"));
        // A second favourite at the second organizer: its 24-hour ticket.
        backend.topUpWallet(LOGIN, "2", 2000);
        ChooseDiscountsActivity tram = discountScreen(kind(singleTicketSheet("Tram Lines"), "24-hour ticket"));
        chosen(tram, "Normal|");
        click(tram, R.id.favorite);
        await(() -> tram.getViewModel().selectedProfileId != null);
        paidFromTheWallet(confirmed(tram));
        assertEquals(Long.valueOf(500), backend.account(LOGIN).wallets.get("2"));

        // The favourites tile of the main screen lists both, each under its own title; a tap goes on
        // from its stored steps to the discount screen.
        click(main, R.id.favourite_tickets);
        FavouriteTicketListActivity favourites = (FavouriteTicketListActivity) open(started(main, ".ui.FavouriteTicketListActivity"));
        RecyclerView saved = favourites.findViewById(R.id.favourite_ticket_list);
        await(() -> laidOut(saved) == 2);
        // Each row: the title the list builds from the favourite's stored steps (its ticket), then its organizer.
        assertTrue(texts(saved.getChildAt(0)), texts(saved.getChildAt(0)).endsWith("60-minute ticket|City Bus Company|"));
        assertTrue(texts(saved.getChildAt(1)), texts(saved.getChildAt(1)).endsWith("24-hour ticket|Tram Lines|"));
        ChooseDiscountsActivity again = discountScreen(tap(favourites, R.id.favourite_ticket_list, "City Bus Company"));
        assertEquals("Normal|6.00 PLN|1|", chosen(again, "Normal|"));
        ChosePaymentTypeActivity payment = confirmed(again);
        assertEquals("6.00 PLN", text(payment, R.id.tv_price));
        paidFromTheWallet(payment);
        assertEquals(Long.valueOf(300), backend.account(LOGIN).wallets.get("1"));
        assertEquals(3, backend.account(LOGIN).tickets.size());
        assertEquals("60-minute ticket, Normal", backend.account(LOGIN).tickets.get(2).get("description").getAsString());
    }

    /**
     * At the second organizer, whose ticket asks for a line and its stops: the sheet's line row opens
     * the line step (its confirm off until a line is picked), then the start and end stops, the
     * discount and the payment from the wallet; the main screen lists the ticket.
     */
    @Test
    public void aLineSectionTicketFromTheSecondOrganizersSheet() {
        StopSelectionFragment kinds = singleTicketSheet("3", 2000, "Regional Rail");
        await(() -> !read(() -> pl.bralenor.mka.imka.entity.TrainStopUtils.INSTANCE.getTrains(main.getMapViewModel().mainRepository.trainStopDao,
                Arrays.asList("101"), null)).isEmpty());
        Activity lines = open(started(kind(kinds, "Line section ticket"), ".ui.wizard.ChooseLineActivity"));
        assertFalse(lines.findViewById(R.id.bt_confirm).isEnabled());
        tap(lines, R.id.line_bus_list, "R1");
        Activity start = open(started(click(lines, R.id.bt_confirm), ".ui.wizard.StopSelectActivity"));
        Activity end = open(started(tap(start, R.id.items_list, "Central Station"), ".ui.wizard.StopSelectActivity"));
        ChooseDiscountsActivity discounts = discountScreen(tap(end, R.id.items_list, "Hillford"));
        assertEquals("Normal|7.00 PLN|1|", chosen(discounts, "Normal|"));
        // The payment screen lists the steps chosen, the start and end stop among them.
        ChosePaymentTypeActivity payment = confirmed(discounts);
        RecyclerView steps = payment.findViewById(R.id.steps_list);
        await(() -> laidOut(steps) > 0);
        assertTrue(texts(steps), texts(steps).contains("|Line R1|Central Station|Hillford|1x|Normal|7.00 PLN|"));
        paidFromTheWallet(payment);
        assertEquals(Long.valueOf(1300), backend.account(LOGIN).wallets.get("3"));
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 1);
        assertEquals("Line section ticket, Normal", backend.account(LOGIN).tickets.get(0).get("description").getAsString());
    }

    /**
     * A 24-hour ticket is a period ticket: its control screen offers to extend it. The extension's
     * wizard shows the ticket, then the discount and the payment from the wallet; the ticket is then
     * valid a day longer, as its control screen shows.
     */
    @Test
    public void aPeriodTicketIsExtendedFromItsControlScreen() {
        ChooseDiscountsActivity discounts = discountScreen(kind(singleTicketSheet("2", 3000, "Tram Lines"), "24-hour ticket"));
        paidFromTheWallet(confirmed(discounts));
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 1);
        assertEquals(app.getString(R.string.period_ticket), text(tickets.getChildAt(0), R.id.tv_ticket));
        String validTo = backend.account(LOGIN).tickets.get(0).get("validToDate").getAsString();

        ChosePaymentTypeActivity payment = confirmed(extensionDiscounts(controlScreen()));
        assertEquals("15.00 PLN", text(payment, R.id.tv_price));
        paidFromTheWallet(payment);
        assertEquals(Long.valueOf(0), backend.account(LOGIN).wallets.get("2"));
        assertEquals(1, backend.account(LOGIN).tickets.size());
        String extended = backend.account(LOGIN).tickets.get(0).get("validToDate").getAsString();
        SimpleDateFormat sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        assertEquals(24 * 3600_000L, parse(sent, extended).getTime() - parse(sent, validTo).getTime());
        // Listed again on the main screen, the ticket's control screen shows its new end.
        SimpleDateFormat dates = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        assertEquals(dates.format(parse(sent, extended)), text(page(controlScreen()), R.id.tv_valid_to));
    }

    /**
     * A monthly subscription bought from the wallet: its ticket's control screen offers its details
     * instead of an extension, and they open with the subscription's payment schedule.
     */
    @Test
    public void aSubscriptionsTicketOpensItsDetailsFromItsControlScreen() {
        activate("2", 10000);
        NewTicketWizardActivity kinds = ticketKinds("Tram Lines tickets");
        SubscriptionWizardActivity terms = (SubscriptionWizardActivity) open(started(tap(kinds, R.id.items_list, "Monthly subscription"),
                ".ui.wizard.SubscriptionWizardActivity"));
        ((CompoundButton) terms.findViewById(R.id.statute_switch)).setChecked(true);
        paidFromTheWallet(confirmed(discountScreen(click(terms, R.id.bt_confirm))));

        ControlTicketActivity shown = controlScreen();
        Button details = shown.findViewById(R.id.bt_extend_validity);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(app.getString(R.string.see_details), details.getText().toString());
        click(shown, R.id.bt_extend_validity);
        SubscriptionDetailsActivity opened = (SubscriptionDetailsActivity) open(started(shown, ".ui.tickets.SubscriptionDetailsActivity"));
        assertEquals("Monthly subscription", text(opened, R.id.txt_app_bar));
        RecyclerView schedule = opened.findViewById(R.id.payment_schedule_list);
        await(() -> laidOut(schedule) == 1);
        assertTrue(texts(schedule), texts(schedule).startsWith("Period 1 80.00 PLN|"));
    }

    /**
     * An extension the wallet cannot pay: the app's message, and the ticket keeps its validity and
     * the wallet its balance.
     */
    @Test
    public void anExtensionTheWalletCannotPayShowsTheAppsMessageAndKeepsTheTicket() {
        ChooseDiscountsActivity discounts = discountScreen(kind(singleTicketSheet("2", 1500, "Tram Lines"), "24-hour ticket"));
        paidFromTheWallet(confirmed(discounts));
        String validTo = backend.account(LOGIN).tickets.get(0).get("validToDate").getAsString();

        Dialog refused = refusedFromTheWallet(confirmed(extensionDiscounts(controlScreen())));
        assertEquals(app.getString(R.string.business_error), ((TextView) refused.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(Long.valueOf(0), backend.account(LOGIN).wallets.get("2"));
        assertEquals(validTo, backend.account(LOGIN).tickets.get(0).get("validToDate").getAsString());
    }

    /** Pays from the wallet, chosen in the method picker, and returns the refusal's dialog. */
    private Dialog refusedFromTheWallet(ChosePaymentTypeActivity payment) {
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        int before = ShadowDialog.getShownDialogs().size();
        click(payment, R.id.bt_pay);
        await(() -> ShadowDialog.getShownDialogs().size() > before && latestDialog().isShowing());
        return latestDialog();
    }

    /**
     * On the control screen of a period ticket whose validity has begun (the device in Poland, as
     * the backend's times are), its extension: the wizard lists the ticket, which is tapped; the
     * discount screen opens with the normal fare.
     */
    private ChooseDiscountsActivity extensionDiscounts(ControlTicketActivity shown) {
        Button extend = shown.findViewById(R.id.bt_extend_validity);
        assertEquals(View.VISIBLE, extend.getVisibility());
        assertEquals(app.getString(R.string.extend_validity), extend.getText().toString());
        NewTicketWizardActivity extension = (NewTicketWizardActivity) open(started(click(shown, R.id.bt_extend_validity),
                ".ui.wizard.newTicket.NewTicketWizardActivity"));
        assertEquals("Ticket to extend", text(extension, R.id.txt_app_bar));
        ChooseDiscountsActivity discounts = discountScreen(tap(extension, R.id.items_list, "24-hour ticket, Normal"));
        assertEquals("Normal|15.00 PLN|1|", chosen(discounts, "Normal|"));
        return discounts;
    }

    /** Taps the main screen's one ticket: its control screen opens, shown. */
    private ControlTicketActivity controlScreen() {
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 1);
        tickets.getChildAt(0).performClick();
        Intent control = started(main, ".ui.tickets.ControlTicketActivity");
        return Robolectric.buildActivity(ControlTicketActivity.class, control).setup().visible().get();
    }

    /** The control screen's page of its one ticket, once laid out. */
    private static View page(ControlTicketActivity shown) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) shown.findViewById(R.id.view_pager)).getChildAt(0);
        await(() -> pages.getChildCount() == 1);
        return pages.getChildAt(0);
    }

    private static String decode(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static java.util.Date parse(SimpleDateFormat format, String date) {
        try {
            return format.parse(date);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWalletShortOfThePriceShowsTheAppsMessage() {
        Dialog refused = refusedFromTheWallet(paymentStep(250));
        assertEquals(app.getString(R.string.business_error), ((TextView) refused.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(Long.valueOf(250), backend.account(LOGIN).wallets.get("1"));
        assertTrue(backend.account(LOGIN).tickets.isEmpty());
    }

    /**
     * A wallet short of the price: its row in the method picker offers the top-up, which asks for
     * the operator's top-up steps (transaction PKT) and opens the top-up of that wallet for the
     * ticket's purchase.
     */
    @Test
    public void aWalletShortOfThePriceIsToppedUpFromTheMethodPicker() {
        ChosePaymentTypeActivity payment = paymentStep(250);
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        Activity methods = open(picker);
        Intent toTopUp = topUp(methods, item(picker.getParcelableExtra("item"), "TPURSE").getLabel());
        assertEquals("1", toTopUp.getStringExtra("wallet_id"));
        assertTrue(toTopUp.getBooleanExtra("buy_ticket", false));
        assertEquals(TransactionType.PKT, ((CDMWizzardNextStepRequest) toTopUp.getParcelableExtra("request")).getTransactionType());
        Activity recharge = open(toTopUp);
        assertEquals(app.getString(R.string.operator_wallet_name, "City Bus Company tickets"), text(recharge, R.id.wallet_name));
        assertEquals(Long.valueOf(250), backend.account(LOGIN).wallets.get("1"));
    }

    /**
     * A purchase refused from the short wallet (2.50 for 3.00), then the payment step's method
     * button: the picker's wallet row shows the balance and its top-up opens the wallet's top-up;
     * 10.00 paid there by card at the gateway, the wallet chosen again on the picker pays the ticket.
     */
    @Test
    public void aWalletThatRefusedIsToppedUpFromThePickerAndThenPays() {
        ChosePaymentTypeActivity payment = paymentStep(250);
        String card = backend.addPaymentCard(LOGIN, "Private card");
        backend.gatewayReports(card, true);
        click(refusedFromTheWallet(payment), R.id.dialog_btn);
        click(payment, R.id.bt_change_payment_method);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        String wallet = item(picker.getParcelableExtra("item"), "TPURSE").getLabel();
        Activity methods = open(picker);
        Intent toTopUp = topUp(methods, wallet);
        String rows = texts(methods.findViewById(R.id.payment_methods_list));
        assertTrue(rows, rows.contains("2,50"));
        Activity recharge = open(toTopUp);
        type(recharge, R.id.et_funding_amount, "10");
        click(recharge, R.id.bt_add_cash);
        Intent toPayment = started(recharge, ".ui.wizard.ChosePaymentTypeActivity");
        Activity topUpPayment = open(toPayment);
        click(topUpPayment, R.id.bt_pay);
        chooseTheWallet(topUpPayment, started(topUpPayment, ".ui.wizard.ChangePaymentMethodWizzardActivity"), "Private card");
        click(topUpPayment, R.id.bt_pay);
        // The gateway's page sends the payer back; the gateway reports the top-up paid.
        Intent pageIntent = started(topUpPayment, ".ui.payment.WebViewActivity");
        String token = backend.lastGatewayToken();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        shadowOf(topUpPayment).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        backend.gatewayReports(token, true);
        leftWaiting(topUpPayment);
        assertTrue(topUpPayment.isFinishing());
        shadowOf(recharge).receiveResult(toPayment, shadowOf(topUpPayment).getResultCode(), shadowOf(topUpPayment).getResultIntent());
        assertTrue(recharge.isFinishing());
        assertEquals(Long.valueOf(1250), backend.account(LOGIN).wallets.get("1"));

        // Back on the picker: the wallet chosen, the ticket is paid from it.
        shadowOf(methods).receiveResult(toTopUp, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());
        chooseOnThePicker(payment, picker, methods, wallet);
        click(payment, R.id.bt_pay);
        leftWaiting(payment);
        assertEquals(Long.valueOf(950), backend.account(LOGIN).wallets.get("1"));
        assertEquals(1, backend.account(LOGIN).tickets.size());
    }

    /** On the method picker, once it lists the methods, the wallet row's top-up is shown and tapped; returns the top-up it starts. */
    private static Intent topUp(Activity methods, String wallet) {
        RecyclerView rows = methods.findViewById(R.id.payment_methods_list);
        await(() -> laidOut(rows) > 0);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(wallet)) {
                row = rows.getChildAt(i);
            }
        }
        View topUp = row.findViewById(R.id.btn_make_up);
        assertEquals(View.VISIBLE, topUp.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topUp.performClick();
        return started(methods, ".ui.wallet.RechargeWalletActivity");
    }

    /**
     * From the main screen's ticket tile to the payment step of a 60-minute ticket with the student
     * discount at the first organizer, with this much (in grosz) in the organizer's wallet.
     */
    private ChosePaymentTypeActivity paymentStep(long wallet) {
        StopSelectionFragment kinds = singleTicketSheet("1", wallet, "City Bus Company");
        // The discount screen: the hint about the favourite star is read and closed; the normal fare
        // comes chosen (one ticket at its price). In the operator's discounts, opened from the edit
        // button, the normal fare is unticked and the student discount ticked; saved, its row
        // replaces the normal one and is confirmed.
        ChooseDiscountsActivity discounts = discountScreen(kind(kinds, "60-minute ticket"));
        assertEquals("Normal|6.00 PLN|1|", chosen(discounts, "Normal|"));
        click(discounts, R.id.edit);
        DiscountBottomSheet sheet = (DiscountBottomSheet) discounts.getSupportFragmentManager().findFragmentByTag("discount");
        tap(sheet.requireView(), R.id.discounts_list, "Normal");
        tap(sheet.requireView(), R.id.discounts_list, "Student");
        sheet.requireView().findViewById(R.id.bt_save_discount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Student|3.00 PLN|1|", chosen(discounts, "Student|"));
        // The row's count taken down to none leaves nothing to confirm; one ticket again turns confirm on.
        View row = ((RecyclerView) discounts.findViewById(R.id.items_list)).getChildAt(0);
        row.findViewById(R.id.subtract_ticket).performClick();
        assertFalse(discounts.findViewById(R.id.bt_confirm).isEnabled());
        row.findViewById(R.id.add_ticket).performClick();
        assertEquals("Student|3.00 PLN|1|", texts(row));
        return confirmed(discounts);
    }

    /** Activates the app with this much (in grosz) in the operator's wallet; the main screen opens. */
    private void activate(String operatorId, long wallet) {
        String code = backend.issueFullVersionCode(LOGIN);
        backend.topUpWallet(LOGIN, operatorId, wallet);
        main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        // The discount step lists the discounts the main screen stores at its start (getDiscounts).
        await(() -> read(() -> main.getMapViewModel().mainRepository.discountDao.findByIds(1, Arrays.asList("1", "2"))).size() == 2);
    }

    /** From the main screen's ticket tile and the shopping screen's extra-ticket tile to the organizer's ticket kinds. */
    private NewTicketWizardActivity ticketKinds(String organizer) {
        click(main, R.id.buy_ticket);
        ShoppingWizardActivity shop = (ShoppingWizardActivity) open(started(main, ".ui.wizard.ShoppingWizardActivity"));
        click(shop, R.id.extra_ticket);
        NewTicketWizardActivity organizers = (NewTicketWizardActivity) open(started(shop, ".ui.wizard.newTicket.NewTicketWizardActivity"));
        return (NewTicketWizardActivity) open(started(tap(organizers, R.id.items_list, organizer), ".ui.wizard.newTicket.NewTicketWizardActivity"));
    }

    /**
     * Activates the app with this much (in grosz) in the operator's wallet and goes from the main
     * screen's ticket tile and the organizer's tile to the operator-type screen's single-ticket sheet.
     */
    private StopSelectionFragment singleTicketSheet(String operatorId, long wallet, String organizer) {
        activate(operatorId, wallet);
        return singleTicketSheet(organizer);
    }

    /** From the main screen's ticket tile and the organizer's tile to its single-ticket sheet, once it lists the kinds of ticket. */
    private StopSelectionFragment singleTicketSheet(String organizer) {
        click(main, R.id.buy_ticket);
        ShoppingWizardActivity shop = (ShoppingWizardActivity) open(started(main, ".ui.wizard.ShoppingWizardActivity"));
        RecyclerView closest = shop.findViewById(R.id.organizers_list);
        await(() -> closest.getAdapter() != null && closest.getAdapter().getItemCount() + shop.operatorAdapter.getItemCount() > 0);
        int list = closest.getAdapter().getItemCount() > 0 ? R.id.organizers_list : R.id.list_other_cities;
        OperatorTypeSelectionActivity types = (OperatorTypeSelectionActivity) open(started(tap(shop, list, organizer), ".ui.wizard.OperatorTypeSelectionActivity"));
        AtomicReference<StopSelectionFragment> sheet = new AtomicReference<>();
        await(() -> {
            for (androidx.fragment.app.Fragment page : types.getSupportFragmentManager().getFragments()) {
                if (page instanceof StopSelectionFragment && page.getView() != null) {
                    sheet.set((StopSelectionFragment) page);
                }
            }
            return sheet.get() != null;
        });
        return sheet.get();
    }

    /** Taps the kind of ticket on the sheet and, once the sheet shows the price step, its row that goes on; returns the screen. */
    private static Activity kind(StopSelectionFragment sheet, String kind) {
        tap(sheet.requireView(), R.id.item_list, kind);
        View next = sheet.requireView().findViewById(R.id.view_holder_item);
        await(() -> next.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.requireActivity();
    }

    /** Opens the discount screen the step started; the hint about the favourite star, shown until read once, is closed. */
    public static ChooseDiscountsActivity discountScreen(Activity step) {
        ChooseDiscountsActivity discounts = (ChooseDiscountsActivity) open(started(step, ".ui.wizard.ChooseDiscountsActivity"));
        Dialog hint = discounts.dialog;
        if (hint != null) {
            assertTrue(hint.isShowing());
            click(hint, R.id.bt_ok);
            assertFalse(hint.isShowing());
        }
        return discounts;
    }

    /** Waits for the discount screen's one chosen row to start with this text; returns the row's texts. */
    public static String chosen(ChooseDiscountsActivity discounts, String start) {
        RecyclerView chosen = discounts.findViewById(R.id.items_list);
        await(() -> laidOut(chosen) == 1 && texts(chosen.getChildAt(0)).startsWith(start));
        return texts(chosen.getChildAt(0));
    }

    /** Confirms the discounts chosen; the wizard opens the payment step. */
    public static ChosePaymentTypeActivity confirmed(ChooseDiscountsActivity discounts) {
        click(discounts, R.id.bt_confirm);
        return (ChosePaymentTypeActivity) open(started(discounts, ".ui.wizard.ChosePaymentTypeActivity"));
    }

    /** Pays on the payment step from the wallet (chosen on the method picker) and leaves the waiting screen. */
    public static void paidFromTheWallet(ChosePaymentTypeActivity payment) {
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        click(payment, R.id.bt_pay);
        leftWaiting(payment);
    }

    /** Leaves the waiting screen the payment step opened by its exit; its answer goes back to the payment step. */
    private static void leftWaiting(Activity payment) {
        Intent waiting = started(payment, ".ui.payment.WaitingForPaymentResultActivity");
        Activity paid = open(waiting);
        click(paid, R.id.bt_exit);
        await(paid::isFinishing);
        shadowOf(payment).receiveResult(waiting, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
    }

    /**
     * On the method picker the payment screen opened, taps the wallet's row and the choice button;
     * the picker's answer goes back to the payment screen.
     */
    private static void chooseTheWallet(Activity payment, Intent picker, String label) {
        Activity methods = open(picker);
        assertFalse(methods.findViewById(R.id.bt_choice_method).isEnabled());
        chooseOnThePicker(payment, picker, methods, label);
    }

    /** On the open method picker, taps the row and the choice button; the picker's answer goes back to the payment screen. */
    private static void chooseOnThePicker(Activity payment, Intent picker, Activity methods, String label) {
        tap(methods, R.id.payment_methods_list, label);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(methods, R.id.bt_choice_method);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(methods.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(methods).getResultCode());
        shadowOf(payment).receiveResult(picker, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
    }

    /** Waits for the screen to start the named one (screens started earlier may be queued ahead of it). */
    private static Intent started(Activity from, String name) {
        AtomicReference<Intent> found = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(name)) {
                found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** The rows a list shows once laid out on the screen. */
    private static int laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    private static List<String> walletTexts(RecyclerView wallets) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < wallets.getChildCount(); i++) {
            View row = wallets.getChildAt(i);
            texts.add(text(row, R.id.tv_wallet_name) + " " + text(row, R.id.tv_wallet_cash));
        }
        return texts;
    }

    private static CDMWizzardStepResponse last(List<CDMWizzardStepResponse> steps) {
        return steps.get(steps.size() - 1);
    }

    private static CDMWizzardStepItemResponse item(CDMWizzardStepResponse step, String value) {
        assertNotNull(step);
        for (CDMWizzardStepItemResponse item : step.getItems()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        throw new AssertionError("no " + value + " in step " + step.getLevel());
    }
}

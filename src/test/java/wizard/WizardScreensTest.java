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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.concurrent.atomic.AtomicReference;

import app.discount.sheet.DiscountBottomSheet;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import app.dalnenex.StopSelectionFragment;
import app.stops.wizard.OperatorNextStepJob;
import androidx.lifecycle.c0_2;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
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
        backend = startBackend("device-13s");
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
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

        // The ticket tapped opens the control screen: its kind and discount, validity and code.
        await(() -> laidOut(tickets) == 1);
        tickets.getChildAt(0).performClick();
        Intent control = started(again, ".ui.tickets.ControlTicketActivity");
        ControlTicketActivity shown = Robolectric.buildActivity(ControlTicketActivity.class, control).setup().visible().get();
        RecyclerView pages = (RecyclerView) ((ViewPager2) shown.findViewById(R.id.view_pager)).getChildAt(0);
        await(() -> pages.getChildCount() == 1);
        View page = pages.getChildAt(0);
        JsonObject bought = backend.account(LOGIN).tickets.get(0);
        SimpleDateFormat sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        SimpleDateFormat dates = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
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
     * A monthly subscription bought from the wallet, then chosen again from the ticket tile: the
     * wizard shows its details; its renewal is turned off and its card changed on the settings
     * screen, and then it is cancelled. The stand-in's subscription follows each step.
     */
    @Test
    public void aSubscriptionIsBoughtShownChangedAndCancelled() {
        NewTicketWizardActivity kinds = ticketKinds("2", 10000, "Tram Lines tickets");
        // Two cards the gateway verified: the subscription's renewals are paid with the first.
        String privateCard = backend.addPaymentCard(LOGIN, "Private card");
        backend.gatewayReports(privateCard, true);
        String workCard = backend.addPaymentCard(LOGIN, "Work card");
        backend.gatewayReports(workCard, true);
        SubscriptionWizardActivity terms = (SubscriptionWizardActivity) open(started(tap(kinds, R.id.items_list, "Monthly subscription"),
                ".ui.wizard.SubscriptionWizardActivity"));
        assertEquals("Monthly subscription", text(terms, R.id.txt_app_bar));
        ((CompoundButton) terms.findViewById(R.id.statute_switch)).setChecked(true);
        ((CompoundButton) terms.findViewById(R.id.subscription_switch)).setChecked(true);
        // The discount screen comes with the normal fare chosen; it is confirmed.
        ChooseDiscountsActivity discounts = discountScreen(click(terms, R.id.bt_confirm));
        assertEquals("Normal|80.00 PLN|1|", chosen(discounts, "Normal|"));
        ChosePaymentTypeActivity payment = confirmed(discounts);
        assertEquals("80.00 PLN", text(payment, R.id.tv_price));
        paidFromTheWallet(payment);
        assertEquals(Long.valueOf(2000), backend.account(LOGIN).wallets.get("2"));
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
        // Each row: the title the list builds from the favourite's stored step values, then its organizer.
        assertTrue(texts(saved.getChildAt(0)).endsWith("|City Bus Company|"));
        assertTrue(texts(saved.getChildAt(1)).endsWith("|Tram Lines|"));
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
        paidFromTheWallet(confirmed(discounts));
        assertEquals(Long.valueOf(1300), backend.account(LOGIN).wallets.get("3"));
        RecyclerView tickets = main.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 1);
        assertEquals("Line section ticket, Normal", backend.account(LOGIN).tickets.get(0).get("description").getAsString());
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
        ChosePaymentTypeActivity payment = paymentStep(250);
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        int before = ShadowDialog.getShownDialogs().size();
        click(payment, R.id.bt_pay);

        await(() -> ShadowDialog.getShownDialogs().size() > before && latestDialog().isShowing());
        Dialog refused = latestDialog();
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
        String wallet = item(picker.getParcelableExtra("item"), "TPURSE").getLabel();
        Activity methods = open(picker);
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

        Intent toTopUp = started(methods, ".ui.wallet.RechargeWalletActivity");
        assertEquals("1", toTopUp.getStringExtra("wallet_id"));
        assertTrue(toTopUp.getBooleanExtra("buy_ticket", false));
        assertEquals(TransactionType.PKT, ((CDMWizzardNextStepRequest) toTopUp.getParcelableExtra("request")).getTransactionType());
        Activity recharge = open(toTopUp);
        assertEquals(app.getString(R.string.operator_wallet_name, "City Bus Company tickets"), text(recharge, R.id.wallet_name));
        assertEquals(Long.valueOf(250), backend.account(LOGIN).wallets.get("1"));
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

    /**
     * Activates the app with this much (in grosz) in the operator's wallet and goes from the main
     * screen's ticket tile to the organizer's ticket kinds.
     */
    private NewTicketWizardActivity ticketKinds(String operatorId, long wallet, String organizer) {
        activate(operatorId, wallet);
        return ticketKinds(organizer);
    }

    /** Activates the app with this much (in grosz) in the operator's wallet; the main screen opens. */
    private void activate(String operatorId, long wallet) {
        String code = backend.issueFullVersionCode(LOGIN);
        backend.topUpWallet(LOGIN, operatorId, wallet);
        main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        // The discount step lists the discounts the main screen stores at its start (getDiscounts).
        await(() -> read(() -> main.getMapViewModel().mainRepository.discountDao.findByIds(1, Arrays.asList("1", "2"))).size() == 2);
    }

    /** From the main screen's ticket tile to the organizer's ticket kinds. */
    private NewTicketWizardActivity ticketKinds(String organizer) {
        click(main, R.id.buy_ticket);
        ShoppingWizardActivity shop = (ShoppingWizardActivity) open(started(main, ".ui.wizard.ShoppingWizardActivity"));
        // A subscription's wizard starts with the organizer as the organizer tile's sheet asks for it;
        // the sheet lists the subscription's own steps itself and opens no terms screen, and the
        // extra-ticket tile's request names no organizer, which the discount screen needs.
        new OperatorNextStepJob(shop.getViewModel(), TransactionType.SINGLE_TICKET, shop, new c0_2(), null).invoke(null);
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
    private static ChooseDiscountsActivity discountScreen(Activity step) {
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
    private static String chosen(ChooseDiscountsActivity discounts, String start) {
        RecyclerView chosen = discounts.findViewById(R.id.items_list);
        await(() -> laidOut(chosen) == 1 && texts(chosen.getChildAt(0)).startsWith(start));
        return texts(chosen.getChildAt(0));
    }

    /** Confirms the discounts chosen; the wizard opens the payment step. */
    private static ChosePaymentTypeActivity confirmed(ChooseDiscountsActivity discounts) {
        click(discounts, R.id.bt_confirm);
        return (ChosePaymentTypeActivity) open(started(discounts, ".ui.wizard.ChosePaymentTypeActivity"));
    }

    /** Pays on the payment step from the wallet (chosen on the method picker) and leaves the waiting screen. */
    private static void paidFromTheWallet(ChosePaymentTypeActivity payment) {
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        click(payment, R.id.bt_pay);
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

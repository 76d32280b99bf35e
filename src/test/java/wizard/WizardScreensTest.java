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

import androidx.lifecycle.c0_2;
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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.stops.wizard.OperatorNextStepJob;
import app.stops.wizard.CdmWizardViewModel;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import app.beacon.FavouriteTicketsViewModel;
import app.storage.FavouriteTicketDao;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;

/**
 * A single ticket bought through the wizard's screens from the main screen, against the backend
 * stand-in, on an app activated by the full version's code. The ticket tile opens the shopping
 * wizard; the organizer and the ticket kind are tapped on the new-ticket screens, the discount
 * (whose screen, ChooseDiscountsActivity, is not built) is sent as that screen sends it, and the
 * wizard opens the payment screen. There the user pays: the method picker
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
        towardsTheDiscount(() -> click(terms, R.id.bt_confirm));
        ChosePaymentTypeActivity payment = discounted(terms, terms.getViewModel(), "N2");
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
     * A 60-minute ticket with the student discount saved as a favourite on the way to its payment
     * and bought from the wallet, then bought again from the main screen's favourite tickets.
     */
    @Test
    public void aFavouriteTicketIsBoughtAgainFromTheFavouritesList() {
        NewTicketWizardActivity kinds = ticketKinds("1", 1000, "City Bus Company tickets");
        towardsTheDiscount(() -> tap(kinds, R.id.items_list, "60-minute ticket"));
        CdmWizardViewModel steps = kinds.getViewModel();
        List<CDMWizzardStepResponse> answer = discounts(steps);
        // The star of the discount screen (ChooseDiscountsActivity, not built) stores the ticket as
        // its FavouriteTicketBuilder does: the steps chosen but the discount, the request that
        // reached the discount (without planner groups) and the steps answered, in the app's
        // favourite tickets table.
        ArrayList<StepValue> values = new ArrayList<>();
        for (StepValue value : steps.stepValues) {
            if (!"PRICE".equals(value.getLevel())) {
                values.add(value);
            }
        }
        CDMWizzardNextStepRequest request = steps.nextStepRequest3.copy();
        request.setPlannerOperatorGroups(null);
        String name = steps.pendingStep != null ? steps.pendingStep : steps.operatorId;
        ((FavouriteTicketDao) app.component.scopedSeventeen.get()).insert(new FavouriteTicket(0L, steps.operatorId, name, request, values,
                null, steps.pendingStep, new ArrayList<>(answer.subList(0, answer.size() - 1))));
        paidFromTheWallet(discounted(kinds, steps, "2"));
        assertEquals(Long.valueOf(700), backend.account(LOGIN).wallets.get("1"));

        // The favourites tile of the main screen lists it; a tap asks for its next step again.
        click(main, R.id.favourite_tickets);
        FavouriteTicketListActivity favourites = (FavouriteTicketListActivity) open(started(main, ".ui.FavouriteTicketListActivity"));
        towardsTheDiscount(() -> tap(favourites, R.id.favourite_ticket_list, "City Bus Company"));
        FavouriteTicketsViewModel again = favourites.getViewModel();
        // The wizard's steps carry the request the favourite goes on from.
        await(() -> again.nextStepRequest != null);
        again.setSingleRequest(again.nextStepRequest);
        ChosePaymentTypeActivity payment = discounted(favourites, again, "2");
        assertEquals("3.00 PLN", text(payment, R.id.tv_price));
        paidFromTheWallet(payment);
        assertEquals(Long.valueOf(400), backend.account(LOGIN).wallets.get("1"));
        assertEquals(2, backend.account(LOGIN).tickets.size());
        assertEquals("60-minute ticket, Student", backend.account(LOGIN).tickets.get(1).get("description").getAsString());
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
     * From the main screen's ticket tile to the payment step of a 60-minute ticket with the student
     * discount at the first organizer, with this much (in grosz) in the organizer's wallet.
     */
    private ChosePaymentTypeActivity paymentStep(long wallet) {
        NewTicketWizardActivity kinds = ticketKinds("1", wallet, "City Bus Company tickets");
        towardsTheDiscount(() -> tap(kinds, R.id.items_list, "60-minute ticket"));
        return discounted(kinds, kinds.getViewModel(), "2");
    }

    /**
     * Activates the app with this much (in grosz) in the operator's wallet and goes from the main
     * screen's ticket tile to the organizer's ticket kinds.
     */
    private NewTicketWizardActivity ticketKinds(String operatorId, long wallet, String organizer) {
        String code = backend.issueFullVersionCode(LOGIN);
        backend.topUpWallet(LOGIN, operatorId, wallet);
        main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        return ticketKinds(organizer);
    }

    /** From the main screen's ticket tile to the organizer's ticket kinds. */
    private NewTicketWizardActivity ticketKinds(String organizer) {
        click(main, R.id.buy_ticket);
        ShoppingWizardActivity shop = (ShoppingWizardActivity) open(started(main, ".ui.wizard.ShoppingWizardActivity"));
        // A single ticket's wizard starts with the organizer, as the organizer's tab screen asks for
        // it (OperatorTypeSelectionActivity is not built yet).
        new OperatorNextStepJob(shop.getViewModel(), TransactionType.SINGLE_TICKET, shop, new c0_2(), null).invoke(null);
        NewTicketWizardActivity organizers = (NewTicketWizardActivity) open(started(shop, ".ui.wizard.newTicket.NewTicketWizardActivity"));
        return (NewTicketWizardActivity) open(started(tap(organizers, R.id.items_list, organizer), ".ui.wizard.newTicket.NewTicketWizardActivity"));
    }

    /**
     * The wizard step before the discount has been answered: the discount (the PRICE item with this
     * value) is sent as its screen sends it, and the wizard opens the payment step.
     */
    @SuppressWarnings("unchecked")
    private static ChosePaymentTypeActivity discounted(BaseWizardActivity step, CdmWizardViewModel steps, String discount) {
        // The discount screen (ChooseDiscountsActivity) is not built: the wizard stops at looking up
        // its class, and the discount is sent as that screen sends it, with its price.
        List<CDMWizzardStepResponse> answer = discounts(steps);
        CDMWizzardStepItemResponse chosen = item(last(answer), discount);
        steps.setPrice(chosen.getPrice().toPlainString());
        steps.currentProductId = "PRICE";
        steps.responseSteps = new ArrayList<>(answer);
        // The failed lookup left the step's live data mid-dispatch, so the answer is taken here and
        // handed to the wizard as its step observer does.
        c0_2 paymentSteps = new c0_2();
        steps.sendGoNextStep(step, chosen, steps.responseSteps, "PRICE", steps.getSingleRequest().copy(), paymentSteps,
                RequestName.goNextStep, 0L, null, null);
        await(() -> paymentSteps.d() != null || steps.errorMsg.d() != null);
        step.navigateToNextStep(steps, (List<CDMWizzardStepResponse>) paymentSteps.d(), true, true);
        return (ChosePaymentTypeActivity) open(started(step, ".ui.wizard.ChosePaymentTypeActivity"));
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

    /** Waits for the steps the wizard reaches at the discount (PRICE), whose screen's class it then looks up. */
    @SuppressWarnings("unchecked")
    private static List<CDMWizzardStepResponse> discounts(CdmWizardViewModel steps) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            towardsTheDiscount(() -> shadowOf(Looper.getMainLooper()).idle());
            List<CDMWizzardStepResponse> answer = (List<CDMWizzardStepResponse>) steps.nextStepState.d();
            if (answer != null && "PRICE".equals(last(answer).getLevel())) {
                return answer;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the wizard did not reach the discount");
    }

    /**
     * Runs a step that leads the wizard to the discount, whose screen's class (not built) it looks
     * up and does not find; that lookup's failure is let through.
     */
    private static void towardsTheDiscount(Runnable step) {
        try {
            step.run();
        } catch (Exception e) {
            Throwable cause = e;
            while (cause != null && !(cause instanceof ClassNotFoundException)) {
                cause = cause.getCause();
            }
            if (cause == null || !cause.getMessage().endsWith(".ChooseDiscountsActivity")) {
                throw e;
            }
        }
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

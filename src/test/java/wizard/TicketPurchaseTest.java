package wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.tap;

import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.device.CtaConverter;
import app.stops.wizard.ChosePaymentTypeViewModel;
import app.stops.wizard.CdmWizardViewModel;
import app.dalnenex.StopSelectionFragment;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * A ticket bought through the wizard's view models, their repository and the network path, against
 * the backend stand-in, on an app activated by the full version's code: from the main screen's
 * ticket tile and the organizer's tile to its single-ticket sheet, whose view model then goes a step
 * at a time as the step screens call it, the payment step through the payment screen's view model
 * and the purchase as the summary step sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketPurchaseTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;
    /** The main screen the activation opens. */
    private Intent main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-13");
        // The main screen's special notification, not tested here, would start over any screen.
        backend.withdrawSpecialNotifications();
        app = (App) RuntimeEnvironment.getApplication();
        activate();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aStudentBuysASixtyMinuteTicketFromTheWallet() {
        backend.topUpWallet(LOGIN, "1", 1000);
        CdmWizardViewModel wizard = wizard("City Bus Company");
        List<CDMWizzardStepResponse> steps = choose(wizard, "CONTRACT", "CBC-60", wizard.responseSteps);
        CDMWizzardStepResponse discounts = last(steps);
        assertEquals("PRICE", discounts.getLevel());
        // The student discount halves the price of the 60-minute ticket.
        assertEquals("3.00", item(discounts, "2").getPrice().toPlainString());
        steps = choose(wizard, "PRICE", "2", steps);
        steps = pay(wizard, "TPURSE", steps);
        assertEquals("END", last(steps).getLevel());

        BuyProductResponse bought = buy(wizard, steps);
        assertEquals(Integer.valueOf(0), bought.getResult().getCode());
        assertEquals("TPURSE", bought.getData().getPaymentType());
        assertEquals(Long.valueOf(700), backend.account(LOGIN).wallets.get("1"));

        Ticket ticket = null;
        for (Ticket owned : ownedTickets(wizard)) {
            if (bought.getData().getToken().equals(owned.getTransactionToken())) {
                ticket = owned;
            }
        }
        assertNotNull("the ticket bought is not among getTickets", ticket);
        assertEquals("60-minute ticket, Student", ticket.getDescription());
        assertEquals("3.00", ticket.getPrice());
        assertNotNull(ticket.getValidFromDate());
        assertNotNull(ticket.getValidToDate());
    }

    @Test
    public void anOnBoardTicketAsksForTheVehicleNumberAndCarriesIt() {
        backend.topUpWallet(LOGIN, "3", 2000);
        CdmWizardViewModel wizard = wizard("Regional Rail");
        List<CDMWizzardStepResponse> steps = choose(wizard, "CONTRACT", "RR-ONBOARD", wizard.responseSteps);
        assertEquals("VEHICLE_NUMBER", last(steps).getLevel());
        // The number is typed into the step's one item, as the vehicle number screen sets it.
        last(steps).getItems().get(0).setValue("R-101");
        steps = choose(wizard, "VEHICLE_NUMBER", "R-101", steps);
        steps = choose(wizard, "PRICE", "N3", steps);
        steps = pay(wizard, "TPURSE", steps);
        assertEquals("VEHICLE_NUMBER", steps.get(2).getLevel());
        assertEquals("R-101", steps.get(2).getItems().get(0).getLabel());

        assertEquals(Integer.valueOf(0), buy(wizard, steps).getResult().getCode());
        assertEquals(Long.valueOf(1100), backend.account(LOGIN).wallets.get("3"));
    }

    @Test
    public void aWalletShortOfThePriceIsRefusedWithTheAppsMessageAndKeepsItsBalance() {
        backend.topUpWallet(LOGIN, "1", 250);
        CdmWizardViewModel wizard = wizard("City Bus Company");
        List<CDMWizzardStepResponse> steps = choose(wizard, "CONTRACT", "CBC-60", wizard.responseSteps);
        steps = choose(wizard, "PRICE", "2", steps);
        steps = pay(wizard, "TPURSE", steps);

        wizard.executeBuyProduct(last(steps).getItems().get(0), steps, "END", wizard.getSingleRequest().copy(), 0L,
                UUID.randomUUID().toString(), app, wizard.buyProductResponse, RequestName.buyProduct);
        // executeBuyProduct reports on the view model's errorMsg.
        ErrorMsg refused = (ErrorMsg) awaitValue(wizard.errorMsg);
        assertEquals(app.getString(R.string.business_error), refused.getMsg());
        assertTrue(refused.isBuyProduct());
        assertNull(wizard.buyProductResponse.d());
        assertEquals(Long.valueOf(250), backend.account(LOGIN).wallets.get("1"));
        assertTrue(backend.account(LOGIN).tickets.isEmpty());
    }

    /**
     * From the main screen's ticket tile and the organizer's tile to the operator-type screen's
     * single-ticket sheet: its view model once the sheet lists the organizer's kinds (the steps so far).
     */
    private CdmWizardViewModel wizard(String organizer) {
        ShoppingWizardActivity shop = (ShoppingWizardActivity) awaitNext(click(open(main), R.id.buy_ticket));
        RecyclerView closest = shop.findViewById(R.id.organizers_list);
        await(() -> closest.getAdapter() != null && closest.getAdapter().getItemCount() + shop.operatorAdapter.getItemCount() > 0);
        int list = closest.getAdapter().getItemCount() > 0 ? R.id.organizers_list : R.id.list_other_cities;
        android.app.Activity types = awaitNext(tap(shop, list, organizer));
        AtomicReference<CdmWizardViewModel> sheet = new AtomicReference<>();
        await(() -> {
            for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) types).getSupportFragmentManager().getFragments()) {
                if (page instanceof StopSelectionFragment && ((StopSelectionFragment) page).getOperatorTypeViewModel().getContractSteps() != null) {
                    sheet.set(((StopSelectionFragment) page).getOperatorTypeViewModel());
                }
            }
            return sheet.get() != null;
        });
        return sheet.get();
    }

    /** Picks the item with this value in the last step, as a step screen does. */
    private List<CDMWizzardStepResponse> choose(CdmWizardViewModel wizard, String level, String value, List<CDMWizzardStepResponse> steps) {
        assertEquals(level, last(steps).getLevel());
        wizard.responseSteps = new ArrayList<>(steps);
        wizard.currentProductId = level;
        c0_2 reply = new c0_2();
        wizard.sendGoNextStep(app, item(last(steps), value), wizard.responseSteps, level, wizard.getSingleRequest().copy(), reply,
                RequestName.goNextStep, 0L, null, null);
        return steps(reply, wizard.errorMsg);
    }

    /** The payment step through the payment screen's view model, with the method the user picked. */
    private List<CDMWizzardStepResponse> pay(CdmWizardViewModel wizard, String method, List<CDMWizzardStepResponse> steps) {
        assertEquals("PAYMENT", last(steps).getLevel());
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        ChosePaymentTypeViewModel payment = factory.create(ChosePaymentTypeViewModel.class);
        payment.responseSteps = new ArrayList<>(steps);
        payment.currentProductId = "PAYMENT";
        payment.singleRequest = wizard.getSingleRequest();
        payment.paymentMethodItem = new PaymentMethodAndStepItem(null, item(last(steps), method));
        payment.submitPayment(app, null, null);
        return steps(payment.transactionLiveData, payment.errorMsg);
    }

    /** The purchase as the summary step sends it: the steps, the summary item and a new attempt id. */
    private BuyProductResponse buy(CdmWizardViewModel wizard, List<CDMWizzardStepResponse> steps) {
        wizard.executeBuyProduct(last(steps).getItems().get(0), steps, "END", wizard.getSingleRequest().copy(), 0L,
                UUID.randomUUID().toString(), app, wizard.buyProductResponse, RequestName.buyProduct);
        await(() -> wizard.buyProductResponse.d() != null || wizard.errorMsg.d() != null);
        assertNull(wizard.errorMsg.d());
        return (BuyProductResponse) wizard.buyProductResponse.d();
    }

    /** The account's tickets through the main screen's tickets request. */
    private List<Ticket> ownedTickets(CdmWizardViewModel wizard) {
        c0_2 tickets = new c0_2();
        CtaConverter.requestTickets(wizard.getHttpServices(), wizard.authorizeApplication, app,
                (app.storage.TicketDao) app.component.moduleTwentySix.get(), tickets,
                (SharedPreferences) app.component.moduleTwenty.get(), new c0_2(), new c0_2(),
                (app.storage.UpdateTicketsDao) app.component.moduleTwentyNine.get(), true);
        TicketsOwnedResponse owned = (TicketsOwnedResponse) awaitValue(tickets);
        assertEquals(Integer.valueOf(0), owned.getResult().getCode());
        return owned.getData().getTickets();
    }

    @SuppressWarnings("unchecked")
    private static List<CDMWizzardStepResponse> steps(c0_2 reply, c0_2 errors) {
        await(() -> reply.d() != null || errors.d() != null);
        assertNull(errors.d());
        return (List<CDMWizzardStepResponse>) reply.d();
    }

    private static CDMWizzardStepResponse last(List<CDMWizzardStepResponse> steps) {
        return steps.get(steps.size() - 1);
    }

    private static CDMWizzardStepItemResponse item(CDMWizzardStepResponse step, String value) {
        for (CDMWizzardStepItemResponse item : step.getItems()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        throw new AssertionError("no " + value + " in step " + step.getLevel());
    }

    private static Object awaitValue(c0_2 live) {
        await(() -> live.d() != null);
        return live.d();
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate() {
        main = awaitStarted(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
    }
}

package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitDialog;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.tap;
import static support.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity;
import pl.bralenor.mka.imka.ui.event.EventActivity;
import pl.bralenor.mka.imka.ui.event.EventsListActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;

/**
 * Events from the main screen's events tile, through the real screens, graph and network path
 * against the backend stand-in: the list shows the stand-in's running events (River Festival,
 * City Derby; last winter's concert has ended), and a tap on one opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsFromMainTest {
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17f");
        app = (App) RuntimeEnvironment.getApplication();
        main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void theEventsListAndAnEventsDetails() {
        EventsListActivity list = (EventsListActivity) opened(click(main, R.id.whole_events_view), EventsListActivity.class);
        RecyclerView events = list.findViewById(R.id.rv_list);
        await(() -> row(events, "River Festival") != null && row(events, "City Derby") != null);
        assertEquals(null, row(events, "New Year Concert"));

        row(events, "River Festival").performClick();
        EventActivity event = (EventActivity) opened(list, EventActivity.class);
        assertEquals("River Festival", text(event, R.id.tv_event_name));
        assertEquals("Tram Lines", text(event, R.id.tv_organizer_name));
        assertEquals("Riverside Arena", text(event, R.id.tv_event_where));
        assertTrue(text(event, R.id.tv_info_desc).startsWith("Open-air concerts"));
        assertEquals(View.VISIBLE, event.findViewById(R.id.bt_buy_ticket).getVisibility());
    }

    /**
     * Buying for an event: "buy" on its screen opens the ticket choice with the event's two ticket
     * kinds; with none chosen the confirm button stays off; one of each chosen, confirm loads the
     * event payment types and opens the summary, whose total is the sum of the two prices. The
     * wallet is chosen on the payment-type screen and pay buys them: the waiting screen shows them
     * paid, the wallet at the event's operator fell by the total, and the main screen lists them.
     */
    @Test
    public void twoTicketsOfTwoKindsBoughtForAnEventFromTheWallet() {
        backend.topUpWallet("ewa.full", "2", 10000);
        SummaryEventActivity summary = summaryPaidFromTheWallet();
        idle();
        Intent waiting = started(click(summary, R.id.bt_choose_payment), WaitingForPaymentResultActivity.class);
        assertEquals("TPURSE", waiting.getStringExtra("payment_type"));
        assertTrue(waiting.getBooleanExtra("is_pay_by_purse", false));
        // 100.00 in the wallet, less 45.00 and 19.50.
        assertEquals(Long.valueOf(3550), backend.account("ewa.full").wallets.get("2"));
        Activity paid = open(waiting);
        click(paid, R.id.bt_exit);
        // The wallet and the tickets are reloaded before the waiting screen closes.
        await(paid::isFinishing);
        shadowOf(summary).receiveResult(waiting, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        assertEquals(MainActivity.class.getName(), started(summary, MainActivity.class).getComponent().getClassName());

        // The two tickets are among the user's tickets on the main screen.
        await(() -> main.getMapViewModel().tickets.size() == 2);
        List<String> names = new ArrayList<>();
        for (Object ticket : main.getMapViewModel().tickets) {
            names.add(((Ticket) ticket).getDescription());
        }
        assertTrue(names.toString(), names.contains("Day pass") && names.contains("Evening entry"));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.list_tickets)).getAdapter().getItemCount());
    }

    /**
     * The event's summary with one of each of River Festival's two tickets chosen and the wallet as
     * the payment type, opened as the user does: the event's "buy", the ticket choice, confirm, and
     * the payment-type screen's wallet.
     */
    private SummaryEventActivity summaryPaidFromTheWallet() {
        EventActivity event = openEvent("River Festival");
        idle();
        BuyEventTicketsActivity choice = (BuyEventTicketsActivity) opened(click(event, R.id.bt_buy_ticket), BuyEventTicketsActivity.class);
        assertEquals("River Festival", text(choice, R.id.event_name));
        RecyclerView tickets = choice.findViewById(R.id.tickets_for_event_list);
        // No ticket chosen: the purchase cannot go on.
        assertFalse(choice.findViewById(R.id.bt_confirm).isEnabled());
        ticketRow(tickets, "Day pass").findViewById(R.id.add_ticket).performClick();
        ticketRow(tickets, "Evening entry").findViewById(R.id.add_ticket).performClick();
        assertEquals("1", text(ticketRow(tickets, "Day pass"), R.id.tv_counter_event_ticket));
        assertTrue(choice.findViewById(R.id.bt_confirm).isEnabled());

        idle();
        SummaryEventActivity summary = (SummaryEventActivity) opened(click(choice, R.id.bt_confirm), SummaryEventActivity.class);
        assertEquals("River Festival", text(summary, R.id.tv_event_name));
        assertEquals(2, summary.getViewModel().ticketsEventList.size());
        // The total is the sum of the two tickets' prices: 45,00 + 19,50.
        assertEquals(String.format("%.2f", 64.50), text(summary, R.id.total_price));
        assertEquals("2 tickets", text(summary, R.id.count_tickets));

        // No payment type yet: pay is off; the change button opens the payment types for events.
        assertFalse(summary.findViewById(R.id.bt_choose_payment).isEnabled());
        Intent choose = started(click(summary, R.id.bt_change_payment_method), ChangePaymentTypeActivity.class);
        ChangePaymentTypeActivity types = (ChangePaymentTypeActivity) open(choose);
        RecyclerView methods = types.findViewById(R.id.payment_methods_list);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 4000);
        // The third of the stand-in's event payment types is the wallet.
        methods.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(types, R.id.bt_choice_method);
        shadowOf(summary).receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("TPURSE", summary.getViewModel().paymentType.getValue());

        return summary;
    }

    /**
     * The wallet short of the total: pay sends the purchase, the backend refuses it, and the summary
     * shows the app's notice for a refused request; nothing is taken from the wallet.
     */
    @Test
    public void aWalletShortOfTheTotalIsRefusedWithANotice() {
        backend.topUpWallet("ewa.full", "2", 1000);
        SummaryEventActivity summary = summaryPaidFromTheWallet();
        idle();
        click(summary, R.id.bt_choose_payment);
        Dialog notice = awaitDialog();
        assertEquals(summary.getString(R.string.notice), ((TextView) notice.findViewById(R.id.dialog_tittle)).getText().toString());
        assertEquals(summary.getString(R.string.business_error), ((TextView) notice.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(Long.valueOf(1000), backend.account("ewa.full").wallets.get("2"));
    }

    /**
     * A transfer for an event's ticket: the summary opens the gateway's page, which sends the payer
     * back; the waiting screen keeps waiting while the gateway holds the payment (nothing is paid
     * and no ticket is issued); once the gateway reports it paid, the waiting screen shows it
     * ready and the main screen lists the ticket.
     */
    @Test
    public void aTicketPaidByTransferWaitsForTheGatewayThenIsListed() {
        EventActivity event = openEvent("River Festival");
        idle();
        BuyEventTicketsActivity choice = (BuyEventTicketsActivity) opened(click(event, R.id.bt_buy_ticket), BuyEventTicketsActivity.class);
        ticketRow(choice.findViewById(R.id.tickets_for_event_list), "Day pass").findViewById(R.id.add_ticket).performClick();
        idle();
        SummaryEventActivity summary = (SummaryEventActivity) opened(click(choice, R.id.bt_confirm), SummaryEventActivity.class);
        Intent choose = started(click(summary, R.id.bt_change_payment_method), ChangePaymentTypeActivity.class);
        ChangePaymentTypeActivity types = (ChangePaymentTypeActivity) open(choose);
        tap(types, R.id.payment_methods_list, "Online transfer");
        click(types, R.id.bt_choice_method);
        shadowOf(summary).receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("P24", summary.getViewModel().paymentType.getValue());

        idle();
        Intent toPage = started(click(summary, R.id.bt_choose_payment), WebViewActivity.class);
        String token = backend.lastGatewayToken();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        shadowOf(summary).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent toWaiting = started(summary, WaitingForPaymentResultActivity.class);
        assertFalse(toWaiting.getBooleanExtra("is_pay_by_purse", true));
        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) open(toWaiting);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.it_takes_longer_than_usual)));
        assertTrue(backend.account("ewa.full").tickets.isEmpty());

        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        click(waiting, R.id.bt_exit);
        await(waiting::isFinishing);
        await(() -> main.getMapViewModel().tickets.size() == 1);
        assertEquals("Day pass", ((Ticket) main.getMapViewModel().tickets.get(0)).getDescription());
    }

    private EventActivity openEvent(String title) {
        EventsListActivity list = (EventsListActivity) opened(click(main, R.id.whole_events_view), EventsListActivity.class);
        RecyclerView events = list.findViewById(R.id.rv_list);
        await(() -> row(events, title) != null);
        row(events, title).performClick();
        return (EventActivity) opened(list, EventActivity.class);
    }

    /** The screens drop a click within half a second of the last one. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View ticketRow(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no ticket " + name);
    }


    /** The list's row showing the event's title, scrolled to and laid out, or null. */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_event_name);
            if (name != null && title.contentEquals(name.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Opens the screen of the given class the activity starts, passing over others started before. */
    static Activity opened(Activity from, Class<? extends Activity> screen) {
        return open(started(from, screen));
    }

    /** The intent of the screen of the given class the activity starts, passing over others started before. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        return started.get();
    }
}

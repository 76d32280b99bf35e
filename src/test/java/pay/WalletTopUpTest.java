package pay;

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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;

/**
 * The wallet top-up as a user starts it: the main screen's wallet row opens the top-up screen
 * with the operator's top-up steps (goNextStep, transaction PKT) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest {
    private static final String LOGIN = "tomasz.full";
    private BackendStandIn backend;
    private App app;
    private String code;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17");
        app = (App) RuntimeEnvironment.getApplication();
        code = backend.issueFullVersionCode(LOGIN);
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    /**
     * Needs the wizard's payment step (ChosePaymentTypeActivity, built by the purchase wizard's
     * part); skipped while that screen is not in the build.
     */
    @Test
    public void aTopUpByCardAtTheGatewayWaitsUntilPaidThenTheMainScreensBalanceHasRisen() throws Exception {
        backend.topUpWallet(LOGIN, "1", 1000);
        MainActivity main = openMainScreen();
        WaitingForPaymentResultActivity waiting = topUpToWaitingScreen(main, savedCard());
        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        click(waiting, R.id.bt_exit);
        await(waiting::isFinishing);
        assertEquals(Long.valueOf(3000), backend.account(LOGIN).wallets.get("1"));

        // The main screen shows the risen balance.
        await(() -> firstWalletCash(main).startsWith("30"));
    }

    /** The same top-up refused at the gateway: the app's rejection, and the balance stays. */
    @Test
    public void aTopUpByCardTheGatewayRefusesShowsTheAppsMessageAndTheBalanceStays() throws Exception {
        backend.topUpWallet(LOGIN, "1", 1000);
        MainActivity main = openMainScreen();
        WaitingForPaymentResultActivity waiting = topUpToWaitingScreen(main, savedCard());
        backend.gatewayReports(token, false);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.rejected)));
        assertEquals(app.getString(R.string.payment_not_successful), text(waiting, R.id.tv_info));
        click(waiting, R.id.bt_exit);
        await(waiting::isFinishing);
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
        await(() -> firstWalletCash(main).startsWith("10"));
    }

    /**
     * 20.00 paid on the app's own card form ("Saved card"): the payment step shows the top-up's
     * price; the card reaches the gateway, whose 3-D Secure page sends the payer back; the waiting
     * screen waits while the gateway holds the payment, and once it reports it paid the main
     * screen's balance has risen.
     */
    @Test
    public void aTopUpOnTheAppsCardFormWaitsForTheGatewayThenTheMainScreensBalanceHasRisen() {
        backend.topUpWallet(LOGIN, "1", 1000);
        MainActivity main = openMainScreen();
        Activity payment = paymentStep(main);
        // The step's own price, above its list of the steps chosen, whose amount row shows the
        // currency of the stand-in's step.
        RecyclerView chosen = payment.findViewById(R.id.steps_list);
        chosen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        chosen.layout(0, 0, 1080, 4000);
        assertEquals("20,00 PLN", text(chosen, R.id.tv_price));
        android.view.ViewGroup step = (android.view.ViewGroup) payment.findViewById(R.id.steps_list).getParent();
        String price = null;
        for (int i = 0; i < step.getChildCount(); i++) {
            if (step.getChildAt(i).getId() == R.id.tv_price) {
                price = ((TextView) step.getChildAt(i)).getText().toString();
            }
        }
        assertEquals("20.00 PLN", price);
        WaitingForPaymentResultActivity waiting = sentOnCardForm(payment, cardForm(payment));
        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        click(waiting, R.id.bt_exit);
        await(waiting::isFinishing);
        assertEquals(Long.valueOf(3000), backend.account(LOGIN).wallets.get("1"));
        await(() -> firstWalletCash(main).startsWith("30"));
    }

    /**
     * The card form's error paths: a two-digit CVV keeps it from sending, and back asks first,
     * then leaves it cancelled with nothing sent; paid again, a card the gateway refuses ends in
     * the app's rejection, and the balance stays.
     */
    @Test
    public void theCardFormKeepsAShortCvvBackCancelsItAndAPaymentTheGatewayRefusesIsRejected() {
        backend.topUpWallet(LOGIN, "1", 1000);
        Activity payment = paymentStep(openMainScreen());
        PayAndSaveActivity form = cardForm(payment);
        String unsent = backend.lastGatewayToken();
        type(form, R.id.et_entry_name_surname, "Tomasz Full");
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "12");
        assertTrue(!form.findViewById(R.id.bt_add_card).isEnabled());
        form.onBackPressed();
        Dialog abort = latestDialog();
        assertEquals(app.getString(R.string.do_you_want_to_abort_payment_process),
                ((TextView) abort.findViewById(R.id.dialog_txt)).getText().toString());
        click(abort, R.id.dialog_btn_yes);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        shadowOf(payment).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(null, backend.cardSent(unsent));
        assertTrue(!payment.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(payment, R.id.bt_pay);
        PayAndSaveActivity again = (PayAndSaveActivity) open(formIntent = awaitStarted(payment, PayAndSaveActivity.class));
        WaitingForPaymentResultActivity waiting = sentOnCardForm(payment, again);
        backend.gatewayReports(token, false);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.rejected)));
        assertEquals(app.getString(R.string.payment_not_successful), text(waiting, R.id.tv_info));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
    }

    /**
     * Cards the gateway refuses on the app's card form: a number too long for a card gets the
     * gateway's own answer (400), and a card sent for a payment the gateway has already refused
     * gets the app's "incorrect data" message (409); each time the form is released and stays
     * open, and nothing is paid.
     */
    @Test
    public void cardsTheGatewayRefusesOnTheFormShowTheMessageAndReleaseTheForm() {
        backend.topUpWallet(LOGIN, "1", 1000);
        PayAndSaveActivity form = cardForm(paymentStep(openMainScreen()));
        String refused = backend.lastGatewayToken();
        type(form, R.id.et_entry_name_surname, "Tomasz Full");
        type(form, R.id.et_entry_payment_card_nr, "41111111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "123");
        click(form, R.id.bt_add_card);
        Dialog answer = awaitDialog();
        assertEquals("Bad Request", ((TextView) answer.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.progressbar).getVisibility());
        click(answer, R.id.dialog_btn);

        backend.gatewayReports(refused, false);
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form, R.id.bt_add_card);
        await(() -> latestDialog() != answer && latestDialog().isShowing());
        Dialog incorrect = latestDialog();
        assertEquals(app.getString(R.string.incorrect_data), ((TextView) incorrect.findViewById(R.id.dialog_tittle)).getText().toString());
        assertEquals(app.getString(R.string.incorrect_data_for_payment_card), ((TextView) incorrect.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.progressbar).getVisibility());
        assertTrue(!form.isFinishing());
        assertEquals(null, backend.cardSent(refused));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
    }

    /** The card form the payment step opens (the step's "Saved card"), and the intent it was opened with. */
    private Intent formIntent;

    private PayAndSaveActivity cardForm(Activity payment) {
        pay(payment, "Saved card");
        formIntent = awaitStarted(payment, PayAndSaveActivity.class);
        return (PayAndSaveActivity) open(formIntent);
    }

    /**
     * A card typed on the form and sent: it reaches the gateway, whose confirmation page the form
     * opens and which sends the payer back; the form closes paid and the payment step opens the
     * waiting screen, polled while the gateway holds the payment (token).
     */
    private WaitingForPaymentResultActivity sentOnCardForm(Activity payment, PayAndSaveActivity form) {
        token = backend.lastGatewayToken();
        type(form, R.id.et_entry_name_surname, "Tomasz Full");
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "123");
        assertEquals("4111 1111 1111 1111", text(form, R.id.et_entry_payment_card_nr).trim());
        click(form, R.id.bt_add_card);
        Intent pageIntent = awaitStarted(form, WebViewActivity.class);
        assertEquals("1111", backend.cardSent(token));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        assertTrue(page.isFinishing());
        shadowOf(form).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(form.isFinishing());
        shadowOf(payment).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) open(awaitStarted(payment, WaitingForPaymentResultActivity.class));
        await(() -> waiting.getViewModel().retryCount >= 1);
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
        return waiting;
    }

    /**
     * Google Pay and a transfer chosen at the wizard's payment step reach their screens and end
     * cancelled: Google Pay's sheet answers cancelled, the payer leaves the transfer's page; the
     * transfer stays unpaid at the gateway, and the balance stays.
     */
    @Test
    public void googlePayAndATransferReachTheirScreensAndEndCancelled() throws Exception {
        backend.topUpWallet(LOGIN, "1", 1000);
        Activity payment = paymentStep(openMainScreen());

        pay(payment, "Google Pay");
        Intent sheet = awaitStarted(payment, GooglePayActivity.class);
        go.a_2 params = (go.a_2) sheet.getSerializableExtra("google_pay_params");
        assertEquals(2000, params.amount);
        assertEquals("PLN", params.currency);
        Activity googlePay = open(sheet);
        await(googlePay::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(googlePay).getResultCode());
        shadowOf(payment).receiveResult(sheet, shadowOf(googlePay).getResultCode(), shadowOf(googlePay).getResultIntent());
        assertTrue(!payment.isFinishing());
        assertEquals(null, backend.lastGatewayToken());

        pay(payment, "Online transfer");
        Intent pageIntent = awaitStarted(payment, WebViewActivity.class);
        token = backend.lastGatewayToken();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        Dialog confirm = latestDialog();
        assertEquals(app.getString(R.string.do_you_want_cancel_purchase_process),
                ((TextView) confirm.findViewById(R.id.dialog_txt)).getText().toString());
        click(confirm, R.id.dialog_btn_yes);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        shadowOf(payment).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        // The wizard follows the payment on its waiting screen: unpaid, it keeps waiting.
        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) open(awaitStarted(payment, WaitingForPaymentResultActivity.class));
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.it_takes_longer_than_usual)));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
    }

    /** The gateway's token of the top-up topUpToWaitingScreen started. */
    private String token;

    /**
     * 20.00 typed on the top-up screen the main screen's wallet row opens; the wizard's payment
     * step, whose method picker answers with the given method; the gateway's page (a saved card's
     * confirmation), which sends the payer back; returns the waiting screen, polled while the gateway holds the payment.
     */
    private WaitingForPaymentResultActivity topUpToWaitingScreen(MainActivity main, String method) throws Exception {
        Activity payment = paymentStep(main);
        pay(payment, method);

        Intent pageIntent = awaitStarted(payment, WebViewActivity.class);
        token = backend.lastGatewayToken();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        assertTrue(page.isFinishing());
        shadowOf(payment).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) open(awaitStarted(payment, WaitingForPaymentResultActivity.class));
        await(() -> waiting.getViewModel().retryCount >= 1);
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
        return waiting;
    }

    /** The cash the main screen's first wallet row shows. */
    private static String firstWalletCash(MainActivity main) {
        RecyclerView wallets = main.findViewById(R.id.list_wallets);
        wallets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        wallets.layout(0, 0, 1080, 1920);
        View row = wallets.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : text(row, R.id.tv_wallet_cash);
    }

    /**
     * The payment step (the wizard's ChosePaymentTypeActivity) of a 20.00 top-up typed on the
     * top-up screen the main screen's wallet row opens.
     */
    private Activity paymentStep(MainActivity main) {
        RechargeWalletActivity topUp = openTopUp(main);
        type(topUp, R.id.et_funding_amount, "20");
        click(topUp, R.id.bt_add_cash);
        return open(awaitStarted(topUp, ChosePaymentTypeActivity.class));
    }

    /**
     * The method button opens the method picker; the row showing the label is tapped and chosen,
     * the picker's answer returns to the payment step, and pay is tapped.
     */
    private static void pay(Activity payment, String label) {
        click(payment, R.id.bt_change_payment_method);
        Intent toPicker = awaitStartedNamed(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        Activity picker = open(toPicker);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(picker, R.id.payment_methods_list, label);
        click(picker, R.id.bt_choice_method);
        assertTrue(picker.isFinishing());
        shadowOf(payment).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(payment, R.id.bt_pay);
    }

    /** A card the gateway verified for the account (saved before the app starts); the label its row shows. */
    private String savedCard() {
        String card = backend.addPaymentCard(LOGIN, "Daily card");
        backend.gatewayReports(card, true);
        return "Daily card";
    }

    /** Waits until the screen starts one whose class name ends with the given one, and returns its intent. */
    private static Intent awaitStartedNamed(Activity from, String name) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith(name)) {
                    started.set(next);
                }
            }
            return started.get() != null;
        });
        return started.get();
    }

    @Test
    public void theTopUpScreenShowsTheCurrencyItIsOpenedWith() {
        RechargeWalletActivity first = openTopUp(openMainScreen());
        RechargeWalletActivity topUp = (RechargeWalletActivity) open(new Intent(first.getIntent()).putExtra("currency", "EUR"));
        assertEquals("EUR", text(topUp, R.id.tv_pln));
    }

    @Test
    public void amountsOutsideTheLimitsShowTheAppsMessageAndNothingIsSent() {
        backend.topUpWallet(LOGIN, "1", 99_000);
        RechargeWalletActivity topUp = openTopUp(openMainScreen());
        EditText amount = topUp.findViewById(R.id.et_funding_amount);

        type(topUp, R.id.et_funding_amount, "0,50");
        click(topUp, R.id.bt_add_cash);
        assertEquals(app.getString(R.string.error_minimum_funding_amount), String.valueOf(amount.getError()));

        // 990.00 in the wallet: 20.00 more passes the most a wallet may hold.
        // A second tap within half a second is dropped (the app's debounced button).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(topUp, R.id.et_funding_amount, "20");
        click(topUp, R.id.bt_add_cash);
        assertEquals(app.getString(R.string.error_maximum_funding_amount), String.valueOf(amount.getError()));
        assertTrue(!topUp.isFinishing());
        assertEquals(Long.valueOf(99_000), backend.account(LOGIN).wallets.get("1"));
    }


    /** Waits until the screen starts the given one (passing over the others it starts meanwhile), and returns its intent. */
    private static Intent awaitStarted(Activity from, Class<?> type) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    started.set(next);
                }
            }
            return started.get() != null;
        });
        return started.get();
    }

    /** Activates the full version with the code, and waits for the main screen's wallets. */
    private MainActivity openMainScreen() {
        MainActivity screen = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        RecyclerView wallets = screen.findViewById(R.id.list_wallets);
        await(() -> wallets.getAdapter() != null && wallets.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Taps the first wallet row (operator 1) and opens the top-up screen it starts. */
    private RechargeWalletActivity openTopUp(MainActivity screen) {
        RecyclerView wallets = screen.findViewById(R.id.list_wallets);
        wallets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        wallets.layout(0, 0, 1080, 1920);
        wallets.getLayoutManager().findViewByPosition(0).performClick();
        RechargeWalletActivity topUp = (RechargeWalletActivity) open(awaitStarted(screen, RechargeWalletActivity.class));
        assertEquals(app.getString(R.string.operator_wallet_name, "City Bus Company tickets"), text(topUp, R.id.wallet_name));
        return topUp;
    }
}

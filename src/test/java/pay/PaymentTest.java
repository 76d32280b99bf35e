package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.click;
import static support.Screens.latestDialog;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;

import app.storage.PaymentCardDao;
import app.storage.WalletDao;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;

/**
 * A wallet top-up paid by card, on the waiting screen that BasedActivity.openWaitingForPayment
 * opens after the purchase (the top-up screen that calls it is not built yet: the top-up starts
 * at the stand-in as its purchase does), through the graph and the network path against the
 * backend stand-in, on an app activated by the full version's code. The payment gateway is the
 * stand-in's: a payment stays WAITING until the test reports it, and its page is a plain
 * stand-in page on 127.0.0.1 (the test plays the gateway's return to the app's address).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;
    /** The activation screen; the app's screens open the waiting screen through BasedActivity. */
    private BasedActivity opener;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-14");
        app = (App) RuntimeEnvironment.getApplication();
        String code = backend.issueFullVersionCode(LOGIN);
        activate(code);
        backend.topUpWallet(LOGIN, "1", 1000);
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aCardTopUpWaitsUntilTheGatewayReportsItPaidThenTheWalletHasRisen() {
        String token = backend.startCardTopUp(LOGIN, "1", 2000);
        WaitingForPaymentResultActivity waiting = waitingScreen(token);

        // Polled while pending: after a few WAITING answers the app says it takes longer.
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.it_takes_longer_than_usual)));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));

        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        assertEquals(app.getString(R.string.successful_payment), text(waiting, R.id.tv_info));

        // Leaving reloads the wallets the main screen shows, then returns the status.
        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        assertEquals("OK", shadowOf(waiting).getResultIntent().getStringExtra("status"));
        awaitStoredCash("1", "30.00");
    }

    @Test
    public void aCardAddedWaitsForVerificationThenIsListed() {
        String token = backend.addPaymentCard(LOGIN, "Daily card");
        WaitingForPaymentResultActivity waiting = waitingScreen(token, PurchaseTransactionEnum.ADD_CARD);
        assertEquals(app.getString(R.string.card_verification_pending), text(waiting, R.id.tv_info));
        await(() -> waiting.getViewModel().retryCount >= 1);
        assertTrue(backend.account(LOGIN).cards.isEmpty());

        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_info).equals(app.getString(R.string.card_added_successfully)));

        // Leaving reloads the account's cards (GetListPaymentCards) into the app's store.
        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals("OK", shadowOf(waiting).getResultIntent().getStringExtra("status"));
        assertEquals(1, backend.account(LOGIN).cards.size());
        assertEquals("Daily card", backend.account(LOGIN).cards.get(0).getCardName());
        java.util.List<PaymentCard> stored = storedCards();
        assertEquals(1, stored.size());
        assertEquals("Daily card", stored.get(0).getCardName());
    }

    @Test
    public void theCardPaymentPageEndsWhenTheGatewaySendsThePayerBack() {
        String token = backend.startCardTopUp(LOGIN, "1", 500);
        WebViewActivity page = paymentPage(token);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());

        // The gateway takes the payment and sends the payer to the return address the app gave.
        backend.gatewayReports(token, true);
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(Long.valueOf(1500), backend.account(LOGIN).wallets.get("1"));
    }

    @Test
    public void aCardSentOnTheAppsCardFormWaitsAtTheGatewayUnpaid() {
        String token = backend.startCardTopUp(LOGIN, "1", 2000);
        PayAndSaveActivity form = cardForm(token);
        assertTrue(!form.findViewById(R.id.bt_add_card).isEnabled());

        type(form, R.id.et_entry_name_surname, "Marta Full");
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "123");
        assertEquals("4111 1111 1111 1111", text(form, R.id.et_entry_payment_card_nr).trim());
        click(form, R.id.bt_add_card);

        // The card reaches the gateway's address with the payment's authorization; the gateway
        // holds the payment unpaid, the form stays behind its progress overlay, the wallet as it was.
        await(() -> "1111".equals(backend.cardSent(token)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.progressbar).getVisibility());
        assertTrue(!form.isFinishing());
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
    }

    @Test
    public void refusedAndCancelledPaymentsShowTheAppsMessagesAndChangeNothing() {
        // A top-up the gateway refuses: the app's rejection, and the balance stays.
        String topUp = backend.startCardTopUp(LOGIN, "1", 2000);
        WaitingForPaymentResultActivity waiting = waitingScreen(topUp);
        await(() -> waiting.getViewModel().retryCount >= 1);
        backend.gatewayReports(topUp, false);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.rejected)));
        assertEquals(app.getString(R.string.payment_not_successful), text(waiting, R.id.tv_info));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.bt_exit).getVisibility());
        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals("ERROR", shadowOf(waiting).getResultIntent().getStringExtra("status"));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
        awaitStoredCash("1", "10.00");

        // A card refused at verification: the same rejection, and no card is listed.
        String card = backend.addPaymentCard(LOGIN, "Refused card");
        WaitingForPaymentResultActivity verifying = waitingScreen(card, PurchaseTransactionEnum.ADD_CARD);
        await(() -> verifying.getViewModel().retryCount >= 1);
        backend.gatewayReports(card, false);
        await(() -> text(verifying, R.id.tv_title).equals(app.getString(R.string.rejected)));
        assertEquals(app.getString(R.string.payment_not_successful), text(verifying, R.id.tv_info));
        assertTrue(backend.account(LOGIN).cards.isEmpty());

        // A payment cancelled on the payment page: the app asks first, then the page closes unpaid.
        String cancelled = backend.startCardTopUp(LOGIN, "1", 500);
        WebViewActivity page = paymentPage(cancelled);
        page.findViewById(R.id.iv_back).performClick();
        Dialog confirm = latestDialog();
        assertEquals(app.getString(R.string.do_you_want_cancel_purchase_process),
                ((TextView) confirm.findViewById(R.id.dialog_txt)).getText().toString());
        click(confirm, R.id.dialog_btn_yes);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));

        // The card form: a two-digit CVV keeps it from sending; back asks first, then it closes
        // cancelled with nothing sent.
        String unsent = backend.startCardTopUp(LOGIN, "1", 500);
        PayAndSaveActivity form = cardForm(unsent);
        type(form, R.id.et_entry_name_surname, "Marta Full");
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
        assertEquals(null, backend.cardSent(unsent));
    }

    /** The card form as openPayAndSave opens it, with what the purchase answers for a card payment. */
    private PayAndSaveActivity cardForm(String token) {
        opener.openPayAndSave(backend.cardPayment(token), null, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(PayAndSaveActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayAndSaveActivity.class, intent).setup().visible().get();
    }

    /** The payment page as openWebView opens it, with the gateway's page and return addresses. */
    private WebViewActivity paymentPage(String token) {
        opener.openWebView(backend.gatewayPageAddress(token), backend.gatewayReturnAddress(token));
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
    }

    /** The waiting screen as openWaitingForPayment opens it for a card top-up's transaction. */
    private WaitingForPaymentResultActivity waitingScreen(String token) {
        return waitingScreen(token, PurchaseTransactionEnum.T_PURSE);
    }

    private WaitingForPaymentResultActivity waitingScreen(String token, PurchaseTransactionEnum purchase) {
        opener.openWaitingForPayment(token, 20.0, null, purchase, false, false, null, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(WaitingForPaymentResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WaitingForPaymentResultActivity.class, intent).setup().visible().get();
    }

    /** The wallet as the app stored it (what the main screen shows), read off the main thread as Room wants. */
    /** Waits until the app has stored the wallet with this cash (the reload on leaving runs in the background). */
    private void awaitStoredCash(String id, String cash) {
        WalletDao dao = (WalletDao) app.component.linkedFour.get();
        await(() -> {
            WalletData wallet = CompletableFuture.supplyAsync(() -> dao.getWallet(id)).join();
            return wallet != null && cash.equals(wallet.getWalletCash());
        });
    }

    /** The payment cards as the app stored them (the store's live query, as the settings screen reads it). */
    @SuppressWarnings("unchecked")
    private java.util.List<PaymentCard> storedCards() {
        PaymentCardDao dao = (PaymentCardDao) app.component.moduleEight.get();
        androidx.lifecycle.LiveData<java.util.List<PaymentCard>> cards = (androidx.lifecycle.LiveData<java.util.List<PaymentCard>>) (Object) dao.getAllCards();
        cards.observeForever(list -> { });
        await(() -> cards.getValue() != null && !cards.getValue().isEmpty());
        return cards.getValue();
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate(String code) {
        Activity full = submitFullVersionCode(app, code);
        await(() -> shadowOf(full).getNextStartedActivity() != null);
        // The main screen it opens is the other helper's part; its launch is not followed here.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        opener = (BasedActivity) full;
    }
}

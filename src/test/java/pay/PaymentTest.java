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
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;

/**
 * The app's own card form (PayAndSaveActivity, as BasedActivity.openPayAndSave opens it for a card
 * payment), on an app activated by the full version's code, against the backend stand-in's gateway.
 * The top-ups and card payments from the main screen are WalletTopUpTest's and PaymentMethodsTest's.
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
    public void theCardFormKeepsAShortCvvFromSendingAndBackCancelsIt() {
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

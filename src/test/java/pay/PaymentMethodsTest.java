package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.latestDialog;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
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

import app.storage.PaymentMethodDaoImpl;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;

/**
 * The account's saved cards as a user manages them from the main screen's settings: the payment
 * methods screen lists the cards the backend stand-in holds (GetListPaymentCards), a card's
 * settings set it per operator, and the card is deleted (DeletePaymentCard).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    private static final String LOGIN = "ewa.full";
    private static final int SINGLE = pl.bralenor.mka.imka.enum_.PaymentMethod.SINGLE.getValue();
    private BackendStandIn backend;
    private App app;
    private String code;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-18");
        app = (App) RuntimeEnvironment.getApplication();
        code = backend.issueFullVersionCode(LOGIN);
        // A card registered and verified at the gateway before.
        String card = backend.addPaymentCard(LOGIN, "Daily card");
        backend.gatewayReports(card, true);
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aSavedCardIsChosenForAnOperatorThenDeleted() {
        PaymentMethodsActivity methods = paymentMethods();
        RecyclerView cards = methods.findViewById(R.id.list_payment_cards);
        await(() -> cards.getAdapter().getItemCount() == 1);
        // The stand-in's payment kinds: the transfer, Google Pay and the saved cards each have their section.
        assertEquals(View.VISIBLE, methods.findViewById(R.id.p_24).getVisibility());
        assertEquals(View.VISIBLE, methods.findViewById(R.id.g_pay).getVisibility());
        View card = row(cards, 0);
        assertEquals("Daily card", text(card, R.id.tv_card_name));

        // The card's settings: single tickets of the first operator paid with this card, kept on leaving.
        card.performClick();
        org.robolectric.android.controller.ActivityController<PaymentSettingsForOperatorsActivity> first =
                Robolectric.buildActivity(PaymentSettingsForOperatorsActivity.class, awaitStarted(methods, PaymentSettingsForOperatorsActivity.class)).setup().visible();
        PaymentSettingsForOperatorsActivity perOperator = first.get();
        assertEquals("Daily card", text(perOperator, R.id.et_card_name));
        RecyclerView operators = perOperator.findViewById(R.id.list_single_tickets);
        assertEquals(3, operators.getAdapter().getItemCount());
        assertEquals("City Bus Company", text(row(operators, 0), R.id.operator_name));
        ((Switch) row(operators, 0).findViewById(R.id.switch_operator)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        click(perOperator, R.id.iv_back);
        assertTrue(perOperator.isFinishing());
        first.pause().stop().destroy();
        PaymentMethodDaoImpl stored = (PaymentMethodDaoImpl) app.component.moduleNine.get();
        await(() -> read(() -> stored.findPaymentMethodByType(SINGLE)) != null);
        PaymentMethod single = read(() -> stored.findPaymentMethodByType(SINGLE));
        assertEquals(1L, single.getIdOperator());
        assertEquals(backend.account(LOGIN).cards.get(0).getCardId(), single.getValue());
        assertTrue(single.getActive());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(cards, 0).performClick();
        PaymentSettingsForOperatorsActivity cardSettings = Robolectric.buildActivity(PaymentSettingsForOperatorsActivity.class,
                awaitStarted(methods, PaymentSettingsForOperatorsActivity.class)).setup().visible().get();

        // Delete: the app asks first, then the stand-in drops the card and the list is empty.
        click(cardSettings, R.id.bt_remove_payment_card);
        Dialog confirm = latestDialog();
        assertEquals(app.getString(R.string.delete_payment_card_question, "Daily card"), text(confirm.findViewById(R.id.dialog_txt), R.id.dialog_txt));
        confirm.findViewById(R.id.dialog_btn_yes).performClick();
        await(cardSettings::isFinishing);
        assertTrue(backend.account(LOGIN).cards.isEmpty());
        shadowOf(methods).receiveResult(new Intent(methods, PaymentSettingsForOperatorsActivity.class), shadowOf(cardSettings).getResultCode(), shadowOf(cardSettings).getResultIntent());
        await(() -> cards.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCardAddedAsksForThePaymentEmailThenWaitsForVerificationThenIsListed() {
        PaymentMethodsActivity methods = paymentMethods();
        RecyclerView cards = methods.findViewById(R.id.list_payment_cards);
        await(() -> cards.getAdapter().getItemCount() == 1);
        WaitingForPaymentResultActivity waiting = addCard(methods, "Weekend card", true);
        assertEquals(1, backend.account(LOGIN).cards.size());
        backend.gatewayReports(lastToken, true);
        await(() -> text(waiting, R.id.tv_info).equals(app.getString(R.string.card_added_successfully)));
        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals("Weekend card", backend.account(LOGIN).cards.get(1).getCardName());
        await(() -> cards.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aCardRefusedAtVerificationShowsTheAppsMessageAndIsNotListed() {
        // The account has its payment e-mail already (the app reads it at activation).
        backend.account(LOGIN).paymentEmail = "ewa@example.org";
        PaymentMethodsActivity methods = paymentMethods();
        RecyclerView cards = methods.findViewById(R.id.list_payment_cards);
        await(() -> cards.getAdapter().getItemCount() == 1);
        WaitingForPaymentResultActivity waiting = addCard(methods, "Refused card", false);
        backend.gatewayReports(lastToken, false);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.rejected)));
        assertEquals(app.getString(R.string.payment_not_successful), text(waiting, R.id.tv_info));
        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals("ERROR", shadowOf(waiting).getResultIntent().getStringExtra("status"));
        assertEquals(1, backend.account(LOGIN).cards.size());
        assertEquals(1, cards.getAdapter().getItemCount());
    }

    /** The keyboard's next key on the card number moves to the expiry date (ImeActionListener mode 0, which threw while parked). */
    @Test
    public void theCardNumbersNextKeyMovesToTheExpiryDate() {
        PaymentMethodsActivity methods = paymentMethods();
        click(methods, R.id.bt_add_card);
        AddPaymentCardActivity form = (AddPaymentCardActivity) open(awaitStarted(methods, AddPaymentCardActivity.class));
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        ((TextView) form.findViewById(R.id.et_entry_payment_card_nr)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT);
        assertTrue(form.findViewById(R.id.et_entry_data_validity).hasFocus());
    }

    /** The card verification notice's cancel closes it (ClickHandler kind 17). */
    @Test
    public void theCardVerificationNoticeIsCancelled() {
        backend.account(LOGIN).paymentEmail = "ewa@example.org";
        PaymentMethodsActivity methods = paymentMethods();
        click(methods, R.id.bt_add_card);
        AddPaymentCardActivity form = (AddPaymentCardActivity) open(awaitStarted(methods, AddPaymentCardActivity.class));
        type(form, R.id.et_card_name, "Spare card");
        type(form, R.id.et_entry_name_surname, "Ewa Full");
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "123");
        click(form, R.id.bt_add_card);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog verification = latestDialog();
        assertEquals(app.getString(R.string.card_verification), text(verification.findViewById(R.id.dialog_tittle), R.id.dialog_tittle));
        verification.findViewById(R.id.dialog_btn_no).performClick();
        assertTrue(!verification.isShowing());
    }

    /**
     * Events paid with one card, then turned on on another card's settings: the app asks whether to
     * change the payment method, and yes hides the note that another method pays for them
     * (ActionRunnable kind 14).
     */
    @Test
    public void eventsMovedToAnotherCardAfterTheAppAsks() {
        movedToAnotherCardAfterTheAppAsks(R.id.switch_events, R.id.tv_event_payment, pl.bralenor.mka.imka.enum_.PaymentMethod.EVENT.getValue());
    }

    /**
     * Packages paid with one card, then turned on on another card's settings: as for events, the
     * app asks whether to change the payment method, and yes hides the note that another method
     * pays for them.
     */
    @Test
    public void packagesMovedToAnotherCardAfterTheAppAsks() {
        movedToAnotherCardAfterTheAppAsks(R.id.switch_packages, R.id.tv_packages_payment, pl.bralenor.mka.imka.enum_.PaymentMethod.PACKAGES.getValue());
    }

    /** Turns the method on on the first card, then on the second card's settings, and answers yes. */
    private void movedToAnotherCardAfterTheAppAsks(int switchId, int noteId, int type) {
        String second = backend.addPaymentCard(LOGIN, "Weekend card");
        backend.gatewayReports(second, true);
        PaymentMethodsActivity methods = paymentMethods();
        RecyclerView cards = methods.findViewById(R.id.list_payment_cards);
        await(() -> cards.getAdapter().getItemCount() == 2);
        row(cards, 0).performClick();
        org.robolectric.android.controller.ActivityController<PaymentSettingsForOperatorsActivity> first =
                Robolectric.buildActivity(PaymentSettingsForOperatorsActivity.class, awaitStarted(methods, PaymentSettingsForOperatorsActivity.class)).setup().visible();
        ((Switch) first.get().findViewById(switchId)).setChecked(true);
        click(first.get(), R.id.iv_back);
        first.pause().stop().destroy();
        PaymentMethodDaoImpl stored = (PaymentMethodDaoImpl) app.component.moduleNine.get();
        await(() -> read(() -> stored.findPaymentMethodByType(type)) != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(cards, 1).performClick();
        PaymentSettingsForOperatorsActivity other = Robolectric.buildActivity(PaymentSettingsForOperatorsActivity.class,
                awaitStarted(methods, PaymentSettingsForOperatorsActivity.class)).setup().visible().get();
        TextView note = other.findViewById(noteId);
        assertEquals(View.VISIBLE, note.getVisibility());
        Switch turned = other.findViewById(switchId);
        turned.setPressed(true);
        turned.setChecked(true);
        Dialog ask = latestDialog();
        assertEquals(app.getString(R.string.do_you_want_change_payment_method), text(ask.findViewById(R.id.dialog_tittle), R.id.dialog_tittle));
        ask.findViewById(R.id.dialog_btn_yes).performClick();
        assertEquals(View.GONE, note.getVisibility());
        assertTrue(!ask.isShowing());
    }

    /** The gateway token of the card addCard sent. */
    private String lastToken;

    /**
     * Adds a card on the add-card screen the payment methods screen opens: the form, the payment
     * e-mail when the app asks for it, the verification notice, the gateway's page left through
     * its return address; returns the waiting screen the payment methods screen then opens.
     */
    private WaitingForPaymentResultActivity addCard(PaymentMethodsActivity methods, String name, boolean asksForEmail) {
        click(methods, R.id.bt_add_card);
        AddPaymentCardActivity form = (AddPaymentCardActivity) open(awaitStarted(methods, AddPaymentCardActivity.class));
        type(form, R.id.et_card_name, name);
        type(form, R.id.et_entry_name_surname, "Ewa Full");
        type(form, R.id.et_entry_payment_card_nr, "4111111111111111");
        type(form, R.id.et_entry_data_validity, "1230");
        type(form, R.id.et_entry_cvv, "123");
        click(form, R.id.bt_add_card);

        Dialog email = latestDialog();
        if (asksForEmail) {
            // No payment e-mail yet: the app asks for it, and the stand-in keeps it for the account.
            assertEquals(app.getString(R.string.no_email), text(email.findViewById(R.id.dialog_tittle), R.id.dialog_tittle));
            ((TextView) email.findViewById(R.id.et_entry_mail)).setText("ewa@example.org");
            email.findViewById(R.id.dialog_btn_yes).performClick();
            await(() -> "ewa@example.org".equals(backend.account(LOGIN).paymentEmail));
            await(() -> latestDialog() != email && latestDialog().isShowing());
        } else {
            await(() -> latestDialog() != null && latestDialog().isShowing());
        }

        // Then the card goes to the gateway after the app's verification notice.
        Dialog verification = latestDialog();
        assertEquals(app.getString(R.string.card_verification), text(verification.findViewById(R.id.dialog_tittle), R.id.dialog_tittle));
        verification.findViewById(R.id.dialog_btn_yes).performClick();
        Intent pageIntent = awaitStarted(form, WebViewActivity.class);
        String token = form.getViewModel().transactionId;
        lastToken = token;
        await(() -> "1111".equals(backend.cardSent(token)));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(backend.gatewayPageAddress(token), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.gatewayReturnAddress(token), null);
        assertTrue(page.isFinishing());
        shadowOf(form).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(form.isFinishing());
        assertEquals(token, shadowOf(form).getResultIntent().getStringExtra("token"));

        // The payment methods screen waits for the verification.
        shadowOf(methods).receiveResult(new Intent(methods, AddPaymentCardActivity.class), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        WaitingForPaymentResultActivity waiting = (WaitingForPaymentResultActivity) open(awaitStarted(methods, WaitingForPaymentResultActivity.class));
        assertEquals(app.getString(R.string.card_verification_pending), text(waiting, R.id.tv_info));
        await(() -> waiting.getViewModel().retryCount >= 1);
        return waiting;
    }

    @Test
    public void thePaymentEmailIsSetFromMyAccount() {
        AccountSettingsActivity settings = settings();
        click(settings, R.id.my_account);
        MyDataActivity myData = (MyDataActivity) open(awaitStarted(settings, MyDataActivity.class));
        click(myData, R.id.edit_email_for_payment);
        Dialog email = latestDialog();
        assertEquals(app.getString(R.string.no_email), text(email.findViewById(R.id.dialog_tittle), R.id.dialog_tittle));
        // Not an e-mail address: the dialog keeps its save button off.
        ((TextView) email.findViewById(R.id.et_entry_mail)).setText("ewa at example");
        assertTrue(!email.findViewById(R.id.dialog_btn_yes).isEnabled());
        ((TextView) email.findViewById(R.id.et_entry_mail)).setText("ewa.payments@example.org");
        email.findViewById(R.id.dialog_btn_yes).performClick();
        await(() -> "ewa.payments@example.org".equals(text(myData, R.id.edit_email_for_payment)));
        assertEquals("ewa.payments@example.org", backend.account(LOGIN).paymentEmail);
        assertTrue(!email.isShowing());
    }

    /** From the main screen: its settings. */
    private AccountSettingsActivity settings() {
        MainActivity main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        RecyclerView wallets = main.findViewById(R.id.list_wallets);
        await(() -> wallets.getAdapter() != null && wallets.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.settings_view).performClick();
        AccountSettingsActivity settings = (AccountSettingsActivity) open(awaitStarted(main, AccountSettingsActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return settings;
    }

    /** From the main screen: settings, then payment methods. */
    private PaymentMethodsActivity paymentMethods() {
        AccountSettingsActivity settings = settings();
        click(settings, R.id.payment_methods);
        return (PaymentMethodsActivity) open(awaitStarted(settings, PaymentMethodsActivity.class));
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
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
}

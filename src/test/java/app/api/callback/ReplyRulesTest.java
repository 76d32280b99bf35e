package app.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Screens.await;

import android.app.Application;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.enum_.RequestName;

/**
 * The rules the shared reply handlers apply, on the parking payment types as the app asks for them
 * (ServiceUtils.requestPaymentTypesNotifying, answered by CustomerPaymentsCallback) against the
 * backend stand-in, with a card activated as in RequestFactoryTest: a refusal's result code shows
 * the app's own message, a 304 to the stored ETag keeps and shows the stored list, and a server out
 * of reach shows the app's communication message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyRulesTest {
    private static final int PARKING = 1;
    private final RequestFactoryTest network = new RequestFactoryTest();
    private c0_2<List<PaymentType>> types;

    @Before
    public void start() throws Exception {
        network.start();
    }

    @After
    public void stop() {
        network.stop();
    }

    @Test
    public void aRefusalsResultCodeShowsTheAppsMessage() throws Exception {
        AuthorizeApplication card = network.activate();
        // The card's keys under a card number the backend never issued: it answers result code 9.
        ErrorMsg refused = parkingPaymentTypes(new AuthorizeApplication(card.getId(), card.getKeyComms(), card.getKeyTicket(), "99",
                card.getUserId(), null, null));
        assertEquals(9, refused.getCode());
        assertEquals(network.context.getString(R.string.not_authorized_application), refused.getMsg());
    }

    @Test
    public void notModifiedKeepsTheStoredList() throws Exception {
        AuthorizeApplication card = network.activate();
        assertEquals(0, parkingPaymentTypes(card).getCode());
        // Transfer, saved card and wallet serve parking; Google Pay does not.
        assertEquals(3, types.getValue().size());
        await(() -> !network.preferences.getString(RequestName.getCustomerPaymentsSPP.name(), "").isEmpty()
                && network.db.paymentTypeDao().findByPaymentType(PARKING).size() == 3);

        // A type kept on the device only: a new download would replace it, a 304 leaves it shown.
        PaymentType kept = new PaymentType("Kept here", "KEPT", false, PARKING, "KEPT", null, null);
        network.db.paymentTypeDao().insertAdapter.D(Collections.singletonList(kept));
        ErrorMsg notModified = parkingPaymentTypes(card);
        assertEquals(0, notModified.getCode());
        assertEquals(network.context.getString(R.string.ok), notModified.getMsg());
        List<String> shown = new ArrayList<>();
        for (PaymentType type : types.getValue()) {
            shown.add(type.getValue());
        }
        assertEquals(4, shown.size());
        assertTrue(shown.contains("KEPT"));
    }

    @Test
    public void aServerOutOfReachShowsTheCommunicationMessage() throws Exception {
        AuthorizeApplication card = network.activate();
        network.backend.stop();
        ErrorMsg lost = parkingPaymentTypes(card);
        assertEquals(-1, lost.getCode());
        assertEquals(network.context.getString(R.string.server_communication_error), lost.getMsg());
    }

    /** The app's request for the card's parking payment types; returns the message its reply gives. */
    private ErrorMsg parkingPaymentTypes(AuthorizeApplication card) throws InterruptedException {
        c0_2<ErrorMsg> errors = new c0_2<>();
        types = new c0_2<>();
        ServiceUtils.requestPaymentTypesNotifying(network.api, card, network.db.paymentTypeDao(), network.preferences,
                RequestName.getCustomerPaymentsSPP, PARKING, errors, types, network.context);
        return RequestFactoryTest.await(errors);
    }
}

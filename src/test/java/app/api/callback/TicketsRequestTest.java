/*
 * Runs the main screen's tickets request against the backend, reusing RequestFactoryTest's setup,
 * teardown, activation and await through an instance of that class. The successful refresh must
 * deliver a reply with code 0, post an error holder with code 0 and leave update row 1 false. A
 * refresh signed with the wrong key must post signature_error and set row 1 to true.
 */
package app.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.c0_2;

import app.device.CtaConverter;
import app.elvavo.login.ErrorHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

/**
 * The main screen's tickets request (CtaConverter.requestTickets, as MainViewModel.fetchTickets
 * sends it) against the backend stand-in, through the app's reply handler and database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketsRequestTest {
    private final RequestFactoryTest network = new RequestFactoryTest();

    @Before
    public void start() throws Exception {
        network.start();
    }

    @After
    public void stop() {
        network.stop();
    }

    @Test
    public void ticketsRefreshReachesTheScreenAndClearsTheUpdateFlag() throws Exception {
        AuthorizeApplication card = network.activate();
        // Raw holders; their values are cast when they are read.
        c0_2 tickets = new c0_2();
        c0_2 errors = new c0_2();
        CtaConverter.requestTickets(network.api, card, network.context, network.db.ticketDao(), tickets, network.preferences, errors, new c0_2(),
                network.db.updateTicketsDao(), true);
        assertEquals(Integer.valueOf(0), ((TicketsOwnedResponse) RequestFactoryTest.await(tickets)).getResult().getCode());
        // An error holder is posted on success too, with code 0.
        assertEquals(0, ((ErrorHolder) RequestFactoryTest.await(errors)).errorMsg.getCode());
        // Update flag 1 says the last refresh did not fail.
        assertFalse(((UpdateTickets) RequestFactoryTest.await(network.db.updateTicketsDao().observeById(1))).getUpdate());
    }

    @Test
    public void aRefusedRefreshShowsTheAppsMessageAndMarksTheUpdateFailed() throws Exception {
        AuthorizeApplication card = network.activate();
        // Signed with the card's ticket key instead of its communication key.
        AuthorizeApplication tampered = new AuthorizeApplication(card.getId(), card.getKeyTicket(), card.getKeyTicket(), card.getCardId(), card.getUserId(), null, null);
        c0_2 errors = new c0_2();
        CtaConverter.requestTickets(network.api, tampered, network.context, network.db.ticketDao(), new c0_2(), network.preferences, errors, new c0_2(),
                network.db.updateTicketsDao(), true);
        assertEquals(network.context.getString(R.string.signature_error), ((ErrorHolder) RequestFactoryTest.await(errors)).errorMsg.getMsg());
        // The refused refresh sets update row 1 to true.
        assertTrue(((UpdateTickets) RequestFactoryTest.await(network.db.updateTicketsDao().observeById(1))).getUpdate());
    }
}

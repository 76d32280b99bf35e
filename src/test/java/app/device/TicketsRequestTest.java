package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;

import api.BackendHost;
import api.ImkaApi;
import app.activation.ActivationViewModel;
import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.converters.LongIdListConverter;
import app.di2.DatabaseProvider;
import app.di2.ProviderFactory;
import app.elvavo.login.ErrorHolder;
import app.ui.ApiConfig;
import backend.BackendStandIn;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.db.AppDatabase;
import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.wizard.ConfirmCollectedKeysRequest;
import pl.bralenor.mka.imka.response.LoginResponse;
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

/**
 * The main screen's tickets request (CtaConverter.requestTickets, as MainViewModel.fetchTickets
 * sends it) against the backend stand-in, through the app's reply handler and database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketsRequestTest {
    private BackendStandIn backend;
    private Context context;
    private ImkaApi api;
    private AppDatabase db;
    private SharedPreferences preferences;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn().start(0);
        backend.addAccount("anna@example.org", "Secret1", "Anna", "Nowak");
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        api = (ImkaApi) new ProviderFactory(new LongIdListConverter(), ApiConfig::new, 0).get();
        db = (AppDatabase) new ProviderFactory(new LongIdListConverter(), () -> context, 14).get();
        preferences = (SharedPreferences) new DatabaseProvider(new LongIdListConverter(), () -> context, 20).get();
    }

    @After
    public void stop() {
        db.close();
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        live.observeForever(value -> { });
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    /** Log-in, PIN, the card's keys and their confirmation, as the activation screens send them. */
    private AuthorizeApplication activate() throws Exception {
        ActivateApplicationRequest request = new ActivateApplicationRequest("anna@example.org", RequestSigner.INSTANCE.sha256Hex("Secret1"),
                ActivationMethod.MKA, ActivationStep.LOGIN, null, null, null, null, RequestFactory.getDeviceId(context), null, null);
        ActivationViewModel screen = new ActivationViewModel(api);
        RequestFactory.sendRequest(new ActivationDataRequest(request), context, screen.liveData, screen.httpServices, RequestName.activateApplication);
        await(screen.liveData);
        request.setActivationStep(ActivationStep.SET_PIN);
        request.setPin("1234");
        ActivationViewModel pin = new ActivationViewModel(api);
        RequestFactory.sendRequest(new ActivationDataRequest(request), context, pin.liveData, pin.httpServices, RequestName.setPin);
        String code = ((ActivationState) await(pin.liveData)).getActivation().getAuthCode();
        String deviceId = RequestFactory.getDeviceId(context);
        Gson gson = new Gson();
        AuthorizeApplication card = gson.fromJson(RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.authorizeApplication,
                gson.toJson(new AuthorizeApplicationRequest(code, deviceId)), "", "")).execute().body(), LoginResponse.class).getData();
        RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.ConfirmCollectedKeys,
                gson.toJson(new ConfirmCollectedKeysRequest(card.getUserId(), deviceId)), "", "")).execute();
        return card;
    }

    @Test
    public void ticketsRefreshReachesTheScreenAndClearsTheUpdateFlag() throws Exception {
        AuthorizeApplication card = activate();
        c0_2 tickets = new c0_2();
        c0_2 errors = new c0_2();
        CtaConverter.requestTickets(api, card, context, db.ticketDao(), tickets, preferences, errors, new c0_2(), db.updateTicketsDao(), true);
        assertEquals(Integer.valueOf(0), ((TicketsOwnedResponse) await(tickets)).getResult().getCode());
        assertEquals(0, ((ErrorHolder) await(errors)).errorMsg.getCode());
        // Update flag 1 says the last refresh did not fail.
        UpdateTickets flag = (UpdateTickets) await(db.updateTicketsDao().observeById(1));
        assertFalse(flag.getUpdate());
    }

    @Test
    public void aRefusedRefreshShowsTheAppsMessageAndMarksTheUpdateFailed() throws Exception {
        AuthorizeApplication card = activate();
        // Signed with the card's ticket key instead of its communication key.
        AuthorizeApplication tampered = new AuthorizeApplication(card.getId(), card.getKeyTicket(), card.getKeyTicket(), card.getCardId(), card.getUserId(), null, null);
        c0_2 errors = new c0_2();
        CtaConverter.requestTickets(api, tampered, context, db.ticketDao(), new c0_2(), preferences, errors, new c0_2(), db.updateTicketsDao(), true);
        assertEquals(context.getString(R.string.signature_error), ((ErrorHolder) await(errors)).errorMsg.getMsg());
        UpdateTickets flag = (UpdateTickets) await(db.updateTicketsDao().observeById(1));
        assertTrue(flag.getUpdate());
    }
}

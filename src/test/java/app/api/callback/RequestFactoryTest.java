/*
 * Exercises the request layer without screens. Setup starts a backend on a free port, adds an
 * account and points BackendHost's system property at it. It then builds the API, the database and
 * the preferences from the app's providers, and makes a BaseAccountRepository over them.
 * activate() sends the activation steps in order (login, PIN, authorizeApplication,
 * ConfirmCollectedKeys) and returns the card whose keys sign later calls. await(LiveData) drives
 * the main looper until a reply's value arrives. TicketsRequestTest reuses an instance of this
 * class for its setup, teardown, activation and waiting.
 */
package app.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import app.billing.RequestSigner;
import app.converters.LongIdListConverter;
import app.di2.DatabaseProvider;
import app.di2.ProviderFactory;
import app.storage.AccountDao2;
import app.ticketing.BaseAccountRepository;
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
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.wizard.ConfirmCollectedKeysRequest;
import pl.bralenor.mka.imka.response.LoginResponse;

/**
 * A card activated and its account fetched against the backend stand-in, through the app's
 * request code, callbacks, providers and database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestFactoryTest {
    /**
     * Package-private so that TicketsRequestTest can reach these through its instance.
     */
    BackendStandIn backend;
    Context context;
    ImkaApi api;
    AppDatabase db;
    SharedPreferences preferences;
    private BaseAccountRepository repository;

    @Before
    public void start() throws Exception {
        // start(0) leaves the port to the backend, and port() reads back the port it bound.
        backend = new BackendStandIn().start(0);
        backend.addAccount("anna@example.org", "Secret1", "Anna", "Nowak");
        // Built from the bound port; stop() clears the property so a later test does not get this
        // address.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID in the shadowed secure settings for this test's device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Each provider's get() result is cast to the type this test uses it as.
        api = (ImkaApi) new ProviderFactory(new LongIdListConverter(), ApiConfig::new, 0).get();
        db = (AppDatabase) new ProviderFactory(new LongIdListConverter(), () -> context, 14).get();
        preferences = (SharedPreferences) new DatabaseProvider(new LongIdListConverter(), () -> context, 20).get();
        // The repository shares the test's preferences and the DAOs of the same database.
        repository = new BaseAccountRepository(preferences, db.accountDao(), db.authorizeApplicationDao(), db.currentProfileDao(), db.profileDao(), db.parkedVehicleDao());
    }

    @After
    public void stop() {
        db.close();
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    /** Runs the main looper, where Retrofit hands replies to the callbacks, until the value is there (10 s at most: the machine may be busy). */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        // An empty observer keeps the LiveData active, so a value loaded only while it is observed
        // still arrives.
        live.observeForever(value -> { });
        // Polls every 10 ms and idles the main looper on each pass so that posted callbacks run;
        // it returns null if the deadline passes first.
        long end = System.currentTimeMillis() + 10_000;
        while (live.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    /** One activation step as the activation screens send it; its state reaches their view model. */
    private ActivationState step(RequestName method, ActivateApplicationRequest request) throws InterruptedException {
        // A new view model for each step, so its liveData starts empty and await returns this
        // step's state rather than the one before it.
        ActivationViewModel screen = new ActivationViewModel(api);
        RequestFactory.sendRequest(new ActivationDataRequest(request), context, screen.liveData, screen.httpServices, method);
        return (ActivationState) await(screen.liveData);
    }

    private ActivateApplicationRequest login(String email) {
        // The password is sent as the SHA-256 hex of "Secret1", the password setup gave the
        // account.
        return new ActivateApplicationRequest(email, RequestSigner.INSTANCE.sha256Hex("Secret1"), ActivationMethod.MKA,
                ActivationStep.LOGIN, null, null, null, null, RequestFactory.getDeviceId(context), null, null);
    }

    /** Log-in, PIN, the card's keys, their confirmation: the card then signs its calls. */
    AuthorizeApplication activate() throws Exception {
        ActivateApplicationRequest request = login("anna@example.org");
        assertEquals(0, step(RequestName.activateApplication, request).getErrorMsg().getCode());
        // The same request object is reused with its step and PIN changed, so the login fields are
        // sent again with it.
        request.setActivationStep(ActivationStep.SET_PIN);
        request.setPin("1234");
        // The auth code from the PIN step's reply is what authorizeApplication takes.
        String code = step(RequestName.setPin, request).getActivation().getAuthCode();
        String deviceId = RequestFactory.getDeviceId(context);
        Gson gson = new Gson();
        // These two calls run synchronously with execute(), and Gson turns the reply body into a
        // LoginResponse whose data is the card.
        AuthorizeApplication card = gson.fromJson(RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.authorizeApplication,
                gson.toJson(new AuthorizeApplicationRequest(code, deviceId)), "", "")).execute().body(), LoginResponse.class).getData();
        RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.ConfirmCollectedKeys,
                gson.toJson(new ConfirmCollectedKeysRequest(card.getUserId(), deviceId)), "", "")).execute();
        return card;
    }

    @Test
    public void activatedCardFetchesItsAccountIntoTheDatabaseAndTheMainScreen() throws Exception {
        AuthorizeApplication card = activate();
        // The reply arrives asynchronously, and observeAccount's LiveData, awaited next, shows
        // that it was stored.
        RequestFactory.fetchAccountData(context, api, card, repository.accountDao, preferences, RequestName.GetAccountData, db.vehiclesDao());
        Account shown = (Account) await(repository.observeAccount());
        assertEquals("anna@example.org", shown.getEmail());
        // Read straight from the DAO after the LiveData has fired, so the row is already in the
        // database.
        assertEquals("Anna Nowak", ((AccountDao2) repository.accountDao).getAccount().getNameSurname());
        // The reply's ETag is kept for the next, conditional call.
        assertFalse(preferences.getString(RequestName.GetAccountData.name(), "").isEmpty());
    }

    @Test
    public void refusalsCarryTheAppsMessages() throws Exception {
        AuthorizeApplication card = activate();
        // Signed with the card's ticket key instead of its communication key.
        AuthorizeApplication tampered = new AuthorizeApplication(card.getId(), card.getKeyTicket(), card.getKeyTicket(), card.getCardId(), card.getUserId(), null, null);
        // The holder the callback posts its refusal to.
        c0_2<ErrorMsg> errors = new c0_2<>();
        RequestFactory.getAccountData(api, tampered, "").enqueue(new ApiResponseCallback(context, repository.accountDao, db.vehiclesDao(), preferences, RequestName.GetAccountData, errors));
        assertEquals(context.getString(R.string.signature_error), await(errors).getMsg());
        // A refused reply stores no account.
        assertNull(((AccountDao2) repository.accountDao).getAccount());

        // An empty email at the login step is refused by the backend with the app's business_error
        // message.
        ErrorMsg empty = step(RequestName.activateApplication, login("")).getErrorMsg();
        assertEquals(context.getString(R.string.business_error), empty.getMsg());
    }
}

package app.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.c0_2;

import api.BackendHost;
import api.ImkaApi;
import app.activation.ActivationViewModel;
import app.billing.RequestSigner;
import app.converters.LongIdListConverter;
import app.di2.DatabaseProvider;
import app.di2.ProviderFactory;
import app.ui.ApiConfig;
import backend.BackendStandIn;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.wizard.ConfirmCollectedKeysRequest;
import pl.bralenor.mka.imka.response.LoginResponse;

/**
 * The rules the shared reply handlers apply, on the parking payment types as the app asks for them
 * (ServiceUtils.requestPaymentTypesNotifying, answered by CustomerPaymentsCallback) against the
 * backend stand-in: a refusal's result code shows the app's own message, a 304 to the stored ETag
 * keeps and shows the stored list, and a server out of reach shows the app's communication message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyRulesTest {
    private static final int PARKING = 1;
    private BackendStandIn backend;
    private Context context;
    private ImkaApi api;
    private AppDatabase db;
    private SharedPreferences preferences;
    private c0_2<ErrorMsg> errors;
    private c0_2<List<PaymentType>> types;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn().start(0);
        backend.addAccount("anna@example.org", "Secret1", "Anna", "Nowak");
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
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

    @Test
    public void aRefusalsResultCodeShowsTheAppsMessage() throws Exception {
        AuthorizeApplication card = activate();
        // The card's keys under a card number the backend never issued: it answers result code 9.
        ErrorMsg refused = parkingPaymentTypes(new AuthorizeApplication(card.getId(), card.getKeyComms(), card.getKeyTicket(), "99",
                card.getUserId(), null, null));
        assertEquals(9, refused.getCode());
        assertEquals(context.getString(R.string.not_authorized_application), refused.getMsg());
    }

    @Test
    public void notModifiedKeepsTheStoredList() throws Exception {
        AuthorizeApplication card = activate();
        assertEquals(0, parkingPaymentTypes(card).getCode());
        List<PaymentType> fetched = types.getValue();
        // Transfer, saved card and wallet serve parking; Google Pay does not.
        assertEquals(3, fetched.size());
        await(() -> !preferences.getString(RequestName.getCustomerPaymentsSPP.name(), "").isEmpty()
                && db.paymentTypeDao().findByPaymentType(PARKING).size() == 3);

        // A type kept on the device only: a new download would replace it, a 304 leaves it shown.
        PaymentType kept = new PaymentType("Kept here", "KEPT", false, PARKING, "KEPT", null, null);
        db.paymentTypeDao().insertAdapter.D(Collections.singletonList(kept));
        ErrorMsg notModified = parkingPaymentTypes(card);
        assertEquals(0, notModified.getCode());
        assertEquals(context.getString(R.string.ok), notModified.getMsg());
        List<String> shown = new ArrayList<>();
        for (PaymentType type : types.getValue()) {
            shown.add(type.getValue());
        }
        assertEquals(4, shown.size());
        assertTrue(shown.contains("KEPT"));
    }

    @Test
    public void aServerOutOfReachShowsTheCommunicationMessage() throws Exception {
        AuthorizeApplication card = activate();
        backend.stop();
        ErrorMsg lost = parkingPaymentTypes(card);
        assertEquals(-1, lost.getCode());
        assertEquals(context.getString(R.string.server_communication_error), lost.getMsg());
    }

    /** The app's request for the card's parking payment types; returns the message its reply gives. */
    private ErrorMsg parkingPaymentTypes(AuthorizeApplication card) {
        errors = new c0_2<>();
        types = new c0_2<>();
        ServiceUtils.requestPaymentTypesNotifying(api, card, db.paymentTypeDao(), preferences, RequestName.getCustomerPaymentsSPP,
                PARKING, errors, types, context);
        await(() -> errors.getValue() != null);
        return errors.getValue();
    }

    /** Log-in, PIN, the card's keys and their confirmation, as the activation screens send them. */
    private AuthorizeApplication activate() throws Exception {
        String deviceId = RequestFactory.getDeviceId(context);
        ActivateApplicationRequest request = new ActivateApplicationRequest("anna@example.org", RequestSigner.INSTANCE.sha256Hex("Secret1"),
                ActivationMethod.MKA, ActivationStep.LOGIN, null, null, null, null, deviceId, null, null);
        step(RequestName.activateApplication, request);
        request.setActivationStep(ActivationStep.SET_PIN);
        request.setPin("1234");
        String code = step(RequestName.setPin, request).getActivation().getAuthCode();
        Gson gson = new Gson();
        AuthorizeApplication card = gson.fromJson(RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.authorizeApplication,
                gson.toJson(new AuthorizeApplicationRequest(code, deviceId)), "", "")).execute().body(), LoginResponse.class).getData();
        RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.ConfirmCollectedKeys,
                gson.toJson(new ConfirmCollectedKeysRequest(card.getUserId(), deviceId)), "", "")).execute();
        return card;
    }

    private ActivationState step(RequestName method, ActivateApplicationRequest request) {
        ActivationViewModel screen = new ActivationViewModel(api);
        RequestFactory.sendRequest(new ActivationDataRequest(request), context, screen.liveData, screen.httpServices, method);
        await(() -> screen.liveData.getValue() != null);
        return (ActivationState) screen.liveData.getValue();
    }

    /** Runs the main looper, where Retrofit hands replies to the callbacks, until the condition holds. */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals(true, done.getAsBoolean());
    }
}

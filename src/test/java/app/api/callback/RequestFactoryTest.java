package app.api.callback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import api.BackendHost;
import api.ImkaApi;
import app.billing.RequestSigner;
import app.ui.ApiClientFactory;
import app.ui.ApiConfig;
import app.vision.ErrorMsgMapper;
import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.AccountDataRequest;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.wizard.ConfirmCollectedKeysRequest;
import pl.bralenor.mka.imka.response.AccountResponse;
import pl.bralenor.mka.imka.response.ActivationResponse;
import pl.bralenor.mka.imka.response.LoginResponse;
import pl.bralenor.mka.imka.response.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The request path against the backend stand-in on a free loopback port (no dependency graph needed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestFactoryTest {
    private final Gson gson = new Gson();
    private BackendStandIn backend;
    private Context context;
    private ImkaApi api;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn().start(0);
        backend.addAccount("anna@example.org", "Secret1", "Anna", "Nowak");
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Built as ProviderFactory's case 0 builds it.
        api = new Retrofit.Builder().baseUrl(BackendHost.rebase(new ApiConfig().baseUrl)).addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ApiClientFactory.jsonFactory).client(ApiClientFactory.buildClient()).build().create(ImkaApi.class);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    private JsonElement send(RequestName method, Object request) throws Exception {
        return RequestFactory.createCall(api, RequestFactory.buildRequest(method, gson.toJson(request), "", "")).execute().body();
    }

    private ActivateApplicationRequest login(String email) {
        return new ActivateApplicationRequest(email, RequestSigner.INSTANCE.sha256Hex("Secret1"), ActivationMethod.MKA,
                ActivationStep.LOGIN, null, null, null, null, RequestFactory.getDeviceId(context), null, null);
    }

    /** Log-in, PIN, the card's keys, their confirmation: the card then signs its calls. */
    private AuthorizeApplication activate() throws Exception {
        ActivateApplicationRequest request = login("anna@example.org");
        send(RequestName.activateApplication, new ActivationDataRequest(request));
        request.setActivationStep(ActivationStep.SET_PIN);
        request.setPin("1234");
        String code = gson.fromJson(send(RequestName.setPin, new ActivationDataRequest(request)), ActivationResponse.class).getData().getAuthCode();
        String deviceId = RequestFactory.getDeviceId(context);
        AuthorizeApplication card = gson.fromJson(send(RequestName.authorizeApplication, new AuthorizeApplicationRequest(code, deviceId)), LoginResponse.class).getData();
        send(RequestName.ConfirmCollectedKeys, new ConfirmCollectedKeysRequest(card.getUserId(), deviceId));
        return card;
    }

    @Test
    public void activatedCardReadsItsAccountSignedAndConditionally() throws Exception {
        AuthorizeApplication card = activate();
        retrofit2.Response<JsonElement> reply = RequestFactory.getAccountData(api, card, "").execute();
        AccountResponse account = gson.fromJson(reply.body(), AccountResponse.class);
        assertEquals(0, ErrorMsgMapper.toErrorMsg(account.getResult(), context).getCode());
        assertEquals("anna@example.org", account.getData().getAccount().getEmail());
        // The stored ETag makes the call conditional: an unchanged account answers 304.
        assertEquals(304, RequestFactory.getAccountData(api, card, reply.headers().get("ETag")).execute().code());
    }

    @Test
    public void refusalsCarryTheAppsMessages() throws Exception {
        AuthorizeApplication card = activate();
        String body = gson.toJson(new AccountDataRequest(RequestName.GetAccountData));
        JsonElement tampered = RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.GetAccountData, body, card.getCardId(), "GGGGGGGGGGGGGGGG")).execute().body();
        ErrorMsg signature = ErrorMsgMapper.toErrorMsg(gson.fromJson(tampered, Response.class).getResult(), context);
        assertEquals(context.getString(R.string.signature_error), signature.getMsg());

        JsonElement noEmail = send(RequestName.activateApplication, new ActivationDataRequest(login("")));
        ErrorMsg empty = ErrorMsgMapper.toErrorMsg(gson.fromJson(noEmail, ActivationResponse.class).getResult(), context);
        assertEquals(context.getString(R.string.business_error), empty.getMsg());
    }
}

/*
 * A single Retrofit Callback whose behaviour is chosen by the kind field, which is fixed at
 * construction. What source, target and extra hold depends on that kind. Kinds 0 and 3 hand a
 * non-empty body to a coroutine block (ParkingsSync or CacheSppExclusions) launched with
 * Dispatchers.getIO(). Kind 2 refreshes a messaging topic subscription and, on a zero result code,
 * records the registration id and the language in SharedPreferences. Kind 1 and every other kind
 * turn the body into an ActivationState passed to a c0_2. Every onResponse branch acts only when
 * ParamChecks.checkCallResponse returns true and the body is non-null.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import app.activation.HttpViewModel;
import app.checks.ParamChecks;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;
import app.parking.dao2.ParkingDaoImpl;
import app.ui.CardConstants;
import app.ui.PostJourneyBlock;
import app.vision.ErrorMsgMapper;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.disposables.Disposable;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;
import proto.pb_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Activation;
import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.request.settings.SendRegistrationId;
import pl.bralenor.mka.imka.response.ActivationResponse;
import pl.bralenor.mka.imka.response.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActivationCallback implements Callback {
    /**
     * Picks the branch in onResponse and onFailure. 0, 1, 2 and 3 each have their own case; any
     * other value, 4 included, takes the default case, which expects target to be an
     * HttpViewModel.
     */
    public final int kind;
    /**
     * SharedPreferences for kinds 0, 2 and 3, and the Gson used to parse ActivationResponse for
     * kind 1 and the default kind.
     */
    public final Object extra;
    /**
     * The Context for kinds 0, 1 and default, used for string lookup and error mapping; the
     * SendRegistrationId for kind 2; and a GlobalExclusionDaoImpl for kind 3.
     */
    public final Object source;
    /**
     * Where results go: the c0_2 for kind 1, the HttpViewModel for the default kind, a Disposable
     * for kind 2, and the DAO handed to the sync block for kinds 0 and 3.
     */
    public final Object target;

    /**
     * Always yields kind 2. The disposable may be null, which the success path checks before
     * disposing it.
     */
    public ActivationCallback(SharedPreferences sharedPreferences, SendRegistrationId sendRegistrationId, Disposable disposable) {
        this.kind = 2;
        this.extra = sharedPreferences;
        this.source = sendRegistrationId;
        this.target = disposable;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Kinds 0, 2 and 3 only pass call and t to pb_2.k and report nothing, so a network failure
        // leaves their stored data as it was.
        switch (this.kind) {
            case 0:
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                return;
            case 1: {
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                c0_2 liveData = (c0_2) this.target;
                // A SocketTimeoutException gives -2 and any other throwable gives -1; for example,
                // an UnknownHostException maps to -1. The message is the same localized text
                // either way, and the state carries no Activation.
                int errorCode = th instanceof SocketTimeoutException ? -2 : -1;
                String string = ((Context) this.source).getString(R.string.server_communication_error);
                pb_2.j(string, "context.getString(R.stri\u2026rver_communication_error)");
                liveData.k(new ActivationState(new ErrorMsg(errorCode, string, null, 0, null, false, 60, null), null));
                return;
            }
            case 2:
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                return;
            case 3:
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                return;
            default: {
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                // Same failure reporting as kind 1, but the c0_2 is read from the HttpViewModel's
                // mutableLiveData field at the moment of failure.
                c0_2 liveData2 = ((HttpViewModel) this.target).mutableLiveData;
                int errorCode2 = th instanceof SocketTimeoutException ? -2 : -1;
                String string3 = ((Context) this.source).getString(R.string.server_communication_error);
                pb_2.j(string3, "context.getString(R.stri\u2026rver_communication_error)");
                liveData2.k(new ActivationState(new ErrorMsg(errorCode2, string3, null, 0, null, false, 60, null), null));
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // The body is parsed inside ParkingsSync, not here. The coroutine gets the raw
                    // response plus the context, DAO and preferences, and its continuation
                    // argument is null.
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new ParkingsSync(response, (Context) this.source, (ParkingDaoImpl) this.target, (SharedPreferences) this.extra, null), null));
                    return;
                }
                return;
            case 1:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // Uses the Gson passed to the constructor rather than a new instance, unlike
                    // kind 2, which creates its own.
                    Object fromJson = ((Gson) this.extra).fromJson((JsonElement) response.body(), ActivationResponse.class);
                    pb_2.j(fromJson, "gson.fromJson(response.b\u2026tionResponse::class.java)");
                    ActivationResponse activationResponse = (ActivationResponse) fromJson;
                    Activation data = activationResponse.getData();
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(activationResponse.getResult(), (Context) this.source);
                    // For a non-zero code, the server description replaces the mapped message when
                    // one is present; a zero code keeps the mapped ErrorMsg as it is. Either way
                    // the parsed Activation is sent along with it.
                    if (errorMsg.getCode() != 0) {
                        Result result = activationResponse.getResult();
                        if ((result != null ? result.getDescription() : null) != null) {
                            errorMsg.setMsg(activationResponse.getResult().getDescription());
                        }
                        Result result1 = activationResponse.getResult();
                        if ((result1 != null ? result1.getDescription() : null) != null) {
                            errorMsg.setMsg(activationResponse.getResult().getDescription());
                        }
                    }
                    ((c0_2) this.target).k(new ActivationState(errorMsg, data));
                } else {
                    // A failed check or an empty body is reported like a non-timeout failure, with
                    // code -1, because no throwable is available to tell a timeout apart.
                    c0_2 liveData = (c0_2) this.target;
                    String string = ((Context) this.source).getString(R.string.server_communication_error);
                    pb_2.j(string, "context.getString(R.stri\u2026rver_communication_error)");
                    liveData.k(new ActivationState(new ErrorMsg(-1, string, null, 0, null, false, 60, null), null));
                }
                return;
            case 2:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // The topic subscription is refreshed for every non-empty body, before and
                    // regardless of the result code parsed below.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(CardConstants.userAgent);
                    FirebaseMessaging.getInstance().subscribeToTopic(CardConstants.userAgent);
                    Object fromJson2 = new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
                    pb_2.j(fromJson2, "Gson().fromJson(response\u2026(), Response::class.java)");
                    Result regResult = ((pl.bralenor.mka.imka.response.Response) fromJson2).getResult();
                    Integer code = regResult != null ? regResult.getCode() : null;
                    // A null result or a null code counts as failure, so neither preference is
                    // written and the disposable is kept. Only code 0 passes.
                    if (code != null && code.intValue() == 0) {
                        // The token and the language are written through two separate editors,
                        // each committed with apply, which writes asynchronously.
                        SharedPreferences.Editor putString = ((SharedPreferences) this.extra).edit().putString("fcm_token", ((SendRegistrationId) this.source).getRegistrationId());
                        if (putString != null) {
                            putString.apply();
                        }
                        ((SharedPreferences) this.extra).edit().putString("language", RequestFactory.currentLanguage()).apply();
                        // The stored subscription is disposed only after both preferences are
                        // queued, and this is skipped when none was supplied.
                        Disposable disposable = (Disposable) this.target;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }
                return;
            case 3:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // Same pattern as kind 0: parsing and storage of exclusions run in
                    // CacheSppExclusions, which is given the GlobalExclusionDaoImpl, the
                    // SppExclusionDao and the preferences.
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new CacheSppExclusions(response, (GlobalExclusionDaoImpl) this.source, (SppExclusionDao) this.target, (SharedPreferences) this.extra, null), null));
                    return;
                }
                return;
            default:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    Object fromJson3 = ((Gson) this.extra).fromJson((JsonElement) response.body(), ActivationResponse.class);
                    pb_2.j(fromJson3, "gson.fromJson(response.b\u2026tionResponse::class.java)");
                    ActivationResponse activationResponse2 = (ActivationResponse) fromJson3;
                    Activation data2 = activationResponse2.getData();
                    ErrorMsg errorMsg2 = ErrorMsgMapper.toErrorMsg(activationResponse2.getResult(), (Context) this.source);
                    // Unlike kind 1, a non-zero code also copies the server business code.
                    // Example: result code 3 with description "Card expired" and business code 7
                    // yields msg "Card expired" and business code 7.
                    if (errorMsg2.getCode() != 0) {
                        Result result2 = activationResponse2.getResult();
                        if ((result2 != null ? result2.getDescription() : null) != null) {
                            errorMsg2.setMsg(activationResponse2.getResult().getDescription());
                        }
                        Result result3 = activationResponse2.getResult();
                        if ((result3 != null ? result3.getBussinesCode() : null) != null) {
                            errorMsg2.setBussinesCode(activationResponse2.getResult().getBussinesCode());
                        }
                    }
                    // This runs for any code, 0 included, so on success a server description still
                    // overwrites the mapped message before the state reaches the view model's
                    // mutableLiveData.
                    Result result4 = activationResponse2.getResult();
                    if ((result4 != null ? result4.getDescription() : null) != null) {
                        errorMsg2.setMsg(activationResponse2.getResult().getDescription());
                    }
                    ((HttpViewModel) this.target).mutableLiveData.k(new ActivationState(errorMsg2, data2));
                } else {
                    // Mirrors kind 1's fallback: code -1 and the localized communication error,
                    // written to the view model's mutableLiveData.
                    c0_2 liveData2 = ((HttpViewModel) this.target).mutableLiveData;
                    String string3 = ((Context) this.source).getString(R.string.server_communication_error);
                    pb_2.j(string3, "context.getString(R.stri\u2026rver_communication_error)");
                    liveData2.k(new ActivationState(new ErrorMsg(-1, string3, null, 0, null, false, 60, null), null));
                }
                return;
        }
    }

    /**
     * Used for kind 1, where obj must be a c0_2, and for any kind outside 0 to 3, where obj must
     * be an HttpViewModel. The casts in the branches fail otherwise.
     */
    public ActivationCallback(Object obj, Context context, Gson gson, int i) {
        this.kind = i;
        this.target = obj;
        this.source = context;
        this.extra = gson;
    }

    /**
     * Used for kinds 0 and 3. obj is the Context or the GlobalExclusionDaoImpl, and obj2 is the
     * matching DAO, as the casts in those branches expect.
     */
    public ActivationCallback(Object obj, Object obj2, SharedPreferences sharedPreferences, int i) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
        this.extra = sharedPreferences;
    }
}

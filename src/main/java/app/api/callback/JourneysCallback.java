/*
 * A Retrofit callback whose behaviour is fixed by the constructor that built it. The
 * LocationCacheDaos constructor sets type 0, the OrganizatorDao constructor sets type 1, and dao
 * holds whichever was passed until onResponse casts it back. Bodies arrive as a JsonElement, are
 * parsed with Gson and mapped to an ErrorMsg, where code 0 means success. On success, type 0
 * processes and stores the journeys and hands a rebuilt GetJourneysResponse to successLiveData,
 * while type 1 saves the next steps and hands over the step list. Transport failures and error
 * codes go to errorLiveData, gated by showErrors except for a few codes.
 */
package app.api.callback;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.storage.OrganizatorDao;
import app.wizard.JourneyUtils;

import kotlin.jvm.internal.Intrinsics;

import app.vision.ErrorMsgMapper;

import app.location.dao.LocationCacheDaos;

import java.net.SocketTimeoutException;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import network.ResponseChecks;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.profile.Journeys;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.planner.GetJourneysResponse;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.PlannerJourneysResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse;

import steps.NextStepsStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/** Handles either the journeys response (type 0) or the wizard next-step response (type 1). */
public final class JourneysCallback implements Callback {
    /**
     * Only the constructors set it, to 0 or 1. Any value other than 0 takes the default branch in
     * both callbacks.
     */
    public final int type;
    /**
     * When false, transport failures, failed HTTP responses and most error codes are dropped
     * without notifying anyone. Codes 9 and 5 and the path-not-found rule in type 0, and code 9 in
     * type 1, are still reported.
     */
    public final boolean showErrors;
    public final Context context;
    public final c0_2 errorLiveData;
    /**
     * A LocationCacheDaos for type 0 (null allowed, checked before use) or an OrganizatorDao for
     * type 1. It is typed Object so that one field serves both.
     */
    public final Object dao;
    /**
     * May be null for type 1, which checks for it before use. Type 0 uses it without a check.
     */
    public final c0_2 successLiveData;

    /**
     * Type 0 constructor. The DAO argument comes before successLiveData here, the reverse of the
     * type 1 constructor.
     */
    public JourneysCallback(boolean showErrors, Context context, c0_2 errorLiveData, LocationCacheDaos journeysDao, c0_2 successLiveData) {
        type = 0;
        this.showErrors = showErrors;
        this.context = context;
        this.errorLiveData = errorLiveData;
        dao = journeysDao;
        this.successLiveData = successLiveData;
    }

    @Override
    public final void onFailure(Call call, Throwable e) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "t");
                if (showErrors) {
                    // -2 marks a timeout and -1 any other failure. For example, a
                    // SocketTimeoutException gives -2 and an UnknownHostException gives -1.
                    int code = e instanceof SocketTimeoutException ? -2 : -1;
                    String string = context.getString(R.string.server_communication_error);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                    ErrorMsg msg = new ErrorMsg(code, string, null, 0, null, false, 60, null);
                    errorLiveData.k(msg);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "t");
                if (showErrors) {
                    int code = e instanceof SocketTimeoutException ? -2 : -1;
                    String string = context.getString(R.string.server_communication_error);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                    ErrorMsg msg = new ErrorMsg(code, string, null, 0, null, false, 60, null);
                    errorLiveData.k(msg);
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int currentType = type;
        Object value = null;
        switch (currentType) {
            case 0:
                // A successful status with a null body falls into the else branch, just as a
                // failed status does.
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // The call yields a raw JsonElement, and Gson maps it to GetJourneysResponse
                    // here.
                    GetJourneysResponse journeysResponse = (GetJourneysResponse) new Gson()
                            .fromJson((JsonElement) response.body(), GetJourneysResponse.class);
                    ErrorMsg msg = ErrorMsgMapper.toErrorMsg(journeysResponse.getResult(), context);
                    // Code 0 from ErrorMsgMapper means the result carried no error.
                    if (msg.getCode() == 0) {
                        // processJourney runs on every journey before they are stored or handed
                        // on, and the same Journey objects are used for both.
                        for (Journey journey : journeysResponse.getData().getJourneys()) {
                            JourneyUtils.INSTANCE.processJourney(journey);
                        }
                        LocationCacheDaos journeysDao = (LocationCacheDaos) dao;
                        // A null DAO skips storage, but successLiveData still receives the
                        // response.
                        if (journeysDao != null) {
                            List<Journey> journeys = journeysResponse.getData().getJourneys();
                            Journeys journeysEntity = new Journeys(journeys, 0, 2, null);
                            // Inserts the journeys in a single database transaction.
                            journeysDao.database.b();
                            journeysDao.database.c();
                            try {
                                journeysDao.fetchDao.E(journeysEntity);
                                journeysDao.database.p();
                            } finally {
                                // Placed in finally so it runs even when E throws. p is reached
                                // only if E returns normally.
                                journeysDao.database.k();
                            }
                        }
                        c0_2 target = successLiveData;
                        Result result = journeysResponse.getResult();
                        PlannerJourneysResponse data = journeysResponse.getData();
                        // The parsed result and data are repackaged into a new
                        // GetJourneysResponse. Type 0 passes success through i, while its error
                        // paths use k.
                        target.i(new GetJourneysResponse(result, data));
                    } else if (showErrors || msg.getCode() == 9 || msg.getCode() == 5
                            || msg.getRuleEnum() == SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND) {
                        errorLiveData.k(msg);
                    }
                } else {
                    String string = context.getString(R.string.server_communication_error);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                    // The generic -1 message is built whether or not showErrors is set, but it is
                    // only handed on when it is.
                    ErrorMsg msg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    if (showErrors) {
                        errorLiveData.k(msg);
                    }
                }
                return;
            default:
                {
                    c0_2 target;
                    if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
                        Object parsed = new Gson().fromJson((JsonElement) response.body(), NextStepResponse.class);
                        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(response\u2026StepResponse::class.java)");
                        NextStepResponse stepResponse = (NextStepResponse) parsed;
                        ErrorMsg msg = ErrorMsgMapper.toErrorMsg(stepResponse.getResult(), context);
                        // A non-zero code ends the callback here without saving anything. Code 9
                        // is always reported; other codes are reported only when showErrors is
                        // set.
                        if (msg.getCode() != 0) {
                            if (!showErrors && msg.getCode() != 9) {
                                return;
                            }
                            errorLiveData.k(msg);
                            return;
                        }
                        NextStepsResponse data = stepResponse.getData();
                        // Steps are saved before successLiveData is checked, so they are stored
                        // even when successLiveData is null.
                        if (data != null) {
                            NextStepsStore.saveSteps(data, (OrganizatorDao) dao, null, 4);
                        }
                        target = successLiveData;
                        // With no success target, saving the steps is the callback's whole effect.
                        if (target == null) {
                            return;
                        }
                        NextStepsResponse stepsData = stepResponse.getData();
                        if (stepsData != null) {
                            // value stays null when data is absent, so target receives null rather
                            // than a list.
                            value = stepsData.getSteps();
                        }
                    } else {
                        // A failed HTTP response is dropped unless showErrors is set. It gets -1,
                        // never -2, because no exception is involved.
                        if (!showErrors) {
                            return;
                        }
                        String string = context.getString(R.string.server_communication_error);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                        value = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                        target = errorLiveData;
                    }
                    // One exit for both outcomes: target and value are either successLiveData with
                    // the step list or errorLiveData with the message.
                    target.k(value);
                    return;
                }
        }
    }

    /**
     * Type 1 constructor. successLiveData comes before the DAO here, the reverse of the type 0
     * constructor.
     */
    public JourneysCallback(boolean showErrors, Context context, c0_2 errorLiveData, c0_2 successLiveData, OrganizatorDao organizatorDao) {
        type = 1;
        this.showErrors = showErrors;
        this.context = context;
        this.errorLiveData = errorLiveData;
        this.successLiveData = successLiveData;
        dao = organizatorDao;
    }
}

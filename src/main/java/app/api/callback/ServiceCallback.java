/*
 * Retrofit callback shared by three requests, with the constructor choosing the mode: mode 0
 * handles the special-notification queue, mode 1 the active journeys, and mode 2 a
 * favourite-ticket wizard step. The Object fields hold different types per mode, and onResponse
 * and onFailure cast them back by mode, so their contents must match the constructor that set it.
 * Replies with result code 0 either launch a worker coroutine on AppDispatchers.dispatcher or
 * update the favourite ticket. Other outcomes end in an ErrorMsg handed to liveData or, in mode 0,
 * in delivering the stored notifications.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import api.ImkaApi;

import app.dispatch2.AppDispatchers;
import app.error.MainActivityRef;
import app.location.dao.LocationDaos;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationsQueueDao;
import app.storage.FavouriteTicketDao;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;
import app.vision.RequestHelpers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import proto.PreconditionsUtil;

import params.ParamChecks;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationUtils;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationsQueueResponse;
import pl.bralenor.mka.imka.response.planner.GetJourneysActiveResponse;
import pl.bralenor.mka.imka.response.ticket.DataSelector;
import pl.bralenor.mka.imka.response.ticket.GoFavouriteStepResponse;
import pl.bralenor.mka.imka.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.c0_2;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import actions.DialogButtonListener;


public final class ServiceCallback implements Callback {
    /**
     * Set by the constructor to 0, 1 or 2; mode 2 runs through the default branches of both
     * switches.
     */
    public final int mode;
    public final Context context;
    public final AuthorizeApplication authorizeApplication;
    /**
     * Mode 0 holds the NotificationsQueueDao; modes 1 and 2 hold a c0_2 passed on to
     * JourneysActiveWorker or goNextStep.
     */
    public final Object secondaryLiveData;
    public final c0_2 liveData;
    /**
     * Mode 0 holds the MainActivityRef, mode 1 the LocationDaos and mode 2 the FavouriteTicket
     * being updated.
     */
    public final Object target;
    /**
     * Mode 0 holds the stored notification list, mode 1 SharedPreferences and mode 2 the
     * FavouriteTicketDao.
     */
    public final Object data;
    /**
     * Mode 0 holds the DialogButtonListener, invoked as a Function0 once handling ends; modes 1
     * and 2 hold a c0_2, which in mode 2 receives the selector.
     */
    public final Object completion;
    /**
     * Mode 0 holds the NotificationDao, mode 1 the RequestName and mode 2 the
     * CDMWizzardNextStepRequest that goNextStep resends.
     */
    public final Object payload;
    public final ImkaApi httpServices;

    /**
     * Mode 0 constructor: keeps what is needed to store, fetch and show special notifications.
     */
    public ServiceCallback(MainActivityRef mainActivityRef, ArrayList notifications, DialogButtonListener completion, Context context, c0_2 liveData, NotificationDao notificationDao, NotificationsQueueDao database, ImkaApi httpServices, AuthorizeApplication authorizeApplication) {
        this.target = mainActivityRef;
        this.data = notifications;
        this.completion = completion;
        this.context = context;
        this.liveData = liveData;
        this.payload = notificationDao;
        this.secondaryLiveData = database;
        this.httpServices = httpServices;
        this.authorizeApplication = authorizeApplication;
        int mode = 0;
        this.mode = mode;
    }

    /**
     * Mode 1 constructor; liveData3 is stored in completion, and both extra c0_2 values are passed
     * to JourneysActiveWorker.
     */
    public ServiceCallback(Context context, c0_2 liveData, LocationDaos locationDaos, 
                            ImkaApi httpServices, AuthorizeApplication authorizeApplication, 
                            SharedPreferences sharedPreferences, c0_2 liveData3, 
                            RequestName requestName, c0_2 secondaryLiveData) {
        this.context = context;
        this.liveData = liveData;
        this.target = locationDaos;
        this.httpServices = httpServices;
        this.authorizeApplication = authorizeApplication;
        this.data = sharedPreferences;
        this.completion = liveData3;
        this.payload = requestName;
        this.secondaryLiveData = secondaryLiveData;
        int mode = 1;
        this.mode = mode;
    }

    /**
     * Mode 2 constructor: the DAO goes to data and the wizard request to payload.
     */
    public ServiceCallback(Context context, c0_2 liveData, FavouriteTicket favouriteTicket, FavouriteTicketDao dao, 
                            c0_2 liveData3, ImkaApi httpServices, AuthorizeApplication authorizeApplication, 
                            CDMWizzardNextStepRequest cdmWizzardNextStepRequest, c0_2 secondaryLiveData) {
        this.context = context;
        this.liveData = liveData;
        this.target = favouriteTicket;
        this.data = dao;
        this.completion = liveData3;
        this.httpServices = httpServices;
        this.authorizeApplication = authorizeApplication;
        this.payload = cdmWizzardNextStepRequest;
        this.secondaryLiveData = secondaryLiveData;
        int mode = 2;
        this.mode = mode;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On a transport failure, mode 0 shows the stored notifications without reporting an
        // error, while modes 1 and 2 build a communication-error ErrorMsg.
        switch (this.mode) {
            case 0:
            PreconditionsUtil.checkNotNullParam(call, "call");
            PreconditionsUtil.checkNotNullParam(t, "t");
            // The reference must be a MainActivity, since showSpecialNotifications is reached
            // through a cast; completion runs afterwards.
            MainActivityRef mainActivityRef = (MainActivityRef) this.target;
            ArrayList notifications = (ArrayList) this.data;
            ((MainActivity) mainActivityRef).showSpecialNotifications(notifications);
            ((Function0) this.completion).invoke();
            break;

            case 1:
            PreconditionsUtil.checkNotNullParam(call, "call");
            PreconditionsUtil.checkNotNullParam(t, "t");
            int code;
            // A SocketTimeoutException gives code -2 and any other Throwable -1. For example, a
            // refused connection reports -1 with the same server_communication_error text.
            if (t instanceof SocketTimeoutException) {
                code = -2;
            } else {
                code = -1;
            }

            String msg = this.context.getString(R.string.server_communication_error);
            PreconditionsUtil.checkNotNullWithSuffix(msg, "context.getString(R.stri…rver_communication_error)");
            ErrorMsg errorMsg = new ErrorMsg(code, msg, null, 0, null, false, 60, null);
            c0_2 liveData = this.liveData;
            // Mode 1 tolerates a null liveData, in which case the error is dropped.
            if (liveData != null) {
                liveData.k(errorMsg);
            }
            break;

            default:
            PreconditionsUtil.checkNotNullParam(call, "call");
            PreconditionsUtil.checkNotNullParam(t, "t");
            int code1;
            // Same timeout rule as mode 1.
            if (t instanceof SocketTimeoutException) {
                code1 = -2;
            } else {
                code1 = -1;
            }

            String msg1 = this.context.getString(R.string.server_communication_error);
            PreconditionsUtil.checkNotNullWithSuffix(msg1, "context.getString(R.stri…rver_communication_error)");
            ErrorMsg errorMsg1 = new ErrorMsg(code1, msg1, null, 0, null, false, 60, null);
            this.liveData.k(errorMsg1);
            break;
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        switch (this.mode) {
            case 0:
            PreconditionsUtil.checkNotNullParam(call, "call");
            PreconditionsUtil.checkNotNullParam(response, "response");
            // Filled only by the worker, which gets this list in place of the stored one.
            ArrayList<SpecialNotification> newSpecialNotifications = new ArrayList<>();
            // Delivered when the server's queue is not applied, as onFailure does.
            ArrayList<SpecialNotification> storedNotifications = (ArrayList<SpecialNotification>) this.data;

            // Only a successful HTTP status with a body is parsed; Gson reads the JsonElement body
            // directly.
            if (response.isSuccessful() && response.body() != null) {
                SpecialNotificationsQueueResponse notificationsQueueResponse = (SpecialNotificationsQueueResponse)
                    new Gson().fromJson(
                        (JsonElement) response.body(),
                        SpecialNotificationsQueueResponse.class
                    );

                ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(
                    notificationsQueueResponse.getResult(),
                    this.context
                );

                // Code 9 hands the error to liveData and returns at once, so completion below is
                // not invoked and no notifications are delivered.
                if (errorMsg.getCode() == 9) {
                    this.liveData.k(errorMsg);
                    return;
                } else if (errorMsg.getCode() == 0) {
                    NotificationsQueueDao database =
                        (NotificationsQueueDao) this.secondaryLiveData;

                    NotificationDao notificationDao =
                        (NotificationDao) this.payload;

                    MainActivityRef mainActivityRef = (MainActivityRef) this.target;

                    ImkaApi httpServices = this.httpServices;

                    AuthorizeApplication authorizeApplication =
                        this.authorizeApplication;

                    // Gets the new empty list: the worker resolves every queued id of the server's
                    // queue, which holds the pending ones, and adds an entry it finds in its list
                    // again, so the stored list would show them twice.
                    FetchSpecialNotifications specialNotificationsWorker =
                        new FetchSpecialNotifications(
                            notificationsQueueResponse,
                            database,
                            notificationDao,
                            newSpecialNotifications,
                            mainActivityRef,
                            httpServices,
                            authorizeApplication,
                            null
                        );

                    // The worker is launched rather than run here, so its blocking requests and
                    // transaction happen inside the coroutine; completion below does not wait on
                    // it.
                    CoroutineLauncher.launch(
                        GeneralUtils.wrapWithDispatcher(AppDispatchers.dispatcher),
                        null,
                        new PostJourneyBlock(specialNotificationsWorker, null),
                        3
                    );

                } else {
                    // Any other result code delivers the stored list.
                    NotificationDao notificationDao =
                        (NotificationDao) this.payload;

                    MainActivityRef mainActivityRef = (MainActivityRef) this.target;

                    SpecialNotificationUtils.INSTANCE
                        .insertAndSendSpecialNotification(
                            notificationDao,
                            storedNotifications,
                            mainActivityRef
                        );
                }

            } else {
                // A non-successful HTTP status or an empty body also delivers the stored list.
                NotificationDao notificationDao =
                    (NotificationDao) this.payload;

                MainActivityRef mainActivityRef = (MainActivityRef) this.target;

                SpecialNotificationUtils.INSTANCE
                    .insertAndSendSpecialNotification(
                        notificationDao,
                        storedNotifications,
                        mainActivityRef
                    );
            }

            // Reached after every mode 0 branch except code 9.
            Function0 operation = (Function0) this.completion;
            operation.invoke();

            break;

            case 1:
            // isSuccessfulChecked receives both arguments with their names; the body must also be
            // non-null before it is parsed.
            boolean status = ParamChecks.isSuccessfulChecked(call, "call", response, "response");

            if (status && response.body() != null) {
                GetJourneysActiveResponse getJourneysActiveResponse = (GetJourneysActiveResponse)
                    new Gson().fromJson((JsonElement) response.body(),
                        GetJourneysActiveResponse.class);
                ErrorMsg send = ErrorMsgMapper.toErrorMsg(getJourneysActiveResponse.getResult(),
                    this.context);
                // The ETag travels to JourneysActiveWorker along with the DAOs, the live data and
                // the request name.
                String etag = response.headers().get("ETag");

                if (send.getCode() == 0) {
                    LocationDaos context = (LocationDaos) this.target;
                    SharedPreferences liveData = (SharedPreferences) this.data;
                    c0_2 liveData2 = this.liveData;
                    Context onChanged = this.context;
                    AuthorizeApplication authorizeApplication = this.authorizeApplication;
                    ImkaApi httpServices = this.httpServices;
                    c0_2 liveData3 = (c0_2) this.completion;
                    RequestName requestName = (RequestName) this.payload;
                    c0_2 liveData4 = (c0_2) this.secondaryLiveData;
                    JourneysActiveWorker journeysActiveWorker =
                        new JourneysActiveWorker(getJourneysActiveResponse, context,
                            httpServices, authorizeApplication, onChanged, liveData2, liveData,
                            liveData3, requestName, etag, liveData4, null);
                    CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.dispatcher), null,
                        new PostJourneyBlock(journeysActiveWorker, null), 3);
                } else {
                    // A non-zero code is rewrapped keeping only its code and message. For example,
                    // code 4 with text T yields a new ErrorMsg with 4 and T and the same trailing
                    // arguments as the other errors.
                    c0_2 liveData2 = this.liveData;
                    if (liveData2 != null) {
                        int code3 = send.getCode();
                        String msg3 = send.getMsg();
                        liveData2.k(new ErrorMsg(code3, msg3, null, 0, null, false, 60, null));
                    }
                }
            } else if (response.code() != 304) {
                // Reached for an unsuccessful status or an empty body, except HTTP 304 Not
                // Modified, which reports nothing.
                String msg5 = this.context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(msg5,
                    "context.getString(R.stri…rver_communication_error)");
                ErrorMsg errorMsg = new ErrorMsg(-1, msg5, null, 0, null, false, 60, null);
                c0_2 liveData2 = this.liveData;

                if (liveData2 != null) {
                    liveData2.k(errorMsg);
                }
            }
            break;

            default:
            ErrorMsg errorMsg;
            // In a wizard step, the reply either calls for another step or supplies a selector for
            // the favourite ticket.
            boolean param = ParamChecks.isSuccessfulChecked(call, "call", response, "response");
            if (param && response.body() != null) {
                GoFavouriteStepResponse goNextStepResponse =
                    (GoFavouriteStepResponse) new Gson().fromJson(
                        (JsonElement) response.body(),
                        GoFavouriteStepResponse.class
                    );

                ErrorMsg errorMsg3 = ErrorMsgMapper.toErrorMsg(
                    goNextStepResponse.getResult(),
                    this.context
                );

                // A non-zero code goes to liveData, and nothing is written.
                if (errorMsg3.getCode() != 0) {
                    this.liveData.k(errorMsg3);
                } else {
                    DataSelector data5 = goNextStepResponse.getData();

                    // No data or no selector means another step is needed: goNextStep resends the
                    // stored CDMWizzardNextStepRequest with the same API, authorization,
                    // secondaryLiveData and liveData.
                    if ((data5 != null ? data5.getSelector() : null) == null) {
                        RequestHelpers.goNextStep(
                            this.httpServices,
                            this.authorizeApplication,
                            (CDMWizzardNextStepRequest) this.payload,
                            this.context,
                            (c0_2) this.secondaryLiveData,
                            this.liveData
                        );
                    } else {
                        FavouriteTicket favouriteTicket = (FavouriteTicket) this.target;

                        // The selector is set as the ticket's request before the update, so the
                        // stored ticket carries it.
                        favouriteTicket.setRequest(
                            goNextStepResponse.getData().getSelector()
                        );

                        FavouriteTicketDao favouriteTicketDao =
                            (FavouriteTicketDao) this.data;

                        FavouriteTicket cdmWizzardNextStepRequest =
                            (FavouriteTicket) this.target;

                        // The update commits only if setTransactionSuccessful is reached.
                        // endTransaction in finally closes the transaction even when
                        // updateAdapter.C throws, and completion then never receives the selector.
                        favouriteTicketDao.database.assertNotSuspendingTransaction();
                        favouriteTicketDao.database.beginTransaction();
                        try {
                            favouriteTicketDao.updateAdapter.C(cdmWizzardNextStepRequest);
                            favouriteTicketDao.database.setTransactionSuccessful();
                        } finally {
                            favouriteTicketDao.database.endTransaction();
                        }

                        c0_2 liveData5 = (c0_2) this.completion;

                        Object str = goNextStepResponse.getData().getSelector();
                        // completion receives the selector only after the update has committed.
                        liveData5.k(str);
                    }
                }
            } else {
                // In mode 2, an unsuccessful status or an empty body reports -1 with no 304
                // exception, unlike mode 1.
                String errorMsg2 = this.context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(
                    errorMsg2,
                    "context.getString(R.stri…rver_communication_error)"
                );

                errorMsg = new ErrorMsg(-1, errorMsg2, null, 0, null, false, 60, null);

                c0_2 liveData6 = this.liveData;
                liveData6.k(errorMsg);
            }
            break;
        }
    }
}

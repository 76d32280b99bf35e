/*
 * Handles the results of Retrofit calls for many different requests, choosing the branch by the
 * integer i that is fixed at construction. Each branch casts the three Object fields liveData,
 * payload and extra to the types its request needs, so a constructor must store objects of exactly
 * those types for the chosen i, or the casts throw ClassCastException. In most branches a response
 * body is read as a JsonElement, parsed with Gson and turned into an ErrorMsg by ErrorMsgMapper,
 * where code 0 means success. Success may write to a database inside a transaction, update
 * SharedPreferences, or launch a coroutine on AppDispatchers.IO. Outcomes are reported by calling
 * k or i on the objects cast to c0_2, and onFailure reports in the same way, with several branches
 * giving a socket timeout code -2 instead of -1.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.lifecycle.c0_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.vision.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import app.vision.ErrorMsgMapper;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.http.ParamChecks;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.event.EventCategory;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.request.settings.SendRegistrationId;
import pl.bralenor.mka.imka.request.settings.SetCICOSettings;
import pl.bralenor.mka.imka.response.WalletResponse;
import pl.bralenor.mka.imka.response.notification.OperatorMessages;
import pl.bralenor.mka.imka.response.notification.OperatorMessagesResponse;
import pl.bralenor.mka.imka.response.planner.DeleteJourneyResponse;
import pl.bralenor.mka.imka.response.planner.GetJourneyTransportLocationsResponse;
import pl.bralenor.mka.imka.response.settings.GetCICOSettingsResponse;
import pl.bralenor.mka.imka.response.settings.SetCICOSettingsResponse;
import pl.bralenor.mka.imka.response.ticket.ConfirmFreeTicket;
import pl.bralenor.mka.imka.response.ticket.ConfirmFreeTicketResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.storage.WalletDao;
import app.storage.AccountDao;
import app.storage.DbUtil;
import app.storage.AppUtils;
import app.storage.PaymentMethodAdapter;
import app.storage.PaymentMethodDaoImpl;
import app.storage.DiscountDao;
import app.rallevex.FreeTicketRepository;
import app.notifications.db.NotificationStatements;
import app.sync.SyncTask;
import app.ui.CardConstants;
import app.ui.CallbackAdapter;
import app.ui.PostJourneyBlock;
import app.ui.actions.RoomStatement;
import app.ui.FunctionAdapter;
import app.dispatch2.AppDispatchers;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;
import events.EventCategoriesDao;
import app.sdk.AppSupport;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiCallback2 implements Callback {
    // Selects which request this callback handles.
    public final int i;
    /**
     * Loads the localized error and OK strings, and is handed to ErrorMsgMapper and to the
     * coroutine blocks that need resources.
     */
    public final Context context;
    /**
     * Despite its name, this holds whatever the chosen branch casts it to: a c0_2 result target in
     * most cases, but an AccountDao for case 6, a DiscountDao for case 9 and a GetCICOSettingsDao
     * for case 10.
     */
    public final Object liveData;
    /**
     * Per-request companion object: a DAO or repository to write to, the request that was sent
     * (RequestName, SendRegistrationId), or a second c0_2 that receives the parsed success data in
     * cases 1, 4 and 5.
     */
    public final Object payload;
    /**
     * Third per-request object, mostly the SharedPreferences the branch updates; case 1 keeps a
     * FreeTicketRepository here, case 3 the PaymentCard, case 5 a c0_2 for result codes 5 and 9,
     * and the default branch the SetCICOSettings request.
     */
    public final Object extra;

    /**
     * Called by Retrofit when the call throws instead of producing a response; branches 0, 6, 9
     * and 10 drop the failure without notifying anyone.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.i) {
            case 0:
                return;
            case 1: {
                // Worked example: a read that times out raises SocketTimeoutException and yields
                // code -2, while a refused connection (ConnectException) yields -1; the message
                // text is the same in both cases.
                String str = this.context.getString(R.string.server_communication_error);
                ((c0_2) this.liveData).k(new ErrorMsg((th instanceof SocketTimeoutException ? -2 : -1), str, null, 0, null, false, 60, null));
                return;
            }
            case 2: {
                String str = this.context.getString(R.string.server_communication_error);
                ErrorMsg errorMsg = new ErrorMsg((th instanceof SocketTimeoutException ? -2 : -1), str, null, 0, null, false, 60, null);
                c0_2 liveData = (c0_2) this.liveData;
                // Unlike case 1, the target may be null here, so the error is only posted when a
                // c0_2 was supplied.
                if (liveData != null) {
                    liveData.k(errorMsg);
                }
                return;
            }
            case 3: {
                // Same error shape as the other branches, but delivered through i instead of k,
                // matching case 3 in onResponse, which also reports through i.
                String str = this.context.getString(R.string.server_communication_error);
                ((c0_2) this.liveData).i(new ErrorMsg((th instanceof SocketTimeoutException ? -2 : -1), str, null, 0, null, false, 60, null));
                return;
            }
            case 4: {
                String str = this.context.getString(R.string.server_communication_error);
                ((c0_2) this.liveData).k(new ErrorMsg((th instanceof SocketTimeoutException ? -2 : -1), str, null, 0, null, false, 60, null));
                return;
            }
            case 5: {
                // This branch does not inspect the throwable, so a timeout is reported with the
                // generic -1 code as well.
                String str = this.context.getString(R.string.server_communication_error);
                ((c0_2) this.liveData).k(new ErrorMsg(-1, str, null, 0, null, false, 60, null));
                return;
            }
            case 6:
                return;
            case 7: {
                // Wallet failures are reported as a WalletResponse carrying only the numeric code,
                // -2 for a timeout and -1 otherwise; nothing happens when no target was supplied.
                c0_2 liveData = (c0_2) this.liveData;
                if (liveData != null) {
                    Integer code = (th instanceof SocketTimeoutException) ? -2 : -1;
                    liveData.k(new WalletResponse(null, null, code));
                }
                return;
            }
            case 8: {
                String str = this.context.getString(R.string.server_communication_error);
                ((c0_2) this.liveData).k(new ErrorMsg((th instanceof SocketTimeoutException ? -2 : -1), str, null, 0, null, false, 60, null));
                return;
            }
            case 9:
                return;
            case 10:
                return;
            default: {
                // Covers every i above 10, which onResponse treats as the CICO settings update.
                String str = this.context.getString(R.string.server_communication_error);
                ((c0_2) this.liveData).k(new ErrorMsg((th instanceof SocketTimeoutException ? -2 : -1), str, null, 0, null, false, 60, null));
                return;
            }
        }
    }

    /**
     * Handles an HTTP response for the request selected by i. Every branch except case 2 first
     * passes call and response to ParamChecks.requireCallAndResponse and requires a non-null body
     * before parsing; a rejected response usually becomes the generic -1 server error.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.i) {
            case 0:
                // On success, all parsing and storage is left to EventsCategoriesCoroutine, which
                // is given liveData, so this callback returns without waiting for it.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context = this.context;
                    EventCategoriesDao eventCategoriesDao = (EventCategoriesDao) this.payload;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                    c0_2 liveData = (c0_2) this.liveData;
                    EventsCategoriesCoroutine block = new EventsCategoriesCoroutine(response, context, eventCategoriesDao, sharedPreferences, liveData, null);
                    // A new scope built from AppDispatchers.IO is created on every response, and
                    // nothing here keeps or cancels it.
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(block, null), 3);
                } else {
                    // A rejected or empty response falls back to the cached categories, but only
                    // when a c0_2 target exists; otherwise the response is silently ignored.
                    c0_2 liveData = (c0_2) this.liveData;
                    if (liveData != null) {
                        // Fall back to the categories already stored locally.
                        EventCategoriesDao eventCategoriesDao = (EventCategoriesDao) this.payload;
                        // Only rows whose eventsList column is non-null are read, so categories
                        // never filled with events are left out. The query runs synchronously on
                        // the thread that delivered this callback, not on the IO dispatcher.
                        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from category WHERE eventsList is not null");
                        eventCategoriesDao.database.assertNotSuspendingTransaction();
                        Cursor query = DbUtil.query(eventCategoriesDao.database, statement, false);
                        ArrayList arrayList;
                        try {
                            int idIndex = AppUtils.getColumnIndexOrThrow(query, "id");
                            int descriptionIndex = AppUtils.getColumnIndexOrThrow(query, "description");
                            int nameIndex = AppUtils.getColumnIndexOrThrow(query, "name");
                            int eventsListIndex = AppUtils.getColumnIndexOrThrow(query, "eventsList");
                            // getCount sizes the list up front; an empty table yields an empty
                            // list, which is still delivered.
                            arrayList = new ArrayList<>(query.getCount());
                            while (query.moveToNext()) {
                                long id = query.getLong(idIndex);
                                String description = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                                String eventsList = query.isNull(eventsListIndex) ? null : query.getString(eventsListIndex);
                                // The eventsList column holds text that AppSupport.parseEventList
                                // turns back into a List, which becomes the category's events.
                                List events = AppSupport.parseEventList(eventsList);
                                arrayList.add(new EventCategory(id, description, name, events));
                            }
                        } finally {
                            // The cursor and the acquired statement are released in finally, so a
                            // missing column (getColumnIndexOrThrow throwing) does not leak them.
                            query.close();
                            statement.release();
                        }
                        // The fallback reports through i, while most other branches report through
                        // k.
                        liveData.i(arrayList);
                    }
                }
                return;
            case 1: {
                Object result;
                Object target;
                // Confirming a free ticket: a non-zero mapped code is sent to liveData alone and
                // stops here, while code 0 stores the returned ticket and then notifies two
                // targets.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    ConfirmFreeTicketResponse confirmFreeTicketResponse = (ConfirmFreeTicketResponse) new Gson()
                            .fromJson((JsonElement) response.body(), ConfirmFreeTicketResponse.class);
                    result = confirmFreeTicketResponse;
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(confirmFreeTicketResponse.getResult(), this.context);
                    if (errorMsg.getCode() != 0) {
                        ((c0_2) this.liveData).k(errorMsg);
                        return;
                    }
                    ConfirmFreeTicket data = confirmFreeTicketResponse.getData();
                    if (data != null) {
                        FreeTicket ticket = data.getTicket();
                        if (ticket != null) {
                            FreeTicketRepository freeTicketRepository = (FreeTicketRepository) this.extra;
                            // The insert runs inside an explicit transaction;
                            // setTransactionSuccessful is reached only if insert does not throw,
                            // so otherwise endTransaction rolls it back. A missing data object or
                            // ticket skips the write but still reports success.
                            freeTicketRepository.database.assertNotSuspendingTransaction();
                            freeTicketRepository.database.beginTransaction();
                            try {
                                freeTicketRepository.ticketsDao.insert(ticket);
                                freeTicketRepository.database.setTransactionSuccessful();
                            } finally {
                                freeTicketRepository.database.endTransaction();
                            }
                        }
                    }
                    ((c0_2) this.liveData).k(errorMsg);
                    // On success, liveData first gets the code-0 ErrorMsg, then payload receives
                    // the whole parsed ConfirmFreeTicketResponse; on a rejected response the
                    // generic -1 error goes to liveData instead, through the same k call below.
                    target = this.payload;
                } else {
                    String string = this.context.getString(R.string.server_communication_error);
                    result = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    target = this.liveData;
                }
                ((c0_2) target).k(result);
                return;
            }
            case 2:
                try {
                    ErrorMsg errorMsg;
                    c0_2 liveData;
                    // Case 2 checks isSuccessful rather than requireCallAndResponse and wraps
                    // everything in try, so a Gson parse error or failed cast becomes the generic
                    // -1 error instead of escaping the callback.
                    if (response.isSuccessful() && response.body() != null) {
                        // The ETag header is read before parsing and handed to SyncTask together
                        // with the messages, the preferences and the request name.
                        String etag = response.headers().get("ETag");
                        OperatorMessagesResponse operatorMessagesResponse = (OperatorMessagesResponse) new Gson()
                                .fromJson((JsonElement) response.body(), OperatorMessagesResponse.class);
                        ErrorMsg resultMsg = ErrorMsgMapper.toErrorMsg(operatorMessagesResponse.getResult(), this.context);
                        if (resultMsg.getCode() == 0) {
                            NotificationStatements notificationStatements = (NotificationStatements) this.payload;
                            OperatorMessages data = operatorMessagesResponse.getData();
                            // Missing data gives a null list rather than an exception, and
                            // SyncTask receives that list as is.
                            List operatorMessages = data != null ? data.getOperatorMessages() : null;
                            SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                            // Saving runs on an Rx IO thread and its completion is observed on the
                            // Android main thread through CallbackAdapter; the code-0 message
                            // below is posted at once, without waiting for the save.
                            io.reactivex.Observable task = io.reactivex.Observable.fromCallable(new SyncTask(notificationStatements, operatorMessages, etag,
                                    sharedPreferences, "getOperatorMessages", 18)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            task.subscribe(new CallbackAdapter(FunctionAdapter.onOperatorMessagesSaved, 25));
                            c0_2 resultLiveData = (c0_2) this.liveData;
                            if (resultLiveData == null) {
                                return;
                            }
                            resultLiveData.k(resultMsg);
                            return;
                        }
                        // A result with a non-zero code is still reported as success when the HTTP
                        // status is 304 Not Modified, as a code-0 OK message; any other status
                        // gives the generic -1 error.
                        if (response.code() == 304) {
                            String string = this.context.getString(R.string.ok);
                            errorMsg = new ErrorMsg(0, string, null, 0, null, false, 60, null);
                            liveData = (c0_2) this.liveData;
                            if (liveData == null) {
                                return;
                            }
                        } else {
                            String string = this.context.getString(R.string.server_communication_error);
                            errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                            liveData = (c0_2) this.liveData;
                            if (liveData == null) {
                                return;
                            }
                        }
                    } else if (response.code() == 304) {
                        String string = this.context.getString(R.string.ok);
                        errorMsg = new ErrorMsg(0, string, null, 0, null, false, 60, null);
                        liveData = (c0_2) this.liveData;
                        if (liveData == null) {
                            return;
                        }
                    } else {
                        String string = this.context.getString(R.string.server_communication_error);
                        errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                        liveData = (c0_2) this.liveData;
                        if (liveData == null) {
                            return;
                        }
                    }
                    liveData.k(errorMsg);
                } catch (Exception unused) {
                    String string = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    c0_2 liveData = (c0_2) this.liveData;
                    if (liveData != null) {
                        liveData.k(errorMsg);
                    }
                }
                return;
            case 3:
                // Deleting a payment card: only a code-0 result touches local storage, and
                // afterwards the mapped ErrorMsg is delivered through i whatever its code.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(((pl.bralenor.mka.imka.response.Response) new Gson()
                            .fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class)).getResult(),
                            this.context);
                    if (errorMsg.getCode() == 0) {
                        // Remove the locally stored payment methods of the card.
                        PaymentMethodDaoImpl paymentMethodDao = (PaymentMethodDaoImpl) this.payload;
                        // Rows are matched on the value column, not card_id, using the card id of
                        // the PaymentCard held in extra.
                        String cardId = ((PaymentCard) this.extra).getCardId();
                        RoomStatement statement = RoomStatement.acquire(1, "SELECT *  FROM payment_method WHERE value =? ");
                        // A null card id binds NULL, and because value = NULL is never true in
                        // SQL, nothing is found and nothing is deleted.
                        if (cardId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, cardId);
                        }
                        paymentMethodDao.database.assertNotSuspendingTransaction();
                        Cursor query = DbUtil.query(paymentMethodDao.database, statement, false);
                        ArrayList paymentMethods;
                        try {
                            int idOperatorIndex = AppUtils.getColumnIndexOrThrow(query, "id_operator");
                            int paymentTypeIndex = AppUtils.getColumnIndexOrThrow(query, "payment_type");
                            int cardIdIndex = AppUtils.getColumnIndexOrThrow(query, "card_id");
                            int cardNameIndex = AppUtils.getColumnIndexOrThrow(query, "card_name");
                            int isGPayIndex = AppUtils.getColumnIndexOrThrow(query, "is_g_pay");
                            int isP24Index = AppUtils.getColumnIndexOrThrow(query, "is_p24");
                            int activeIndex = AppUtils.getColumnIndexOrThrow(query, "active");
                            int panNumberIndex = AppUtils.getColumnIndexOrThrow(query, "panNumber");
                            int valueIndex = AppUtils.getColumnIndexOrThrow(query, "value");
                            int labelIndex = AppUtils.getColumnIndexOrThrow(query, "label");
                            int walletIdIndex = AppUtils.getColumnIndexOrThrow(query, "wallet_id");
                            paymentMethods = new ArrayList<>(query.getCount());
                            while (query.moveToNext()) {
                                long idOperator = query.getLong(idOperatorIndex);
                                int paymentType = query.getInt(paymentTypeIndex);
                                String storedCardId = query.isNull(cardIdIndex) ? null : query.getString(cardIdIndex);
                                String cardName = query.isNull(cardNameIndex) ? null : query.getString(cardNameIndex);
                                // Boolean columns are stored as integers; any non-zero value reads
                                // as true.
                                boolean isGPay = query.getInt(isGPayIndex) != 0;
                                boolean isP24 = query.getInt(isP24Index) != 0;
                                boolean active = query.getInt(activeIndex) != 0;
                                String panNumber = query.isNull(panNumberIndex) ? null : query.getString(panNumberIndex);
                                String value = query.isNull(valueIndex) ? null : query.getString(valueIndex);
                                String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                                String walletId = query.isNull(walletIdIndex) ? null : query.getString(walletIdIndex);
                                paymentMethods.add(new PaymentMethod(idOperator, paymentType, storedCardId, cardName, isGPay, isP24,
                                        active, panNumber, value, label, walletId));
                            }
                        } finally {
                            query.close();
                            statement.release();
                        }
                        // The matched rows are removed in a second step inside one transaction,
                        // reusing the single statement acquired from updateAdapter: each
                        // PaymentMethod is bound in turn and executeUpdateDelete is run. An empty
                        // match commits an empty transaction.
                        PaymentMethodDaoImpl deletingDao = (PaymentMethodDaoImpl) this.payload;
                        deletingDao.database.assertNotSuspendingTransaction();
                        deletingDao.database.beginTransaction();
                        try {
                            PaymentMethodAdapter deleteAdapter = deletingDao.updateAdapter;
                            SupportSQLiteStatement sqlStatement = deleteAdapter.acquireStatement();
                            try {
                                for (Object paymentMethod : paymentMethods) {
                                    deleteAdapter.bind(sqlStatement, paymentMethod);
                                    sqlStatement.executeUpdateDelete();
                                }
                            } finally {
                                // The statement is returned in finally even if a bind or delete
                                // throws; endTransaction then rolls back, because
                                // setTransactionSuccessful was not reached.
                                deleteAdapter.releaseStatement(sqlStatement);
                            }
                            deletingDao.database.setTransactionSuccessful();
                        } finally {
                            deletingDao.database.endTransaction();
                        }
                    }
                    ((c0_2) this.liveData).i(errorMsg);
                } else {
                    // A rejected response or empty body reports the generic -1 error, again
                    // through i.
                    String string = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    ((c0_2) this.liveData).i(errorMsg);
                }
                return;
            case 4: {
                Object result;
                Object target;
                // Deleting a journey: a non-zero code is rebuilt and sent to liveData, while code
                // 0 clears the stored journey state and sends the parsed DeleteJourneyResponse to
                // payload.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    DeleteJourneyResponse deleteJourneyResponse = (DeleteJourneyResponse) new Gson()
                            .fromJson((JsonElement) response.body(), DeleteJourneyResponse.class);
                    result = deleteJourneyResponse;
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(deleteJourneyResponse.getResult(), this.context);
                    // The rebuilt message keeps the rule enum from the mapping, which the other
                    // branches drop when they copy an ErrorMsg.
                    if (errorMsg.getCode() != 0) {
                        c0_2 liveData = (c0_2) this.liveData;
                        int code = errorMsg.getCode();
                        String msg = errorMsg.getMsg();
                        SmartCityRuleEnum ruleEnum = errorMsg.getRuleEnum();
                        liveData.k(new ErrorMsg(code, msg, ruleEnum, 0, null, false, 56, null));
                        return;
                    }
                    SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                    // Three separate edits each apply one removal, so afterwards active_journey,
                    // targetLocationAddress and journeyId are all gone; this happens before the
                    // success object is posted.
                    sharedPreferences.edit().remove("active_journey").apply();
                    sharedPreferences.edit().remove("targetLocationAddress").apply();
                    sharedPreferences.edit().remove("journeyId").apply();
                    target = this.payload;
                } else {
                    String string = this.context.getString(R.string.server_communication_error);
                    result = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    target = this.liveData;
                }
                ((c0_2) target).k(result);
                return;
            }
            case 5: {
                c0_2 target;
                Object transportLocationList;
                // Fetching journey transport locations: errors and the success list are sent to
                // different targets depending on the mapped code.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    GetJourneyTransportLocationsResponse locationsResponse = (GetJourneyTransportLocationsResponse) new Gson()
                            .fromJson((JsonElement) response.body(), GetJourneyTransportLocationsResponse.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(locationsResponse.getResult(), this.context);
                    int code = errorMsg.getCode();
                    if (code != 0) {
                        c0_2 errorTarget;
                        ErrorMsg forwardedMsg;
                        // Codes 5 and 9 are routed to the c0_2 in extra, and every other non-zero
                        // code to liveData, both as plain code-and-message copies; for example,
                        // code 9 reaches extra and code 3 reaches liveData.
                        if (code != 5 && code != 9) {
                            errorTarget = (c0_2) this.liveData;
                            forwardedMsg = new ErrorMsg(errorMsg.getCode(), errorMsg.getMsg(), null, 0, null, false, 60, null);
                        } else {
                            errorTarget = (c0_2) this.extra;
                            forwardedMsg = new ErrorMsg(errorMsg.getCode(), errorMsg.getMsg(), null, 0, null, false, 60, null);
                        }
                        errorTarget.k(forwardedMsg);
                        return;
                    }
                    target = (c0_2) this.payload;
                    // Success sends only the transport location list, not the full response, to
                    // payload.
                    transportLocationList = locationsResponse.getData().getTransportLocationList();
                } else {
                    // The fallback error and the success list share one variable, so target alone
                    // decides whether liveData or payload receives it.
                    String string = this.context.getString(R.string.server_communication_error);
                    transportLocationList = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    target = (c0_2) this.liveData;
                }
                target.k(transportLocationList);
                return;
            }
            case 6:
                // Storage is left entirely to AccountPhotoSaver on the IO dispatcher; this branch
                // posts nothing itself, and a rejected response is ignored.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    AccountDao accountDao = (AccountDao) this.liveData;
                    Context context = this.context;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                    RequestName requestName = (RequestName) this.payload;
                    AccountPhotoSaver block = new AccountPhotoSaver(response, accountDao, context, sharedPreferences, requestName, null);
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(block, null), 3);
                }
                return;
            case 7:
                // Wallet data goes to WalletsFetcher on the IO dispatcher together with liveData;
                // a rejected response instead posts a WalletResponse with code -1 when a target
                // exists.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context = this.context;
                    WalletDao walletDao = (WalletDao) this.payload;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                    c0_2 liveData = (c0_2) this.liveData;
                    WalletsFetcher block = new WalletsFetcher(response, context, walletDao, sharedPreferences, liveData, null);
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(block, null), 3);
                } else {
                    c0_2 liveData = (c0_2) this.liveData;
                    if (liveData != null) {
                        Integer code = -1;
                        liveData.k(new WalletResponse(null, null, code));
                    }
                }
                return;
            case 8:
                // Registering the push token: on code 0, the sent registration id is stored as
                // fcm_token and the current language as language, and then the topic subscription
                // is updated.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Object parsed = new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(((pl.bralenor.mka.imka.response.Response) parsed).getResult(), this.context);
                    c0_2 liveData;
                    ErrorMsg resultMsg;
                    if (errorMsg.getCode() == 0) {
                        // Both preference writes use apply, which updates the in-memory values at
                        // once and writes to disk in the background, so they do not block this
                        // callback.
                        SharedPreferences.Editor editor = ((SharedPreferences) this.extra).edit()
                                .putString("fcm_token", ((SendRegistrationId) this.payload).getRegistrationId());
                        if (editor != null) {
                            editor.apply();
                        }
                        ((SharedPreferences) this.extra).edit().putString("language", RequestFactory.currentLanguage()).apply();
                        // When not unregistering, the topic is unsubscribed and subscribed again;
                        // when unregistering, it is only unsubscribed.
                        if (!((SendRegistrationId) this.payload).getUnregister()) {
                            // Both FirebaseMessaging calls start asynchronous tasks whose results
                            // are not awaited, so the unsubscribe and subscribe for the
                            // CardConstants.userAgent topic are issued back to back.
                            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                            String topic = CardConstants.userAgent;
                            messaging.unsubscribeFromTopic(topic);
                            FirebaseMessaging messaging2 = FirebaseMessaging.getInstance();
                            String topic2 = CardConstants.userAgent;
                            messaging2.subscribeToTopic(topic2);
                        } else {
                            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                            String topic = CardConstants.userAgent;
                            messaging.unsubscribeFromTopic(topic);
                        }
                        // Both outcomes forward a copy holding only the code and message, so a
                        // code-0 result still reaches liveData as an ErrorMsg.
                        liveData = (c0_2) this.liveData;
                        int code = errorMsg.getCode();
                        String msg = errorMsg.getMsg();
                        resultMsg = new ErrorMsg(code, msg, null, 0, null, false, 60, null);
                    } else {
                        liveData = (c0_2) this.liveData;
                        int code = errorMsg.getCode();
                        String msg = errorMsg.getMsg();
                        resultMsg = new ErrorMsg(code, msg, null, 0, null, false, 60, null);
                    }
                    liveData.k(resultMsg);
                } else {
                    // A rejected response or empty body posts the generic -1 error to liveData.
                    String string = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    ((c0_2) this.liveData).k(errorMsg);
                }
                return;
            case 9:
                // Discounts are saved by SaveDiscountsContinuation on the IO dispatcher; as in
                // case 6, nothing is posted here and a rejected response is ignored.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context = this.context;
                    DiscountDao discountDao = (DiscountDao) this.liveData;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                    RequestName requestName = (RequestName) this.payload;
                    SaveDiscountsContinuation block = new SaveDiscountsContinuation(response, context, discountDao, sharedPreferences, requestName, null);
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(block, null), 3);
                }
                return;
            case 10:
                // Fetching CICO settings: only a code-0 result launches SaveCicoSettings with the
                // parsed response, both DAOs, the ETag and the preferences; non-zero codes and
                // rejected responses are dropped without any notification.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    GetCICOSettingsResponse getCICOSettingsResponse = (GetCICOSettingsResponse) new Gson()
                            .fromJson((JsonElement) response.body(), GetCICOSettingsResponse.class);
                    if (ErrorMsgMapper.toErrorMsg(getCICOSettingsResponse.getResult(), this.context).getCode() == 0) {
                        // The ETag is read only after a code-0 result, so a failed result never
                        // reaches the saver.
                        String etag = response.headers().get("ETag");
                        GetCICOSettingsDao getCICOSettingsDao = (GetCICOSettingsDao) this.liveData;
                        CICOSettingsDao cICOSettingsDao = (CICOSettingsDao) this.payload;
                        SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                        SaveCicoSettings block = new SaveCicoSettings(getCICOSettingsResponse, getCICOSettingsDao, cICOSettingsDao, etag, sharedPreferences, null);
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(block, null), 3);
                    }
                }
                return;
            default:
                // Updating CICO settings: code 0 launches SaveCicoSettingsLambda to persist the
                // sent SetCICOSettings, and the mapped ErrorMsg is posted to liveData whatever its
                // code, without waiting for the save.
                if (ParamChecks.requireCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(((SetCICOSettingsResponse) new Gson()
                            .fromJson((JsonElement) response.body(), SetCICOSettingsResponse.class)).getResult(), this.context);
                    if (errorMsg.getCode() == 0) {
                        CICOSettingsDao cICOSettingsDao = (CICOSettingsDao) this.payload;
                        SetCICOSettings setCICOSettings = (SetCICOSettings) this.extra;
                        SaveCicoSettingsLambda block = new SaveCicoSettingsLambda(cICOSettingsDao, setCICOSettings, null);
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(block, null), 3);
                    }
                    ((c0_2) this.liveData).k(errorMsg);
                } else {
                    // A rejected response or empty body posts the generic -1 error to liveData.
                    c0_2 liveData = (c0_2) this.liveData;
                    String str = this.context.getString(R.string.server_communication_error);
                    liveData.k(new ErrorMsg(-1, str, null, 0, null, false, 60, null));
                }
                return;
        }
    }

    /**
     * Builds the case-0 callback for event categories, with the c0_2 in liveData, the DAO in
     * payload and the preferences in extra, matching the casts in onResponse case 0.
     */
    public ApiCallback2(c0_2 c0_2, EventCategoriesDao eventCategoriesDao, Context context, SharedPreferences sharedPreferences2) {
        this.i = 0;
        this.liveData = c0_2;
        this.payload = eventCategoriesDao;
        this.context = context;
        this.extra = sharedPreferences2;
    }

    /**
     * General constructor for requests whose third object is SharedPreferences. It stores obj in
     * liveData and obj2 in payload, so callers must order them by the casts of branch i; for
     * example, case 4 expects the error target first and the success target last.
     */
    public ApiCallback2(Context context, Object obj, SharedPreferences sharedPreferences3, Object obj2, int i) {
        this.i = i;
        this.context = context;
        this.liveData = obj;
        this.extra = sharedPreferences3;
        this.payload = obj2;
    }

    /**
     * Fixes i at 6 and stores the AccountDao in liveData, which case 6 casts back to AccountDao.
     */
    public ApiCallback2(AccountDao accountDao, Context context, SharedPreferences sharedPreferences4, RequestName requestName) {
        this.i = 6;
        this.liveData = accountDao;
        this.context = context;
        this.extra = sharedPreferences4;
        this.payload = requestName;
    }

    /**
     * Fully general constructor: the caller supplies i and all three objects in liveData, payload,
     * extra order, and nothing checks that their types fit the branch until the casts in
     * onResponse or onFailure run.
     */
    public ApiCallback2(Context context, Object obj, Object obj2, Object obj3, int i) {
        this.i = i;
        this.context = context;
        this.liveData = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * Fixes i at 7 for the wallet request, with the WalletDao in payload and the preferences in
     * extra.
     */
    public ApiCallback2(c0_2 c0_2, Context context, WalletDao walletDao, SharedPreferences sharedPreferences5) {
        this.i = 7;
        this.liveData = c0_2;
        this.context = context;
        this.payload = walletDao;
        this.extra = sharedPreferences5;
    }
}

/*
 * Handles the outcome of several unrelated Retrofit requests in one Callback. The integer mode
 * fixed at construction picks the branch in both onFailure and onResponse. The four untyped fields
 * target, argument, store and extra hold different objects per mode, such as repositories, DAOs,
 * SharedPreferences, live-data holders, a User or a Bitmap, and each branch casts them back, so a
 * caller must put each object in the slot its mode reads. Response bodies are parsed from a Gson
 * JsonElement and their result is mapped to an ErrorMsg, where code 0 takes the success path that
 * stores data inline, in an IO coroutine or in an RxJava io task. Transport failures become code
 * -2 for a socket timeout and -1 otherwise.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.rallevex.FreeTicketRepository;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.storage.PaymentCardDao;
import app.storage.PurchaseHistoryDao;
import app.storage.UpdateTicketsDao;
import app.sync.SyncTask;
import app.ui.PostJourneyBlock;
import app.ui.CallbackAdapter;
import app.ui.DaoCallable;
import app.ui.FunctionAdapter;
import app.ui.PostJourneyBlock;
import app.ui.UiUtils;
import app.work2.BackgroundActionTask;
import app.vision.ErrorMsgMapper;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import pc.ParamChecks;

import android.text.TextUtils;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.UserRequest;
import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;
import pl.bralenor.mka.imka.response.PurchaseHistoryResponse;
import pl.bralenor.mka.imka.response.SetUserImageResponse;
import pl.bralenor.mka.imka.response.UpdatePaymentEmailResponse;
import pl.bralenor.mka.imka.response.planner.GetJourneyResponse;
import pl.bralenor.mka.imka.response.profile.AddUserResponse;
import pl.bralenor.mka.imka.response.ticket.Data;
import pl.bralenor.mka.imka.response.ticket.GetRalleVexHarvested;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiModeCallback implements Callback {
    // Selects which request this callback handles
    public final int $callbackMode;
    /**
     * In most modes this is the live-data holder that receives ErrorMsg values; in mode 0 it is
     * the FreeTicketRepository, and in modes 1, 3 and 10 some branches allow it to be null and
     * check for that before use.
     */
    public final Object target;
    /**
     * Per-mode input: the UpdateTicketsDao in mode 0, the cards live-data in 1, the new e-mail
     * String in 2, the JourneysActiveId in 3, a UserDao in 4, 6, 7 and 9, a ProfileDao in 5 and 8,
     * the error live-data in 10 and the Bitmap in the default branch.
     */
    public final Object argument;
    /**
     * SharedPreferences in modes 0, 1, 3, 8, 9 and 10; an AccountDao in 2; a User in 4 and 6; a
     * Profile in 5; a UserRequest in 7; an Account in the default branch.
     */
    public final Object store;
    /**
     * Mode 0 Function, 1 PaymentCardDao, 2 live-data for the e-mail response, 3 journey live-data,
     * 4 and 7 add-user live-data, 5 CurrentProfileDao, 6 ProfileDao, 8 and 9 RequestName, 10
     * PurchaseHistoryDao, default AccountDao.
     */
    public final Object extra;
    /**
     * Supplies the resource strings for the error and ok messages and is passed on to the
     * background savers and to the photo-file writer.
     */
    public final Context context;

    /**
     * The live-data object goes straight into target and the SharedPreferences into store, while
     * argument and extra keep the third and fifth positions.
     */
    public MultiModeCallback(Context context, androidx.lifecycle.c0_2 liveData, Object argument, SharedPreferences sharedPreferences, Object extra, int mode) {
        this.$callbackMode = mode;
        this.context = context;
        this.target = liveData;
        this.argument = argument;
        this.store = sharedPreferences;
        this.extra = extra;
    }

    /**
     * The first parameter becomes target, the third becomes argument and the fourth becomes extra.
     * This matches what mode 1 reads: target and argument are both live-data holders and extra is
     * the PaymentCardDao.
     */
    public MultiModeCallback(androidx.lifecycle.c0_2 userAccountRepo, Context context, androidx.lifecycle.c0_2 freeTicketRepository, Object paymentCardDao, SharedPreferences sharedPreferences, int mode) {
        this.$callbackMode = mode;
        this.target = userAccountRepo;
        this.context = context;
        this.argument = freeTicketRepository;
        this.extra = paymentCardDao;
        this.store = sharedPreferences;
    }

    /**
     * Every slot is stored exactly as passed, so a wrong object only surfaces as a
     * ClassCastException when the mode's branch casts it.
     */
    public MultiModeCallback(Context context, Object target, Object store, Object argument, Object extra, int mode) {
        this.$callbackMode = mode;
        this.context = context;
        this.target = target;
        this.store = store;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Runs when the request produced no HTTP response at all. Most modes report a generic
     * server-communication error; mode 0 marks the tickets and runs its follow-up function
     * instead, and mode 3 ignores the failure.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        int code;
        switch (this.$callbackMode) {
            // Records UpdateTickets(2, TRUE), the same entry onResponse writes for a non-304 error
            // status, so both failure routes leave the same marker behind.
            case 0:
                ((UpdateTicketsDao) this.argument).insert(new UpdateTickets(2, Boolean.TRUE));
                // The stored Function is not called here directly but wrapped so that it runs in a
                // coroutine on the Main dispatcher.
                InvokeFunctionAction invokeFunctionAction = new InvokeFunctionAction((Function) this.extra, null);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(invokeFunctionAction, null));
                return;
            case 1:
                androidx.lifecycle.c0_2 cardsLiveData = (androidx.lifecycle.c0_2) this.target;
                // A null target means no one receives the card result, so the failure is dropped.
                if (cardsLiveData != null) {
                    // A SocketTimeoutException gives -2, and any other Throwable, for example an
                    // UnknownHostException, gives -1, so receivers can tell a timeout apart from
                    // other failures.
                    if ((t instanceof SocketTimeoutException) != false) {
                        code = -2;
                    } else {
                        code = -1;
                    }
                    // Only the code slot is filled in; the remaining constructor arguments are
                    // passed exactly as written.
                    cardsLiveData.k(new GetListPaymentCardsResponse(null, null, Integer.valueOf(code), 3, null));
                    return;
                }
                return;
            case 2:
                int code2 = (t instanceof SocketTimeoutException) != false ? -2 : -1;
                String string = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(code2, string, null, 0, null, false, 60, null));
                return;
            // Journey failures are dropped, matching onResponse, which also sends nothing when its
            // call check fails.
            case 3:
                return;
            // Modes 4 to 7 each send the same -1 or -2 ErrorMsg with the server-communication text
            // straight to target through k, on the thread that delivered the failure.
            case 4:
                int code3 = (t instanceof SocketTimeoutException) != false ? -2 : -1;
                String string2 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(code3, string2, null, 0, null, false, 60, null));
                return;
            case 5:
                int code4 = (t instanceof SocketTimeoutException) != false ? -2 : -1;
                String string3 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(code4, string3, null, 0, null, false, 60, null));
                return;
            case 6:
                int code5 = (t instanceof SocketTimeoutException) != false ? -2 : -1;
                String string4 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(code5, string4, null, 0, null, false, 60, null));
                return;
            case 7:
                int code6 = !(t instanceof SocketTimeoutException) ? -1 : -2;
                String string5 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(code6, string5, null, 0, null, false, 60, null));
                return;
            // Mode 8 builds the same error but hands it to target from a coroutine launched on the
            // Main dispatcher, as onResponse does for this mode's 304 and error paths.
            case 8:
                int code7 = !(t instanceof SocketTimeoutException) ? -1 : -2;
                String string6 = this.context.getString(R.string.server_communication_error);
                ErrorMsg errorMsg = new ErrorMsg(code7, string6, null, 0, null, false, 60, null);
                androidx.lifecycle.c0_2 errorLiveData = (androidx.lifecycle.c0_2) this.target;
                PostErrorSuspendNullable postErrorSuspendNullable = new PostErrorSuspendNullable(errorLiveData, errorMsg, null);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler2 = kotlinx.coroutines.Dispatchers.getDefault();
                BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postErrorSuspendNullable, null));
                return;
            // Mode 9 follows mode 8, with PostErrorMsgLambda2 as the coroutine body.
            case 9:
                int code8 = !(t instanceof SocketTimeoutException) ? -1 : -2;
                String string7 = this.context.getString(R.string.server_communication_error);
                ErrorMsg errorMsg2 = new ErrorMsg(code8, string7, null, 0, null, false, 60, null);
                androidx.lifecycle.c0_2 errorLiveData2 = (androidx.lifecycle.c0_2) this.target;
                PostErrorMsgLambda2 postErrorMsgLambda2 = new PostErrorMsgLambda2(errorLiveData2, errorMsg2, null);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler3 = kotlinx.coroutines.Dispatchers.getDefault();
                BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postErrorMsgLambda2, null));
                return;
            case 10:
                // Mode 10 splits its outputs: target, if present, gets TRUE, which this mode sets
                // in every outcome, and the error itself goes to the separate live-data in
                // argument.
                androidx.lifecycle.c0_2 doneLiveData = (androidx.lifecycle.c0_2) this.target;
                if (doneLiveData != null) {
                    doneLiveData.k(Boolean.TRUE);
                }
                // argument is not null-checked the way target is, so mode 10 needs a non-null
                // argument.
                int code9 = (t instanceof SocketTimeoutException) != false ? -2 : -1;
                String string8 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.argument).k(new ErrorMsg(code9, string8, null, 0, null, false, 60, null));
                return;
            // Covers mode 11, the photo upload, and any other mode value.
            default:
                int code10 = !(t instanceof SocketTimeoutException) ? -1 : -2;
                String string9 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(code10, string9, null, 0, null, false, 60, null));
                return;
        }
    }

    /**
     * Handles every HTTP response, successful or not. Each branch first runs
     * ParamChecks.checkCallAndResponse, and modes 0, 2, 3 and 8 to 10 also need a non-null body
     * before they parse.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Shared by modes 6 and 7, so that a failed check and a non-zero result code both end at a
        // single send to target.
        ErrorMsg msg;
        switch (this.$callbackMode) {
            case 0:
                // A 304 reaches the else-if below because Retrofit leaves body() null for statuses
                // outside the 2xx range; any other status, or a 2xx with no body, falls through to
                // the TRUE marker.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    // Read before parsing so it can be saved once the result proves valid.
                    String eTag = response.headers().get("ETag");
                    GetRalleVexHarvested getRalleVexHarvested = (GetRalleVexHarvested) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), GetRalleVexHarvested.class);
                    // Only a zero result code touches the database. Any other code leaves the
                    // stored tickets, the UpdateTickets entry and the saved ETag as they were, and
                    // goes straight to the follow-up function.
                    if (ErrorMsgMapper.toErrorMsg(getRalleVexHarvested.getResult(), this.context).getCode() == 0) {
                        FreeTicketRepository freeTicketRepository = (FreeTicketRepository) this.target;
                        // Removes the stored free tickets in one transaction
                        freeTicketRepository.database.b();
                        // The acquired statement is released in the finally block, so it is handed
                        // back even when the delete throws.
                        androidx.sqlite.db.SupportSQLiteStatement clearStatement = freeTicketRepository.deleteAllStatement.acquire();
                        freeTicketRepository.database.c();
                        try {
                            // database.p() runs only after the delete returns; if
                            // executeUpdateDelete throws, p is skipped and k still runs in
                            // finally.
                            clearStatement.executeUpdateDelete();
                            freeTicketRepository.database.p();
                        } finally {
                            freeTicketRepository.database.k();
                            freeTicketRepository.deleteAllStatement.release(clearStatement);
                        }
                        // If data or its ticket list is null, the table stays empty after the
                        // clear, and no UpdateTickets entry is written for this response.
                        Data data = getRalleVexHarvested.getData();
                        if (data != null) {
                            List<FreeTicket> tickets = data.getTickets();
                            if (tickets != null) {
                                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.argument;
                                // This second block starts only after the clear block has
                                // finished, so the list is handed to ticketsDao.D once the old
                                // rows are already gone.
                                freeTicketRepository.database.b();
                                freeTicketRepository.database.c();
                                try {
                                    freeTicketRepository.ticketsDao.D(tickets);
                                    freeTicketRepository.database.p();
                                } finally {
                                    freeTicketRepository.database.k();
                                }
                                // Written after the ticket block, so the FALSE entry appears only
                                // when a ticket list was handed over.
                                updateTicketsDao.insert(new UpdateTickets(2, Boolean.FALSE));
                            }
                        }
                        // The ETag is saved under "getRalleVexHarvested" only after a code-0
                        // result, and only when it is non-empty.
                        if (!TextUtils.isEmpty(eTag)) {
                            ParamChecks.putString((SharedPreferences) this.store, "getRalleVexHarvested", eTag);
                        }
                    }
                } else if (response.code() == 304) {
                    ((UpdateTicketsDao) this.argument).insert(new UpdateTickets(2, Boolean.FALSE));
                } else {
                    ((UpdateTicketsDao) this.argument).insert(new UpdateTickets(2, Boolean.TRUE));
                }
                // Reached after every mode-0 outcome: success, a non-zero code, a 304 or an error
                // status. The stored Function's action therefore runs once per response, directly
                // on the callback thread rather than through a coroutine as in onFailure.
                Function function = (Function) this.extra;
                if (function != null) {
                    kh.a_2 action = function.getAction();
                    if (action != null) {
                        action.a();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Status and body checks are left to PaymentCardsSaver, which gets the whole
                // Response and runs in a PostJourneyBlock.
                Context context = this.context;
                androidx.lifecycle.c0_2 cardsLiveData = (androidx.lifecycle.c0_2) this.argument;
                PaymentCardDao paymentCardDao = (PaymentCardDao) this.extra;
                PaymentCardsSaver paymentCardsSaver = new PaymentCardsSaver(response, context, cardsLiveData, paymentCardDao, (SharedPreferences) this.store, (androidx.lifecycle.c0_2) this.target, null);
                // Launched on the IO dispatcher, so this method returns before the cards are
                // handled or any live-data value is set.
                BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(paymentCardsSaver, null));
                return;
            case 2:
                // Success stores the new e-mail locally, then sends the server result to extra. A
                // non-zero code goes to target, and a failed check or null body yields a -1 error.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    UpdatePaymentEmailResponse updatePaymentEmailResponse = (UpdatePaymentEmailResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), UpdatePaymentEmailResponse.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(updatePaymentEmailResponse.getResult(), this.context);
                    if (errorMsg.getCode() == 0) {
                        // store must be the AccountDao2 implementation, since its database and
                        // updateStatement fields are used directly; any other AccountDao throws
                        // ClassCastException here.
                        AccountDao2 accountDao2 = (AccountDao2) ((AccountDao) this.store);
                        String email = (String) this.argument;
                        // Stores the new payment e-mail in one transaction
                        accountDao2.database.b();
                        p2.i_2 updateStatement = accountDao2.updateStatement.c();
                        // A null e-mail takes the f0 call at index 1 instead of being bound as a
                        // string with t.
                        if (email == null) {
                            updateStatement.f0(1);
                        } else {
                            updateStatement.t(1, email);
                        }
                        accountDao2.database.c();
                        try {
                            // The statement runs between database.c() and p(), and
                            // updateStatement.v(updateStatement) sits in finally, so it follows
                            // every attempt, thrown or not.
                            updateStatement.x();
                            accountDao2.database.p();
                        } finally {
                            accountDao2.database.k();
                            accountDao2.updateStatement.v(updateStatement);
                        }
                        ((androidx.lifecycle.c0_2) this.extra).i(new UpdatePaymentEmailResponse(updatePaymentEmailResponse.getResult()));
                        return;
                    }
                    ((androidx.lifecycle.c0_2) this.target).k(errorMsg);
                    return;
                }
                // The code here is -1, never -2, because the -2 timeout code is only produced in
                // onFailure.
                String string2 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(-1, string2, null, 0, null, false, 60, null));
                return;
            case 3:
                // A failed check or a null body sends nothing, the same as a transport failure in
                // this mode.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    GetJourneyResponse getJourneyResponse = (GetJourneyResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), GetJourneyResponse.class);
                    ErrorMsg errorMsg2 = ErrorMsgMapper.toErrorMsg(getJourneyResponse.getResult(), this.context);
                    int code2 = errorMsg2.getCode();
                    if (code2 != 0) {
                        // Of the non-zero codes, only 5 and 9 are reported. For example, code 5
                        // reaches target as a new ErrorMsg, while code 3 is dropped; a null target
                        // drops them as well.
                        if (code2 == 5 || code2 == 9) {
                            androidx.lifecycle.c0_2 journeyErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                            if (journeyErrorLiveData != null) {
                                // Only the mapped code and message are copied; every other
                                // constructor argument takes the fixed values written here.
                                journeyErrorLiveData.k(new ErrorMsg(errorMsg2.getCode(), errorMsg2.getMsg(), null, 0, null, false, 60, null));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // A zero code is the only route to saving, and it reads the remaining three
                    // slots.
                    JourneysActiveId journeysActiveId = (JourneysActiveId) this.argument;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.store;
                    androidx.lifecycle.c0_2 journeyLiveData = (androidx.lifecycle.c0_2) this.extra;
                    // The parsed response, the JourneysActiveId, the preferences and the journey
                    // live-data go to SaveActiveJourneyCoroutine, which is launched on IO.
                    SaveActiveJourneyCoroutine saveActiveJourneyCoroutine = new SaveActiveJourneyCoroutine(getJourneyResponse, journeysActiveId, sharedPreferences, journeyLiveData, null);
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(saveActiveJourneyCoroutine, null));
                    return;
                }
                return;
            case 4:
                // Only the call check guards this branch; if it fails, a -1 error goes to target.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    AddUserResponse addUserResponse = (AddUserResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    ErrorMsg errorMsg3 = ErrorMsgMapper.toErrorMsg(addUserResponse.getResult(), this.context);
                    if (errorMsg3.getCode() == 0) {
                        ((User) this.store).setId(addUserResponse.getData().getId());
                        // Built after the server id is copied into the User, so getId() here
                        // returns that id rather than the one the User held before.
                        UserRequest userRequest = new UserRequest(((User) this.store).getId(), ((User) this.store).getName(), ((User) this.store).getPicture(), ((User) this.store).getMaster(), ((User) this.store).getDiscounts(), ((User) this.store).getPictureType(), null, null, 192, null);
                        UserDao userDao = (UserDao) this.argument;
                        androidx.lifecycle.c0_2 addUserLiveData = (androidx.lifecycle.c0_2) this.extra;
                        // BackgroundActionTask runs on the io scheduler, and its result is
                        // observed on the Android main thread by CallbackAdapter(ADD_USER, 21);
                        // this method returns before it completes.
                        io.reactivex.Observable.fromCallable(new BackgroundActionTask(userRequest, userDao, addUserLiveData, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.ADD_USER, 21));
                        return;
                    }
                    ((androidx.lifecycle.c0_2) this.target).k(errorMsg3);
                    return;
                }
                String string3 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(-1, string3, null, 0, null, false, 60, null));
                return;
            case 5:
                // Same guard and parse as mode 4, but success hands the Profile, both profile
                // DAOs, target and the zero-code ErrorMsg to SyncTask with 11 as its last
                // argument.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    AddUserResponse addUserResponse2 = (AddUserResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    ErrorMsg errorMsg4 = ErrorMsgMapper.toErrorMsg(addUserResponse2.getResult(), this.context);
                    if (errorMsg4.getCode() == 0) {
                        Profile profile = (Profile) this.store;
                        ProfileDao profileDao = (ProfileDao) this.argument;
                        CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.extra;
                        androidx.lifecycle.c0_2 profileErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                        io.reactivex.Observable.fromCallable(new SyncTask(currentProfileDao, profile, profileDao, profileErrorLiveData, errorMsg4, 11)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.SAVE, 8));
                        return;
                    }
                    // On a non-zero code, the server's description, when present, replaces the
                    // mapped message; with a null description the mapped text is kept.
                    if (addUserResponse2.getResult().getDescription() != null) {
                        errorMsg4.setMsg(addUserResponse2.getResult().getDescription());
                    }
                    ((androidx.lifecycle.c0_2) this.target).k(errorMsg4);
                    return;
                }
                // Reached only when the call check fails.
                String string4 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(-1, string4, null, 0, null, false, 60, null));
                return;
            case 6:
                // A failed check and a non-zero code both fall through to the single k call at the
                // end with msg; only a zero code branches off to SyncTask and returns early.
                if (!ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    String string5 = this.context.getString(R.string.server_communication_error);
                    msg = new ErrorMsg(-1, string5, null, 0, null, false, 60, null);
                } else {
                    AddUserResponse addUserResponse3 = (AddUserResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    msg = ErrorMsgMapper.toErrorMsg(addUserResponse3.getResult(), this.context);
                    if (msg.getCode() == 0) {
                        User user = (User) this.store;
                        UserDao userDao2 = (UserDao) this.argument;
                        androidx.lifecycle.c0_2 userErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                        ProfileDao profileDao2 = (ProfileDao) this.extra;
                        // SyncTask receives the ProfileDao, the User, the UserDao, target and the
                        // zero-code msg, with 9 as its last argument. It runs on io and is
                        // observed on main by CallbackAdapter(DELETE, 5).
                        io.reactivex.Observable.fromCallable(new SyncTask(profileDao2, user, userDao2, userErrorLiveData, msg, 9)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.DELETE, 5));
                        return;
                    }
                }
                ((androidx.lifecycle.c0_2) this.target).k(msg);
                return;
            case 7:
                // Same flow as mode 6, but success reuses the UserRequest held in store, so no id
                // is copied from the response the way mode 4 does.
                if (!ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    String string6 = this.context.getString(R.string.server_communication_error);
                    msg = new ErrorMsg(-1, string6, null, 0, null, false, 60, null);
                } else {
                    AddUserResponse addUserResponse4 = (AddUserResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    msg = ErrorMsgMapper.toErrorMsg(addUserResponse4.getResult(), this.context);
                    if (msg.getCode() == 0) {
                        UserRequest userRequest2 = (UserRequest) this.store;
                        UserDao userDao3 = (UserDao) this.argument;
                        androidx.lifecycle.c0_2 addUserLiveData2 = (androidx.lifecycle.c0_2) this.extra;
                        // Same background task and subscriber as mode 4's success path.
                        io.reactivex.Observable.fromCallable(new BackgroundActionTask(userRequest2, userDao3, addUserLiveData2, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.ADD_USER, 21));
                        return;
                    }
                }
                ((androidx.lifecycle.c0_2) this.target).k(msg);
                return;
            case 8:
                // Parsing and saving are left to ProfilesResponseSaver in a PostJourneyBlock.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context2 = this.context;
                    ProfileDao profileDao3 = (ProfileDao) this.argument;
                    SharedPreferences sharedPreferences2 = (SharedPreferences) this.store;
                    RequestName requestName = (RequestName) this.extra;
                    androidx.lifecycle.c0_2 profilesErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                    SaveProfilesContinuation profilesResponseSaver = new SaveProfilesContinuation(response, context2, profileDao3, sharedPreferences2, requestName, profilesErrorLiveData, null);
                    // Launched on IO together with the request name and the preferences, so the
                    // profiles are handled after this method returns.
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(profilesResponseSaver, null));
                    return;
                } else if (response.code() == 304) {
                    // A 304 counts as success: code 0 with the ok string, sent to target from a
                    // Main-dispatcher coroutine.
                    String string7 = this.context.getString(R.string.ok);
                    ErrorMsg errorMsg5 = new ErrorMsg(0, string7, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 profilesOkLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostErrorSuspendDefault stopsAdapter = new PostErrorSuspendDefault(profilesOkLiveData, errorMsg5, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(stopsAdapter, null));
                    return;
                } else {
                    // Any other status, or a 2xx with no body, becomes a -1 error, also sent from
                    // the Main dispatcher.
                    String string8 = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg6 = new ErrorMsg(-1, string8, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 profilesFailLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostErrorMsgLambda postErrorMsgLambda = new PostErrorMsgLambda(profilesFailLiveData, errorMsg6, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler2 = kotlinx.coroutines.Dispatchers.getDefault();
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postErrorMsgLambda, null));
                    return;
                }
            case 9:
                // Mirrors mode 8 for users. It uses the UserDao instead of the ProfileDao,
                // CacheProfileUsers as the IO worker, and PostErrorMsg and PostActivationError for
                // the 304 and error sends.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context3 = this.context;
                    UserDao userDao4 = (UserDao) this.argument;
                    SharedPreferences sharedPreferences3 = (SharedPreferences) this.store;
                    RequestName requestName2 = (RequestName) this.extra;
                    androidx.lifecycle.c0_2 usersErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                    CacheProfileUsers usersResponseSaver = new CacheProfileUsers(response, context3, userDao4, sharedPreferences3, requestName2, usersErrorLiveData, null);
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(usersResponseSaver, null));
                    return;
                } else if (response.code() == 304) {
                    String string9 = this.context.getString(R.string.ok);
                    ErrorMsg errorMsg7 = new ErrorMsg(0, string9, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 usersOkLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostErrorMsg postErrorMsg = new PostErrorMsg(usersOkLiveData, errorMsg7, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler3 = kotlinx.coroutines.Dispatchers.getDefault();
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postErrorMsg, null));
                    return;
                } else {
                    String string10 = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg8 = new ErrorMsg(-1, string10, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 usersFailLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostActivationError postActivationError = new PostActivationError(usersFailLiveData, errorMsg8, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler4 = kotlinx.coroutines.Dispatchers.getDefault();
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postActivationError, null));
                    return;
                }
            case 10:
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    // Unlike mode 0, the ETag is not written here; it travels with the list to
                    // SyncTask together with the key getPurchaseHistory.
                    String eTag2 = response.headers().get("ETag");
                    PurchaseHistoryResponse purchaseHistoryResponse = (PurchaseHistoryResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), PurchaseHistoryResponse.class);
                    ErrorMsg historyErrorMsg = ErrorMsgMapper.toErrorMsg(purchaseHistoryResponse.getResult(), this.context);
                    // A non-zero code goes to argument only, and target's completion flag is left
                    // unset in that case.
                    if (historyErrorMsg.getCode() == 0) {
                        PurchaseHistoryDao purchaseHistoryDao = (PurchaseHistoryDao) this.extra;
                        // getData() is used without a null check, so a zero-code response must
                        // carry data.
                        List<PurchaseHistory> purchaseHistoryList = purchaseHistoryResponse.getData().getPurchaseHistoryList();
                        SharedPreferences sharedPreferences4 = (SharedPreferences) this.store;
                        // The task is subscribed asynchronously, so TRUE reaches target below
                        // before the history has been stored.
                        io.reactivex.Observable.fromCallable(new SyncTask(purchaseHistoryDao, purchaseHistoryList, eTag2, sharedPreferences4, "getPurchaseHistory", 10)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.PURCHASE_HISTORY, 7));
                        androidx.lifecycle.c0_2 historyDoneLiveData = (androidx.lifecycle.c0_2) this.target;
                        if (historyDoneLiveData != null) {
                            historyDoneLiveData.k(Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    ((androidx.lifecycle.c0_2) this.argument).k(historyErrorMsg);
                    return;
                } else if (response.code() == 304) {
                    // With a 304 there is nothing new to store, so only the completion flag is
                    // set.
                    androidx.lifecycle.c0_2 notModifiedLiveData = (androidx.lifecycle.c0_2) this.target;
                    if (notModifiedLiveData != null) {
                        notModifiedLiveData.k(Boolean.TRUE);
                        return;
                    }
                    return;
                } else {
                    // An error status sets the flag and also sends a -1 error to argument, which,
                    // unlike target, is not null-checked.
                    androidx.lifecycle.c0_2 failedLiveData = (androidx.lifecycle.c0_2) this.target;
                    if (failedLiveData != null) {
                        failedLiveData.k(Boolean.TRUE);
                    }
                    String string11 = this.context.getString(R.string.server_communication_error);
                    ((androidx.lifecycle.c0_2) this.argument).k(new ErrorMsg(-1, string11, null, 0, null, false, 60, null));
                    return;
                }
            default:
                // Handles mode 11 and every other unmatched value; only the call check guards it.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    SetUserImageResponse setUserImageResponse = (SetUserImageResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), SetUserImageResponse.class);
                    ErrorMsg errorMsg9 = ErrorMsgMapper.toErrorMsg(setUserImageResponse.getResult(), this.context);
                    if (errorMsg9.getCode() == 0) {
                        // Gives names such as account_photo followed by eight date digits, an
                        // underscore and six time digits, so uploads a second or more apart get
                        // different file names. A null Bitmap skips the file and sets the photo to
                        // null.
                        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        ((Account) this.store).setPhoto(((Bitmap) this.argument) != null ? UiUtils.saveImageToFile(this.context, (Bitmap) this.argument, "account_photo" + format) : null);
                        // This step runs only after setPhoto above, and the two launches it starts
                        // run separately: memory on Main, disk on IO.
                        Context context4 = this.context;
                        // Both Glide caches are cleared so a cached copy of the previous photo is
                        // not reused. Memory goes through PostJourneyBlock and disk through
                        // PostJourneyBlock.
                        ClearGlideMemory clearGlideMemory = new ClearGlideMemory(context4, null);
                        kotlinx.coroutines.CoroutineDispatcher defaultScheduler5 = kotlinx.coroutines.Dispatchers.getDefault();
                        BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(clearGlideMemory, null));
                        Context context5 = this.context;
                        ClearGlideDiskCache clearGlideDiskCache = new ClearGlideDiskCache(context5, null);
                        BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(clearGlideDiskCache, null));
                        // Read after setPhoto above, so the account handed to DaoCallable already
                        // holds the value setPhoto received.
                        Account account = (Account) this.store;
                        AccountDao accountDao = (AccountDao) this.extra;
                        androidx.lifecycle.c0_2 photoErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                        // DaoCallable runs on the io scheduler and is observed on main by an r_2
                        // subscriber built with SET_PHOTO and 29.
                        io.reactivex.Observable.fromCallable(new DaoCallable(photoErrorLiveData, accountDao, account, errorMsg9)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new com.facebook.login.r_2(FunctionAdapter.SET_PHOTO, 29));
                        return;
                    }
                    ((androidx.lifecycle.c0_2) this.target).k(errorMsg9);
                    return;
                }
                // Reached only when the call check fails, and reported as -1 like the other modes.
                String string12 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(-1, string12, null, 0, null, false, 60, null));
                return;
        }
    }
}

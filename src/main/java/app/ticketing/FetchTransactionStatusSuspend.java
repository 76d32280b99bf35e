/*
 * Queries the server for the status of each distinct transaction among a list of tickets and
 * publishes the results to two holders. invokeSuspend groups the tickets by token, sends one
 * getTransactionStatus request per token, and collects each successful data string in a local
 * list. Each failure becomes an ErrorMsg delivered to errorLiveData by a small posting lambda
 * launched on the main dispatcher, and the loop moves on to the next token. After the last token,
 * the collected list goes to transactionDataLiveData the same way. create and invoke rebuild the
 * instance around a new continuation before the body runs.
 */
package app.ticketing;

import android.content.Context;

import api.ImkaApi;
import app.billing.RequestSigner;
import app.api.callback.RequestFactory;
import app.vision.ErrorMsgMapper;
import app.injection2.PaymentUtils;
import app.ui.PostJourneyBlock;
import app.work.WorkUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import proto.pb_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.request.TransactionStatusRequest;
import pl.bralenor.mka.imka.response.TransactionStatusResponse;

import retrofit2.Response;

public final class FetchTransactionStatusSuspend extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    /**
     * Only each ticket's transaction token is read, so tickets that share a token cost one
     * request.
     */
    public final List tickets;
    public final AuthorizeApplication application;
    public final ImkaApi api;
    public final Context context;
    /**
     * May receive several ErrorMsg values in one run, one per failing token, before the list is
     * posted.
     */
    public final androidx.lifecycle.c0_2 errorLiveData;
    /**
     * Gets the data list once, at the end of a run that finishes the loop, even when the list is
     * empty.
     */
    public final androidx.lifecycle.c0_2 transactionDataLiveData;

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        // Holds data strings in token order, and only from replies whose mapped code is 0.
        ArrayList arrayList = new ArrayList();
        Iterable<Ticket> iterable = this.tickets;
        // Group tickets by transaction token so each transaction is queried only once.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Insertion order is kept: tickets A(t1), B(t2), C(t1) give {t1:[A,C], t2:[B]}, so t1 is
        // queried first. A null token is a valid key and forms its own group.
        for (Object obj2 : iterable) {
            Object obj3 = linkedHashMap.get(((Ticket) obj2).getTransactionToken());
            if (obj3 == null) {
                obj3 = new ArrayList();
                linkedHashMap.put(((Ticket) obj2).getTransactionToken(), obj3);
            }
            ((List) obj3).add(obj2);
        }
        for (String str : (Iterable<String>) linkedHashMap.keySet()) {
            // For a null token, the request object itself is null when it is serialized.
            String serialize = new com.google.gson.Gson().toJson(str != null ? new TransactionStatusRequest(str) : null);
            AuthorizeApplication authorizeApplication = this.application;
            RequestName getTransactionStatus = RequestName.getTransactionStatus;
            // The same JSON goes in as the payload and twice into buildAuthorizeUrlChecked,
            // together with keyComms as text. This block sits outside the try, so a throw here
            // ends the run and no list is posted.
            Request request = PaymentUtils.buildCardRequest(
                    authorizeApplication,
                    getTransactionStatus,
                    serialize,
                    WorkUtils.buildAuthorizeUrlChecked(
                            authorizeApplication,
                            serialize,
                            "requestTemp",
                            RequestSigner.defaultInstance,
                            getTransactionStatus,
                            serialize,
                            String.valueOf(this.application.getKeyComms())
                    )
            );
            try {
                // execute() blocks until the reply arrives, so tokens are queried one after
                // another and this body must run off the main thread.
                Response execute = RequestFactory.createCall(this.api, request).execute();
                kotlinx.coroutines.CoroutineScope scope = null;
                // isSuccessful means an HTTP status from 200 to 299. Any other status goes to the
                // last branch with code -1.
                if (execute.isSuccessful()) {
                    if (execute.body() != null) {
                        com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
                        Object body = execute.body();
                        // A failing cast, parse or mapping here is caught below and reported with
                        // code -2.
                        TransactionStatusResponse transactionStatusResponse = (TransactionStatusResponse) jsonSerializer.fromJson((com.google.gson.JsonElement) body, TransactionStatusResponse.class);
                        ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(transactionStatusResponse.getResult(), this.context);
                        // Code 0 is the only success. If its data is null, the token adds nothing
                        // to the list and posts no error.
                        if (errorMsg.getCode() == 0) {
                            String data = transactionStatusResponse.getData();
                            if (data != null) {
                                arrayList.add(data);
                            }
                        } else {
                            // Other codes are posted with the mapper's own message rather than the
                            // generic communication-error text.
                            PostErrorMsgSuspend postErrorMsgSuspend = new PostErrorMsgSuspend(
                                    this.errorLiveData, errorMsg, null
                            );
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                            // The launch is not awaited: the error reaches the holder later on the
                            // main dispatcher while the loop goes on.
                            BuildersKt.launch(
                                    scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(
                                            postErrorMsgSuspend, null
                                    )
                            );
                        }
                    } else {
                        // A 2xx reply without a body counts as a server fault and gets code -1.
                        Context context = this.context;
                        String string = context.getString(R.string.server_communication_error);
                        pb_2.j(
                                string, "context.getString(R.stri\u2026rver_communication_error)"
                        );
                        ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                        PostServerErrorSuspend postServerErrorSuspend = new PostServerErrorSuspend(
                                this.errorLiveData, errorMsg, null
                        );
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                        BuildersKt.launch(
                                scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(
                                        postServerErrorSuspend, null
                                )
                        );
                    }
                } else {
                    Context context2 = this.context;
                    String string2 = context2.getString(R.string.server_communication_error);
                    pb_2.j(
                            string2, "context.getString(R.stri\u2026rver_communication_error)"
                    );
                    ErrorMsg errorMsg = new ErrorMsg(-1, string2, null, 0, null, false, 60, null);
                    // Uses the same code and text as the empty-body case, but goes through a
                    // separate posting class.
                    PostServerErrorFailSuspend postServerErrorFailSuspend = new PostServerErrorFailSuspend(
                            this.errorLiveData, errorMsg, null
                    );
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                    BuildersKt.launch(
                            scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(
                                    postServerErrorFailSuspend, null
                            )
                    );
                }
            } catch (Exception e) {
                // Also covers failures from execute(). The loop still moves on to the next token.
                Context context3 = this.context;
                String string3 = context3.getString(R.string.server_communication_error);
                pb_2.j(
                        string3, "context.getString(R.stri\u2026rver_communication_error)"
                );
                ErrorMsg errorMsg2 = new ErrorMsg(-2, string3, null, 0, null, false, 60, null);
                PostExceptionErrorSuspend postExceptionErrorSuspend = new PostExceptionErrorSuspend(
                        this.errorLiveData, errorMsg2, null
                );
                kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                BuildersKt.launch(
                        kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(
                                postExceptionErrorSuspend, null
                        )
                );
            }
        }
        // Posted whatever the outcomes. With three tokens where only the second throws,
        // errorLiveData gets one -2 message and the list holds the first and third data strings,
        // provided both mapped to code 0 with data.
        PostTicketListSuspend postTicketListSuspend = new PostTicketListSuspend(
                this.transactionDataLiveData, arrayList, null
        );
        kotlinx.coroutines.CoroutineDispatcher dispatcher3 = kotlinx.coroutines.Dispatchers.getDefault();
        BuildersKt.launch(
                kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(
                        postTicketListSuspend, null
                )
        );
        return kotlin.Unit.INSTANCE;
    }

    public FetchTransactionStatusSuspend(List tickets, AuthorizeApplication application, ImkaApi api, Context context, androidx.lifecycle.c0_2 errorLiveData, androidx.lifecycle.c0_2 transactionDataLiveData, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.tickets = tickets;
        this.application = application;
        this.api = api;
        this.context = context;
        this.errorLiveData = errorLiveData;
        this.transactionDataLiveData = transactionDataLiveData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // Copies the input references into a fresh instance tied to the given continuation.
        return new FetchTransactionStatusSuspend(this.tickets, this.application, this.api, this.context, this.errorLiveData, this.transactionDataLiveData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Called as a Function1 whose argument is the continuation. The body always starts with
        // Unit as its input.
        return ((FetchTransactionStatusSuspend) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

/*
 * Handles the Retrofit result of fetching owned tickets, inserts UpdateTickets rows into
 * UpdateTicketsDao, and pushes results to up to three live data objects. A parsed success inserts
 * UpdateTickets(1, false) and launches UpdateTicketsCoroutine on the IO dispatcher with the
 * tickets and ETag. It also hands the parsed response to ticketsLiveData through
 * TicketsOwnedUpdater on the main dispatcher. Result codes 5 and 9 additionally reach
 * updateTicketsLiveData. An HTTP 304 is treated like a success without data, while other failures
 * insert UpdateTickets(1, true) and post an error response or run a failure coroutine.
 * ticketsLiveData and ticketsErrorLiveData may be null and are checked before direct use.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.elvavo.login.ErrorHolder;
import app.storage.TicketDao;
import app.storage.UpdateTicketsDao;
import app.ui.PostJourneyBlock;
import app.ui.PostJourneyBlock;
import app.ui.UpdateTicketsCoroutine;
import app.util.ParamChecks;
import app.vision.ErrorMsgMapper;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TicketsOwnedCallback
implements Callback {
    public final Context context;
    /**
     * Gates the UpdateTickets inserts on the error paths of onResponse only; onFailure, the
     * success path and the 304 path insert regardless.
     */
    public final boolean refreshEnabled;
    public final SharedPreferences sharedPreferences;
    public final TicketDao ticketDao;
    public final androidx.lifecycle.c0_2 ticketsErrorLiveData;
    public final UpdateTicketsDao ticketsHelper;
    public final androidx.lifecycle.c0_2 ticketsLiveData;
    /**
     * Receives an error only for result codes 5 and 9.
     */
    public final androidx.lifecycle.c0_2 updateTicketsLiveData;

    public TicketsOwnedCallback(Context context, UpdateTicketsDao updateTicketsDao, TicketDao ticketDao, SharedPreferences sharedPreferences, androidx.lifecycle.c0_2 mutableLiveData, boolean bl, androidx.lifecycle.c0_2 mutableLiveData2, androidx.lifecycle.c0_2 mutableLiveData3) {
        this.context = context;
        this.ticketsHelper = updateTicketsDao;
        this.ticketDao = ticketDao;
        this.sharedPreferences = sharedPreferences;
        this.ticketsLiveData = mutableLiveData;
        this.refreshEnabled = bl;
        this.ticketsErrorLiveData = mutableLiveData2;
        this.updateTicketsLiveData = mutableLiveData3;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Inserted before the live data check, so the row is stored even when no ticketsLiveData
        // was given.
        this.ticketsHelper.insert(new UpdateTickets(1, true));
        androidx.lifecycle.c0_2 liveData = this.ticketsLiveData;
        if (liveData != null) {
            // A timeout yields code -2 and any other throwable -1, carried in the response's third
            // constructor argument.
            liveData.k(new TicketsOwnedResponse(null, null, throwable instanceof SocketTimeoutException ? Integer.valueOf(-2) : Integer.valueOf(-1), 3, null));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Parsing needs both a passing check and a non-null body; anything else falls through to
        // the 304 test.
        if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
            String etag = response.headers().get("ETag");
            // The body must be a Gson JsonElement for this cast to succeed.
            TicketsOwnedResponse ticketsOwnedResponse = (TicketsOwnedResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), TicketsOwnedResponse.class);
            ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(ticketsOwnedResponse.getResult(), this.context);
            int code = errorMsg.getCode();
            if (code != 0) {
                // Other non-zero codes skip this and reach only the failure coroutine and
                // ticketsErrorLiveData below.
                if (code == 5 || code == 9) {
                    ErrorPublisher errorPublisher = new ErrorPublisher(this.updateTicketsLiveData, errorMsg, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(errorPublisher, null));
                }
            } else {
                // Inserted before the save is launched; the tickets, etag and the string
                // getTickets go to UpdateTicketsCoroutine on the IO dispatcher.
                this.ticketsHelper.insert(new UpdateTickets(1, false));
                UpdateTicketsCoroutine updateTicketsCoroutine = new UpdateTicketsCoroutine(this.ticketDao, ticketsOwnedResponse.getData(), etag, this.sharedPreferences, "getTickets", null);
                BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(updateTicketsCoroutine, null));
            }
            kotlinx.coroutines.CoroutineScope scope;
            PostJourneyBlock block;
            // Example: code 0 with ticketsLiveData null takes the else branch, where code != 0 is
            // false, so refreshEnabled inserts UpdateTickets(1, false) again, and the failure
            // coroutine receives the null live data.
            if (this.ticketsLiveData != null && errorMsg.getCode() == 0) {
                TicketsOwnedUpdater ticketsOwnedUpdater = new TicketsOwnedUpdater(ticketsOwnedResponse, response, this.ticketsLiveData, null);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                block = new PostJourneyBlock(ticketsOwnedUpdater, null);
            } else {
                if (this.refreshEnabled) {
                    // The flag is the result of code != 0; for example, code 5 stores true and
                    // code 0 stores false.
                    this.ticketsHelper.insert(new UpdateTickets(1, errorMsg.getCode() != 0));
                }
                TicketsOwnedFailureCoroutine failureCoroutine = new TicketsOwnedFailureCoroutine(this.ticketsLiveData, null);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                block = new PostJourneyBlock(failureCoroutine, null);
            }
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            androidx.lifecycle.c0_2 errorLiveData = this.ticketsErrorLiveData;
            if (errorLiveData != null) {
                // Runs for every parsed response, success included, so this observer also sees
                // code 0.
                errorLiveData.i(new ErrorHolder(errorMsg));
            }
        } else if (response.code() == 304) {
            // Treated like a success: UpdateTickets(1, false) and a response with code 0 but no
            // parsed data.
            this.ticketsHelper.insert(new UpdateTickets(1, false));
            androidx.lifecycle.c0_2 liveData = this.ticketsLiveData;
            if (liveData != null) {
                liveData.k(new TicketsOwnedResponse(null, null, 0, 3, null));
            }
        } else {
            // Reached when the check fails or the body is null and the status is not 304.
            if (this.refreshEnabled) {
                this.ticketsHelper.insert(new UpdateTickets(1, true));
            }
            // Posts through a coroutine on the main dispatcher, whereas onFailure and the 304
            // branch hand their response to ticketsLiveData directly.
            TicketsOwnedErrorCoroutine errorCoroutine = new TicketsOwnedErrorCoroutine(this.ticketsLiveData, null);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(errorCoroutine, null));
        }
    }
}

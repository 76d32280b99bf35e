/*
 * Handles the reply to a request about a harvested ticket, identified by harvestId. When the
 * server result maps to code 0, the ticket row is deleted through ticketDao's prepared statement.
 * In every readable-reply case the mapped ErrorMsg is then given to errorLiveData. A failed call
 * or an unusable reply instead builds a server-communication error and inserts UpdateTickets rows
 * 1 and 2 with TRUE into ticketUpdates.
 */
package app.api.callback;

import android.content.Context;

import app.checks.ParamChecks;
import app.rallevex.FreeTicketRepository;
import app.storage.UpdateTicketsDao;
import app.vision.ErrorMsgMapper;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RalleVexHarvestCallback implements Callback {
    public final Context context;
    public final FreeTicketRepository ticketDao;
    public final long harvestId;
    public final androidx.lifecycle.c0_2 errorLiveData;
    public final UpdateTicketsDao ticketUpdates;

    /**
     * The activity is kept as the Context used to look up the error string.
     */
    public RalleVexHarvestCallback(RalleVexHarvestedActivity context, FreeTicketRepository ticketDao,
            long harvestId, androidx.lifecycle.c0_2 errorLiveData, UpdateTicketsDao ticketUpdates) {
        this.context = context;
        this.ticketDao = ticketDao;
        this.harvestId = harvestId;
        this.errorLiveData = errorLiveData;
        this.ticketUpdates = ticketUpdates;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Boolean update = Boolean.TRUE;
        ticketUpdates.insert(new UpdateTickets(1, update));
        ticketUpdates.insert(new UpdateTickets(2, update));
        // Timeouts give -2 and all other failures -1. The flag rows are inserted before the error
        // is handed on.
        int errorCode = t instanceof SocketTimeoutException ? -2 : -1;
        String string = context.getString(R.string.server_communication_error);
        ErrorMsg error = new ErrorMsg(errorCode, string, null, 0, null, false, 60, null);
        errorLiveData.k(error);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (ParamChecks.checkNamedPair(call, "call", response, "response") && response.body() != null) {
            ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(((pl.bralenor.mka.imka.response.Response) new com.google.gson.Gson()
                    .fromJson((com.google.gson.JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class)).getResult(),
                    context);
            // A non-zero code skips the delete but still reaches the line after this block, so
            // errorLiveData gets the mapped error either way.
            if (errorMsg.getCode() == 0) {
                // Deletes the harvested ticket by id inside a database transaction.
                ticketDao.database.b();
                androidx.sqlite.db.SupportSQLiteStatement statement = ticketDao.deleteByIdStatement.acquire();
                // SQLite parameters are 1-based, so harvestId fills the statement's first
                // placeholder.
                statement.bindLong(1, harvestId);
                ticketDao.database.c();
                try {
                    statement.executeUpdateDelete();
                    ticketDao.database.p();
                } finally {
                    ticketDao.database.k();
                    ticketDao.deleteByIdStatement.release(statement);
                }
            }
            errorLiveData.k(errorMsg);
        } else {
            String string = context.getString(R.string.server_communication_error);
            ErrorMsg error = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
            errorLiveData.k(error);
            // Here the error is handed on before the flag rows are written, the reverse of the
            // order in onFailure.
            Boolean update = Boolean.TRUE;
            ticketUpdates.insert(new UpdateTickets(1, update));
            ticketUpdates.insert(new UpdateTickets(2, update));
        }
    }
}

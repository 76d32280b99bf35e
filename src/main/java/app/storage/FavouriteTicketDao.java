/*
 * Reads and writes the favourite_ticket table through one shared database handle. Insert and
 * delete-by-id each run in their own transaction. observeCompletedTickets returns a live query
 * over rows whose response is neither NULL nor empty, and findByRequest maps one such row to a
 * FavouriteTicket. Text columns holding the request, the step lists and the response are turned
 * back into objects by static parsers. Each write or lookup asserts it is not inside a suspending
 * transaction before touching the database.
 */
package app.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.RequestSigner;
import app.data.PaymentMethodLoader;
import app.ticket.ui.TicketUiHelper;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import app.tasks.DialogShowListener;
import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;

import converters.ProtoRegistry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

public final class FavouriteTicketDao {

    /**
     * Handle shared by every statement, transaction and live query of this DAO.
     */
    public final DatabaseHandle database;

    /**
     * Its insertAndReturnId supplies the row id that insert returns.
     */
    public final PaymentMethodLoader insertionAdapter;

    public final FavouriteTicketAdapter updateAdapter;

    public final FavouriteTicketDeleteQuery deleteAdapter;

    public final RequestSigner requestConverter = new RequestSigner();

    public final WizardUtils valueStepsConverter = new WizardUtils();

    public final JourneyUtils responseConverter = new JourneyUtils();

    public final TicketUiHelper unusedConverter = new TicketUiHelper();

    public final ProtoRegistry jsonConverter = new ProtoRegistry();

    /**
     * deleteAdapter is kind 0 of FavouriteTicketDeleteQuery, the delete-by-id statement that
     * deleteById binds.
     */
    public FavouriteTicketDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new PaymentMethodLoader(this, database, 12);
        new FavouriteTicketAdapter(this, database, 0);
        this.updateAdapter = new FavouriteTicketAdapter(this, database, 1);
        new FavouriteTicketAdapter(this, database, 2);
        this.deleteAdapter = new FavouriteTicketDeleteQuery(database, 0);
        new FavouriteTicketDeleteQuery(database, 1);
    }

    public final long insert(FavouriteTicket ticket) {
        database.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(ticket);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteById(long id) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        int _argIndex = 1;
        // SQL arguments are 1-based; index 1 fills the single ? of "where id = ?".
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            // The affected-row count is ignored, so deleting an id that does not exist is not an
            // error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }

    public final LiveDataHolder observeCompletedTickets() {
        final String _sql = "SELECT * from favourite_ticket WHERE response is not null and response != ''";
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        // favourite_ticket is registered as the watched table; the query binds no arguments, hence
        // acquire(0, ...).
        return database.liveDataHolder.createLiveData(new String[]{"favourite_ticket"}, new DialogShowListener(this,12,_statement));
    }

    @Nullable
    public final FavouriteTicket findByRequest(@NonNull String request) {
        final String _sql = "SELECT * from favourite_ticket where request =? and response is not null and response != ''";
        final RoomStatement _statement = RoomStatement.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindString(_argIndex, request);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // Each column index is resolved by name once, before reading; a missing column throws
            // IllegalArgumentException listing the columns present.
            final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "operatorId");
            final int _cursorIndexOfFavouriteTicketOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "favouriteTicketOperatorId");
            final int _cursorIndexOfRequest = AppUtils.getColumnIndexOrThrow(_cursor, "request");
            final int _cursorIndexOfValueSteps = AppUtils.getColumnIndexOrThrow(_cursor, "valueSteps");
            final int _cursorIndexOfMissesSteps = AppUtils.getColumnIndexOrThrow(_cursor, "missesSteps");
            final int _cursorIndexOfWalletId = AppUtils.getColumnIndexOrThrow(_cursor, "walletId");
            final int _cursorIndexOfResponse = AppUtils.getColumnIndexOrThrow(_cursor, "response");
            final FavouriteTicket _result;
            // An empty result makes moveToFirst false and the method returns null; with several
            // matches only the first row read is mapped.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                }
                final String _tmpFavouriteTicketOperatorId;
                if (_cursor.isNull(_cursorIndexOfFavouriteTicketOperatorId)) {
                    _tmpFavouriteTicketOperatorId = null;
                } else {
                    _tmpFavouriteTicketOperatorId = _cursor.getString(_cursorIndexOfFavouriteTicketOperatorId);
                }
                final CDMWizzardNextStepRequest _tmpRequest;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfRequest)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRequest);
                }
                // NULL columns reach the parsers as null; request, valueSteps and missesSteps go
                // through RequestSigner and WizardUtils, response through JourneyUtils below.
                _tmpRequest = RequestSigner.parseNextStepRequest(_tmp);
                final List _tmpValueSteps;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfValueSteps)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfValueSteps);
                }
                _tmpValueSteps = WizardUtils.parseStepValues(_tmp_1);
                final List _tmpMissesSteps;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMissesSteps)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMissesSteps);
                }
                _tmpMissesSteps = WizardUtils.parseStepValues(_tmp_2);
                final String _tmpWalletId;
                if (_cursor.isNull(_cursorIndexOfWalletId)) {
                    _tmpWalletId = null;
                } else {
                    _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
                }
                final List _tmpResponse;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfResponse);
                }
                _tmpResponse = JourneyUtils.parseWizardSteps(_tmp_3);
                _result = new FavouriteTicket(_tmpId,_tmpOperatorId,_tmpFavouriteTicketOperatorId,_tmpRequest,_tmpValueSteps,_tmpMissesSteps,_tmpWalletId,_tmpResponse);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing and releasing here holds even when a parser or a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}

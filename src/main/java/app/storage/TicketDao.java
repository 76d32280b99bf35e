/*
 * Reads and replaces the rows of the ticket table. getAllTickets maps every row of select * into a
 * Ticket: integer flags become Boolean, and the descriptionsMap and socialGroups text goes through
 * TicketUiHelper.parseDescriptionsMap and ProtoRegistry.toList. update numbers and encrypts the
 * incoming tickets in place, then, in one bracket of database calls, runs the kind 1 delete
 * statement and hands the list to the insertion adapter. The read path does no decryption, so the
 * dates and server signature that getAllTickets returns are the encrypted values update stored.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.data.PaymentMethodLoader;
import app.sdk.AppSupport;
import app.ticket.ui.TicketUiHelper;
import converters.ProtoRegistry;
import app.ui.actions.d0_2;
import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.IMKATicket;
import pl.bralenor.mka.imka.entity.Ticket;

public final class TicketDao {
    public final d0_2 database;
    public final PaymentMethodLoader __insertionAdapterOfTicket;
    public final TicketUiHelper descriptionsConverter = new TicketUiHelper();
    public final ProtoRegistry socialGroupsConverter = new ProtoRegistry();
    /**
     * Kind 1 statement that update runs before inserting the new tickets.
     */
    public final DeleteTicketStatement __deleteAdapterOfTicket_1;
    public TicketDao(d0_2 database) {
        this.database = database;
        this.__insertionAdapterOfTicket = new PaymentMethodLoader(this, database, 25);
        new TicketWriter(this, database, 0);
        new TicketWriter(this, database, 1);
        new DeleteTicketStatement(database, 0);
        this.__deleteAdapterOfTicket_1 = new DeleteTicketStatement(database, 1);
    }
    /**
     * Each call runs the query immediately and returns a new list with one Ticket per row, in
     * cursor order. An empty table gives an empty list, never null.
     */
    public final ArrayList getAllTickets() {
        final String _sql = "SELECT * from ticket";
        // The select has 0 placeholders, so no bind call follows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.b();
        // false leaves the cursor uncopied, so it has to be closed in the finally block.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // All 30 column positions are resolved by name before the loop, once per call rather
            // than once per row.
            final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastName = AppUtils.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPurchaseDate = AppUtils.getColumnIndexOrThrow(_cursor, "purchaseDate");
            final int _cursorIndexOfIssuerName = AppUtils.getColumnIndexOrThrow(_cursor, "issuerName");
            final int _cursorIndexOfContract = AppUtils.getColumnIndexOrThrow(_cursor, "contract");
            final int _cursorIndexOfDescription = AppUtils.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTicketType = AppUtils.getColumnIndexOrThrow(_cursor, "ticketType");
            final int _cursorIndexOfImkaDisplayTime = AppUtils.getColumnIndexOrThrow(_cursor, "imkaDisplayTime");
            final int _cursorIndexOfOperatorName = AppUtils.getColumnIndexOrThrow(_cursor, "operatorName");
            final int _cursorIndexOfFirstName = AppUtils.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfIssuerId = AppUtils.getColumnIndexOrThrow(_cursor, "issuerId");
            final int _cursorIndexOfDescriptionsMap = AppUtils.getColumnIndexOrThrow(_cursor, "descriptionsMap");
            final int _cursorIndexOfPrice = AppUtils.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfContractId = AppUtils.getColumnIndexOrThrow(_cursor, "contractId");
            final int _cursorIndexOfValidFromDate = AppUtils.getColumnIndexOrThrow(_cursor, "validFromDate");
            final int _cursorIndexOfOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "operatorId");
            final int _cursorIndexOfValidToDate = AppUtils.getColumnIndexOrThrow(_cursor, "validToDate");
            final int _cursorIndexOfServerSignature = AppUtils.getColumnIndexOrThrow(_cursor, "serverSignature");
            final int _cursorIndexOfObjectId = AppUtils.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfEventName = AppUtils.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfIdEvent = AppUtils.getColumnIndexOrThrow(_cursor, "idEvent");
            final int _cursorIndexOfPinNumber = AppUtils.getColumnIndexOrThrow(_cursor, "pinNumber");
            final int _cursorIndexOfSingleLine = AppUtils.getColumnIndexOrThrow(_cursor, "singleLine");
            final int _cursorIndexOfSocialGroups = AppUtils.getColumnIndexOrThrow(_cursor, "socialGroups");
            final int _cursorIndexOfTransactionToken = AppUtils.getColumnIndexOrThrow(_cursor, "transactionToken");
            final int _cursorIndexOfNotPayed = AppUtils.getColumnIndexOrThrow(_cursor, "notPayed");
            final int _cursorIndexOfTransactionStatus = AppUtils.getColumnIndexOrThrow(_cursor, "transactionStatus");
            final int _cursorIndexOfSubscriptionLoid = AppUtils.getColumnIndexOrThrow(_cursor, "subscriptionLoid");
            final int _cursorIndexOfSubscriptionBoughtLoid = AppUtils.getColumnIndexOrThrow(_cursor, "subscriptionBoughtLoid");
            final int _cursorIndexOfTicketTypeCategory = AppUtils.getColumnIndexOrThrow(_cursor, "ticketTypeCategory");
            // getCount sizes the list up front, so adding one item per row needs no regrowth.
            final ArrayList<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once and the
            // loop body never runs on an empty result.
            while (_cursor.moveToNext()) {
                final Ticket _item;
                final long _tmpId;
                // id is read as a primitive long with no null check, while every other column
                // keeps SQL NULL as Java null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpPurchaseDate;
                if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
                    _tmpPurchaseDate = null;
                } else {
                    _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
                }
                final String _tmpIssuerName;
                if (_cursor.isNull(_cursorIndexOfIssuerName)) {
                    _tmpIssuerName = null;
                } else {
                    _tmpIssuerName = _cursor.getString(_cursorIndexOfIssuerName);
                }
                final String _tmpContract;
                if (_cursor.isNull(_cursorIndexOfContract)) {
                    _tmpContract = null;
                } else {
                    _tmpContract = _cursor.getString(_cursorIndexOfContract);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // ticketType is boxed as Integer so that NULL stays null; getInt has no null
                // result, so without the isNull check a NULL would come back as a number
                // indistinguishable from a stored value.
                final Integer _tmpTicketType;
                if (_cursor.isNull(_cursorIndexOfTicketType)) {
                    _tmpTicketType = null;
                } else {
                    _tmpTicketType = _cursor.getInt(_cursorIndexOfTicketType);
                }
                final Integer _tmpImkaDisplayTime;
                if (_cursor.isNull(_cursorIndexOfImkaDisplayTime)) {
                    _tmpImkaDisplayTime = null;
                } else {
                    _tmpImkaDisplayTime = _cursor.getInt(_cursorIndexOfImkaDisplayTime);
                }
                final String _tmpOperatorName;
                if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpOperatorName = null;
                } else {
                    _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpIssuerId;
                if (_cursor.isNull(_cursorIndexOfIssuerId)) {
                    _tmpIssuerId = null;
                } else {
                    _tmpIssuerId = _cursor.getString(_cursorIndexOfIssuerId);
                }
                // _tmp holds the raw descriptionsMap text, or null when the column is NULL, and is
                // converted on the next step.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDescriptionsMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDescriptionsMap);
                }
                final DescriptionsMap _tmpDescriptionsMap;
                // The static parser is called even for a null string, so what a NULL column
                // becomes in the Ticket depends on parseDescriptionsMap.
                _tmpDescriptionsMap = TicketUiHelper.parseDescriptionsMap(_tmp);
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final String _tmpContractId;
                if (_cursor.isNull(_cursorIndexOfContractId)) {
                    _tmpContractId = null;
                } else {
                    _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
                }
                // validFromDate, validToDate and serverSignature come back exactly as stored;
                // update writes them encrypted, so callers receive the encrypted text unless they
                // decrypt it themselves.
                final String _tmpValidFromDate;
                if (_cursor.isNull(_cursorIndexOfValidFromDate)) {
                    _tmpValidFromDate = null;
                } else {
                    _tmpValidFromDate = _cursor.getString(_cursorIndexOfValidFromDate);
                }
                final String _tmpOperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                }
                final String _tmpValidToDate;
                if (_cursor.isNull(_cursorIndexOfValidToDate)) {
                    _tmpValidToDate = null;
                } else {
                    _tmpValidToDate = _cursor.getString(_cursorIndexOfValidToDate);
                }
                final String _tmpServerSignature;
                if (_cursor.isNull(_cursorIndexOfServerSignature)) {
                    _tmpServerSignature = null;
                } else {
                    _tmpServerSignature = _cursor.getString(_cursorIndexOfServerSignature);
                }
                final String _tmpObjectId;
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _tmpObjectId = null;
                } else {
                    _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                final String _tmpEventName;
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                // idEvent, subscriptionLoid and subscriptionBoughtLoid are boxed as Long so that
                // NULL stays distinct from 0.
                final Long _tmpIdEvent;
                if (_cursor.isNull(_cursorIndexOfIdEvent)) {
                    _tmpIdEvent = null;
                } else {
                    _tmpIdEvent = _cursor.getLong(_cursorIndexOfIdEvent);
                }
                final String _tmpPinNumber;
                if (_cursor.isNull(_cursorIndexOfPinNumber)) {
                    _tmpPinNumber = null;
                } else {
                    _tmpPinNumber = _cursor.getString(_cursorIndexOfPinNumber);
                }
                // singleLine is stored as an integer. NULL gives null, 0 gives false, and any
                // other value, for example 1 or 2, gives true.
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSingleLine)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSingleLine);
                }
                final Boolean _tmpSingleLine;
                if (_tmp_1 == null) {
                    _tmpSingleLine = null;
                } else {
                    _tmpSingleLine = _tmp_1 != 0;
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSocialGroups)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSocialGroups);
                }
                final List _tmpSocialGroups;
                // As with descriptionsMap, a null socialGroups string is still passed to
                // ProtoRegistry.toList, which decides what list value results.
                _tmpSocialGroups = ProtoRegistry.toList(_tmp_2);
                final String _tmpTransactionToken;
                if (_cursor.isNull(_cursorIndexOfTransactionToken)) {
                    _tmpTransactionToken = null;
                } else {
                    _tmpTransactionToken = _cursor.getString(_cursorIndexOfTransactionToken);
                }
                // notPayed uses the same three-way mapping: NULL gives null, 0 gives false, and
                // anything else gives true.
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNotPayed)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfNotPayed);
                }
                final Boolean _tmpNotPayed;
                if (_tmp_3 == null) {
                    _tmpNotPayed = null;
                } else {
                    _tmpNotPayed = _tmp_3 != 0;
                }
                final String _tmpTransactionStatus;
                if (_cursor.isNull(_cursorIndexOfTransactionStatus)) {
                    _tmpTransactionStatus = null;
                } else {
                    _tmpTransactionStatus = _cursor.getString(_cursorIndexOfTransactionStatus);
                }
                final Long _tmpSubscriptionLoid;
                if (_cursor.isNull(_cursorIndexOfSubscriptionLoid)) {
                    _tmpSubscriptionLoid = null;
                } else {
                    _tmpSubscriptionLoid = _cursor.getLong(_cursorIndexOfSubscriptionLoid);
                }
                final Long _tmpSubscriptionBoughtLoid;
                if (_cursor.isNull(_cursorIndexOfSubscriptionBoughtLoid)) {
                    _tmpSubscriptionBoughtLoid = null;
                } else {
                    _tmpSubscriptionBoughtLoid = _cursor.getLong(_cursorIndexOfSubscriptionBoughtLoid);
                }
                final String _tmpTicketTypeCategory;
                if (_cursor.isNull(_cursorIndexOfTicketTypeCategory)) {
                    _tmpTicketTypeCategory = null;
                } else {
                    _tmpTicketTypeCategory = _cursor.getString(_cursorIndexOfTicketTypeCategory);
                }
                // All 30 values are passed by position and must follow the Ticket constructor's
                // parameter order; two swapped String arguments would still compile and land in
                // the wrong fields.
                _item = new Ticket(_tmpId,_tmpLastName,_tmpPurchaseDate,_tmpIssuerName,_tmpContract,_tmpDescription,_tmpTicketType,_tmpImkaDisplayTime,_tmpOperatorName,_tmpFirstName,_tmpIssuerId,_tmpDescriptionsMap,_tmpPrice,_tmpContractId,_tmpValidFromDate,_tmpOperatorId,_tmpValidToDate,_tmpServerSignature,_tmpObjectId,_tmpEventName,_tmpIdEvent,_tmpPinNumber,_tmpSingleLine,_tmpSocialGroups,_tmpTransactionToken,_tmpNotPayed,_tmpTransactionStatus,_tmpSubscriptionLoid,_tmpSubscriptionBoughtLoid,_tmpTicketTypeCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether the loop finishes or a read throws, so the cursor is closed and the
            // pooled query returned in every case.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Replaces every stored ticket with those of imkaTicket, numbered from 1, their validity dates
     * and server signature encrypted as the table keeps them. A null or empty list leaves the table
     * empty.
     */
    public final void update(IMKATicket imkaTicket) {
        // A null imkaTicket is treated like a null list: nothing is prepared, but the table is
        // still cleared below.
        List<Ticket> tickets = imkaTicket != null ? imkaTicket.getTickets() : null;
        if (tickets != null) {
            // The counter advances only for non-null entries, so for [a, null, b], a gets id 1 and
            // b gets id 2.
            long id = 1;
            for (Ticket ticket : tickets) {
                if (ticket != null) {
                    ticket.setId(id++);
                    // The setters change the caller's Ticket objects in place, so after the call
                    // the IMKATicket holds the encrypted dates and signature. Null fields stay
                    // null and are never passed to encryptString.
                    ticket.setValidFromDate(ticket.getValidFromDate() != null ? AppSupport.tokenInstance.encryptString(ticket.getValidFromDate()) : null);
                    ticket.setValidToDate(ticket.getValidToDate() != null ? AppSupport.tokenInstance.encryptString(ticket.getValidToDate()) : null);
                    ticket.setServerSignature(ticket.getServerSignature() != null ? AppSupport.tokenInstance.encryptString(ticket.getServerSignature()) : null);
                }
            }
        }
        // Everything from here on runs on every call, including calls with a null or empty list.
        database.b();
        // The acquired statement is handed back to the adapter in the finally block, whatever
        // happens.
        androidx.sqlite.db.SupportSQLiteStatement deleteAll = __deleteAdapterOfTicket_1.acquire();
        database.c();
        try {
            // The delete runs first, inside the same bracket as the insert, so the renumbered
            // tickets are written only after the old rows have been removed.
            deleteAll.executeUpdateDelete();
            // The insertion adapter is skipped for a null or empty list, leaving only the delete.
            if (tickets != null && !tickets.isEmpty()) {
                __insertionAdapterOfTicket.D(tickets);
            }
            // p() is reached only if both the delete and the insert return normally; an exception
            // skips it, while k() and the release still run.
            database.p();
        } finally {
            database.k();
            __deleteAdapterOfTicket_1.release(deleteAll);
        }
    }
}

/*
 * Turns the rows of a prepared ticket query into a list of Ticket objects when run as a Callable.
 * The loader holds the TicketDao that supplies the database and two converters, plus the
 * RoomStatement to run. call hands off to loadTickets, which runs the statement, resolves all
 * thirty column indexes by name, and builds one Ticket per row with SQL NULLs kept as Java nulls.
 * The cursor is closed after each run, but the statement is released only in finalize, so the same
 * loader can run its query again on each call. Each switch on variant has two branches with
 * identical code.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.ProtoRegistry;
import app.ticket.ui.TicketUiHelper;
import app.ui.actions.RoomStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.Ticket;

/**
 * Implements the raw Callable type, so call returns Object and a caller gets the ArrayList of
 * Ticket only after a cast.
 */
public final class TicketLoader implements Callable {
    /**
     * Selects a switch branch in call, loadTickets and finalize. Since the branches match, no
     * value changes behavior.
     */
    public final int variant;
    /**
     * Supplies the database handle and the descriptionsConverter and socialGroupsConverter fields,
     * which are checked for each row.
     */
    public final TicketDao parent;
    /**
     * The statement stays with this loader across calls; only finalize releases it.
     */
    public final RoomStatement query;

    /**
     * Stores the references only. Nothing is bound or run here, so the statement is executed with
     * whatever arguments it already carries.
     */
    public TicketLoader(TicketDao ticketDao, RoomStatement roomSQLiteQuery, int variant) {
        this.variant = variant;
        this.parent = ticketDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases call loadTickets, so every variant value produces the same list.
        switch (this.variant) {
            case 0:
                return loadTickets();
            default:
                return loadTickets();
        }
    }

    /**
     * Returns a new list each time, empty rather than null when the query matches no rows. Any
     * exception from the query, column lookup or parsing propagates to the caller after the cursor
     * is closed.
     */
    public final ArrayList loadTickets() {
        ArrayList tickets;
        switch (variant) {
            case 0: {
                Cursor cursor = DBUtil.query(this.parent.database, this.query, false);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing
                    // from the result. All thirty names are resolved before the first row is read,
                    // so a query whose columns do not match fails before any Ticket is built.
                    // Looking columns up by name also keeps the mapping correct if the SELECT
                    // lists them in another order.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int purchaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseDate");
                    int issuerNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issuerName");
                    int contractColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int ticketTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketType");
                    int imkaDisplayTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imkaDisplayTime");
                    int operatorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int issuerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issuerId");
                    int descriptionsMapColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionsMap");
                    int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int contractIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contractId");
                    int validFromDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "validFromDate");
                    int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
                    int validToDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "validToDate");
                    int serverSignatureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverSignature");
                    int objectIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
                    int eventNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
                    int idEventColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idEvent");
                    int pinNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinNumber");
                    int singleLineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "singleLine");
                    int socialGroupsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "socialGroups");
                    int transactionTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transactionToken");
                    int notPayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notPayed");
                    int transactionStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transactionStatus");
                    int subscriptionLoidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionLoid");
                    int subscriptionBoughtLoidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionBoughtLoid");
                    int ticketTypeCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketTypeCategory");
                    // The list is sized to the row count up front; for example, 40 rows give an
                    // initial capacity of 40, so adding them never grows the list.
                    tickets = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read as a primitive long with no isNull check, unlike every other
                        // column.
                        long id = cursor.getLong(idColumn);
                        // Each nullable column is tested with isNull before reading, so an SQL
                        // NULL becomes a Java null. For numeric columns this keeps NULL distinct
                        // from 0.
                        String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                        String purchaseDate = cursor.isNull(purchaseDateColumn) ? null : cursor.getString(purchaseDateColumn);
                        String issuerName = cursor.isNull(issuerNameColumn) ? null : cursor.getString(issuerNameColumn);
                        String contract = cursor.isNull(contractColumn) ? null : cursor.getString(contractColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        // ticketType is boxed: NULL gives null, and a stored 3 gives Integer 3.
                        Integer ticketType = cursor.isNull(ticketTypeColumn) ? null : Integer.valueOf(cursor.getInt(ticketTypeColumn));
                        Integer imkaDisplayTime = cursor.isNull(imkaDisplayTimeColumn) ? null : Integer.valueOf(cursor.getInt(imkaDisplayTimeColumn));
                        String operatorName = cursor.isNull(operatorNameColumn) ? null : cursor.getString(operatorNameColumn);
                        String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                        String issuerId = cursor.isNull(issuerIdColumn) ? null : cursor.getString(issuerIdColumn);
                        String descriptionsJson = cursor.isNull(descriptionsMapColumn) ? null : cursor.getString(descriptionsMapColumn);
                        // Calling getClass throws NullPointerException if the parent's
                        // descriptionsConverter is null, so the row fails before its descriptions
                        // text is parsed.
                        this.parent.descriptionsConverter.getClass();
                        // The raw descriptionsMap text, possibly null, is turned into a
                        // DescriptionsMap by TicketUiHelper.parseDescriptionsMap.
                        DescriptionsMap descriptionsMap = TicketUiHelper.parseDescriptionsMap(descriptionsJson);
                        String price = cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn);
                        String contractId = cursor.isNull(contractIdColumn) ? null : cursor.getString(contractIdColumn);
                        String validFromDate = cursor.isNull(validFromDateColumn) ? null : cursor.getString(validFromDateColumn);
                        String operatorId = cursor.isNull(operatorIdColumn) ? null : cursor.getString(operatorIdColumn);
                        String validToDate = cursor.isNull(validToDateColumn) ? null : cursor.getString(validToDateColumn);
                        String serverSignature = cursor.isNull(serverSignatureColumn) ? null : cursor.getString(serverSignatureColumn);
                        String objectId = cursor.isNull(objectIdColumn) ? null : cursor.getString(objectIdColumn);
                        String eventName = cursor.isNull(eventNameColumn) ? null : cursor.getString(eventNameColumn);
                        // idEvent is a boxed Long, so a NULL idEvent stays null rather than
                        // becoming 0.
                        Long idEvent = cursor.isNull(idEventColumn) ? null : Long.valueOf(cursor.getLong(idEventColumn));
                        String pinNumber = cursor.isNull(pinNumberColumn) ? null : cursor.getString(pinNumberColumn);
                        Integer singleLineValue = cursor.isNull(singleLineColumn) ? null : Integer.valueOf(cursor.getInt(singleLineColumn));
                        // Converts Integer to Boolean: NULL stays null, 0 gives FALSE and any
                        // other value gives TRUE; for example, 1 and 2 both give TRUE.
                        Boolean singleLine = singleLineValue == null ? null : Boolean.valueOf(singleLineValue.intValue() != 0);
                        String socialGroupsJson = cursor.isNull(socialGroupsColumn) ? null : cursor.getString(socialGroupsColumn);
                        // Applies the same null check to socialGroupsConverter. The socialGroups
                        // text itself is parsed by ProtoRegistry.parseList inside the Ticket call.
                        this.parent.socialGroupsConverter.getClass();
                        // notPayed is read as an integer here and turned into a Boolean inside the
                        // constructor call, using the singleLine rule.
                        Integer notPayedValue = cursor.isNull(notPayedColumn) ? null : Integer.valueOf(cursor.getInt(notPayedColumn));
                        // Ticket takes thirty positional arguments in this exact order. The last
                        // six values are read inline, and Java evaluates them left to right, so
                        // ProtoRegistry.parseList runs before transactionToken is read. Swapping
                        // two arguments of the same type, such as two String columns, would still
                        // compile but store values in the wrong fields.
                        tickets.add(new Ticket(id, lastName, purchaseDate, issuerName, contract, description, ticketType, imkaDisplayTime, operatorName, firstName, issuerId, descriptionsMap, price, contractId, validFromDate, operatorId, validToDate, serverSignature, objectId, eventName, idEvent, pinNumber, singleLine, ProtoRegistry.parseList(socialGroupsJson), cursor.isNull(transactionTokenColumn) ? null : cursor.getString(transactionTokenColumn), notPayedValue == null ? null : Boolean.valueOf(notPayedValue.intValue() != 0), cursor.isNull(transactionStatusColumn) ? null : cursor.getString(transactionStatusColumn), cursor.isNull(subscriptionLoidColumn) ? null : Long.valueOf(cursor.getLong(subscriptionLoidColumn)), cursor.isNull(subscriptionBoughtLoidColumn) ? null : Long.valueOf(cursor.getLong(subscriptionBoughtLoidColumn)), cursor.isNull(ticketTypeCategoryColumn) ? null : cursor.getString(ticketTypeCategoryColumn)));
                    }
                    // Returning from inside try still runs finally, so the cursor is closed after
                    // the full list is built.
                    return tickets;
                } finally {
                    // Closes only the cursor; query stays held for the next call.
                    cursor.close();
                }
            }
            // Copies case 0 line for line: column names, NULL handling, conversions and argument
            // order are all duplicated. Any change to one mapping must be repeated here, or the
            // result would start to depend on variant.
            default: {
                Cursor cursor = DBUtil.query(this.parent.database, this.query, false);
                try {
                    // Each branch resolves its own indexes from its own cursor.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int purchaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseDate");
                    int issuerNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issuerName");
                    int contractColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contract");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int ticketTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketType");
                    int imkaDisplayTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imkaDisplayTime");
                    int operatorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int issuerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issuerId");
                    int descriptionsMapColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionsMap");
                    int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int contractIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contractId");
                    int validFromDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "validFromDate");
                    int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
                    int validToDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "validToDate");
                    int serverSignatureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverSignature");
                    int objectIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
                    int eventNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
                    int idEventColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idEvent");
                    int pinNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinNumber");
                    int singleLineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "singleLine");
                    int socialGroupsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "socialGroups");
                    int transactionTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transactionToken");
                    int notPayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notPayed");
                    int transactionStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transactionStatus");
                    int subscriptionLoidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionLoid");
                    int subscriptionBoughtLoidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionBoughtLoid");
                    int ticketTypeCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketTypeCategory");
                    // A query with no rows gives capacity 0 and skips the loop, returning an empty
                    // list.
                    tickets = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Example row: id 7, lastName NULL and ticketType 2 give a Ticket with id
                        // 7, lastName null and ticketType Integer 2.
                        long id = cursor.getLong(idColumn);
                        String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                        String purchaseDate = cursor.isNull(purchaseDateColumn) ? null : cursor.getString(purchaseDateColumn);
                        String issuerName = cursor.isNull(issuerNameColumn) ? null : cursor.getString(issuerNameColumn);
                        String contract = cursor.isNull(contractColumn) ? null : cursor.getString(contractColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        Integer ticketType = cursor.isNull(ticketTypeColumn) ? null : Integer.valueOf(cursor.getInt(ticketTypeColumn));
                        Integer imkaDisplayTime = cursor.isNull(imkaDisplayTimeColumn) ? null : Integer.valueOf(cursor.getInt(imkaDisplayTimeColumn));
                        String operatorName = cursor.isNull(operatorNameColumn) ? null : cursor.getString(operatorNameColumn);
                        String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                        String issuerId = cursor.isNull(issuerIdColumn) ? null : cursor.getString(issuerIdColumn);
                        String descriptionsJson = cursor.isNull(descriptionsMapColumn) ? null : cursor.getString(descriptionsMapColumn);
                        // Fails with NullPointerException here too when descriptionsConverter is
                        // null; the exception leaves the method through finally.
                        this.parent.descriptionsConverter.getClass();
                        DescriptionsMap descriptionsMap = TicketUiHelper.parseDescriptionsMap(descriptionsJson);
                        String price = cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn);
                        String contractId = cursor.isNull(contractIdColumn) ? null : cursor.getString(contractIdColumn);
                        String validFromDate = cursor.isNull(validFromDateColumn) ? null : cursor.getString(validFromDateColumn);
                        String operatorId = cursor.isNull(operatorIdColumn) ? null : cursor.getString(operatorIdColumn);
                        String validToDate = cursor.isNull(validToDateColumn) ? null : cursor.getString(validToDateColumn);
                        String serverSignature = cursor.isNull(serverSignatureColumn) ? null : cursor.getString(serverSignatureColumn);
                        String objectId = cursor.isNull(objectIdColumn) ? null : cursor.getString(objectIdColumn);
                        String eventName = cursor.isNull(eventNameColumn) ? null : cursor.getString(eventNameColumn);
                        Long idEvent = cursor.isNull(idEventColumn) ? null : Long.valueOf(cursor.getLong(idEventColumn));
                        String pinNumber = cursor.isNull(pinNumberColumn) ? null : cursor.getString(pinNumberColumn);
                        Integer singleLineValue = cursor.isNull(singleLineColumn) ? null : Integer.valueOf(cursor.getInt(singleLineColumn));
                        // Applies the same rule: a stored 0 gives Boolean.FALSE, and NULL gives
                        // null.
                        Boolean singleLine = singleLineValue == null ? null : Boolean.valueOf(singleLineValue.intValue() != 0);
                        String socialGroupsJson = cursor.isNull(socialGroupsColumn) ? null : cursor.getString(socialGroupsColumn);
                        this.parent.socialGroupsConverter.getClass();
                        // Example: notPayed 1 gives TRUE in the Ticket, and notPayed NULL gives
                        // null.
                        Integer notPayedValue = cursor.isNull(notPayedColumn) ? null : Integer.valueOf(cursor.getInt(notPayedColumn));
                        // subscriptionLoid and subscriptionBoughtLoid become boxed Longs, so NULL
                        // is passed as null. The argument order must stay identical to the case 0
                        // call.
                        tickets.add(new Ticket(id, lastName, purchaseDate, issuerName, contract, description, ticketType, imkaDisplayTime, operatorName, firstName, issuerId, descriptionsMap, price, contractId, validFromDate, operatorId, validToDate, serverSignature, objectId, eventName, idEvent, pinNumber, singleLine, ProtoRegistry.parseList(socialGroupsJson), cursor.isNull(transactionTokenColumn) ? null : cursor.getString(transactionTokenColumn), notPayedValue == null ? null : Boolean.valueOf(notPayedValue.intValue() != 0), cursor.isNull(transactionStatusColumn) ? null : cursor.getString(transactionStatusColumn), cursor.isNull(subscriptionLoidColumn) ? null : Long.valueOf(cursor.getLong(subscriptionLoidColumn)), cursor.isNull(subscriptionBoughtLoidColumn) ? null : Long.valueOf(cursor.getLong(subscriptionBoughtLoidColumn)), cursor.isNull(ticketTypeCategoryColumn) ? null : cursor.getString(ticketTypeCategoryColumn)));
                    }
                    // The list is complete before the return; finally then closes the cursor.
                    return tickets;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * The garbage collector invokes this at most once, after the loader is no longer reachable.
     * Only then is the statement released, so it stays held for as long as the loader is
     * referenced.
     */
    @Override // java.lang.Object
    public final void finalize() {
        // Both branches release the same statement.
        switch (variant) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}

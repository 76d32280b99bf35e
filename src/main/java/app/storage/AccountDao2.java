/*
 * Reads the account row with id 0 and writes accounts through a shared DatabaseHandle. The
 * constructor builds the statement helpers against that one handle. getAccount looks up columns by
 * name and maps the first row into an Account, or returns null. The write methods run their
 * adapter inside a begin, mark-successful, end sequence, so an exception leaves the transaction
 * unmarked. Vehicle and invoice data are stored as strings and turned into objects by static parse
 * helpers while reading.
 */
package app.storage;

import android.database.Cursor;

import app.data.PaymentMethodLoader;
import network.NetworkChecker;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import app.wizard.JourneyUtils;
import pl.bralenor.mka.imka.entity.Account;

public final class AccountDao2 implements AccountDao {

    /**
     * Statement helpers created in the constructor. All of them share this DAO's database handle,
     * and the integer each receives selects its statement kind.
     */
    public final AccountUpdateQuery clearStatement;
    public final DatabaseHandle database;
    public final AccountWriter deleteAdapter;
    public final AccountUpdateQuery updateEnabledStatement;
    public final AccountUpdateQuery updateStatement;
    /**
     * Reading uses the static parseVehicles and parseBilling of these classes. The listConverter
     * instance is only dereferenced just before parseVehicles is called.
     */
    public final NetworkChecker billingConverter = new NetworkChecker();
    public final JourneyUtils listConverter = new JourneyUtils();
    public final PaymentMethodLoader insertAdapter;

    /**
     * Each helper gets the same database handle that getAccount queries, and the insert adapter
     * and writers also get this DAO. The trailing integer passed to each helper picks its kind.
     */
    public AccountDao2(DatabaseHandle database) {
        this.database = database;
        this.insertAdapter = new PaymentMethodLoader(this, database, 8);
        new AccountWriter(this, database, 0);
        this.deleteAdapter = new AccountWriter(this, database, 1);
        new AccountUpdateQuery(database, 2);
        new AccountUpdateQuery(database, 3);
        new AccountUpdateQuery(database, 4);
        this.updateStatement = new AccountUpdateQuery(database, 5);
        this.updateEnabledStatement = new AccountUpdateQuery(database, 6);
        new AccountUpdateQuery(database, 7);
        new AccountUpdateQuery(database, 0);
        this.clearStatement = new AccountUpdateQuery(database, 1);
    }

    public final Account getAccount() {
        // The query has one placeholder, and the id is fixed at 0 instead of coming from a
        // parameter, so every call reads the same row.
        RoomStatement query = RoomStatement.acquire(1, "SELECT * from account where id = ?");
        query.bindLong(1, 0);
        this.database.assertNotSuspendingTransaction();
        // The cursor opened here must be closed, and the statement acquired above must be
        // released; the finally block does both.
        Cursor cursor = DbUtil.query(this.database, query, false);
        try {
            // Indices are resolved by column name once, so the mapping stays correct whatever the
            // table's column order. The address value comes from a column named exactly adress.
            int cityIndex = AppUtils.getColumnIndexOrThrow(cursor, "city");
            int flatNumberIndex = AppUtils.getColumnIndexOrThrow(cursor, "flatNumber");
            int parkingPinIndex = AppUtils.getColumnIndexOrThrow(cursor, "parkingPin");
            int postalCodeIndex = AppUtils.getColumnIndexOrThrow(cursor, "postalCode");
            int nameSurnameIndex = AppUtils.getColumnIndexOrThrow(cursor, "nameSurname");
            int vehiclesIndex = AppUtils.getColumnIndexOrThrow(cursor, "vehicles");
            int addressIndex = AppUtils.getColumnIndexOrThrow(cursor, "adress");
            int birthDateIndex = AppUtils.getColumnIndexOrThrow(cursor, "birthDate");
            int buildNumberIndex = AppUtils.getColumnIndexOrThrow(cursor, "buildNumber");
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int nrAccountIndex = AppUtils.getColumnIndexOrThrow(cursor, "nrAccount");
            int streetIndex = AppUtils.getColumnIndexOrThrow(cursor, "street");
            int emailIndex = AppUtils.getColumnIndexOrThrow(cursor, "email");
            int photoIndex = AppUtils.getColumnIndexOrThrow(cursor, "photo");
            int nrAppIndex = AppUtils.getColumnIndexOrThrow(cursor, "nrApp");
            int kkGuidIndex = AppUtils.getColumnIndexOrThrow(cursor, "kKGuid");
            int kkApiKeyIndex = AppUtils.getColumnIndexOrThrow(cursor, "kkApiKey");
            int kkApiUrlIndex = AppUtils.getColumnIndexOrThrow(cursor, "kkApiUrl");
            int profilesEnabledIndex = AppUtils.getColumnIndexOrThrow(cursor, "profilesEnabled");
            int isLightIndex = AppUtils.getColumnIndexOrThrow(cursor, "isLight");
            int companyInvoiceIndex = AppUtils.getColumnIndexOrThrow(cursor, "companyInvoiceData");
            int personalInvoiceIndex = AppUtils.getColumnIndexOrThrow(cursor, "personalInvoiceData");
            int tpurseIndex = AppUtils.getColumnIndexOrThrow(cursor, "tpurseImkalight");
            int paymentEmailIndex = AppUtils.getColumnIndexOrThrow(cursor, "paymentEmail");
            int nipIndex = AppUtils.getColumnIndexOrThrow(cursor, "nip");
            Account account = null;
            // Only the first row is read. With no matching row, moveToFirst is false and the
            // method returns null.
            if (cursor.moveToFirst()) {
                // A text column that is NULL becomes null; otherwise its string value is used.
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                String flatNumber = cursor.isNull(flatNumberIndex) ? null : cursor.getString(flatNumberIndex);
                String parkingPin = cursor.isNull(parkingPinIndex) ? null : cursor.getString(parkingPinIndex);
                String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                String nameSurname = cursor.isNull(nameSurnameIndex) ? null : cursor.getString(nameSurnameIndex);
                // Vehicles are stored as one string and are handed to JourneyUtils.parseVehicles
                // before the Account is built.
                String vehiclesJson = cursor.isNull(vehiclesIndex) ? null : cursor.getString(vehiclesIndex);
                this.listConverter.getClass();
                // The argument order must match the Account constructor exactly. id is read with
                // getInt and has no null check. The three flag columns become true for any nonzero
                // integer, so 1 gives true and 0 gives false. Both invoice columns pass through
                // NetworkChecker.parseBilling.
                Account loaded = new Account(city, flatNumber, parkingPin, postalCode, nameSurname, JourneyUtils.parseVehicles(vehiclesJson), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex), cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex), cursor.isNull(buildNumberIndex) ? null : cursor.getString(buildNumberIndex), cursor.getInt(idIndex), cursor.isNull(nrAccountIndex) ? null : cursor.getString(nrAccountIndex), cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.isNull(photoIndex) ? null : cursor.getString(photoIndex), cursor.isNull(nrAppIndex) ? null : cursor.getString(nrAppIndex), cursor.isNull(kkGuidIndex) ? null : cursor.getString(kkGuidIndex), cursor.isNull(kkApiKeyIndex) ? null : cursor.getString(kkApiKeyIndex), cursor.isNull(kkApiUrlIndex) ? null : cursor.getString(kkApiUrlIndex), cursor.getInt(profilesEnabledIndex) != 0, cursor.getInt(isLightIndex) != 0, NetworkChecker.parseBilling(cursor.isNull(companyInvoiceIndex) ? null : cursor.getString(companyInvoiceIndex)), NetworkChecker.parseBilling(cursor.isNull(personalInvoiceIndex) ? null : cursor.getString(personalInvoiceIndex)), cursor.getInt(tpurseIndex) != 0, cursor.isNull(paymentEmailIndex) ? null : cursor.getString(paymentEmailIndex), cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex));
                account = loaded;
            }
            return account;
        } finally {
            // This runs after a found row, after a null result and after an exception during
            // mapping, so the cursor is closed and the statement released in every case.
            cursor.close();
            query.release();
        }
    }

    /**
     * Updates the account by id (deleteAdapter's writer is kind 1, an UPDATE) inside a
     * transaction. The transaction is marked
     * successful only after the adapter returns, so an exception makes endTransaction roll the
     * change back.
     */
    public final void deleteAccount(Account account) {
        this.database.beginTransaction();
        this.database.assertNotSuspendingTransaction();
        try {
            this.deleteAdapter.delete(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the id reported by the insert adapter. Because the return sits inside try, the
     * finally block ends the transaction before the caller receives the id. An exception skips
     * setTransactionSuccessful, so endTransaction does not commit the insert.
     */
    public final long insertAccount(Account account) {
        this.database.beginTransaction();
        this.database.assertNotSuspendingTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(account);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }
}

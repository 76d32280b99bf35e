/*
 * Keeps four payment-related DAOs next to the account state held by BaseAccountRepository, and
 * reads payment methods from the local Room database. The constructor passes six dependencies to
 * the superclass and keeps the other four itself. findByPaymentType runs a parameterised query
 * through the concrete PaymentMethodDaoImpl's database and maps each cursor row to a PaymentMethod
 * in a list.
 */
package app.ticketing;

import android.content.SharedPreferences;
import android.database.Cursor;

import proto.pb_2;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.entity.PaymentMethod;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AppUtils;
import app.storage.AuthorizeApplicationDao;
import app.storage.DbUtil;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentMethodDaoImpl;
import app.storage.PaymentsItemDao;

public final class PaymentMethodRepository extends BaseAccountRepository {

    public final OrganizatorDao organizatorDao;

    public final PaymentMethodDao paymentMethodDao;

    public final OperatorDao3 operatorDao;

    public final PaymentsItemDao acceptablePaymentsDao;

    public PaymentMethodRepository(OrganizatorDao organizatorDao, PaymentMethodDao paymentMethodDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, ProfileDao profileDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, OperatorDao3 operatorDao, PaymentsItemDao acceptablePaymentsDao) {
        // Java runs the superclass constructor first, so these six arguments reach
        // BaseAccountRepository before the pb_2.k calls below look at them.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(organizatorDao, "organizatorDao");
        pb_2.k(paymentMethodDao, "paymentMethodDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(operatorDao, "operatorDao");
        pb_2.k(acceptablePaymentsDao, "acceptablePaymentsDao");
        this.organizatorDao = organizatorDao;
        this.paymentMethodDao = paymentMethodDao;
        this.operatorDao = operatorDao;
        this.acceptablePaymentsDao = acceptablePaymentsDao;
    }

    // Reads the active payment methods of the given payment type.
    public final ArrayList findByPaymentType(int i) {
        // The cast requires the injected DAO to be a PaymentMethodDaoImpl; any other
        // implementation makes this method throw ClassCastException.
        PaymentMethodDaoImpl paymentMethodDaoImpl = (PaymentMethodDaoImpl) this.paymentMethodDao;
        // If the field is null, getClass() throws NullPointerException before any query is built.
        paymentMethodDaoImpl.getClass();
        // The second argument is the number of ? placeholders, and the type is bound at position 1
        // because binding is one-based. Only rows with active = 1 are read, so every returned
        // PaymentMethod has active set to true.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE payment_type =? AND active = 1", 1);
        statement.bindLong(1, i);
        paymentMethodDaoImpl.database.b();
        Cursor cursor = DbUtil.query(paymentMethodDaoImpl.database, statement, false);
        try {
            // Column positions are looked up by name once, before the loop, so each row is read by
            // index.
            int idOperatorIndex = AppUtils.getColumnIndexOrThrow(cursor, "id_operator");
            int paymentTypeIndex = AppUtils.getColumnIndexOrThrow(cursor, "payment_type");
            int cardIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "card_id");
            int cardNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "card_name");
            int isGPayIndex = AppUtils.getColumnIndexOrThrow(cursor, "is_g_pay");
            int isP24Index = AppUtils.getColumnIndexOrThrow(cursor, "is_p24");
            int activeIndex = AppUtils.getColumnIndexOrThrow(cursor, "active");
            int panNumberIndex = AppUtils.getColumnIndexOrThrow(cursor, "panNumber");
            int valueIndex = AppUtils.getColumnIndexOrThrow(cursor, "value");
            int labelIndex = AppUtils.getColumnIndexOrThrow(cursor, "label");
            int walletIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "wallet_id");
            // The list is presized from the row count. An empty result gives an empty list, never
            // null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long idOperator = cursor.getLong(idOperatorIndex);
                int paymentType = cursor.getInt(paymentTypeIndex);
                // Text columns are checked with isNull so that SQL NULL becomes a Java null;
                // id_operator and payment_type are read without that check.
                String cardId = cursor.isNull(cardIdIndex) ? null : cursor.getString(cardIdIndex);
                String cardName = cursor.isNull(cardNameIndex) ? null : cursor.getString(cardNameIndex);
                // Flags are stored as integers: 0 maps to false, and any other value maps to true.
                boolean isGPay = cursor.getInt(isGPayIndex) != 0;
                boolean isP24 = cursor.getInt(isP24Index) != 0;
                boolean active = cursor.getInt(activeIndex) != 0;
                String panNumber = cursor.isNull(panNumberIndex) ? null : cursor.getString(panNumberIndex);
                list.add(new PaymentMethod(idOperator, paymentType, cardId, cardName, isGPay, isP24, active, panNumber, cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex), cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex), cursor.isNull(walletIdIndex) ? null : cursor.getString(walletIdIndex)));
            }
            return list;
        } finally {
            // Runs on both success and exception; it closes the cursor and then returns the
            // statement to Room's query pool.
            cursor.close();
            statement.release();
        }
    }
}

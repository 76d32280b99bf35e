/*
 * Updates stored payment types for one payment-type id in a single Callable. call first runs the
 * DAO's update statement with the id bound as parameter 1. When the list is non-empty, it then
 * stamps every item with that id and inserts them all. Finally it stores text under key in
 * SharedPreferences if that text is non-empty. Each database step is bracketed by c and p with k
 * in a finally block, where the update statement is also released.
 */
package app.ui;

import android.content.SharedPreferences;

import proto.pb_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import prefs.ParamChecks;
import app.storage.PaymentTypeDao;
import android.text.TextUtils;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

import pl.bralenor.mka.imka.entity.PaymentType;

public final class PaymentTypeUpdateTask implements Callable {
    public final PaymentTypeDao paymentTypesDao;
    public final int paymentTypeId;
    public final List<PaymentType> paymentTypes;
    public final String text;
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final Object call() {
        PaymentTypeDao paymentTypesDao2 = this.paymentTypesDao;
        int paymentType = this.paymentTypeId;
        List<PaymentType> paymentTypes2 = this.paymentTypes;
        String value = this.text;
        SharedPreferences sharedPreferences = this.preferences;
        String prefKey = this.key;

        pb_2.k(paymentTypesDao2, "$paymentTypesDao");
        pb_2.k(sharedPreferences, "$sharedPreferences");
        pb_2.k(prefKey, "$key");

        paymentTypesDao2.database.b();
        SupportSQLiteStatement updateStmt = paymentTypesDao2.updateStatement.acquire();
        updateStmt.bindLong(1, paymentType);
        paymentTypesDao2.database.c();
        try {
            updateStmt.executeUpdateDelete();
            paymentTypesDao2.database.p();
        } finally {
            paymentTypesDao2.database.k();
            paymentTypesDao2.updateStatement.release(updateStmt);
        }

        boolean isPaymentTypeAvailable = false;

        // A null or empty list skips the insert, so only the update statement takes effect.
        if (paymentTypes2 != null && !paymentTypes2.isEmpty()) {
            isPaymentTypeAvailable = true;
        }
        if (isPaymentTypeAvailable) {
            // setPaymentType changes the caller's objects in place. For example, id 3 with two
            // items stores both items with payment type 3.
            for (PaymentType it : paymentTypes2) {
                it.setPaymentType(paymentType);
            }
            paymentTypesDao2.database.b();
            paymentTypesDao2.database.c();
            try {
                paymentTypesDao2.insertAdapter.D(paymentTypes2);
                paymentTypesDao2.database.p();
            } finally {
                paymentTypesDao2.database.k();
            }
        }

        // A null or empty text leaves the preference untouched.
        if (!TextUtils.isEmpty(value)) {
            ParamChecks.saveString(sharedPreferences, prefKey, value);
        }
        return Unit.INSTANCE;
    }

    public PaymentTypeUpdateTask(int paymentTypeId, SharedPreferences preferences, String text, String key, List<PaymentType> paymentTypes, PaymentTypeDao paymentTypesDao) {
        this.paymentTypesDao = paymentTypesDao;
        this.paymentTypeId = paymentTypeId;
        this.paymentTypes = paymentTypes;
        this.text = text;
        this.preferences = preferences;
        this.key = key;
    }
}

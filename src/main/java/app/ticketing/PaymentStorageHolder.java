/*
 * Plain holder for a payment-card DAO, an authorization DAO and preferences, exposed as public
 * final fields with no methods of its own.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentCardDao;

public final class PaymentStorageHolder {
    public final PaymentCardDao paymentCardDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final SharedPreferences sharedPreferences;
    // accountDao is only checked, not kept.
    public PaymentStorageHolder(PaymentCardDao paymentCardDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, SharedPreferences sharedPreferences) {
        // All four arguments pass through pb_2.k in parameter order before any field is assigned.
        pb_2.k(paymentCardDao, "paymentCardDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        this.paymentCardDao = paymentCardDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.sharedPreferences = sharedPreferences;
    }
}

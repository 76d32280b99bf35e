/*
 * Extends BaseAccountRepository with the same six shared dependencies in its base call, and keeps
 * one extra PaymentMethodDao in a public final field for callers.
 */
package profile;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class PaymentMethodRepository extends BaseAccountRepository {
    public final PaymentMethodDao paymentMethodDao;

    public PaymentMethodRepository(
        CurrentProfileDao currentProfileDao,
        ProfileDao profileDao,
        AccountDao accountDao,
        PaymentMethodDao paymentMethodDao,
        ParkedVehicleDao parkedVehicleDao,
        AuthorizeApplicationDao authorizeApplicationDao,
        SharedPreferences sharedPreferences
    ) {
        // Java runs super first, so the base class gets its six arguments before they are
        // null-checked below; paymentMethodDao is the only argument not passed to it.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        // All seven parameters are checked by name, in declaration order.
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(paymentMethodDao, "paymentMethodDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        this.paymentMethodDao = paymentMethodDao;
    }
}

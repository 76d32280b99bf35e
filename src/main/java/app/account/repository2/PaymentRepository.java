/*
 * Extends the shared account repository with access to stored payment methods and payment types,
 * keeping both DAOs in public fields.
 */
package app.account.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;

import app.ticketing.BaseAccountRepository;

import proto.BuildFlags;

public final class PaymentRepository extends BaseAccountRepository {
    public final PaymentMethodDao paymentMethodDao;
    public final PaymentTypeDao paymentTypesDao;

    public PaymentRepository(TicketDao ticketDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, PaymentMethodDao paymentMethodDao, PaymentTypeDao paymentTypeDao) {
        // Java requires the base constructor call first, so the six shared dependencies reach
        // BaseAccountRepository before any of the checks below run on them.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        BuildFlags.checkNotNullParam(ticketDao, "ticketDao");
        BuildFlags.checkNotNullParam(currentProfileDao, "currentProfileDao");
        BuildFlags.checkNotNullParam(profileDao, "profileDao");
        BuildFlags.checkNotNullParam(accountDao, "accountDao");
        BuildFlags.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        BuildFlags.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        BuildFlags.checkNotNullParam(sharedPreferences, "sharedPreferences");
        BuildFlags.checkNotNullParam(paymentMethodDao, "paymentMethodDao");
        // The label given for this argument is the field name paymentTypesDao, not the parameter
        // name paymentTypeDao.
        BuildFlags.checkNotNullParam(paymentTypeDao, "paymentTypesDao");
        // Fields are assigned only after every argument has gone through checkNotNullParam.
        this.paymentMethodDao = paymentMethodDao;
        this.paymentTypesDao = paymentTypeDao;
    }
}

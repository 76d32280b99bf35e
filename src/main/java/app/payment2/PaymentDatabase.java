/*
 * Payment repository built on CoreRepository. Of its fourteen constructor arguments, eleven go to
 * the superclass and three (the wallet, payment method and acceptable-payments DAOs) are kept
 * here. SavePaymentMethod reads paymentMethodDao from it to run its update.
 */
package app.payment2;

import android.content.SharedPreferences;

import app.db.ProfileDao;
import app.db.CurrentProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.repository2.CoreRepository;

import app.storage.OrganizatorDao;
import app.storage.WalletDao;
import app.storage.PaymentMethodDao;
import app.storage.OperatorDao3;
import app.storage.TrainStopDao;
import app.storage.LastTrainStopDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentsItemDao;
import app.storage.UpdateTicketsDao;

public final class PaymentDatabase extends CoreRepository {
    public final WalletDao walletDao;
    public final PaymentMethodDao paymentMethodDao;
    public final PaymentsItemDao acceptablePaymentsDao;

    public PaymentDatabase(OrganizatorDao organizatorDao, WalletDao walletDao, PaymentMethodDao paymentMethodDao, OperatorDao3 operatorDao, TrainStopDao trainStopDao, LastTrainStopDao lastTrainStopDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, SharedPreferences sharedPreferences, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao, CurrentProfileDao currentProfileDao, PaymentsItemDao acceptablePaymentsDao, UpdateTicketsDao updateTicketsDao) {
        // The superclass takes its arguments in a different order from this constructor, starting
        // with the SharedPreferences, so any change here must follow CoreRepository's own
        // parameter order; several arguments share DAO-like roles, and a swap of same-typed ones
        // would not be caught.
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.walletDao = walletDao;
        this.paymentMethodDao = paymentMethodDao;
        this.acceptablePaymentsDao = acceptablePaymentsDao;
    }
}

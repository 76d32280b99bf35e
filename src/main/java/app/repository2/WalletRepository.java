/*
 * Repository for wallet features on top of BaseAccountRepository. It holds a wallet DAO, an
 * organizer DAO and the payment-method DAO that PaymentMethodSaveJob writes through.
 */
package app.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.WalletDao;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class WalletRepository extends BaseAccountRepository {
    public final WalletDao wallet;
    public final OrganizatorDao organizators;
    /**
     * PaymentMethodSaveJob casts this to PaymentMethodDaoImpl before inserting, so the instance
     * supplied here must be of that class for that job to work.
     */
    public final PaymentMethodDao paymentMethods;

    /**
     * Takes nine parameters, each checked with its name. The six that BaseAccountRepository takes
     * are passed in its own order, which puts sharedPreferences first although it is fourth here.
     * The other three are stored in fields.
     */
    public WalletRepository(AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ProfileDao profileDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, ParkedVehicleDao parkedVehicleDao, WalletDao walletDao, OrganizatorDao organizatorDao, PaymentMethodDao paymentMethodDao) {
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(walletDao, "walletDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(paymentMethodDao, "paymentMethodDao");
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.wallet = walletDao;
        this.organizators = organizatorDao;
        this.paymentMethods = paymentMethodDao;
    }
}

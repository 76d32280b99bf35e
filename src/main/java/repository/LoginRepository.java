/*
 * Bundles nine DAOs and the app's SharedPreferences into one object, each held in a public final
 * field that the constructor sets once. The class has no behaviour of its own: callers read the
 * fields directly, so the references never change after construction, but the objects they point
 * to can.
 */
package repository;

import android.content.SharedPreferences;

import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.TicketDao;
import app.storage.ReminderDao;
import app.storage.WalletDao;
import app.parking.dao2.ParkingDaoImpl;

/**
 * What the log-in flow stores the device's authorization and the fetched account data in.
 */
public final class LoginRepository {
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final AccountDao accountRoomData;
    public final OperatorDao3 operatorDao;
    public final TicketDao ticketDao;
    public final ParkingDaoImpl parkingDao;
    public final WalletDao walletDao;
    public final ReminderDao reminderDao;
    public final VehiclesDao vehicleDao;
    public final SharedPreferences sharedPreferences;

    /**
     * Stores each argument in its own field without checking it, so a null passed here stays null
     * until a caller uses that field.
     */
    public LoginRepository(AuthorizeApplicationDao authorizeApplicationDao, AccountDao accountRoomData,
            OperatorDao3 operatorDao, TicketDao ticketDao, ParkingDaoImpl parkingDao, WalletDao walletDao,
            ReminderDao reminderDao, VehiclesDao vehicleDao, SharedPreferences sharedPreferences) {
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.accountRoomData = accountRoomData;
        this.operatorDao = operatorDao;
        this.ticketDao = ticketDao;
        this.parkingDao = parkingDao;
        this.walletDao = walletDao;
        this.reminderDao = reminderDao;
        this.vehicleDao = vehicleDao;
        this.sharedPreferences = sharedPreferences;
    }
}

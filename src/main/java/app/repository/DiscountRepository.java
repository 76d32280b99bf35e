package app.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.db.UserDao2;
import app.parking.dao.ParkedVehicleDao;
import app.repository2.CoreRepository;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.DiscountDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import pl.bralenor.mka.imka.entity.profile.User;

/**
 * The discount step's repository: the wizard's core DAOs plus the users, the stored discounts, the
 * operators and the favourite tickets the step reads and writes.
 */
public final class DiscountRepository extends CoreRepository {
    public final UserDao userDao;
    public final DiscountDao discountRightDao;
    public final OperatorDao3 operatorDao;
    public final FavouriteTicketDao favouriteTicketDao;

    public DiscountRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, LastTrainStopDao lastTrainStopDao, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TrainStopDao trainStopDao, UpdateTicketsDao updateTicketsDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao, UserDao userDao, DiscountDao discountRightDao, FavouriteTicketDao favouriteTicketDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.userDao = userDao;
        this.discountRightDao = discountRightDao;
        this.operatorDao = operatorDao;
        this.favouriteTicketDao = favouriteTicketDao;
    }

    /** The account's own (master) user, the one a ticket is bought for when no profile is chosen. */
    public final User getDefaultUser() {
        return ((UserDao2) userDao).getMasterUser();
    }
}

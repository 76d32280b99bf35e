package app.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.DiscountDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

/**
 * Builds a new DiscountRepository on each get(). The providers come in the order of the graph's
 * fourteen-provider bundle (kind 2): the wizard's core DAOs, then users, discounts and favourites
 * between the operator and train-stop DAOs.
 */
public final class DiscountRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider[] providers;

    public DiscountRepositoryFactory(javax.inject.Provider... providers) {
        this.providers = providers;
    }

    @Override
    public final Object get() {
        javax.inject.Provider[] p = this.providers;
        return new DiscountRepository((SharedPreferences) p[3].get(), (AccountDao) p[0].get(),
                (AuthorizeApplicationDao) p[1].get(), (LastTrainStopDao) p[12].get(), (OperatorDao3) p[7].get(),
                (OrganizatorDao) p[5].get(), (TrainStopDao) p[11].get(), (UpdateTicketsDao) p[13].get(),
                (CurrentProfileDao) p[4].get(), (ProfileDao) p[2].get(), (ParkedVehicleDao) p[6].get(),
                (UserDao) p[8].get(), (DiscountDao) p[9].get(), (FavouriteTicketDao) p[10].get());
    }
}

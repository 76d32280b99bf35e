/*
 * Dagger Factory that, on each get call, builds one of two repositories chosen by the id fixed at
 * construction. It reads all eight providers and casts each result to the type its constructor
 * slot needs. Id 0 yields a PaymentStorage and id 1 a TicketRepository; every other id throws. The
 * two cases expect different types at most provider positions, so an instance works only with the
 * wiring that matches its id.
 */
package app.ticketing;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import events.EventCategoriesDao;
import app.parking.dao.ParkedVehicleDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.account.repository2.TicketRepository;

public final class DaoFactory implements Factory {

    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;

    // Creates the repository selected by id from the injected providers.
    @Override
    public final Object get() {
        // Each branch runs new, so repeated get calls return distinct repository objects.
        switch (id) {
            case 0:
                // Id 0 wiring by provider position: AccountDao, AuthorizeApplicationDao,
                // ProfileDao, SharedPreferences, CurrentProfileDao, ParkedVehicleDao,
                // PaymentMethodDao, PaymentTypeDao. Arguments are evaluated left to right, so a
                // mismatched provider fails at its own cast before any later provider is read.
                return new PaymentStorage(
                        (AccountDao) firstProvider.get(),
                        (AuthorizeApplicationDao) secondProvider.get(),
                        (ProfileDao) thirdProvider.get(),
                        (SharedPreferences) fourthProvider.get(),
                        (CurrentProfileDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (PaymentMethodDao) seventhProvider.get(),
                        (PaymentTypeDao) eighthProvider.get()
                );
            case 1:
                // Id 1 starts with TicketDao and puts SharedPreferences seventh. Handing it id 0's
                // providers throws ClassCastException at the first cast.
                return new TicketRepository(
                        (TicketDao) firstProvider.get(),
                        (CurrentProfileDao) secondProvider.get(),
                        (ProfileDao) thirdProvider.get(),
                        (AccountDao) fourthProvider.get(),
                        (AuthorizeApplicationDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (SharedPreferences) seventhProvider.get(),
                        (EventCategoriesDao) eighthProvider.get()
                );
            default:
                // Id 2 and the rest wait in DaoFactory.2.java: OperatorMessageDao, TicketListRepository
                // and an OperatorRepository that takes the message DAO stand nowhere.
                throw new IllegalArgumentException("DaoFactory id " + id);
        }
    }

    public DaoFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, int id) {
        // id is the last parameter and is stored unchecked, so an unsupported value fails only
        // when get is called.
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

}

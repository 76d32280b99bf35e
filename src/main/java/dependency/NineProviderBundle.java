package dependency;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.UserDao;
import app.db.ProfileDao;
import app.location.dao.LastLocationDaos;
import app.location.dao.LocationCacheDaos;
import app.location.dao.LocationHistoryDaos;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.VehiclesDao;
import app.planner.repository.PlannerLocationRepository;
import app.rallevex.FreeTicketRepository;
import app.ticketing.AuthorizedAccountRepository;
import app.repository.main.ParkingRepository;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.UpdateTicketsDao;

/**
 * A repository provider of the graph over nine providers (the graph builds it under this name;
 * written from its calls there); kind picks the repository. Kind 0: the speed-up screen's
 * AuthorizedAccountRepository, built anew on every call from the providers in its constructor's order. Kind 3: the harvested free tickets'
 * ParkingRepository, built anew on every call from the providers in its constructor's order. Kind 6:
 * the planner's PlannerLocationRepository (saved and last places), likewise. Kind 2: the event
 * purchase summary's PaymentRepository.
 */
public final class NineProviderBundle implements javax.inject.Provider {
    public final javax.inject.Provider first, second, third, fourth, fifth, sixth, seventh, eighth, ninth;
    public final int kind;

    public NineProviderBundle(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth,
            javax.inject.Provider sixth, javax.inject.Provider seventh, javax.inject.Provider eighth, javax.inject.Provider ninth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new AuthorizedAccountRepository((ParkedVehicleDao) first.get(), (OrganizatorDao) second.get(),
                        (AccountDao) third.get(), (AuthorizeApplicationDao) fourth.get(), (ProfileDao) fifth.get(),
                        (UserDao) sixth.get(), (VehiclesDao) seventh.get(), (SharedPreferences) eighth.get(),
                        (CurrentProfileDao) ninth.get());
            case 3:
                return new ParkingRepository((ParkedVehicleDao) first.get(), (AccountDao) second.get(),
                        (AuthorizeApplicationDao) third.get(), (ProfileDao) fourth.get(), (SharedPreferences) fifth.get(),
                        (CurrentProfileDao) sixth.get(), (OperatorDao3) seventh.get(), (FreeTicketRepository) eighth.get(),
                        (UpdateTicketsDao) ninth.get());
            case 6:
                return new PlannerLocationRepository((CurrentProfileDao) first.get(), (ProfileDao) second.get(),
                        (AccountDao) third.get(), (AuthorizeApplicationDao) fourth.get(), (LocationHistoryDaos) fifth.get(),
                        (LastLocationDaos) sixth.get(), (ParkedVehicleDao) seventh.get(), (SharedPreferences) eighth.get(),
                        (LocationCacheDaos) ninth.get());
            case 2:
                return new app.account.repository2.PaymentRepository((app.storage.TicketDao) first.get(), (CurrentProfileDao) second.get(),
                        (ProfileDao) third.get(), (AccountDao) fourth.get(), (AuthorizeApplicationDao) fifth.get(),
                        (ParkedVehicleDao) sixth.get(), (SharedPreferences) seventh.get(), (app.storage.PaymentMethodDao) eighth.get(),
                        (app.storage.PaymentTypeDao) ninth.get());
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}

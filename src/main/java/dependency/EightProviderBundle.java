/*
 * Builds one of four repositories on demand for the dependency graph. On each get it calls each of
 * its eight providers once, in the order the chosen constructor wants, and casts each result to
 * that parameter's type. The kind is fixed at construction and decides both the class built and
 * what each provider slot must yield. The graph therefore has to pass the providers in the order
 * that matches the kind.
 */
package dependency;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.rallevex.FreeTicketRepository;
import app.repository.main.TicketRepository;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.TicketDao;
import app.account.repository.SessionRepository;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.ticketing.PaymentStorage;
import events.EventCategoriesDao;

/**
 * A repository provider of the graph over eight providers (the graph builds it under this name;
 * written from its calls there); kind picks the repository. Kind 2: the free tickets'
 * TicketRepository, built anew on every call from the providers in its constructor's order;
 * kind 0: the payment-type screen's PaymentStorage, the same way; kind 3: the ticket control
 * screen's SessionRepository, the same way.
 */
public final class EightProviderBundle implements javax.inject.Provider {
    /**
     * What a slot must hold changes with kind: first is an AccountDao for kind 0 but a
     * CurrentProfileDao for kind 2, so a wrong order shows up only as a ClassCastException in get.
     */
    public final javax.inject.Provider first, second, third, fourth, fifth, sixth, seventh, eighth;
    public final int kind;

    public EightProviderBundle(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth,
            javax.inject.Provider sixth, javax.inject.Provider seventh, javax.inject.Provider eighth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two calls give two instances, and a kind outside 0 to 3 passes the
        // constructor and fails only here.
        switch (kind) {
            case 0:
                return new PaymentStorage((AccountDao) first.get(), (AuthorizeApplicationDao) second.get(),
                        (ProfileDao) third.get(), (SharedPreferences) fourth.get(), (CurrentProfileDao) fifth.get(),
                        (ParkedVehicleDao) sixth.get(), (PaymentMethodDao) seventh.get(), (PaymentTypeDao) eighth.get());
            case 1:
                // Kind 1 builds the TicketRepository of the repository2 package, a different class
                // from kind 2's imported one, over a TicketDao and an EventCategoriesDao.
                return new app.account.repository2.TicketRepository((TicketDao) first.get(), (CurrentProfileDao) second.get(),
                        (ProfileDao) third.get(), (AccountDao) fourth.get(), (AuthorizeApplicationDao) fifth.get(),
                        (ParkedVehicleDao) sixth.get(), (SharedPreferences) seventh.get(), (EventCategoriesDao) eighth.get());
            case 2:
                return new TicketRepository((CurrentProfileDao) first.get(), (ProfileDao) second.get(),
                        (AccountDao) third.get(), (AuthorizeApplicationDao) fourth.get(), (ParkedVehicleDao) fifth.get(),
                        (SharedPreferences) sixth.get(), (FreeTicketRepository) seventh.get(), (OperatorDao3) eighth.get());
            case 3:
                return new SessionRepository((TicketDao) first.get(), (ParkedVehicleDao) second.get(),
                        (AccountDao) third.get(), (AuthorizeApplicationDao) fourth.get(), (ProfileDao) fifth.get(),
                        (SharedPreferences) sixth.get(), (CurrentProfileDao) seventh.get(), (OperatorDao3) eighth.get());
            default:
                // Thrown on every call, so such a bundle fails each time it is asked, not just
                // once.
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}

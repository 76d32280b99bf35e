/*
 * Bundles ten DAOs and a SharedPreferences in public final fields and offers one write path,
 * insertSingleTicket, which uses only the single-ticket DAO. The constructor passes every argument
 * to pb_2.k under its field name before assigning any field.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.si.SISingleTickets;

import app.parking.dao.ActiveParkingDao;
import storage.SiDao;
import storage.SiPeriodCycleTicketDao;
import storage.SiSingleTicketDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.FavouriteTicketDao;
import app.storage.PaymentCardDao;
import app.storage.TicketDao;
import app.storage.UpdateTicketsDao;
import app.storage.WalletDao;

public final class SiTicketStorage {
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final SharedPreferences sharedPreferences;
    public final WalletDao walletDao;
    public final TicketDao ticketDao;
    public final PaymentCardDao paymentCardDao;
    public final ActiveParkingDao parkingActiveDao;
    public final UpdateTicketsDao updateTicketsDao;
    public final FavouriteTicketDao favouriteTicketDao;
    public final SiSingleTicketDao siSingleTicketsDao;
    public final SiPeriodCycleTicketDao siPeriodCycleSingleTicketsDao;
    public final SiDao siAlarmDao;
    public SiTicketStorage(AuthorizeApplicationDao authorizeApplicationDao, SharedPreferences sharedPreferences, WalletDao walletDao, TicketDao ticketDao, PaymentCardDao paymentCardDao, ActiveParkingDao parkingActiveDao, UpdateTicketsDao updateTicketsDao, FavouriteTicketDao favouriteTicketDao, SiSingleTicketDao siSingleTicketDao, SiPeriodCycleTicketDao siPeriodCycleTicketDao, SiDao siAlarmDao) {
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(walletDao, "walletDao");
        pb_2.k(ticketDao, "ticketDao");
        pb_2.k(paymentCardDao, "paymentCardDao");
        pb_2.k(parkingActiveDao, "parkingActiveDao");
        pb_2.k(updateTicketsDao, "updateTicketsDao");
        pb_2.k(favouriteTicketDao, "favouriteTicketDao");
        // For the two renamed fields, the label given to pb_2.k is the field name, not the
        // parameter name; for example, siSingleTicketDao is labelled siSingleTicketsDao.
        pb_2.k(siSingleTicketDao, "siSingleTicketsDao");
        pb_2.k(siPeriodCycleTicketDao, "siPeriodCycleSingleTicketsDao");
        pb_2.k(siAlarmDao, "siAlarmDao");
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.sharedPreferences = sharedPreferences;
        this.walletDao = walletDao;
        this.ticketDao = ticketDao;
        this.paymentCardDao = paymentCardDao;
        this.parkingActiveDao = parkingActiveDao;
        this.updateTicketsDao = updateTicketsDao;
        this.favouriteTicketDao = favouriteTicketDao;
        this.siSingleTicketsDao = siSingleTicketDao;
        this.siPeriodCycleSingleTicketsDao = siPeriodCycleTicketDao;
        this.siAlarmDao = siAlarmDao;
    }
    // Inserts the tickets in a transaction and returns the new row id.
    public final long insertSingleTicket(SISingleTickets sISingleTickets) {
        SiSingleTicketDao siSingleTicketDao = siSingleTicketsDao;
        // b() and c() run before the try, so if either throws, the finally block and its k() call
        // are skipped.
        siSingleTicketDao.database.b();
        siSingleTicketDao.database.c();
        try {
            // The value F returns is held until p() has run. If F or p() throws, nothing is
            // returned and the exception propagates after k().
            long F = siSingleTicketDao.insertAdapter26.F(sISingleTickets);
            siSingleTicketDao.database.p();
            return F;
        } finally {
            // k() runs both on the normal return and on any exception thrown inside the try, after
            // the return value has been computed.
            siSingleTicketDao.database.k();
        }
    }
}

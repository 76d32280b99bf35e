/*
 * Account repository for ticket features, built directly on BaseAccountRepository rather than
 * CoreRepository. It adds a ticket-event DAO and a payment-type DAO.
 */
package app.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import events.TicketEventDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class TicketRepository extends BaseAccountRepository {
    public final TicketEventDao ticketEvents;

    /**
     * Typed PaymentTypeDao, unlike the PaymentMethodDao field named paymentTypes in
     * PaymentTypesRepository.
     */
    public final PaymentTypeDao paymentTypes;

    /**
     * All ten parameters go through checkNotNullParam with their names. The six that
     * BaseAccountRepository takes are forwarded in that class's order, which starts with
     * sharedPreferences although it is ninth here. ticketEventDao and paymentTypesDao are kept in
     * fields.
     */
    public TicketRepository(TicketEventDao ticketEventDao, PaymentMethodDao paymentMethodDao, TicketDao ticketDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, PaymentTypeDao paymentTypesDao) {
        PreconditionsUtil.checkNotNullParam(ticketEventDao, "ticketEventDao");
        PreconditionsUtil.checkNotNullParam(paymentMethodDao, "paymentMethodDao");
        PreconditionsUtil.checkNotNullParam(ticketDao, "ticketDao");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(paymentTypesDao, "paymentTypesDao");
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.ticketEvents = ticketEventDao;
        this.paymentTypes = paymentTypesDao;
    }
}

/*
 * Extends the shared account repository with ticket storage and event categories, exposing both
 * DAOs as public fields alongside what BaseAccountRepository holds.
 */
package app.account.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.TicketDao;

import app.ticketing.BaseAccountRepository;

import proto.BuildFlags;

import events.EventCategoriesDao;

public final class TicketRepository extends BaseAccountRepository {
    public final EventCategoriesDao eventCategoriesDao;
    public final TicketDao ticketDao;

    /**
     * Takes eight arguments. The first and last are kept here, and the six in between go to the
     * base class in a different order.
     */
    public TicketRepository(TicketDao ticketDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, EventCategoriesDao eventCategoriesDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        // Each argument, including those already handed to super, is passed to checkNotNullParam
        // with its own name before the two fields are set.
        BuildFlags.checkNotNullParam(ticketDao, "ticketDao");
        BuildFlags.checkNotNullParam(currentProfileDao, "currentProfileDao");
        BuildFlags.checkNotNullParam(profileDao, "profileDao");
        BuildFlags.checkNotNullParam(accountDao, "accountDao");
        BuildFlags.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        BuildFlags.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        BuildFlags.checkNotNullParam(sharedPreferences, "sharedPreferences");
        BuildFlags.checkNotNullParam(eventCategoriesDao, "eventCategoriesDao");
        this.ticketDao = ticketDao;
        this.eventCategoriesDao = eventCategoriesDao;
    }
}

/*
 * Bundles the Android context, the shared preferences and the ticket and account DAOs into one
 * holder whose public final fields keep each constructor argument exactly as given, null included.
 */
package app.ticketing;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.AccountDao;
import app.storage.TicketDao;

public final class AppDependencies {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final TicketDao ticketDao;
    public final AccountDao accountDao;

    public AppDependencies(Context context, SharedPreferences sharedPreferences, TicketDao ticketDao, AccountDao accountDao) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.ticketDao = ticketDao;
        this.accountDao = accountDao;
    }
}

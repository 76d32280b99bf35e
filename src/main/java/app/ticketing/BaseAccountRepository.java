/*
 * Stores the DAOs and shared preferences passed in and offers one query over the account table.
 * observeAccount builds the statement, wraps it with the DAO in a callable, and registers that
 * callable against the account table through the DAO's database, returning the resulting holder.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao;

import app.tasks.DialogShowListener;

import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

public class BaseAccountRepository {
	public final ParkedVehicleDao parkedVehicleDao;

	public final AccountDao accountDao;

	public final AuthorizeApplicationDao authorizeApplicationDao;

	public final ProfileDao profileDao;

	public final SharedPreferences sharedPreferences;

	public final CurrentProfileDao currentProfileDao;

	public BaseAccountRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
		this.parkedVehicleDao = parkedVehicleDao;
		this.accountDao = accountDao;
		this.authorizeApplicationDao = authorizeApplicationDao;
		this.profileDao = profileDao;
		this.sharedPreferences = sharedPreferences;
		this.currentProfileDao = currentProfileDao;
	}

	public final LiveDataHolder observeAccount() {
		AccountDao vAccountDao = this.accountDao;
		// The cast requires the injected AccountDao to be an AccountDao2; any other implementation
		// throws ClassCastException.
		AccountDao2 daoBase = (AccountDao2) vAccountDao;
		RoomStatement statement = RoomStatement.e(1, "SELECT * from account where id = ?");
		// The call passes position 1 and the constant 0, so no argument of this method reaches the
		// query.
		statement.M(1, 0);
		DialogShowListener callable = new DialogShowListener(daoBase, 11, statement);
		// The table name array travels with the callable, naming account as the table the result
		// depends on.
		return daoBase.database.e.b(new String[] {"account"}, callable);
	}
}

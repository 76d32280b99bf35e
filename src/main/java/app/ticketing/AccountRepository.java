/*
 * Holds one account DAO, given at construction, and does nothing else.
 */
package app.ticketing;

import app.storage.AccountDao;

public final class AccountRepository {
	public final AccountDao accountDao;

	public AccountRepository(AccountDao accountDao) {
		this.accountDao = accountDao;
	}
}

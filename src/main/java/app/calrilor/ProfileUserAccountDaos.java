/*
 * Pairs a user DAO with an account DAO; both constructor arguments must be non-null, and each is
 * kept in a public final field.
 */
package app.calrilor;

import app.db.UserDao;

import app.storage.AccountDao;

import proto.PreconditionsUtil;

public final class ProfileUserAccountDaos {
	public final UserDao profileUserDao;
	public final AccountDao accountDao;

	public ProfileUserAccountDaos(UserDao profileUserDao, AccountDao accountDao) {
		PreconditionsUtil.checkNotNullParam(profileUserDao, "profileUserDao");
		PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
		this.profileUserDao = profileUserDao;
		this.accountDao = accountDao;
	}
}

/*
 * Holds the profile and account DAOs after checking that all three constructor arguments are
 * non-null; the user DAO is only checked and is not kept in a field.
 */
package app.calrilor;

import app.db.ProfileDao;
import app.db.UserDao;

import app.storage.AccountDao;

import proto.PreconditionsUtil;

public final class ProfileAccountDaos {
	public final ProfileDao profileDao;
	public final AccountDao accountDao;

	public ProfileAccountDaos(ProfileDao profileDao, UserDao userDao, AccountDao accountDao) {
		PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
		PreconditionsUtil.checkNotNullParam(userDao, "userDao");
		PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
		this.profileDao = profileDao;
		this.accountDao = accountDao;
	}
}

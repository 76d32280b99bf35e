/*
 * Groups the DAOs that the profile screens read and write into public final fields. A view model
 * can take the one each request needs; the delete-profile click, for example, reaches profileDao
 * and currentProfileDao through this bundle.
 */
package app.calrilor;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;

import proto.PreconditionsUtil;

public final class ProfileDaoBundle {
	public final UserDao userDao;
	public final ProfileDao profileDao;
	public final CurrentProfileDao currentProfileDao;
	public final AuthorizeApplicationDao authorizeApplicationDao;
	public final AccountDao accountDao;

	/**
	 * Every argument must be non-null or construction fails; operatorDao is checked like the rest
	 * but has no field, so the bundle does not keep it.
	 */
	public ProfileDaoBundle(OperatorDao3 operatorDao, UserDao userDao, ProfileDao profileDao, CurrentProfileDao currentProfileDao, AuthorizeApplicationDao authorizeApplicationDao, AccountDao accountDao) {
		PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
		PreconditionsUtil.checkNotNullParam(userDao, "userDao");
		PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
		PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
		PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
		PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
		this.userDao = userDao;
		this.profileDao = profileDao;
		this.currentProfileDao = currentProfileDao;
		this.authorizeApplicationDao = authorizeApplicationDao;
		this.accountDao = accountDao;
	}
}
